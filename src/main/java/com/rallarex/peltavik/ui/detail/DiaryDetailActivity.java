/*
 * Hosts a diary detail screen that shows one set of notes in either of two fragments, a grid pager
 * or a list pager with a rich text editor, and lets the toolbar switch between them. initData
 * reads the launch extras into fields and builds both fragments with the note id to open. It then
 * either fills both fragments from AppPrefs' map notes or hands loading to DetailLoader. onClick
 * routes the bound buttons; most editor actions run only while the list fragment is showing, and
 * each creates its dialog on the fragment once and then reuses it. Before switching views or
 * leaving, the list editor's content is saved, and on a switch the current page index carries over
 * to the other fragment.
 */
package com.rallarex.peltavik.ui.detail;

import app.diary.core.AppPrefs;
import app.diary.core.DateHelper;
import app.diary.core.KeyboardHeightObserver;
import app.diary.core.NoteBuilder;
import app.diary.core.ThreadPoolManager;
import app.detail.actions.ClearContentCallback;
import app.detail.actions.DetailActionMenu;
import app.detail.actions.DetailMenuActions;
import app.detail.actions.GridMenuActions;
import app.detail.actions.RecordPermissionRequester;
import app.detail.actions.StatusMessageCallback;
import app.note.repo.NoteRepository;
import app.note.repo.NoteQueryRepository;
import app.note.repo.NoteUpdateRepository;
import app.note.repo.NotebookDeleter;
import com.hjq.permissions.XXPermissions;
import app.ui.detail.DetailLoader;
import app.ui.detail.NoteDayOrderComparator;
import app.ui.dialog.ConfirmDialog2;
import app.ui.dialog.ManageDialog;
import app.ui.dialog.PermissionHintDialog;
import app.ui.dialog.PhotoPickDialog;
import app.ui.dialog.TimeInsertDialog;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.detail.fragment.DetailGridFragment;
import com.rallarex.peltavik.ui.detail.fragment.DetailListFragment;
import com.rallarex.peltavik.widget.DiaryDetailRichEditor;

import java.util.Collections;
import java.util.List;
import com.rallarex.peltavik.tool.AppTool;
import com.rallarex.peltavik.tool.DensityTool;

public class DiaryDetailActivity extends BaseActivity {

