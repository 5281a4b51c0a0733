/*
 * Hosts a multi-page diary editor. initData binds the editor, voice list and listeners and reads
 * the intent extras. It then either parses the page list from MMKV at once (pager_type 0) or
 * starts NoteLoader, whose result reaches initPages on the UI thread. Pages live in childModels
 * and pageIndex picks the one shown; showPage copies a page into the widgets and saveCurrentPage
 * copies them back, so every page switch and save calls saveCurrentPage first. A page's recordings
 * are split between the adapter, audioListShown and audioListHidden by isVoiceExpanded, and
 * collectAudioList merges them again. saveNote writes to MMKV or a background task, and two static
 * Handlers count recording time and insert images.
 */
package com.rallarex.peltavik.ui.home.edit;

import app.note.repo.NoteRepository;
import app.note.repo.NoteQueryRepository;
import app.note.repo.NoteUpdateRepository;
import app.location.LocationHelper;
import app.diary.core.location.LocationReceiver;
import app.peltavik.sync.ServerSync;
import app.diary.edit.callbacks.DiaryRecordResultListener;
import app.diary.edit.callbacks.EmptyEditorStateListener;
import app.diary.edit.callbacks.WriteDiaryAudioClickListener;
import app.diary.edit.callbacks.WriteDiaryClearListener;
import app.diary.edit.callbacks.WriteDiaryEditorListener;
import app.diary.main.ui.edit.callbacks.PageSwipeListener;
import app.diary.edit.callbacks.WriteDiaryFocusListener;
import app.diary.edit.callbacks.WriteDiaryKeyboardListener;
import app.diary.main.ui.edit.callbacks.RecordPermissionCallback;
import app.diary.main.ui.edit.callbacks.SaveNoteTask;
import app.diary.main.ui.edit.callbacks.PhotoPickedHandler;
import app.diary.edit.callbacks.WriteDiaryPlayCompletionListener;
import app.diary.edit.callbacks.WriteDiaryPlayInfoListener;
import app.diary.edit.callbacks.WriteDiaryPreparedListener;
import app.diary.main.ui.edit.callbacks.RecordAudioAction;
import app.diary.edit.callbacks.WriteDiarySaveTask;
import app.diary.edit.callbacks.WriteDiaryToolCallback;
import app.diary.edit.callbacks.WriteDiaryVoiceTouchListener;
import app.diary.core.AppPrefs;
import app.diary.core.AudioPlayer;
import app.diary.core.KeyboardHeightObserver;
import app.diary.core.NoteBuilder;
import app.diary.core.ThreadPoolManager;
import app.ui.widget.helpers.TrimMemoryListener;
import app.ui.dialog.ConfirmDialog2;
import app.ui.dialog.PermissionHintDialog;
import app.ui.dialog.PhotoPickDialog;
import app.ui.dialog.TimeInsertDialog;
import com.hjq.permissions.XXPermissions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.media.AudioFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.IPlayer;
import com.baidu.location.BDLocation;
import com.baidu.location.PoiRegion;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.db.entity.NoteAudioTb;
import com.rallarex.peltavik.db.entity.NoteImageTb;
import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.find.adapter.WriteAudioAdapter;
import com.rallarex.peltavik.widget.RichEditor;
import com.tencent.mmkv.MMKV;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import com.rallarex.peltavik.tool.ToastManager;
import com.rallarex.peltavik.tool.AppTool;
import app.common.text.util.StringUtils;

/**
 * 日记编辑页（WriteDiaryActivity）
 * <p>
 * pager_type 为 0 时从 MMKV 读取日记数据，保存时写回 MMKV；
 * 其他类型在子线程从数据库加载，保存时交给后台任务处理。
 * <p>
 * 多页内容保存在 childModels 中，本页内手动翻页。
 */


