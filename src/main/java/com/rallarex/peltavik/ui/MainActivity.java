/*
 * Hosts the app's main screen: four bottom tabs that swap fragments in one container, plus a
 * button that opens a notebook from the home list. initData restores the push id and skin, builds
 * the repository, requests user info, shows the home fragment and starts the first data pull. It
 * also pulls again whenever the refresh key is posted on LiveEventBus. showPullData saves the pull
 * time and notebook settings, then writes the pulled rows into the local Room database on a pool
 * thread: all deletions first, then the inserts. When that finishes it posts refresh events on the
 * UI thread. onResume and onPause register and unregister a home-key watcher, so coming back after
 * the home key starts another pull.
 */
package com.rallarex.peltavik.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.sqlite.db.SupportSQLiteStatement;

import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.db.NoteDataBase;
import com.rallarex.peltavik.db.entity.LabelTb;
import com.rallarex.peltavik.db.entity.NoteAudioTb;
import com.rallarex.peltavik.db.entity.NoteBookTb;
import com.rallarex.peltavik.db.entity.NoteBookTempTb;
import com.rallarex.peltavik.db.entity.NoteChildTb;
import com.rallarex.peltavik.db.entity.NoteImageTb;
import com.rallarex.peltavik.db.entity.NoteTb;
import com.rallarex.peltavik.db.entity.NoteTempRefTb;
import com.rallarex.peltavik.db.entity.TemplateChildTb;
import com.rallarex.peltavik.db.entity.TemplateTb;
import com.rallarex.peltavik.model.H5ActivityModel;
import com.rallarex.peltavik.model.LoginModel;
import com.rallarex.peltavik.model.NoteBookModel;
import com.rallarex.peltavik.model.PullDatasModel;
import com.rallarex.peltavik.ui.home.fragment.HomeFragment;
import com.rallarex.peltavik.ui.home.fragment.MemoryV2Fragment;
import com.rallarex.peltavik.ui.home.fragment.MineFragment;
import com.rallarex.peltavik.ui.home.fragment.StatisticalFragment;
import com.rallarex.peltavik.ui.setting.H5Activity;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;

import java.util.List;

import androidx.room.util.StringUtil;
import app.inject.provider.GlobalAppComponentHolder;
import app.inject.component.DaggerActivityComponent;
import app.ui.holder.ActivityHolder;
import app.db.dao.LabelDaoImpl;
import app.db.dao.NoteAudioDao;
import app.db.dao.NoteAudioDaoImpl;
import app.db.dao.NoteBookTempDao;
import app.db.dao.NoteBookTempDaoImpl;
import app.db.dao.NoteChildDao;
import app.db.dao.NoteChildDaoImpl;
import app.db.dao.NoteDaoImpl;
import app.db.dao.NoteImageDao;
import app.db.dao.NoteImageDaoImpl;
import app.db.dao.NoteTempRefDaoImpl;
import app.db.dao.NotebookDaoImpl;
import app.db.dao.TemplateChildDao;
import app.db.dao.TemplateChildDaoImpl;
import app.db.dao.TemplateDaoImpl;
import app.note.repo.NoteRepository;
import app.diary.presenter.LoginUserCallback;
import app.diary.presenter.PullDataPresenter;
import app.peltavik.sync.JobQueueHolder;
import app.diary.core.AppPrefs;
import app.kit.common.util.HomeWatcher;
import app.diary.core.ThreadPoolManager;
import app.view2.ProfileView;
import skin.support.SkinCompatManager;

/**
 * Acts as the ProfileView for PullDataPresenter: showProfile handles a deep link against the
 * returned user info, and showPullData mirrors pulled server data into the local database.
 */
public class MainActivity extends RxBaseActivity<PullDataPresenter> implements ProfileView {

    public static final int DEFAULT_INDEX = 0;

    /**
     * The four tab views are bound by id in initData: homeTab to note_btn, memoryTab to
     * toremind_btn, mineTab to tohealth_btn and statisticalTab to todeal_btn. onClick highlights
     * each view for its own button.
     */
    public TextView homeTab;
    public TextView memoryTab;
    public TextView mineTab;
    public TextView statisticalTab;

    /**
     * Assigned in initData before the first switchFragment call, which needs it to list, hide,
     * show and add fragments.
     */
    public FragmentManager fragmentManager;

    /**
     * Each fragment is created once in initData and then reused, so switching tabs only hides and
     * shows them and their state is kept.
     */
    public HomeFragment homeFragment;
    public MemoryV2Fragment memoryFragment;
    public StatisticalFragment statisticalFragment;
    public MineFragment mineFragment;