    /**
     * Bound in DiaryDetailActivity_ViewBinding, which also attaches onClick to the clickable ones.
     */
    @BindView(R.id.iv_weather)
    public ImageView ivWeather;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_grid)
    public ImageView ivGrid;
    @BindView(R.id.iv_list)
    public ImageView ivList;
    @BindView(R.id.iv_more)
    public ImageView ivMore;
    @BindView(R.id.iv_btm)
    public ImageView vBtm;
    @BindView(R.id.voice_area)
    public View voiceArea;
    @BindView(R.id.tv_get_voice)
    public TextView tvGetVoice;
    @BindView(R.id.group_btm)
    public Group groupBtm;
    @BindView(R.id.group_voice)
    public Group groupVoice;
    @BindView(R.id.iv_check_box)
    public ImageView ivCheckBox;
    @BindView(R.id.iv_pic)
    public ImageView ivPic;
    public NoteRepository actionHelper;
    public NoteQueryRepository moreHelper;
    public NoteUpdateRepository noteUpdateRepository;
    public NotebookDeleter shareHelper;
    public DetailGridFragment gridFragment;
    public DetailListFragment listFragment;

    public FragmentManager fragmentManager;
    /**
     * Starts at 1, but initData always overwrites it from the "showType" extra, which falls back
     * to 0; 6 means the notes come from AppPrefs.getMapNotes.
     */
    public int showType = 1;
    public int timeType;

    /**
     * Set here only when showType is 6; then the same list object is assigned to both fragments.
     */
    public List<NoteModel> noteModels;
    public String day, startDay, endDay, startWeek, endWeek;
    public String notebookUuid;
    public String showNoteUuid;
    public String searchContent;

    public int selectType;
    public String selectValue;

    @Override
    public void initData() {
        // The icon follows the stored weather preference, and the back button's top margin is set
        // to the status bar height.
        ivWeather.setImageResource(NoteBuilder.getInstance().weatherIcon(AppPrefs.getWeather()));
        ((ViewGroup.MarginLayoutParams) ivBack.getLayoutParams()).topMargin = DensityTool.getStatusBarHeight(this);

        // Any missing int extra becomes 0 and any missing string extra becomes null.
        Intent mIntent = getIntent();
        showType = mIntent.getIntExtra("showType",0);
        timeType = mIntent.getIntExtra("timeType",0);
        day = mIntent.getStringExtra("day");
        startWeek = mIntent.getStringExtra("startWeek");
        endWeek = mIntent.getStringExtra("endWeek");
        startDay = mIntent.getStringExtra("startDay");
        endDay = mIntent.getStringExtra("endDay");
        notebookUuid = mIntent.getStringExtra("notebookUuid");
        showNoteUuid = mIntent.getStringExtra("showNoteUuid");
        searchContent = mIntent.getStringExtra("searchContent");
        selectType = mIntent.getIntExtra("selectType",0);
        selectValue = mIntent.getStringExtra("selectValue");

        actionHelper = new NoteRepository(this);
        moreHelper = new NoteQueryRepository(this);
        noteUpdateRepository = new NoteUpdateRepository(this);
        shareHelper = new NotebookDeleter(this);

        // Grid is the starting view, matching the fragment shown first for showType 6.
        ivGrid.setSelected(true);
        KeyboardHeightObserver.attach(this, new KeyboardHeightObserver.KeyboardListener() {
            @Override
            public void onKeyboardShown(int keyboardHeightInPx) {
            }
            @Override
            public void onKeyboardHidden(int keyboardHeightInPx) {
            }
        });
        // Both fragments get the same showNoteUuid argument. They are only created here;
        // switchFragment adds them to the manager.
        fragmentManager = getSupportFragmentManager();
        Bundle gridArgs = new Bundle();
        gridArgs.putString("showNoteUuid", showNoteUuid);
        DetailGridFragment newGridFragment = new DetailGridFragment();
        newGridFragment.setArguments(gridArgs);
        gridFragment = newGridFragment;
        Bundle listArgs = new Bundle();
        listArgs.putString("showNoteUuid", showNoteUuid);
        DetailListFragment newListFragment = new DetailListFragment();
        newListFragment.setArguments(listArgs);
        listFragment = newListFragment;
        // For showType 6 the notes are sorted with NoteDayOrderComparator and the grid is added
        // right away; any other type runs DetailLoader with this activity on ThreadPoolManager's
        // cpuExecutor instead of loading here.
        if (showType == 6) {
            noteModels = AppPrefs.getMapNotes();
            Collections.sort(noteModels, new NoteDayOrderComparator(this));
            gridFragment.noteList = noteModels;
            listFragment.noteList = noteModels;
            switchFragment(gridFragment);
        } else
            ThreadPoolManager.getInstance().cpuExecutor.execute(new DetailLoader(this));

    }

    /**
     * Refreshes one page in whichever fragment is not visible, so the hidden pager matches a
     * change made in the visible one. A fragment is skipped while its viewPager or pagerAdapter is
     * null. position indexes pagerAdapter.items and must be in range. An empty expression or
     * labelTitle keeps the old value, and isDelete blanks note_uuid instead of removing the item,
     * so the list keeps its size and positions.
     */
    public void updateNoteItem(int position, String expression, String labelTitle, boolean isDelete) {
        if (!gridFragment.isVisible() && gridFragment.viewPager != null && gridFragment.pagerAdapter != null) {
            List<NoteModel> list = gridFragment.pagerAdapter.items;
            if (!TextUtils.isEmpty(expression))
                list.get(position).setExpression(expression);
            if (!TextUtils.isEmpty(labelTitle))
                list.get(position).setLabel_title(labelTitle);
            if (isDelete) list.get(position).setNote_uuid("");
            gridFragment.pagerAdapter.notifyItemChanged(position);
        }
        // Same update for the list fragment; if neither fragment is visible, both are patched.
        if (!listFragment.isVisible() && listFragment.viewPager != null && listFragment.pagerAdapter != null) {
            List<NoteModel> list = listFragment.pagerAdapter.items;
            if (!TextUtils.isEmpty(expression))
                list.get(position).setExpression(expression);
            if (!TextUtils.isEmpty(labelTitle))
                list.get(position).setLabel_title(labelTitle);
            if (isDelete) list.get(position).setNote_uuid("");
            listFragment.pagerAdapter.notifyItemChanged(position);
        }

    }

    @OnClick({R.id.iv_edit, R.id.iv_grid, R.id.iv_list, R.id.iv_more, R.id.iv_back, R.id.iv_btm, R.id.tv_clear,
            R.id.iv_time, R.id.iv_check_box, R.id.iv_pic, R.id.tv_pre, R.id.tv_next, R.id.btn_record})
    public void onClick(View view) {
        // Each case reads and changes the fragments' fields directly; list-only actions first
        // check isListFragmentVisible and do nothing in grid mode.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_more://更多
                // The current note is stored on the fragment before its menu opens; with no
                // current note the click is ignored. The ManageDialog and its listener are created
                // once per fragment and reused afterwards.
                if (gridFragment.isVisible()) {
                    gridFragment.currentNote = gridFragment.getCurrentNote();
                    if (gridFragment.currentNote == null) return;

                    if (gridFragment.dialogSelector == null) {
                        gridFragment.dialogSelector = new ManageDialog(gridFragment.detailActivity, true);
                        gridFragment.dialogSelector.setOnListener(new GridMenuActions(gridFragment));
                    }
                    gridFragment.dialogSelector.show();
                } else if (listFragment.isVisible()) {
                    listFragment.pendingNote = listFragment.getCurrentModel();
                    if (listFragment.pendingNote == null) return;
                    if (listFragment.editorHelper == null) {
                        listFragment.editorHelper = new ManageDialog(listFragment.diaryActivity, true);
                        listFragment.editorHelper.setOnListener(new DetailActionMenu(listFragment));
                    }
                    listFragment.editorHelper.show();
                }
                break;
            case R.id.iv_check_box:
                if (!isListFragmentVisible()) break;
                //勾选框
                if (!AppTool.isvip(listFragment.diaryActivity, "更多文本样式"))
                    break;
                // prepareInsert runs in the editor before insertCheckBox, after the isvip check
                // has passed.
                DiaryDetailRichEditor diaryDetailRichEditor00 = listFragment.getRichEditor();
                diaryDetailRichEditor00.runScript("javascript:RE.prepareInsert();");
                diaryDetailRichEditor00.runScript("javascript:RE.insertCheckBox()");
                break;
            case R.id.iv_pic://插入图片，仅限列表
                if (!isListFragmentVisible()) break;

                // A note counts as limited once it has any image: either the editor's image map is
                // non-empty or the current note's children hold images. Example: children whose
                // imgList sizes are 0 and 2 give imgCount 2, so limited is true and the picker
                // opens only if AppTool.isvip returns true. With no images at all, the picker
                // opens without the check.
                boolean limited = false;
                if (listFragment.getRichEditor().getImgMap().size() >= 1) {
                    limited = true;
                } else {
                    int imgCount = 0;
                    NoteModel note1 = listFragment.getCurrentModel();
                    if (note1 != null && note1.getList() != null) {
                        List<NoteChildModel> noteChildModels = note1.getList();
                        for (int i = 0; i < noteChildModels.size(); i++) {
                            NoteChildModel childModel = noteChildModels.get(i);
                            if (childModel.getImgList() != null) {
                                imgCount += childModel.getImgList().size();
                            }
                        }
                    }
                    if (imgCount >= 1)
                        limited = true;
                }
                if (limited) {
                    if (!AppTool.isvip(listFragment.diaryActivity, "无限日记附件")) break;
                }
                if (listFragment.imageHelper == null) {
                    listFragment.imageHelper = new PhotoPickDialog(listFragment.diaryActivity);
                    listFragment.imageHelper.listener = new StatusMessageCallback(listFragment);
                }
                listFragment.imageHelper.show();
                break;
            case R.id.tv_clear://清空
                if (!isListFragmentVisible()) break;
                // The confirm dialog is built once, and its button label is set again on every
                // show while buttonView exists.
                if (listFragment.playerHelper == null) {
                    listFragment.playerHelper = new ConfirmDialog2(listFragment.diaryActivity, "当前日记将被清空", "将清空正文（保留标题），此操作无法撤销");
                    listFragment.playerHelper.setOnListener(new ClearContentCallback(listFragment));
                }
                if (listFragment.playerHelper.buttonView != null)
                    listFragment.playerHelper.buttonView.setText("清空");
                listFragment.playerHelper.show();
                break;
            case R.id.iv_time:
                if (!isListFragmentVisible()) break;
                DetailListFragment me = listFragment;
                // The time dialog and its DetailMenuActions listener are created on the first tap
                // and reused.
                if (me.audioPlayer == null) {
                    me.audioPlayer = new TimeInsertDialog(me.diaryActivity);
                    me.audioPlayer.setOnListener(new DetailMenuActions(me));
                }
                me.audioPlayer.show();
                break;
            case R.id.btn_record:
                if (!isListFragmentVisible()) break;

                DetailListFragment fragment = this.listFragment;
                if (!AppTool.isvip(fragment.diaryActivity, "更多日记编辑工具")) break;

                // On the first tap no recorder exists yet. Without RECORD_AUDIO, a hint dialog
                // opens whose continue action is RecordPermissionRequester; with the permission,
                // initRecorder runs directly. Once a recorder exists, a tap sets recording, blurs
                // the editor and hides the keyboard.
                if (fragment.recordManager == null) {
                    if (XXPermissions.isGranted(fragment.getContext(), Manifest.permission.RECORD_AUDIO) == false) {
                        PermissionHintDialog permissionHintDialog = new PermissionHintDialog(fragment.getContext());
                        permissionHintDialog.setHint("需要麦克风权限才能上传录音。");
                        permissionHintDialog.onContinue = new RecordPermissionRequester(fragment);
                        permissionHintDialog.show();
                    } else {
                        fragment.initRecorder();
                    }
                } else {
                    fragment.recording = true;
                    DiaryDetailRichEditor diaryDetailRichEditor1 = fragment.getRichEditor();
                    diaryDetailRichEditor1.runScript("javascript:RE.blurFocus();");
                    AppTool.hideKeyboard(fragment.diaryActivity, diaryDetailRichEditor1);
                }
                break;
            case R.id.iv_grid://网状图
                ivGrid.setSelected(true);
                ivList.setSelected(false);
                // Only the icon state changes when the list is not visible, for example when the
                // grid is already showing.
                if (listFragment != null && listFragment.isVisible()) {

                    // Leaving list mode hides the voice group, drops editor focus and the
                    // keyboard, and saves the editor before the page index is read.
                    if (this.listFragment.diaryActivity.groupVoice.getVisibility() == View.VISIBLE)
                        this.listFragment.diaryActivity.groupVoice.setVisibility(View.GONE);

                    DiaryDetailRichEditor diaryDetailRichEditor1 = this.listFragment.getRichEditor();
                    if (diaryDetailRichEditor1 != null) {
                        diaryDetailRichEditor1.runScript("javascript:RE.blurFocus();");
                        AppTool.hideKeyboard(this.listFragment.diaryActivity, diaryDetailRichEditor1);
                    }

                    listFragment.saveEditorContent();
                    // The grid follows the list's page. If the grid's viewPager does not exist
                    // yet, the index is kept in startPosition; otherwise the grid jumps there
                    // without animation.
                    int currentItem = listFragment.viewPager.getCurrentItem();
                    if (gridFragment != null) {
                        if (gridFragment.viewPager == null) {
                            gridFragment.startPosition = currentItem;
                        } else {
                            gridFragment.viewPager.setCurrentItem(currentItem, false);
                        }
                        if (!gridFragment.isVisible())
                            switchFragment(gridFragment);
                    }
                }
                break;
            case R.id.iv_list://列表图
                ivList.setSelected(true);
                ivGrid.setSelected(false);
                if (gridFragment != null && gridFragment.isVisible()) {

                    // Mirror of the grid case, except that when the list's pager is not built yet
                    // the index goes into both savedPosition and selectedPageIndex.
                    int currentItem = gridFragment.viewPager.getCurrentItem();
                    if (listFragment != null) {
                        if (listFragment.viewPager == null) {
                            listFragment.savedPosition = currentItem;
                            listFragment.selectedPageIndex = currentItem;
                        } else {
                            listFragment.viewPager.setCurrentItem(currentItem, false);
                        }
                        if (!listFragment.isVisible())
                            switchFragment(listFragment);
                    }
                }
                break;
            case R.id.tv_pre:
                if (!isListFragmentVisible()) break;
                // Moves the list pager one page back or forward, and only in list mode.
                listFragment.viewPager.setCurrentItem(listFragment.viewPager.getCurrentItem() - 1);
                break;
            case R.id.tv_next:
                if (!isListFragmentVisible()) break;
                listFragment.viewPager.setCurrentItem(listFragment.viewPager.getCurrentItem() + 1);
                break;

        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_diary_detail;
    }

    // Turns a day (1), week (2), month (3) or year (4) key into a readable Chinese date; other types give ""
    public String formatDate(int index, String start){
        // Day keys are parsed as yyyy-MM-dd and reformatted. Week keys are split at "W" and month
        // keys at "-", and the first two parts become the year and the number, so these keys must
        // contain the separator. Year keys only get the year suffix appended.
        if(index==1){//天
            long startM = DateHelper.getInstance().parseMillis(start,"yyyy-MM-dd");
            start = DateHelper.getInstance().formatMillis(startM,"yyyy年MM月dd日");
        }else if(index==2){//周
            String[] sps = start.split("W");
            start = sps[0]+"年"+sps[1]+"周";
        }else if(index==3){//月
            String[] sps = start.split("-");
            start = sps[0]+"年"+sps[1]+"月";
        }else if(index==4){//年
            start = start + "年";
        }else {
            start = "";
        }
        return start;
    }

    /**
     * True only when the list fragment exists and is currently shown; this guards the list-only
     * actions.
     */
    public final boolean isListFragmentVisible() {
        return listFragment != null && listFragment.isVisible();
    }

    /**
     * Hides every other fragment in the manager that is not already hidden, then shows the
     * selected one if it was added before, or adds it into R.id.fragment the first time. Each step
     * commits its own transaction, and hidden fragments stay in the manager between switches.
     */
    public final void switchFragment(Fragment selectFragment) {
        List<Fragment> fragmentList = fragmentManager.getFragments();
        for (Fragment fragment : fragmentList) {
            if (!fragment.equals(selectFragment) && !fragment.isHidden())
                fragmentManager.beginTransaction().hide(fragment).commit();
        }
        if (selectFragment.isAdded()) {
            fragmentManager.beginTransaction().show(selectFragment).commit();
        } else {
            fragmentManager.beginTransaction().add(R.id.fragment, selectFragment).commit();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only to the fragment that is visible.
        if (gridFragment != null && gridFragment.isVisible()) gridFragment.onActivityResult(requestCode, resultCode, data);
        if (listFragment != null && listFragment.isVisible()) listFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The list editor is saved before the base back handling runs, so edits made in list mode
        // are kept.
        if (listFragment != null && listFragment.isVisible()) listFragment.saveEditorContent();
        super.onBackPressed();
    }

    @Override
    public void onStop() {
        // The list editor is also saved on stop, which covers leaving the screen without pressing
        // back.
        if (listFragment != null && listFragment.isVisible()) {
            listFragment.saveEditorContent();
        }
        super.onStop();
    }
}