@SuppressLint("NonConstantResourceId")
public class WriteDiaryActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;

    /** 日记类型（pager_type） */
    public int pagerType;
    /** 当前页索引 */
    public int pageIndex;
    /** 页面日期 */
    public String pagerDate;
    /** 日记本ID */
    public String notebookId;
    /** 是否已有日记 */
    public boolean isExistingNote;
    /** 临时UUID */
    public String tempUuid = "";

    /** 定位信息 */
    public String country, province;
    /**
     * Filled by locationListener; they stay 0.0 until a location arrives, and saveNote passes them
     * to NoteBuilder as strings, for example "0.0".
     */
    public double latitude, longitude;
    /** pagerType 为 0 时为 true */
    public boolean isNewDiary;

    /** 日记子项的副本 */
    public ArrayList<NoteChildModel> originalChildren;

    // ========== 控件 ==========
    @BindView(R.id.etTitle) public TextView etTitle;
    @BindView(R.id.tvDone) public TextView tvDone;
    @BindView(R.id.tvRecording) public TextView tvRecording;
    @BindView(R.id.tvPageCount) public TextView tvPageCount;
    @BindView(R.id.richEditor) public RichEditor richEditor;
    @BindView(R.id.groupVoice) public Group groupVoice;
    @BindView(R.id.groupRecording) public Group groupRecording;
    @BindView(R.id.ivPic) public ImageView ivPic;
    @BindView(R.id.ivWriteClose) public ImageView ivWriteClose;
    @BindView(R.id.btmView) public View btmView;

    // ========== 工具栏控件 ==========
    @BindView(R.id.groupFont) public Group groupFont;
    @BindView(R.id.groupDefault) public Group groupDefault;
    @BindView(R.id.ivFont) public ImageView ivFont;
    @BindView(R.id.ivCheckBox) public ImageView ivCheckBox;
    @BindView(R.id.vLine) public View vLine;
    @BindView(R.id.ivH1) public ImageView ivH1;
    @BindView(R.id.ivBold) public ImageView ivBold;
    @BindView(R.id.ivItalic) public ImageView ivItalic;
    @BindView(R.id.ivQuote) public ImageView ivQuote;
    @BindView(R.id.ivUnderline) public ImageView ivUnderline;
    @BindView(R.id.ivStrikethrough) public ImageView ivStrikethrough;
    @BindView(R.id.ivSequence) public ImageView ivSequence;

    // ========== 录音相关控件 ==========
    @BindView(R.id.tvGetVoice) public TextView tvGetVoice;
    @BindView(R.id.tvVoiceCount) public TextView tvVoiceCount;
    /** 展开/收起语音列表 */
    public boolean isVoiceExpanded;
    @BindView(R.id.voiceArea) public View voiceArea;
    @BindView(R.id.voiceRecycler) public RecyclerView voiceRecycler;

    public String city;
    public LocationHelper locationHelper;
    public String locationDetail;
    /**
     * Created in initData; message 1 ticks the recording clock and message 2 ends a recording.
     */
    public RecordTimerHandler recordTimerHandler;

    /** 录音计时：录音中每秒计数一次（最长 300 秒），录音结束后添加录音条目 */
    public static class RecordTimerHandler extends Handler {
        /**
         * Seconds counted by message 1 for the current recording; message 2 reads it as the
         * recording length and resets it to 0.
         */
        public int recordSeconds = 0;
        /**
         * Weak reference so a pending delayed message does not keep a closed activity reachable.
         */
        public final WeakReference<WriteDiaryActivity> activityRef;

        public RecordTimerHandler(WriteDiaryActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            WriteDiaryActivity act = activityRef.get();
            switch (msg.what) {
                case 1:  // 录音中：每秒计数一次
                    // Increments first and reschedules only while below 300, so at 299 the count
                    // reaches 300, shows 05:00 and no further tick is queued from here.
                    if (++recordSeconds < 300) sendEmptyMessageDelayed(1, 1000);
                    int time = recordSeconds;
                    if (act.voiceRecycler.getVisibility() == View.VISIBLE)
                        act.voiceRecycler.setVisibility(View.GONE);
                    // Formats the count as two-digit minutes and seconds, for example 75 seconds
                    // gives "01" and "15".
                    int mins = time / 60;
                    String minStr = mins < 10 ? StringUtils.concat("0", mins) : String.valueOf(mins);
                    int secs = time % 60;
                    String secStr = secs < 10 ? StringUtils.concat("0", secs) : String.valueOf(secs);
                    act.tvRecording.setText(act.getString(R.string.during, minStr, secStr));
                    break;
                case 2:  // 录音结束：添加录音
                    int length = recordSeconds;

                    // Recordings under 3 seconds are dropped with a toast; the recording panel is
                    // hidden in both branches.
                    if (length < 3) {
                        act.groupRecording.setVisibility(View.GONE);
                        ToastManager.shortShow("录制时间太短～");
                    } else {
                        act.groupRecording.setVisibility(View.GONE);
                        if (act.voiceRecycler.getVisibility() == View.GONE)
                            act.voiceRecycler.setVisibility(View.VISIBLE);
                        // The file is audioFileName plus ".mp3" in the app's files/audio folder,
                        // the folder initRecorder records into; the sync queue gets its absolute
                        // path only when that file exists, otherwise an empty path.
                        String audioFile = StringUtils.concat(new StringBuilder(), act.audioFileName, ".mp3");
                        ServerSync sync = ServerSync.getInstance();
                        String audioDir = StringUtils.filesPath(MyApplication.instance, new StringBuilder(), "/audio");
                        File file = new File(audioDir, audioFile);
                        sync.enqueueImage(audioFile, file.exists() && file.isFile() ? file.getAbsolutePath() : "");
                        // The new entry belongs to the page currently shown and takes its note and
                        // page ids.
                        NoteChildModel model = act.childModels.get(act.pageIndex);
                        NoteAudioTb audio = new NoteAudioTb();
                        audio.setNote_uuid(model.getNote_uuid());
                        audio.setNote_child_uuid(model.getNote_child_uuid());
                        audio.setAudio_size(String.valueOf(act.audioSize));
                        audio.setAudio_length(length);
                        audio.setAudio_url(audioFile);
                        List<NoteAudioTb> audioList = act.voiceAdapter.getData();
                        // When collapsed, the visible items move into audioListHidden before the
                        // adapter gets null data, so only the new recording shows; the label
                        // counts hidden plus visible before the move, for example 2 hidden and 1
                        // visible gives 3.
                        if (!act.isVoiceExpanded) {
                            if (audioList.size() >= 1) {
                                act.tvVoiceCount.setVisibility(View.VISIBLE);
                                act.tvVoiceCount.setText(act.getString(R.string.add_num, act.audioListHidden.size() + audioList.size()));
                                act.audioListHidden.addAll(audioList);
                                act.voiceAdapter.setNewData(null);
                            }
                        } else {
                            if (audioList.size() >= 1)
                                act.tvVoiceCount.setVisibility(View.VISIBLE);
                            act.tvVoiceCount.setText("收起");
                        }
                        WriteAudioAdapter adapter = act.voiceAdapter;
                        // Inserting at index 0 and scrolling there keeps the newest recording
                        // first and in view.
                        adapter.getData().add(0, audio);
                        adapter.notifyItemInserted(0);
                        act.voiceRecycler.scrollToPosition(0);
                    }
                    recordSeconds = 0;
                    break;
            }
        }
    }

    public int playingPosition = -1;

    /**
     * Copies country, province, city and coordinates, plus a detail string of address followed by
     * the POI name (address alone when there is no POI region), into fields saveNote later hands
     * to NoteBuilder. Errors are ignored, so earlier values stay.
     */
    public final LocationReceiver locationListener = new LocationReceiver(new LocationReceiver.LocationCallback() {
        @Override
        public void onLocationReceived(BDLocation location) {
            country = location.getCountry();
            province = location.getProvince();
            city = location.getCity();
            longitude = location.getLongitude();
            latitude = location.getLatitude();
            PoiRegion region = location.getPoiRegion();
            String poiName = region != null ? region.getName() : "";
            locationDetail = location.getAddrStr() + poiName;
        }

        @Override
        public void onLocationError() {
        }
    });

    public AudioPlayer audioPlayer;

    public int downX = 0;
    public int downY = 0;
    public int deltaX = 0;
    public int deltaY = 0;

    /**
     * Created on the first tap of the delete button and reused afterwards.
     */
    public ConfirmDialog2 clearDialog;
    /**
     * Registered in onCreate and unregistered in onDestroy; onPause gives it a callback that
     * returns this activity.
     */
    public TrimMemoryListener configChangeListener;
    /**
     * Created only when onActivityResult first needs it; initData uses its own local Gson.
     */
    public Gson gson;

    /**
     * Set only on the loader path (pager_type other than 0); saveNote reads it only for non-new
     * diaries.
     */
    public NoteModel noteModel;
    /** 每页的日记子项 */
    public List<NoteChildModel> childModels;
    public WriteAudioAdapter voiceAdapter;
    public RecordManager recordManager;
    /**
     * Base file name without extension; message 2 appends ".mp3" to find the recording.
     */
    public String audioFileName;
    public long audioSize;
    /**
     * Holds the single first recording shown while the list is collapsed and then serves as the
     * adapter's data.
     */
    public final List<NoteAudioTb> audioListShown = new ArrayList<>();
    /**
     * Recordings hidden while collapsed; collectAudioList adds them back so saving keeps them.
     */
    public final List<NoteAudioTb> audioListHidden = new ArrayList<>();
    public boolean isSaving = false;
    /**
     * Set true when the microphone button is pressed with a recorder already set up, and false
     * when focusEditor hides the voice panel.
     */
    public boolean isRecordingPaused;

    public PhotoPickDialog photoPickDialog;
    /** 当前页的图片列表 */
    public final List<NoteImageTb> pendingImages = new ArrayList<>();
    public ImageInsertHandler imageInsertHandler;
    /**
     * Reused buffer returned by collectAudioList; it is cleared on every call, so a caller must
     * copy it before the next call, as saveCurrentPage does with addAll.
     */
    public final List<NoteAudioTb> audioListMerged = new ArrayList<>();
    public NoteRepository noteRepository;
    public NoteQueryRepository noteQueryRepository;
    public NoteUpdateRepository noteUpdateRepository;
    public TimeInsertDialog timeInsertDialog;
    /** 图片插入消息处理 */
    public static class ImageInsertHandler extends Handler {
        public final WeakReference<WriteDiaryActivity> activityRef;
        public ImageInsertHandler(WriteDiaryActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 777:  // 在编辑器插入图片标签，obj 为 "地址 尺寸"
                    WriteDiaryActivity act = activityRef.get();
                    // Splits on single spaces, so parts[0] is the url and parts[1] the size, for
                    // example "a.jpg 640" gives "a.jpg" and "640"; a url containing a space would
                    // be cut.
                    String[] parts = ((String) msg.obj).split(" ");
                    String imgUrl = parts[0];
                    String imgSize = parts[1];
                    RichEditor editor = act.richEditor;
                    // Uses the same two-step script order as check boxes and history HTML:
                    // RE.prepareInsert first, then the insert call.
                    editor.runScript("javascript:RE.prepareInsert();");
                    editor.runScript("javascript:RE.insertImage('" + imgUrl + "', '" + imgSize + "');");
                    break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_write_diary;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The TrimMemoryListener is registered as component callbacks here; onPause later gives it
        // a callback that returns this activity.
        super.onCreate(savedInstanceState);
        configChangeListener = new TrimMemoryListener();
        registerComponentCallbacks(configChangeListener);
    }

    @Override
    public void initData() {
        // Before the audit passes, location is requested only while the saved "location" flag is
        // unset, and the flag is set first; after it passes, location is requested on every start.
        if (!AppPrefs.isAuditPassed()) {
            if (!AppPrefs.isPermissionApplied("location")) {
                AppPrefs.setApplyPermission("location", true);
                requestLocation();
            }
        } else {
            requestLocation();
        }
        voiceRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        voiceAdapter = new WriteAudioAdapter();
        voiceRecycler.setAdapter(voiceAdapter);
        // Zero change duration makes item changes redraw at once without the change animation.
        voiceRecycler.getItemAnimator().setChangeDuration(0);
        voiceAdapter.setOnItemChildClickListener(new WriteDiaryAudioClickListener(this));
        richEditor.setEditorFontSize(15);
        richEditor.setEditorFontColor(getResources().getColor(R.color.black3));
        richEditor.setEditorBackgroundColor(Color.WHITE);
        richEditor.setPadding(32, 20, 32, 20);
        richEditor.setOnDecorationChangeListener(new WriteDiaryEditorListener(this));
        focusEditor();
        etTitle.setOnFocusChangeListener(new WriteDiaryFocusListener(this));
        KeyboardHeightObserver.attach(this, new WriteDiaryKeyboardListener(this));
        richEditor.setOnTextChangeListener(EmptyEditorStateListener.INSTANCE);
        richEditor.setOnTouchListener(new PageSwipeListener(this));
        tvGetVoice.setOnTouchListener(new WriteDiaryVoiceTouchListener(this));
        AudioPlayer.getInstance(getApplication());
        audioPlayer = AudioPlayer.getInstance(getApplicationContext());
        audioPlayer.init(this);
        Gson gson = new Gson();
        noteRepository = new NoteRepository(this);
        noteQueryRepository = new NoteQueryRepository(this);
        noteUpdateRepository = new NoteUpdateRepository(this);
        recordTimerHandler = new RecordTimerHandler(this);
        imageInsertHandler = new ImageInsertHandler(this);
        Intent intent = getIntent();
        // pager_type defaults to 1 when absent; pager_count gives the first page to show and
        // defaults to 0.
        pagerType = intent.getIntExtra("pager_type", 1);
        pageIndex = intent.getIntExtra("pager_count", 0);
        pagerDate = getIntent().getStringExtra("pager_date");
        notebookId = getIntent().getStringExtra("notebook_id");
        if (pagerType == 2) {
            getIntent().getStringExtra("pager_day_of_sat");
        }
        // The MMKV store is per user; "savediarydatas" holds the pages as JSON, read here as a
        // page list for type 0 and by NoteLoadedTask as a NoteModel for other types.
        String json = MMKV.mmkvWithID(AppPrefs.getUserId()).getString("savediarydatas", "");
        if (pagerType == 0) {
            childModels = gson.fromJson(json, new TypeToken<List<NoteChildModel>>() {
            }.getType());
            // For type 0 the first page's note_child_uuid decides whether the note exists, and the
            // pages are shown at once with no database query.
            isExistingNote = !TextUtils.isEmpty(childModels.get(0).getNote_child_uuid());
            initPages();
        } else {
            ExecutorService noteThreadPool = ThreadPoolManager.getInstance().cpuExecutor;
            // Other types query on the CPU pool; initPages runs later on the UI thread from
            // NoteLoadedTask.
            noteThreadPool.execute(new NoteLoader(this, gson, json));
        }
        // Observed with the activity as lifecycle owner, so refresh events stop arriving once the
        // activity is destroyed.
        LiveEventBus.get("live_event_bus_refresh_write_diary_data", String.class).observe(this, new RefreshObserver(this));
    }

    /**
     * 编辑器获取焦点——隐藏语音面板并弹出键盘。
     */
    public final void focusEditor() {
        // Hides the voice panel and clears isRecordingPaused before the editor takes focus.
        if (groupVoice.getVisibility() == View.VISIBLE) {
            groupVoice.setVisibility(View.GONE);
            isRecordingPaused = false;
        }
        richEditor.requestFocus();
        richEditor.requestFocus();
        // Focuses the web view, then the editable area inside it by script, then asks the input
        // method to show the keyboard.
        richEditor.runScript("javascript:RE.focus();");
        if (richEditor == null) return;
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(richEditor, 0);
    }

    /**
     * 收集当前页的全部录音，并清空适配器中的数据。
     */
    public final List<NoteAudioTb> collectAudioList() {
        // Returns null when no adapter exists yet.
        if (voiceAdapter == null) return null;
        List<NoteAudioTb> adapterData = voiceAdapter.getData();
        if (audioListMerged.size() > 0) {
            audioListMerged.clear();
        }
        // When collapsed, the adapter holds only the first item and the rest sit in
        // audioListHidden, so both are merged; when expanded the adapter holds them all. For
        // example 1 shown and 2 hidden return 3 items, the shown one first.
        if (isVoiceExpanded) {
            audioListMerged.addAll(adapterData);
        } else {
            audioListMerged.addAll(adapterData);
            audioListMerged.addAll(audioListHidden);
        }
        // Clears the adapter's list in place; audioListHidden is left for saveCurrentPage to
        // clear.
        adapterData.clear();
        return audioListMerged;
    }

    /**
     * 数据加载完成后初始化分页。
     */
    public final void initPages() {
        // For a note not yet saved, keeps clones of every page whose note id is not "-1" in
        // originalChildren.
        if (!isExistingNote) {
            originalChildren = new ArrayList<>();
            for (NoteChildModel child : childModels) {
                if (TextUtils.equals(child.getNote_uuid(), "-1")) continue;
                originalChildren.add(child.clone());
            }
        }
        // Type 0 marks the diary as new, which makes saveNote write to MMKV; other types also
        // attach the player's completion, info and prepared listeners after showing the page.
        if (pagerType == 0) {
            isNewDiary = true;
            showPage(pageIndex);
        } else {
            showPage(pageIndex);
            audioPlayer.setOnCompletionListener(new WriteDiaryPlayCompletionListener(this));
            audioPlayer.setOnInfoListener(new WriteDiaryPlayInfoListener(this));
            audioPlayer.setOnPreparedListener(new WriteDiaryPreparedListener(this));
        }
    }

    public final void requestLocation() {
        // With both location permissions granted, listens through the app-wide helper until
        // onStop; otherwise a hint dialog's continue action requests the two permissions and
        // RecordPermissionCallback handles the result.
        if (XXPermissions.isGranted(this, "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION")) {
            locationHelper = MyApplication.instance.appHelper;
            locationHelper.registerListener(locationListener);
            locationHelper.start();
        } else {
            PermissionHintDialog dialog = new PermissionHintDialog(this);
            dialog.setHint("需要定位权限才能获取准确的天气信息。");
            dialog.onContinue = new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    XXPermissions request = new XXPermissions(WriteDiaryActivity.this);
                    request.permission("android.permission.ACCESS_FINE_LOCATION",
                            "android.permission.ACCESS_COARSE_LOCATION");
                    request.request(new RecordPermissionCallback(WriteDiaryActivity.this));
                    return null;
                }
            };
            dialog.show();
        }
    }

    public final void initRecorder() {
        // Sets up the shared recorder for MP3 at 8000 Hz with 8-bit PCM into files/audio/, where
        // message 2 looks for the finished file; each change reads the current config back, so
        // earlier settings are kept.
        recordManager = RecordManager.getInstance();
        recordManager.init(MyApplication.instance, false);
        recordManager.changeFormat(RecordConfig.RecordFormat.MP3);
        recordManager.changeRecordConfig(
                recordManager.getRecordConfig().setSampleRate(8000));
        recordManager.changeRecordConfig(
                recordManager.getRecordConfig().setEncodingConfig(AudioFormat.ENCODING_PCM_8BIT));
        String recordDir = MyApplication.instance.getFilesDir() + "/audio/";
        recordManager.changeRecordDir(recordDir);
        recordManager.setRecordResultListener(new DiaryRecordResultListener(this));
    }

    /**
     * 保存日记。
     * @param finish 保存完成后是否 finish
     */
    public final void saveNote(boolean finish) {
        // New diaries save the current page and write all pages as JSON under "savediarytempdatas"
        // in the user's MMKV; the result is set and the page finished only when finish is true,
        // and no database task runs.
        if (isNewDiary) {
            saveCurrentPage();
            Intent result = new Intent();
            String childModelJson = new Gson().toJson(childModels);
            MMKV userMMKV = MMKV.mmkvWithID(AppPrefs.getUserId());
            userMMKV.encode("savediarytempdatas", String.valueOf(childModelJson));
            if (finish) {
                setResult(RESULT_OK, result);
                finish();
            }
            return;
        }

        boolean isExisting = isExistingNote;
        saveCurrentPage();
        // Existing notes copy the note id onto every page, attach the pages and save through
        // SaveNoteTask on the CPU pool.
        if (isExisting) {
            for (NoteChildModel child : childModels) {
                child.setNote_uuid(noteModel.getNote_uuid());
            }
            noteModel.setList(childModels);
            ExecutorService pool = ThreadPoolManager.getInstance().cpuExecutor;
            pool.execute(new SaveNoteTask(this, finish));
        } else {
            // New notes are built from a clone of noteModel with the period value, location
            // fields, coordinates as strings, label, expression and pages, then saved by
            // WriteDiarySaveTask on the CPU pool.
            NoteModel saveable = noteModel.clone();
            String expression = saveable.getExpression();
            String labelId = saveable.getLabel_uuid();
            String startDate = NoteBuilder.getInstance().periodEnd(pagerType, pagerDate);
            NoteModel builtNote = NoteBuilder.getInstance().buildNote(saveable, tempUuid, notebookId, pagerType,
                    pagerDate, startDate, country, province, city,
                    locationDetail, String.valueOf(longitude), String.valueOf(latitude),
                    expression, labelId, childModels);
            ExecutorService pool = ThreadPoolManager.getInstance().cpuExecutor;
            pool.execute(new WriteDiarySaveTask(this, builtNote, finish));
        }
    }

    /**
     * 显示指定页面的内容。
     */
    public final void showPage(int page) {
        // A page equal to the page count is pulled back to the last page and also stored in
        // pageIndex, for example page 3 of 3 pages shows index 2.
        if (page == childModels.size()) {
            pageIndex = page - 1;
            page = pageIndex;
        }
        // The counter is 1-based, for example index 0 of 3 pages shows 1 and 3.
        tvPageCount.setText(getString(R.string.page_count, Integer.valueOf(page + 1), Integer.valueOf(childModels.size())));
        NoteChildModel child = childModels.get(page);
        if (child != null) {
            showAudioList(child.getAudioList());
            String pageTitle = child.getNote_child_title();
            etTitle.setText(pageTitle);
            String html = child.getContent_h5();
            // Non-empty HTML is loaded and the cursor moved to its end; an empty page gets an
            // empty paragraph instead.
            if (!TextUtils.isEmpty(html)) {
                richEditor.setHtml(html);
                richEditor.runScript("javascript:RE.moveCursorToEnd();");
            } else {
                richEditor.setHtml("<p><br/></p>");
            }
        }
    }

    /**
     * 保存当前编辑页的内容到 childModels。
     */
    public final void saveCurrentPage() {
        int page = pageIndex;
        // Does nothing until the pages are loaded.
        if (childModels == null) return;
        NoteChildModel child = childModels.get(page);
        // The page's audio list is refilled in place from collectAudioList, which drains the
        // adapter; a missing list is created first.
        List<NoteAudioTb> audioList = child.getAudioList();
        List<NoteAudioTb> collected = collectAudioList();
        if (audioList == null) audioList = new ArrayList<>();
        if (audioList.size() > 0) audioList.clear();
        audioList.addAll(collected);
        child.setAudioList(audioList);
        String title = etTitle.getText().toString();
        // An empty title field keeps the page's previous title, so clearing the field does not
        // erase it.
        child.setNote_child_title(TextUtils.isEmpty(title) ? childModels.get(pageIndex).getNote_child_title() : title);
        String html = richEditor.getHtml();
        // The editor's empty markers "<p><br></p>" and "<div><br></div>" count as empty content,
        // as does the same marker in the image-free HTML.
        String htmlUnwrap = TextUtils.equals(html, "<p><br></p>") || TextUtils.equals(html, "<div><br></div>") ? "" : html;
        String plainText;
        if (TextUtils.isEmpty(htmlUnwrap)) {
            plainText = "";
        } else {
            // All whitespace is removed first, then tags, then &nbsp;. For example, "<p>Hi
            // there</p>" becomes "Hithere".
            plainText = htmlUnwrap.replaceAll("\\s*|\t|\r|\n", "").replaceAll("<[^>]*>", "");
            if (plainText.contains("&nbsp;")) {
                plainText = plainText.replaceAll("&nbsp;", "");
            }
        }
        String nohtml = richEditor.getNoImgHtml();
        String nohtmlUnwrap = TextUtils.isEmpty(nohtml) ? "" : nohtml;
        String nohtmlWrapped = TextUtils.equals(nohtmlUnwrap, "<p><br></p>") || TextUtils.equals(nohtmlUnwrap, "<div><br></div>") ? "" : nohtmlUnwrap;
        // Each content field is set only when it differs from the stored value.
        if (!TextUtils.equals(plainText, child.getContent())) {
            child.setContent(plainText);
        }
        if (!TextUtils.equals(htmlUnwrap, child.getContent_h5())) {
            child.setContent_h5(htmlUnwrap);
        }
        if (!TextUtils.equals(nohtmlWrapped, child.getContent_h5_noimg())) {
            child.setContent_h5_noimg(nohtmlWrapped);
        }
        // Images are rebuilt from the editor's url-to-size map. When images exist, the page's
        // image list becomes a copy of the shared pendingImages list.
        if (pendingImages.size() > 0) pendingImages.clear();
        Map<String, String> imageMap = richEditor.getImgMap();
        List<NoteImageTb> imgList;
        // Without images, the page keeps its list object but empties it, or gets a new empty list
        // when it has none.
        if (imageMap != null && imageMap.size() > 0) {
            for (Map.Entry<String, String> entry : imageMap.entrySet()) {
                String imgUrl = entry.getKey();
                String imgSize = entry.getValue();
                NoteImageTb image = new NoteImageTb();
                image.setNote_uuid(child.getNote_uuid());
                image.setNote_child_uuid(child.getNote_child_uuid());
                image.setImage_type(0);
                image.setImage_url(imgUrl);
                image.setImage_size(imgSize);
                pendingImages.add(image);
            }
            imgList = new ArrayList<>(pendingImages);
            child.setImgList(imgList);
        } else {
            imgList = child.getImgList();
            if (imgList != null) {
                imgList.clear();
            } else {
                imgList = new ArrayList<>();
                child.setImgList(imgList);
            }
        }
        // Writes the page back and resets the voice list to collapsed with both side lists empty,
        // so the next showPage starts from a clean state.
        childModels.set(pageIndex, child);
        isVoiceExpanded = false;
        if (voiceAdapter != null) {
            voiceAdapter.setNewData(null);
        }
        if (audioListShown.size() > 0) {
            audioListShown.clear();
        }
        if (audioListHidden.size() > 0) {
            audioListHidden.clear();
        }
    }

    @Override
    public void onActivityResult(int code, int result, @Nullable Intent data) {
        super.onActivityResult(code, result, data);
        // A 4988 result for request 8894 carries a "title" extra that replaces the title field.
        if (code == 8894 && result == 4988) {
            String title = data.getStringExtra("title");
            etTitle.setText(title);
        } else if (result == RESULT_OK) {
            // Request 291 returns a contact; its display name and first phone number, with spaces
            // removed, are inserted as "name：phone", and a failed phone read leaves the phone part
            // empty.
            if (code == 291) {
                String contactInfo = null;
                Uri contactUri = data.getData();
                ContentResolver resolver = getContentResolver();
                Cursor cursor = resolver.query(contactUri, null, null, null, null);
                if (cursor != null) {
                    cursor.moveToFirst();
                    String contactName = cursor.getString(cursor.getColumnIndex("display_name"));
                    String contactId = cursor.getString(cursor.getColumnIndex("_id"));
                    // Phone rows are looked up by contact id; data1 is the phone number column.
                    Cursor phoneCursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null, "contact_id=?", new String[]{contactId}, null);
                    String phone = "";
                    if (phoneCursor != null) {
                        phoneCursor.moveToFirst();
                        try {
                            String rawPhone = phoneCursor.getString(phoneCursor.getColumnIndex("data1"));
                            phone = rawPhone.replace(" ", "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    contactInfo = contactName + "：" + phone;
                    phoneCursor.close();
                    cursor.close();
                }
                richEditor.insertText(contactInfo);
            } else if (code == 1) {
                // Request 1 returns a page as JSON under "result_cell_history"; its HTML is
                // inserted at the cursor.
                String resultJson = data.getStringExtra("result_cell_history");
                if (gson == null) gson = new Gson();
                NoteChildModel selectedChild = gson.fromJson(resultJson, new TypeToken<NoteChildModel>() {
                }.getType());
                if (selectedChild != null) {
                    String html = selectedChild.getContent_h5();
                    // 转义为 JS 单引号字符串内容
                    if (html != null) {
                        // Backslashes are escaped first so the ones added for quotes are not
                        // doubled, for example a'b becomes a\'b.
                        html = html.replace("\\", "\\\\").replace("'", "\\'")
                                .replace("\n", "\\n").replace("\r", "\\r");
                    }
                    RichEditor editor = richEditor;
                    editor.runScript("javascript:RE.prepareInsert();");
                    editor.runScript("javascript:RE.insertHTML('" + html + "');");
                }
            }
        }
    }

    @OnClick({R.id.etTitle, R.id.ivFont, R.id.ivCheckBox, R.id.ivPic, R.id.ivMicroPhone,
            R.id.ivTime, R.id.ivArrowLeft, R.id.ivTransTool, R.id.ivWriteClose, R.id.ivH1,
            R.id.ivBold, R.id.ivItalic, R.id.ivQuote, R.id.tvVoiceCount, R.id.ivUnderline,
            R.id.ivSequence, R.id.ivStrikethrough, R.id.ivUndo, R.id.ivRevoce, R.id.ivDelete,
            R.id.tvCancel, R.id.tvDone})
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        // Style buttons act only when AppTool.isvip allows the feature, and each flips its
        // selected state after sending the style command.
        switch (view.getId()) {
            case R.id.ivWriteClose:
                ivWriteClose.setVisibility(View.GONE);
                ivFont.setVisibility(View.VISIBLE);
                groupFont.setVisibility(View.GONE);
                groupDefault.setVisibility(View.VISIBLE);
                return;
            case R.id.ivH1:
                if (AppTool.isvip(this, "更多文本样式")) {
                    richEditor.setHeading(1);
                    ivH1.setSelected(!ivH1.isSelected());
                    return;
                }
                return;
            case R.id.ivBold:
                if (AppTool.isvip(this, "更多文本样式")) {
                    richEditor.runScript("javascript:RE.setBold();");
                    ivBold.setSelected(!ivBold.isSelected());
                    return;
                }
                return;
            case R.id.ivItalic:
                if (AppTool.isvip(this, "更多文本样式")) {
                    richEditor.runScript("javascript:RE.setItalic();");
                    ivItalic.setSelected(!ivItalic.isSelected());
                    return;
                }
                return;
            case R.id.ivQuote:
                if (AppTool.isvip(this, "更多文本样式")) {
                    richEditor.runScript("javascript:RE.setBlockquote();");
                    ivQuote.setSelected(!ivQuote.isSelected());
                    return;
                }
                return;
            case R.id.ivUnderline:
                if (AppTool.isvip(this, "更多文本样式")) {
                    richEditor.runScript("javascript:RE.setUnderline();");
                    ivUnderline.setSelected(!ivUnderline.isSelected());
                    return;
                }
                return;
            case R.id.ivSequence:
                if (AppTool.isvip(this, "更多文本样式")) {
                    richEditor.runScript("javascript:RE.setBullets();");
                    ivSequence.setSelected(!ivSequence.isSelected());
                    return;
                }
                return;
            case R.id.ivStrikethrough:
                if (AppTool.isvip(this, "更多文本样式")) {
                    richEditor.runScript("javascript:RE.setStrikeThrough();");
                    ivStrikethrough.setSelected(!ivStrikethrough.isSelected());
                    return;
                }
                return;
            case R.id.ivPic: {
                // 已有图片时才需要校验附件权限
                boolean hasImage = true;
                // Counts images in the editor first, then across all pages' saved lists; with none
                // anywhere the check is skipped, so the first picture needs no membership.
                if (richEditor.getImgMap().size() < 1) {
                    int imgCount = 0;
                    for (int i = 0; i < childModels.size(); i++) {
                        NoteChildModel child = childModels.get(i);
                        if (child.getImgList() != null) {
                            imgCount += child.getImgList().size();
                        }
                    }
                    hasImage = imgCount >= 1;
                }
                if (hasImage && !AppTool.isvip(this, "无限日记附件")) {
                    return;
                }
                // The picker dialog is created once and reused.
                if (photoPickDialog == null) {
                    photoPickDialog = new PhotoPickDialog(this, false, -1, -1);
                    photoPickDialog.listener = new PhotoPickedHandler(this);
                }
                photoPickDialog.show();
                return;
            }
            case R.id.ivRevoce:
                richEditor.runScript("javascript:RE.redo();");
                return;
            case R.id.ivUndo:
                richEditor.runScript("javascript:RE.undo();");
                return;
            case R.id.ivTime:
                if (timeInsertDialog == null) {
                    timeInsertDialog = new TimeInsertDialog(this);
                    timeInsertDialog.setOnListener(new WriteDiaryToolCallback(this));
                }
                timeInsertDialog.show();
                return;
            case R.id.ivDelete:
                if (clearDialog == null) {
                    clearDialog = new ConfirmDialog2(this, "当前日记将被清空", "将清空正文（保留标题），此操作无法撤销");
                    clearDialog.setOnListener(new WriteDiaryClearListener(this));
                }
                // The confirm button text is set on every show.
                if (clearDialog.buttonView != null) {
                    clearDialog.buttonView.setText("清空");
                }
                clearDialog.show();
                return;
            case R.id.ivCheckBox:
                if (AppTool.isvip(this, "更多文本样式")) {
                    richEditor.runScript("javascript:RE.prepareInsert();");
                    richEditor.runScript("javascript:RE.insertCheckBox()");
                    return;
                }
                return;
            case R.id.ivArrowLeft:
                // Previous page: the current page is saved first, and the index never goes below
                // 0.
                saveCurrentPage();
                pageIndex = Math.max(0, --pageIndex);
                showPage(pageIndex);
                return;
            case R.id.ivFont:
                // The font tools stay closed while the title has focus.
                if (etTitle.isFocused()) {
                    return;
                }
                ivFont.setVisibility(View.GONE);
                ivWriteClose.setVisibility(View.VISIBLE);
                groupDefault.setVisibility(View.GONE);
                groupFont.setVisibility(View.VISIBLE);
                return;
            case R.id.ivTransTool:
                nextPage();
                return;
            case R.id.tvDone:
                // Only when AppTool.isValidClick allows it, Done marks saving, disables itself and
                // saves with finish set.
                if (AppTool.isValidClick()) {
                    isSaving = true;
                    tvDone.setEnabled(false);
                    saveNote(true);
                    return;
                }
                return;
            case R.id.ivMicroPhone:
                if (AppTool.isvip(this, "更多日记编辑工具")) {
                    // With a recorder already set up, the tap marks recording as paused and blurs
                    // the editor; otherwise the recorder is created when RECORD_AUDIO is granted,
                    // or a hint dialog leads to RecordAudioAction.
                    if (recordManager != null) {
                        isRecordingPaused = true;
                        richEditor.runScript("javascript:RE.blurFocus();");
                        return;
                    } else if (XXPermissions.isGranted(this, "android.permission.RECORD_AUDIO")) {
                        initRecorder();
                        return;
                    } else {
                        PermissionHintDialog dialog = new PermissionHintDialog(this);
                        dialog.setHint("需要麦克风权限才能上传录音。");
                        dialog.onContinue = new RecordAudioAction(this);
                        dialog.show();
                        return;
                    }
                }
                return;
            case R.id.tvVoiceCount:
                // Expanding appends the hidden items after the shown one; collapsing keeps the
                // first item in audioListShown and moves the rest to audioListHidden, for example
                // 4 items collapse to 1 shown and a count of 3.
                isVoiceExpanded = !isVoiceExpanded;
                if (isVoiceExpanded) {
                    if (audioListHidden.size() > 0) {
                        voiceAdapter.addData(audioListHidden);
                        tvVoiceCount.setText("收起");
                        audioListHidden.clear();
                    }
                } else {
                    List<NoteAudioTb> all = voiceAdapter.getData();
                    if (all.size() > 0) {
                        audioListHidden.addAll(all.subList(1, all.size()));
                        NoteAudioTb first = all.get(0);
                        if (audioListShown.size() > 0) {
                            audioListShown.clear();
                        }
                        audioListShown.add(first);
                        voiceAdapter.setNewData(audioListShown);
                        tvVoiceCount.setText(getString(R.string.add_num, audioListHidden.size()));
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player and resets the shared AudioPlayer's state and player reference.
        if (audioPlayer != null) {
            IPlayer player = audioPlayer.player;
            if (player != null) {
                player.release();
                audioPlayer.state = 0;
                audioPlayer.player = null;
            }
        }
        unregisterComponentCallbacks(configChangeListener);
    }

    @Override
    public void onStop() {
        // Location updates stop whenever the page is hidden, and the editor loses focus and the
        // keyboard closes.
        if (locationHelper != null && locationListener != null) {
            locationHelper.unregisterListener(locationListener);
            locationHelper.stop();
        }
        richEditor.runScript("javascript:RE.blurFocus();");
        AppTool.hideKeyboard(this, richEditor);
        super.onStop();
    }

    /**
     * 显示录音列表——未展开时只显示第一个，展开后全部显示。
     */
    public final void showAudioList(List<NoteAudioTb> list) {
        if (list != null && list.size() > 0) {
            voiceRecycler.setVisibility(View.VISIBLE);
            if (voiceAdapter != null) {
                // With more than one recording and the list collapsed, the first goes to the
                // adapter and the rest are appended to audioListHidden, which saveCurrentPage
                // empties before a page switch; the label shows the hidden count, for example 3
                // recordings give 2.
                if (list.size() > 1) {
                    tvVoiceCount.setVisibility(View.VISIBLE);
                    if (isVoiceExpanded) {
                        voiceAdapter.setNewData(list);
                        tvVoiceCount.setText("收起");
                    } else {
                        audioListHidden.addAll(list.subList(1, list.size()));
                        if (audioListShown.size() > 0) audioListShown.clear();
                        audioListShown.add(list.get(0));
                        voiceAdapter.setNewData(audioListShown);
                        tvVoiceCount.setText(getString(R.string.add_num, list.size() - 1));
                    }
                } else {
                    // A single recording needs no toggle, so both side lists are cleared and the
                    // label hidden.
                    if (audioListShown.size() > 0) audioListShown.clear();
                    if (audioListHidden.size() > 0) audioListHidden.clear();
                    tvVoiceCount.setVisibility(View.GONE);
                    voiceAdapter.setNewData(list);
                }
            }
        } else {
            if (audioListShown.size() > 0) audioListShown.clear();
            if (audioListHidden.size() > 0) audioListHidden.clear();
            voiceRecycler.setVisibility(View.GONE);
            tvVoiceCount.setVisibility(View.GONE);
        }
    }

    /**
     * 下一页——保存当前页后翻到下一页，不超过最后一页。
     */
    public final void nextPage() {
        saveCurrentPage();
        // pageIndex is increased, then capped at the last index, for example on the last of 3
        // pages it stays 2.
        pageIndex = Math.min(childModels.size() - 1, ++pageIndex);
        showPage(pageIndex);
    }

    /** 界面隐藏时由 TrimMemoryListener 取回本页，保存尚未保存的日记。 */
    public class WriteDiaryActivityCallback implements TrimMemoryListener.TrimMemoryCallback {
        public WriteDiaryActivity getActivity() {
            return WriteDiaryActivity.this;
        }
    }

    /**
     * 返回键不做处理。
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each pause gives the listener a fresh callback whose getActivity returns this page.
        configChangeListener.setOnItemClickListener(new WriteDiaryActivityCallback() {
        });
    }
}