    /**
     * Its context is what the background sync in showPullData uses to reach NoteDataBase, so it
     * must be set before any pull result arrives.
     */
    public NoteRepository dataManager;
    /**
     * A new watcher is built on every onResume and torn down in onPause, so at most one registered
     * receiver exists while the screen is in front.
     */
    public HomeWatcher homeKeyListener;
    /**
     * Set by the home-key callbacks while the screen is in front and read and cleared on the next
     * onResume.
     */
    public boolean homePressed = false;

    /**
     * Steps are ordered: dataManager is assigned before presenter.pullData runs, and
     * fragmentManager and the fragments exist before switchFragment is first called.
     */
    @Override
    public void initData() {
        // Asks JPush for the registration id only while the stored one is empty. If JPush returns
        // an empty value, the same check runs again on the next launch.
        if (TextUtils.isEmpty(AppPrefs.kv.getString("device_JPush_id", ""))) {
            String registrationID = JPushInterface.getRegistrationID(MainActivity.this);
            AppPrefs.setJPushId(registrationID);
        }

        // The theme is kept in an MMKV store named by the user id, so each user keeps their own
        // skin. The default "theme" means no skin is saved, and restoreDefaultTheme is used; any
        // other value is passed to loadSkin as a skin name with strategy 1.
        String stringTheme = MMKV.mmkvWithID(AppPrefs.getUserId()).getString("saveAppTheme", "theme");
        if ("theme".equals(stringTheme)) {
            SkinCompatManager.getInstance().restoreDefaultTheme();
        } else {
            SkinCompatManager.getInstance().loadSkin(stringTheme, null, 1);
        }

        // The returned instance is not kept here; showPullData asks NoteDataBase.getDatabase again
        // for each DAO it uses.
        NoteDataBase.getDatabase(this);
        dataManager = new NoteRepository(this);
        // onNewIntent sends this same request after replacing the intent, and showProfile reads
        // the deep link from getIntent(), so it sees the latest link.
        presenter.subscribe(presenter.api.getUserInfo(), new LoginUserCallback(presenter));
        fragmentManager = getSupportFragmentManager();
        //底部tab栏
        homeTab = findViewById(R.id.note_btn);
        // The ids and fields do not line up by name: mineTab holds tohealth_btn and statisticalTab
        // holds todeal_btn. The pairs in onClick follow the ids, not the field names.
        memoryTab = findViewById(R.id.toremind_btn);
        mineTab = findViewById(R.id.tohealth_btn);
        statisticalTab = findViewById(R.id.todeal_btn);

        //模块frament
        homeFragment = new HomeFragment();
        memoryFragment = new MemoryV2Fragment();
        statisticalFragment = new StatisticalFragment();
        mineFragment = new MineFragment();
        //默认页面
        homeTab.setSelected(true);
        switchFragment(homeFragment);

        // Only the getJobManager call matters; its result is not kept, and the call is skipped
        // when the holder has no instance.
        if (JobQueueHolder.getInstance() != null) {
            JobQueueHolder.getInstance().getJobManager();
        }

        // This first pull reaches showPullData with dataManager already set, because dataManager
        // was assigned above.
        presenter.pullData();

        // Tags crash reports with the same user id that names the MMKV store above.
        CrashReport.setUserId(AppPrefs.getUserId());
        // Any post to this key starts a new pull, whatever its payload. The observer is bound to
        // this activity as its lifecycle owner, so it does not outlive the screen.
        LiveEventBus.get("live_event_bus_refresh_key_pulldata", String.class)
                .observe(this, new Observer() {
                    @Override
                    public void onChanged(@Nullable Object s) {
                        presenter.pullData();
                    }
                });


    }


    /**
     * Builds the activity's Dagger component from an ActivityHolder for this activity and the
     * global app component, then injects this activity's fields, including the presenter used
     * throughout.
     */
    @Override
    public void initPresenter() {
        DaggerActivityComponent.ActivityComponentBuilder builder = DaggerActivityComponent.builder();
        builder.setActivityModule(new ActivityHolder(this));
        builder.setAppComponent(GlobalAppComponentHolder.getAppComponent());
        ((DaggerActivityComponent) builder.build()).mainActivityInjector.injectMembers(this);
    }


    /**
     * 查看个人资料返回
     */
    @Override
    public void showProfile(LoginModel loginModel) {

        /**
         * 是否存在跳转
         */

        boolean cac_status = loginModel.getUserinfo().isCac_status();
        /**
         * 跳转信息
         */
        H5ActivityModel cac_data = loginModel.getUserinfo().getCac_data();

        // The link is only handled when the user info sets cac_status. If the activity was started
        // without a data Uri, or cac_data is null, the resulting NullPointerException is caught
        // and printed, and the data is still cleared below.
        if (cac_status) {
            try {
                Uri data = getIntent().getData();
                String host = data.getHost();
                String t = data.getQueryParameter("t");
                Log.i("WelcomeActivity", data.toString() + "///" + host + "///" + t);
                // Only t equal to "a" is handled. open_type 1 opens the URL inside H5Activity
                // through the "showUrl" extra, 2 hands it to an external viewer with ACTION_VIEW,
                // and any other value does nothing.
                if ("a".equals(t)) {//h5跳转
                    if (cac_data.getOpen_type() == 1) {//app内部H5跳转
                        Intent intent = new Intent(MainActivity.this, H5Activity.class);
                        intent.putExtra("showUrl", cac_data.getH5_url());
                        startActivity(intent);
                    } else if (cac_data.getOpen_type() == 2) {//手机浏览器打开
                        Uri content_url = Uri.parse(cac_data.getH5_url());
                        Intent intent = new Intent(Intent.ACTION_VIEW, content_url);
                        startActivity(intent);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            //接收完数据清理掉，之后不再重复
            getIntent().setData(Uri.parse(""));
            // After the data is swapped for an empty Uri it has no "t" parameter, so a later
            // showProfile call for this intent does not open the page again.
            setIntent(getIntent());
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);


    }

    /**
     * ButterKnife routes the five buttons here. Four of them switch tabs; mine_btn switches
     * nothing and opens a notebook from the home fragment.
     */
    @OnClick({R.id.note_btn, R.id.toremind_btn, R.id.mine_btn, R.id.tohealth_btn, R.id.todeal_btn})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.note_btn:
                // A tab whose fragment is already visible is ignored, so pressing it again neither
                // re-highlights it nor commits empty transactions.
                if (!homeFragment.isVisible()) {
                    updateTabSelection(homeTab);
                    switchFragment(homeFragment);
                }
                break;

            case R.id.toremind_btn:
                if (!memoryFragment.isVisible()) {
                    updateTabSelection(memoryTab);
                    switchFragment(memoryFragment);
                }
                break;

            case R.id.mine_btn:
                // Runs only once the home adapter holds at least one notebook, so the items list
                // is never read while it is null or empty.
                if (null != homeFragment
                        && null != homeFragment.diaryAdapter
                        && homeFragment.diaryAdapter.items.size() > 0) {
                    // Starts from the notebook on the home pager's current page. If a default
                    // notebook uuid is saved and matches an item, that item is used instead.
                    // Example: items A, B, C on page 0 with the default uuid of C opens C; with no
                    // match, A stays.
                    NoteBookModel model = homeFragment.diaryAdapter.items.get(homeFragment.viewPager.getCurrentItem());
                    String defaultNoteBookUuid = AppPrefs.getDefaultNoteBookUuid();
                    if (!TextUtils.isEmpty(defaultNoteBookUuid)) {
                        //获取App中默认的日记本
                        for (int i = 0; i < homeFragment.diaryAdapter.items.size(); i++) {
                            if (TextUtils.equals(defaultNoteBookUuid, homeFragment.diaryAdapter.items.get(i).getNotebook_uuid())) {
                                model = homeFragment.diaryAdapter.items.get(i);
                                break;
                            }
                        }

                    }
                    // Opens the chosen notebook with an empty string and null for the last two
                    // arguments.
                    homeFragment.openNoteBook(model.getNotebook_uuid(), model.getNotebook_name(), model.getCover_url(), model.getNote_layout()
                            , model.getNoteNum(), "", null);
                }
                break;
            // tohealth_btn shows statisticalFragment and highlights mineTab, which holds the
            // tohealth_btn view itself.
            case R.id.tohealth_btn:
                if (!statisticalFragment.isVisible()) {
                    updateTabSelection(mineTab);
                    switchFragment(statisticalFragment);
                }
                break;

            // todeal_btn shows mineFragment and highlights statisticalTab, which holds the
            // todeal_btn view itself.
            case R.id.todeal_btn:
                if (!mineFragment.isVisible()) {
                    updateTabSelection(statisticalTab);
                    switchFragment(mineFragment);
                }
                break;

            default:
                break;
        }

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent() return this new intent, so showProfile reads the new deep
        // link rather than the one that first started the activity.
        setIntent(intent);
        presenter.subscribe(presenter.api.getUserInfo(), new LoginUserCallback(presenter));

    }

    @Override
    public void onRestart() {
        super.onRestart();

    }

    /**
     * Undoes what onResume set up. The receiver is unregistered from the same context it was
     * registered with, and the same null check is used, because unregistering a receiver that was
     * never registered throws IllegalArgumentException.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (homeKeyListener != null) {
            homeKeyListener.setOnHomePressedListener(null);
            if (homeKeyListener.receiver != null) {
                homeKeyListener.context.unregisterReceiver(homeKeyListener.receiver);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // True only if a home-key callback fired after the last onResume. The flag is cleared
        // before pulling, so one press causes exactly one extra pull.
        if (homePressed) {//从home键回来的
            homePressed = false;
            presenter.pullData();
        }
        // A fresh watcher each time pairs with the unregister in onPause; keeping the old one
        // would mean registering the same receiver object a second time.
        homeKeyListener = new HomeWatcher(this);
        // Short and long presses both set the same flag. It is only read back on the next
        // onResume.
        homeKeyListener.setOnHomePressedListener(new HomeWatcher.OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                homePressed = true;
            }

            @Override
            public void onHomeLongPressed() {
                homePressed = true;
            }
        });
        if (homeKeyListener.receiver != null) {
            homeKeyListener.context.registerReceiver(homeKeyListener.receiver, homeKeyListener.filter);
        }
    }

    @Override
    public int getLayoutId() {

        return R.layout.activity_main;
    }

    /**
     * 更新tab选中状态
     */
    public final void updateTabSelection(TextView checkedTab) {

        // Clears all four tabs before selecting one, so exactly one tab is selected even if the
        // caller passes one that was already selected.
        homeTab.setSelected(false);
        memoryTab.setSelected(false);
        mineTab.setSelected(false);
        statisticalTab.setSelected(false);
        checkedTab.setSelected(true);

    }


    // 隐藏掉当前显示的fragment，显示要跳转的fragment
    public final void switchFragment(Fragment openFragment) {
        //一旦发现存在可见的fragement，执行下面操作
        List<Fragment> list = fragmentManager.getFragments();

        // Hides every fragment the manager holds that is not the target and not already hidden.
        // Each hide is a separate transaction.
        for (Fragment f : list) {
            if (!f.equals(openFragment) && !f.isHidden()) {
                fragmentManager.beginTransaction().hide(f).commit();
            }
        }

        // The first switch to a fragment adds it into flayout_content; later switches only show it
        // again. Example: home shown, memory pressed: home is hidden and memory is added; pressing
        // home then hides memory and shows home.
        if (openFragment.isAdded()) {
            fragmentManager.beginTransaction().show(openFragment).commit();
        } else {
            fragmentManager.beginTransaction()
                    .add(R.id.flayout_content, openFragment)
                    .commit();
        }
    }

    @Override
    public void showPullData(PullDatasModel pullData) {

        // The pull time and notebook settings are saved on the calling thread before any database
        // work. The time goes to the per-user MMKV store, and the default notebook uuid is later
        // read by the mine_btn branch of onClick.
        String last_time = pullData.getLast_time();
        MMKV.mmkvWithID(AppPrefs.getUserId()).encode("pulldata_lasttime", last_time);
        AppPrefs.setNoteBookOrder(pullData.getOrder_setting());
        AppPrefs.setDefaultNoteBookUuid(pullData.getDefault_uuid());
        // All database writes run on the shared pool thread, off the UI thread.
        ThreadPoolManager.getInstance().executor.execute(new Runnable() {
            @Override
            public void run() {
                // 将拉取到的数据同步到本地数据库：先删除，再写入
                NoteRepository repository = dataManager;
                // If the database cannot be opened, every write is skipped, but the UI refresh
                // below still runs.
                if (NoteDataBase.getDatabase(repository.context) != null) {
                    List<String> del_labels = pullData.getDel_labels();
                    List<String> del_templates = pullData.getDel_templates();
                    List<String> del_notebooks = pullData.getDel_notebooks();
                    List<String> del_notes = pullData.getDel_notes();
                    List<LabelTb> labels = pullData.getLabels();
                    List<TemplateTb> templates = pullData.getTemplates();
                    List<TemplateChildTb> template_childs = pullData.getTemplate_childs();
                    List<NoteImageTb> template_images = pullData.getTemplate_images();
                    List<NoteBookTb> notebooks = pullData.getNotebooks();
                    List<NoteBookTempTb> notebook_temps = pullData.getNotebook_temps();
                    List<NoteTb> notes = pullData.getNotes();
                    List<NoteChildTb> note_childs = pullData.getNote_childs();
                    List<NoteImageTb> note_images = pullData.getNote_images();
                    List<NoteAudioTb> note_audios = pullData.getNote_audios();
                    List<NoteTempRefTb> del_alter_temp_ref = pullData.getDel_alter_temp_ref();
                    List<NoteTempRefTb> alter_temp_ref = pullData.getAlter_temp_ref();

                    // Builds one IN list with a "?" per uuid and binds each uuid in turn starting
                    // at 1; a null uuid binds SQL NULL. Example: three uuids give "in (?,?,?)"
                    // bound at 1, 2 and 3.
                    if (del_labels != null && del_labels.size() > 0) {
                        LabelDaoImpl labelDao = (LabelDaoImpl) NoteDataBase.getDatabase(repository.context).getLabelDao();
                        StringBuilder labelBuilder = StringUtil.newStringBuilder();
                        labelBuilder.append("delete from label where label_uuid in (");
                        StringUtil.appendPlaceholders(labelBuilder, del_labels.size());
                        labelBuilder.append(")");
                        String labelSql = labelBuilder.toString();
                        SupportSQLiteStatement labelStatement = labelDao.__db.compileStatement(labelSql);
                        int labelIndex = 1;
                        for (String uuid : del_labels) {
                            if (uuid == null) {
                                labelStatement.bindNull(labelIndex);
                            } else {
                                labelStatement.bindString(labelIndex, uuid);
                            }
                            labelIndex++;
                        }
                        // If executeUpdateDelete throws, setTransactionSuccessful is never
                        // reached, so endTransaction in the finally block rolls the delete back.
                        labelDao.__db.beginTransaction();
                        try {
                            labelStatement.executeUpdateDelete();
                            labelDao.__db.setTransactionSuccessful();
                        } finally {
                            labelDao.__db.endTransaction();
                        }
                    }

                    // Deleting a template also removes its template_child rows and its note_image
                    // rows. The template images are NoteImageTb rows keyed by the template uuid,
                    // which is why the template uuids are passed as note uuids.
                    if (del_templates != null && del_templates.size() > 0) {
                        TemplateDaoImpl templateDao = (TemplateDaoImpl) NoteDataBase.getDatabase(repository.context).getTemplateDao();
                        StringBuilder templateBuilder = StringUtil.newStringBuilder();
                        templateBuilder.append("delete  from template where temp_uuid in (");
                        StringUtil.appendPlaceholders(templateBuilder, del_templates.size());
                        templateBuilder.append(")");
                        String templateSql = templateBuilder.toString();
                        SupportSQLiteStatement templateStatement = templateDao.__db.compileStatement(templateSql);
                        int templateIndex = 1;
                        for (String uuid : del_templates) {
                            if (uuid == null) {
                                templateStatement.bindNull(templateIndex);
                            } else {
                                templateStatement.bindString(templateIndex, uuid);
                            }
                            templateIndex++;
                        }
                        templateDao.__db.beginTransaction();
                        try {
                            templateStatement.executeUpdateDelete();
                            templateDao.__db.setTransactionSuccessful();
                        } finally {
                            templateDao.__db.endTransaction();
                        }

                        // Binds the same uuid list again, because this is a separate statement
                        // with its own placeholders.
                        TemplateChildDaoImpl templateChildDao = (TemplateChildDaoImpl) NoteDataBase.getDatabase(repository.context).getTemplateChildDao();
                        StringBuilder templateChildBuilder = StringUtil.newStringBuilder();
                        templateChildBuilder.append("delete from template_child where temp_uuid in (");
                        StringUtil.appendPlaceholders(templateChildBuilder, del_templates.size());
                        templateChildBuilder.append(")");
                        String templateChildSql = templateChildBuilder.toString();
                        SupportSQLiteStatement templateChildStatement = templateChildDao.__db.compileStatement(templateChildSql);
                        int templateChildIndex = 1;
                        for (String uuid : del_templates) {
                            if (uuid == null) {
                                templateChildStatement.bindNull(templateChildIndex);
                            } else {
                                templateChildStatement.bindString(templateChildIndex, uuid);
                            }
                            templateChildIndex++;
                        }
                        templateChildDao.__db.beginTransaction();
                        try {
                            templateChildStatement.executeUpdateDelete();
                            templateChildDao.__db.setTransactionSuccessful();
                        } finally {
                            templateChildDao.__db.endTransaction();
                        }

                        ((NoteImageDaoImpl) NoteDataBase.getDatabase(repository.context).getNoteImageDao()).deleteByNoteUuids(del_templates);
                    }

                    // The image, audio and child deletes find their notes through a subquery on
                    // the note table by notebook uuid. They must run before the note rows are
                    // deleted: once notes are gone the subquery finds nothing and those rows would
                    // stay behind.
                    if (del_notebooks != null && del_notebooks.size() > 0) {
                        NoteImageDaoImpl imageDao = (NoteImageDaoImpl) NoteDataBase.getDatabase(repository.context).getNoteImageDao();
                        StringBuilder imageBuilder = StringUtil.newStringBuilder();
                        imageBuilder.append("delete from note_image where note_uuid in (select distinct(note_uuid) from note where notebook_uuid in (");
                        StringUtil.appendPlaceholders(imageBuilder, del_notebooks.size());
                        imageBuilder.append("))");
                        String imageSql = imageBuilder.toString();
                        SupportSQLiteStatement imageStatement = imageDao.__db.compileStatement(imageSql);
                        int imageIndex = 1;
                        for (String uuid : del_notebooks) {
                            if (uuid == null) {
                                imageStatement.bindNull(imageIndex);
                            } else {
                                imageStatement.bindString(imageIndex, uuid);
                            }
                            imageIndex++;
                        }
                        imageDao.__db.beginTransaction();
                        try {
                            imageStatement.executeUpdateDelete();
                            imageDao.__db.setTransactionSuccessful();
                        } finally {
                            imageDao.__db.endTransaction();
                        }

                        NoteAudioDaoImpl audioDao = (NoteAudioDaoImpl) NoteDataBase.getDatabase(repository.context).getNoteAudioDao();
                        StringBuilder audioBuilder = StringUtil.newStringBuilder();
                        audioBuilder.append("delete from note_audio where note_uuid in (select distinct(note_uuid) from note where notebook_uuid in (");
                        StringUtil.appendPlaceholders(audioBuilder, del_notebooks.size());
                        audioBuilder.append("))");
                        String audioSql = audioBuilder.toString();
                        SupportSQLiteStatement audioStatement = audioDao.__db.compileStatement(audioSql);
                        int audioIndex = 1;
                        for (String uuid : del_notebooks) {
                            if (uuid == null) {
                                audioStatement.bindNull(audioIndex);
                            } else {
                                audioStatement.bindString(audioIndex, uuid);
                            }
                            audioIndex++;
                        }
                        audioDao.__db.beginTransaction();
                        try {
                            audioStatement.executeUpdateDelete();
                            audioDao.__db.setTransactionSuccessful();
                        } finally {
                            audioDao.__db.endTransaction();
                        }

                        NoteChildDaoImpl childDao = (NoteChildDaoImpl) NoteDataBase.getDatabase(repository.context).getNoteChildDao();
                        StringBuilder childBuilder = StringUtil.newStringBuilder();
                        childBuilder.append("delete from note_child where note_uuid in (select distinct(note_uuid) from note where notebook_uuid in (");
                        StringUtil.appendPlaceholders(childBuilder, del_notebooks.size());
                        childBuilder.append("))");
                        String childSql = childBuilder.toString();
                        SupportSQLiteStatement childStatement = childDao.__db.compileStatement(childSql);
                        int childIndex = 1;
                        for (String uuid : del_notebooks) {
                            if (uuid == null) {
                                childStatement.bindNull(childIndex);
                            } else {
                                childStatement.bindString(childIndex, uuid);
                            }
                            childIndex++;
                        }
                        childDao.__db.beginTransaction();
                        try {
                            childStatement.executeUpdateDelete();
                            childDao.__db.setTransactionSuccessful();
                        } finally {
                            childDao.__db.endTransaction();
                        }

                        NoteDaoImpl noteDao = (NoteDaoImpl) NoteDataBase.getDatabase(repository.context).getNoteDao();
                        StringBuilder noteBuilder = StringUtil.newStringBuilder();
                        // Notes are deleted only after their images, audios and children are
                        // removed above. Then the notebook_temp links go, and finally the notebook
                        // rows.
                        noteBuilder.append("delete from note  where notebook_uuid in (");
                        StringUtil.appendPlaceholders(noteBuilder, del_notebooks.size());
                        noteBuilder.append(" )");
                        String noteSql = noteBuilder.toString();
                        SupportSQLiteStatement noteStatement = noteDao.__db.compileStatement(noteSql);
                        int noteIndex = 1;
                        for (String uuid : del_notebooks) {
                            if (uuid == null) {
                                noteStatement.bindNull(noteIndex);
                            } else {
                                noteStatement.bindString(noteIndex, uuid);
                            }
                            noteIndex++;
                        }
                        noteDao.__db.beginTransaction();
                        try {
                            noteStatement.executeUpdateDelete();
                            noteDao.__db.setTransactionSuccessful();
                        } finally {
                            noteDao.__db.endTransaction();
                        }

                        NoteBookTempDaoImpl notebookTempDao = (NoteBookTempDaoImpl) NoteDataBase.getDatabase(repository.context).getNotebookTempDao();
                        StringBuilder notebookTempBuilder = StringUtil.newStringBuilder();
                        notebookTempBuilder.append("delete  from notebook_temp where notebook_uuid in (");
                        StringUtil.appendPlaceholders(notebookTempBuilder, del_notebooks.size());
                        notebookTempBuilder.append(")");
                        String notebookTempSql = notebookTempBuilder.toString();
                        SupportSQLiteStatement notebookTempStatement = notebookTempDao.__db.compileStatement(notebookTempSql);
                        int notebookTempIndex = 1;
                        for (String uuid : del_notebooks) {
                            if (uuid == null) {
                                notebookTempStatement.bindNull(notebookTempIndex);
                            } else {
                                notebookTempStatement.bindString(notebookTempIndex, uuid);
                            }
                            notebookTempIndex++;
                        }
                        notebookTempDao.__db.beginTransaction();
                        try {
                            notebookTempStatement.executeUpdateDelete();
                            notebookTempDao.__db.setTransactionSuccessful();
                        } finally {
                            notebookTempDao.__db.endTransaction();
                        }

                        NotebookDaoImpl notebookDao = (NotebookDaoImpl) NoteDataBase.getDatabase(repository.context).getNotebookDao();
                        StringBuilder notebookBuilder = StringUtil.newStringBuilder();
                        notebookBuilder.append("delete from notebook where notebook_uuid in (");
                        StringUtil.appendPlaceholders(notebookBuilder, del_notebooks.size());
                        notebookBuilder.append(") ");
                        String notebookSql = notebookBuilder.toString();
                        SupportSQLiteStatement notebookStatement = notebookDao.__db.compileStatement(notebookSql);
                        int notebookIndex = 1;
                        for (String uuid : del_notebooks) {
                            if (uuid == null) {
                                notebookStatement.bindNull(notebookIndex);
                            } else {
                                notebookStatement.bindString(notebookIndex, uuid);
                            }
                            notebookIndex++;
                        }
                        notebookDao.__db.beginTransaction();
                        try {
                            notebookStatement.executeUpdateDelete();
                            notebookDao.__db.setTransactionSuccessful();
                        } finally {
                            notebookDao.__db.endTransaction();
                        }
                    }

                    // Individually deleted notes lose their child, image and audio rows through
                    // the same uuid list.
                    if (del_notes != null && del_notes.size() > 0) {
                        ((NoteDaoImpl) NoteDataBase.getDatabase(repository.context).getNoteDao()).deleteByNoteUuids(del_notes);
                        ((NoteChildDaoImpl) NoteDataBase.getDatabase(repository.context).getNoteChildDao()).deleteByNoteUuids(del_notes);
                        ((NoteImageDaoImpl) NoteDataBase.getDatabase(repository.context).getNoteImageDao()).deleteByNoteUuids(del_notes);
                        ((NoteAudioDaoImpl) NoteDataBase.getDatabase(repository.context).getNoteAudioDao()).deleteByNoteUuids(del_notes);
                    }

                    // Deletes the matching ref rows through the DAO's deletion adapter inside one
                    // transaction, so all of them are removed or none are.
                    if (del_alter_temp_ref != null && del_alter_temp_ref.size() > 0) {
                        NoteTempRefDaoImpl tempRefDao = (NoteTempRefDaoImpl) NoteDataBase.getDatabase(repository.context).getNoteTempRefDao();
                        tempRefDao.__db.assertNotSuspendingTransaction();
                        tempRefDao.__db.beginTransaction();
                        try {
                            tempRefDao.__deletionAdapterOfNoteTempRefTb.handleMultiple(del_alter_temp_ref);
                            tempRefDao.__db.setTransactionSuccessful();
                        } finally {
                            tempRefDao.__db.endTransaction();
                        }
                    }

                    // Runs after the deletes, so a ref that is in both the delete list and this
                    // list ends up present.
                    if (alter_temp_ref != null && alter_temp_ref.size() > 0) {
                        ((NoteTempRefDaoImpl) NoteDataBase.getDatabase(repository.context).getNoteTempRefDao()).insertAll(alter_temp_ref);
                    }

                    if (labels != null && labels.size() > 0) {
                        ((LabelDaoImpl) NoteDataBase.getDatabase(repository.context).getLabelDao()).insertAll(labels);
                    }

                    // Before the templates are inserted, each one's template_child and image rows
                    // are cleared, so the template_childs and template_images inserted just below
                    // replace the old ones. Example: a template that had children c1 and c2
                    // locally, and comes back with only c1, loses c2.
                    if (templates != null && templates.size() > 0) {
                        for (int i = 0; i < templates.size(); i++) {
                            // NoteDataBase.getDatabase is called again for each DAO, here once per
                            // template.
                            TemplateChildDao templateChildDao = NoteDataBase.getDatabase(repository.context).getTemplateChildDao();
                            String temp_uuid = templates.get(i).getTemp_uuid();
                            ((TemplateChildDaoImpl) templateChildDao).deleteByTemplateUuid(temp_uuid);
                            NoteImageDao noteImageDao = NoteDataBase.getDatabase(repository.context).getNoteImageDao();
                            String image_temp_uuid = templates.get(i).getTemp_uuid();
                            ((NoteImageDaoImpl) noteImageDao).deleteByNoteUuid(image_temp_uuid);
                        }
                        ((TemplateDaoImpl) NoteDataBase.getDatabase(repository.context).getTemplateDao()).insertAll(templates);
                    }

                    if (template_childs != null && template_childs.size() > 0) {
                        ((TemplateChildDaoImpl) NoteDataBase.getDatabase(repository.context).getTemplateChildDao()).insertAll(template_childs);
                    }

                    if (template_images != null && template_images.size() > 0) {
                        ((NoteImageDaoImpl) NoteDataBase.getDatabase(repository.context).getNoteImageDao()).insertAll(template_images);
                    }

                    // Each pulled notebook's notebook_temp links are cleared first; the
                    // notebook_temps list inserted next rebuilds them.
                    if (notebooks != null && notebooks.size() > 0) {
                        for (int i = 0; i < notebooks.size(); i++) {
                            NoteBookTempDao noteBookTempDao = NoteDataBase.getDatabase(repository.context).getNotebookTempDao();
                            String notebook_uuid = notebooks.get(i).getNotebook_uuid();
                            ((NoteBookTempDaoImpl) noteBookTempDao).deleteByNotebookUuid(notebook_uuid);
                        }
                        ((NotebookDaoImpl) NoteDataBase.getDatabase(repository.context).getNotebookDao()).insertAll(notebooks);
                    }

                    if (notebook_temps != null && notebook_temps.size() > 0) {
                        ((NoteBookTempDaoImpl) NoteDataBase.getDatabase(repository.context).getNotebookTempDao()).insertAll(notebook_temps);
                    }

                    // Each pulled note's children, images and audios are cleared before the notes
                    // are written, so the note_childs, note_images and note_audios inserted after
                    // them replace the old rows.
                    if (notes != null && notes.size() > 0) {
                        for (int i = 0; i < notes.size(); i++) {
                            NoteChildDao noteChildDao = NoteDataBase.getDatabase(repository.context).getNoteChildDao();
                            String note_uuid = notes.get(i).getNote_uuid();
                            ((NoteChildDaoImpl) noteChildDao).deleteByNoteUuid(note_uuid);
                            NoteImageDao noteImageDao = NoteDataBase.getDatabase(repository.context).getNoteImageDao();
                            String image_note_uuid = notes.get(i).getNote_uuid();
                            ((NoteImageDaoImpl) noteImageDao).deleteByNoteUuid(image_note_uuid);
                            NoteAudioDao noteAudioDao = NoteDataBase.getDatabase(repository.context).getNoteAudioDao();
                            String audio_note_uuid = notes.get(i).getNote_uuid();
                            ((NoteAudioDaoImpl) noteAudioDao).deleteByNoteUuid(audio_note_uuid);
                        }
                        // Notes are written through the DAO's insertion adapter in one
                        // transaction, so all notes are written or none are.
                        NoteDaoImpl noteDao = (NoteDaoImpl) NoteDataBase.getDatabase(repository.context).getNoteDao();
                        noteDao.__db.assertNotSuspendingTransaction();
                        noteDao.__db.beginTransaction();
                        try {
                            noteDao.__insertionAdapterOfNoteTb.insert(notes);
                            noteDao.__db.setTransactionSuccessful();
                        } finally {
                            noteDao.__db.endTransaction();
                        }
                    }

                    // Children are written only after the per-note clears above; running them the
                    // other way round would wipe the new rows.
                    if (note_childs != null && note_childs.size() > 0) {
                        NoteChildDaoImpl childDao = (NoteChildDaoImpl) NoteDataBase.getDatabase(repository.context).getNoteChildDao();
                        childDao.__db.assertNotSuspendingTransaction();
                        childDao.__db.beginTransaction();
                        try {
                            childDao.__insertionAdapterOfNoteChildTb.insert(note_childs);
                            childDao.__db.setTransactionSuccessful();
                        } finally {
                            childDao.__db.endTransaction();
                        }
                    }

                    if (note_images != null && note_images.size() > 0) {
                        ((NoteImageDaoImpl) NoteDataBase.getDatabase(repository.context).getNoteImageDao()).insertAll(note_images);
                    }

                    if (note_audios != null && note_audios.size() > 0) {
                        ((NoteAudioDaoImpl) NoteDataBase.getDatabase(repository.context).getNoteAudioDao()).insertAll(note_audios);
                    }
                }
                // Posted only when run() gets this far: an exception in any database step above
                // leaves run() first, and then no refresh is posted.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (memoryFragment != null) {
                            // Only a visible memory fragment reloads here; a hidden one is not
                            // reloaded by this pull.
                            if (memoryFragment.isVisible()) {
                                memoryFragment.reloadEntries();
                            }
                        }
                        // pullData后刷新数据
                        LiveEventBus.get("live_event_bus_refresh_diary_data").post("refresh");
                        // A saved note uuid is posted to the write-diary key once and then
                        // cleared, so later pulls do not post it again.
                        if (!TextUtils.isEmpty(AppPrefs.kv.getString("saveRefreshNodeUUid", ""))) {
                            LiveEventBus.get("live_event_bus_refresh_write_diary_data").post(AppPrefs.kv.getString("saveRefreshNodeUUid", ""));
                            AppPrefs.kv.encode("saveRefreshNodeUUid", "");
                        }
                    }
                });

            }
        });

    }
}
