/*
 * Shows a list of notes as pages of a ViewPager2, each page holding a rich editor, and keeps the
 * note models in step with what the editors report. Recording is driven by TimerHandler: message 1
 * counts seconds, and message 2 turns the finished file into an audio entry in the editor's data
 * map. mergeEditorContent copies that data map back into the page's NoteModel, and
 * saveEditorContent hands the result to SaveNoteTask on the CPU pool. Call order matters: onAttach
 * takes diaryActivity and the repositories from the host, and noteList must be set before initData
 * builds the adapter and picks the first page.
 */
package com.rallarex.peltavik.ui.detail.fragment;

import app.ui.dialog.ConfirmDialog2;
import app.ui.dialog.DatePickerDialog;
import app.ui.dialog.DeleteConfirmDialog;
import app.ui.dialog.ManageDialog;
import app.ui.dialog.PhotoPickDialog;
import app.ui.dialog.ShareNoteDialog;
import app.ui.dialog.TimeInsertDialog;
import app.note.repo.NoteRepository;
import app.note.repo.NoteQueryRepository;
import app.note.repo.NoteUpdateRepository;
import app.note.repo.NotebookDeleter;
import app.peltavik.sync.ServerSync;
import app.diary.core.KeyboardHeightObserver;
import app.diary.core.NoteBuilder;
import app.diary.core.ThreadPoolManager;
import app.detail.actions.DetailPageChangeListener;
import app.detail.actions.KeyboardVisibilityListener;
import app.detail.actions.ListNoteClearTask;
import app.detail.actions.ListRemoveNoteTask;
import app.detail.actions.RecordResultHandler;
import app.detail.actions.SaveNoteTask;
import app.detail.actions.VoiceRecordTouchListener;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioFormat;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.basisframe.base.BaseFragment;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.db.entity.NoteAudioTb;
import com.rallarex.peltavik.db.entity.NoteImageTb;
import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.detail.DiaryDetailActivity;
import com.rallarex.peltavik.ui.detail.fragment.adapter.DetailListPagerAdapter;
import com.rallarex.peltavik.ui.home.fragment.adapter.BaseAdapter;
import com.rallarex.peltavik.widget.DiaryDetailRichEditor;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import com.rallarex.peltavik.tool.ToastManager;
import com.rallarex.peltavik.tool.UUIDTool;

public class DetailListFragment extends BaseFragment {
    public ViewPager2 viewPager;
    public DetailListPagerAdapter pagerAdapter;
    /**
     * Page data handed to the adapter in initData; it must already be set by then, because the
     * uuid search and the adapter both read it.
     */
    public List<NoteModel> noteList;

    /**
     * Zero means no position to restore; initData then picks the page by note uuid.
     */
    public int savedPosition = 0;

    public StringBuilder pathBuilder;

    /**
     * Key in the editor's data map under which TimerHandler stores a finished recording's audio
     * entry.
     */
    public int editorIndex = 0;

    public NoteRepository noteRepository;

    /**
     * Read by TimerHandler when it builds the NoteAudioTb, stored as its string form.
     */
    public long audioSize;// 音频的大小
    /**
     * Base name without extension; TimerHandler appends ".mp3" and looks for it under the files
     * dir's "audio" folder, the directory initRecorder gives the recorder.
     */
    public String audioFileName;//音频的名字
    public ConfirmDialog2 playerHelper;
    public DiaryDetailActivity diaryActivity;

    public PhotoPickDialog imageHelper;
    public DeleteConfirmDialog mediaHelper;
    public DetailListFragment.ResultHandler resultHandler;

    public DeleteConfirmDialog sharedHelper;
    public DeleteConfirmDialog overwriteDialog;

    public TimeInsertDialog audioPlayer;
    public ManageDialog editorHelper;

    public static final int NO_INDEX = 0;

    public boolean recording;

    /**
     * Created in initData; it keeps the elapsed-second count for the current recording.
     */
    public TimerHandler timerHandler;
    public NotebookDeleter attachmentRepository;

    public NoteModel pendingNote;

    /**
     * Holds the fragment only weakly so queued messages don't keep it alive; messages 1 and 2
     * share elapsedSeconds, so a stop always sees the count from the last run of ticks.
     */
    public static class TimerHandler extends Handler {
        public final WeakReference<DetailListFragment> fragmentRef;
        public int elapsedSeconds = 0;

        public TimerHandler(DetailListFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            DetailListFragment fragment = fragmentRef.get();

            // 时间走动
            if (msg.what == 1) {
                // Each tick schedules the next one a second later until the count reaches 300, so
                // the clock stops by itself at five minutes: the tick that makes it 300 posts
                // nothing further.
                elapsedSeconds++;
                if (elapsedSeconds < 300) {
                    sendEmptyMessageDelayed(1, 1000);
                }

                String minutesText;
                String secondsText;

                int totalSeconds = elapsedSeconds;
                // For example 125 seconds splits into minutes 2 and seconds 5.
                int minutes = totalSeconds / 60;

                if (minutes >= 10) {
                    minutesText = String.valueOf(minutes);
                }

                int seconds = totalSeconds % 60;

                if (seconds >= 10) {
                    secondsText = String.valueOf(seconds);
                }

            } else if (msg.what == 2) {
                int elapsed = elapsedSeconds;
                // Under three seconds the editor's pending insert is prepared and then cancelled
                // by script, and nothing is queued for sync or added to the data map.
                if (elapsed < 3) {
                    DiaryDetailRichEditor richEditor = fragment.getRichEditor();
                    String js = "javascript:RE.prepareInsert();";
                    richEditor.runScript(js);

                    js = "javascript:RE.cancelRecord();";
                    richEditor.runScript(js);

                    ToastManager.shortShow("录制时间太短～");
                } else {
                    // 停止录制
                    String fileName = fragment.audioFileName + ".mp3";

                    File file = new File(MyApplication.instance.getFilesDir() + "/audio", fileName);
                    // A missing file gives an empty local path, but the name is still queued for
                    // sync.
                    String localPath = file.exists() && file.isFile() ? file.getAbsolutePath() : "";

                    ServerSync.getInstance().enqueueImage(fileName, localPath);

                    DiaryDetailRichEditor richEditor = fragment.getRichEditor();
                    String js = "audio://" + fileName;
                    richEditor.stopAudioRecord(js, elapsed);

                    Map<Integer, NoteChildModel> dataMap = richEditor.getDataMap();
                    // Creating the child model and its audio list on demand lets the entry be
                    // appended even when the editor has reported nothing yet for editorIndex.
                    NoteChildModel targetModel = dataMap.get(fragment.editorIndex);

                    if (targetModel == null) {
                        targetModel = new NoteChildModel();
                        dataMap.put(fragment.editorIndex, targetModel);
                    }

                    List<NoteAudioTb> audioList2 = targetModel.getAudioList();
                    if (audioList2 == null) {
                        audioList2 = new ArrayList<>();
                        targetModel.setAudioList(audioList2);
                    }

                    NoteAudioTb audioTb = new NoteAudioTb();
                    audioTb.setAudio_size(String.valueOf(fragment.audioSize));
                    audioTb.setAudio_length(elapsed);
                    audioTb.setAudio_url(fileName);

                    audioList2.add(audioTb);
                }

                // Reset after both branches so the next recording starts counting from zero.
                elapsedSeconds = 0;
            }
        }
    }

    /**
     * Message 777 carries a string whose first two space-separated parts go to insertImage; for "a
     * b c" it inserts with "a" and "b" and drops "c".
     */
    public static class ResultHandler extends Handler {
        public final WeakReference<DetailListFragment> fragmentRef;

        public ResultHandler(DetailListFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 777) {
                DetailListFragment fragment = fragmentRef.get();
                String value = (String) msg.obj;
                String[] parts = value.split(" ");
                fragment.getRichEditor().insertImage(parts[0], parts[1]);
            }
        }
    }

    public ShareNoteDialog fileHelper;
    public RecordManager recordManager;
    public Gson gson;

    public DatePickerDialog stateHelperA;
    public DatePickerDialog stateHelperB;

    /**
     * Reused scratch lists for mergeEditorContent; their contents are copied into new lists before
     * being given to a child model, so no child keeps a reference to them.
     */
    public final List<NoteImageTb> imageBuffer = new ArrayList<>();
    public final List<NoteAudioTb> audioBuffer = new ArrayList<>();

    public NoteQueryRepository dataRepository;
    public NoteUpdateRepository saveRepository;

    /**
     * Uses the editor's selected index as a position in the current note's child list, so that
     * index must be within the list.
     */
    public static NoteChildModel getSelectedChild(DetailListFragment fragment) {
        int selectedIndex = fragment.getRichEditor().getSelectedIndex();
        return fragment.getCurrentModel().getList().get(selectedIndex);
    }

    @Override
    public void initView(View root) {
        viewPager = root.findViewById(R.id.vp_notes);
    }

    @Override
    public void initData() {
        // The uuid of the note to open first when no saved position exists.
        String targetUuid = getArguments().getString("showNoteUuid");
        timerHandler = new TimerHandler(this);
        resultHandler = new ResultHandler(this);

        KeyboardHeightObserver.attach(getActivity(), new KeyboardHeightObserver.KeyboardListener() {
            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) diaryActivity.vBtm.getLayoutParams();
                lp.setMargins(0, 0, 0, 0);
                diaryActivity.vBtm.setLayoutParams(lp);
            }

            @Override
            public void onKeyboardShown(int keyboardHeight) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) diaryActivity.vBtm.getLayoutParams();
                // While the keyboard is up, the bottom bar gets a bottom margin equal to its
                // height; when it hides, the margin is reset to zero.
                lp.setMargins(0, 0, 0, keyboardHeight);
                diaryActivity.vBtm.setLayoutParams(lp);
            }
        });

        // When the view is rebuilt the existing adapter just takes the list again; otherwise a new
        // one is attached with an empty EditorCallback as its editor listener.
        if (pagerAdapter != null) {
            pagerAdapter.setItems(noteList);
        } else {
            pagerAdapter = new DetailListPagerAdapter(getContext(), noteList);
            viewPager.setAdapter(pagerAdapter);
            pagerAdapter.setOnEditorChangeListener(new EditorCallback() {
            });
        }

        // A nonzero saved position wins; otherwise the list is searched in order for the target
        // uuid. With uuids [a, b, c] and target "b" the page is 1; an empty uuid, null list or no
        // match leaves page 0.
        if (savedPosition != 0) {
            viewPager.setCurrentItem(savedPosition, false);
        } else {
            List<NoteModel> list = noteList;
            int selectedIndex = 0;
            if (!TextUtils.isEmpty(targetUuid) && list != null) {
                for (int i = 0; i < list.size(); i++) {
                    NoteModel noteModel = list.get(i);
                    if (TextUtils.equals(noteModel.getNote_uuid(), targetUuid)) {
                        selectedIndex = i;
                        break;
                    }
                }
            }
            // Passing false jumps straight to the page without a scroll animation.
            viewPager.setCurrentItem(selectedIndex, false);
        }

        viewPager.registerOnPageChangeCallback(new DetailPageChangeListener(this));

        // A second observer on the host activity forwards keyboard changes to
        // KeyboardVisibilityListener, separate from the margin listener above.
        KeyboardHeightObserver.attach(diaryActivity, new KeyboardVisibilityListener(this));
        diaryActivity.tvGetVoice.setOnTouchListener(new VoiceRecordTouchListener(this));
    }

    /**
     * ViewPager2's first child is its internal RecyclerView; this takes that RecyclerView's first
     * child view and finds the editor in it, so at least one page must already be laid out.
     */
    public final DiaryDetailRichEditor getRichEditor() {
        RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
        return recyclerView.getChildAt(0).findViewById(R.id.editor_detail);
    }

    /**
     * Sets MP3 output at 8000 Hz with 8-bit PCM encoding, reading the config back before each
     * change; recordings go to the files dir's "audio" folder, where TimerHandler later looks for
     * them.
     */
    public final void initRecorder() {
        recordManager = RecordManager.getInstance();
        recordManager.init(MyApplication.instance, false);
        recordManager.changeFormat(RecordConfig.RecordFormat.MP3);

        RecordConfig config = recordManager.getRecordConfig();
        config.setSampleRate(8000);
        recordManager.changeRecordConfig(config);

        config = recordManager.getRecordConfig();
        config.setEncodingConfig(AudioFormat.ENCODING_PCM_8BIT);
        recordManager.changeRecordConfig(config);

        String audioPath = MyApplication.instance.getFilesDir() + "/audio/";
        recordManager.changeRecordDir(audioPath);

        recordManager.setRecordResultListener(new RecordResultHandler(this));
    }

    /**
     * Returns null only before the adapter exists; afterwards the page index must be valid for the
     * adapter's items.
     */
    public NoteModel getCurrentModel() {
        BaseAdapter pagerAdapter = this.pagerAdapter;
        if (pagerAdapter != null) {
            return (NoteModel) pagerAdapter.items.get(viewPager.getCurrentItem());
        }
        return null;
    }

    /**
     * Rebinds the visible page and tells the activity to update the same position, passing two
     * empty strings and true.
     */
    public final void refreshCurrentItem() {
        if (pagerAdapter != null) {
            int pos = viewPager.getCurrentItem();

            pagerAdapter.notifyItemChanged(pos);

            diaryActivity.updateNoteItem(pos, "", "", true);
        }
    }

    /**
     * The period key is built from the note's time type and the given long; the clone is taken
     * before the visible item's uuid is blanked below, so later work can still use the note's
     * uuid.
     */
    public final void saveRecording(String audioRelativePath, long recordDuration) {
        NoteModel currentNote = getCurrentModel();
        if (currentNote == null) return;

        int timeType = currentNote.getTime_type();
        NoteBuilder builder = NoteBuilder.getInstance();
        String day = builder.formatPeriodKey(timeType, recordDuration);

        NoteModel originalNote = currentNote.clone();

        // Compares the calling thread with the main looper's thread to decide where each step
        // runs.
        boolean isMainThread = Thread.currentThread() == getActivity().getMainLooper().getThread();

        // Off the main thread, the clear task is posted to the UI thread and the move runs
        // directly on the calling thread.
        if (!isMainThread) {
            diaryActivity.runOnUiThread(new ListNoteClearTask(this));

            saveRepository.moveNote(
                    originalNote.getNote_uuid(),
                    day,
                    originalNote.getTime_type(),
                    audioRelativePath
            );
        } else {
            // On the main thread the page is blanked and redrawn at once, and ListRemoveNoteTask
            // runs on the CPU pool with the clone.
            if (pagerAdapter != null) {
                int pos = viewPager.getCurrentItem();
                NoteModel adapterModel = pagerAdapter.items.get(pos);
                adapterModel.setNote_uuid("");
                refreshCurrentItem();

            }

            ListRemoveNoteTask task = new ListRemoveNoteTask(this, originalNote, day, audioRelativePath);
            ThreadPoolManager.getInstance().cpuExecutor.execute(task);
        }
    }

    /**
     * Page used by mergeEditorContent when its flag is true; -1 means none, so it must be set to a
     * real page before such a call.
     */
    public int selectedPageIndex = -1;

    // 将编辑器内容合并回笔记；useSelectedPageIndex 为 true 时使用 selectedPageIndex 而非 getCurrentItem()
    public final NoteModel mergeEditorContent(Map<Integer, NoteChildModel> dataMap, boolean useSelectedPageIndex) {
        NoteModel noteModel = null;

        // Each entry's key is matched to the child at the same position; keys outside the child
        // list change nothing.
        for (Map.Entry<Integer, NoteChildModel> entry : dataMap.entrySet()) {
            Integer editorIndex = entry.getKey();
            NoteChildModel editorValue = entry.getValue();

            if (useSelectedPageIndex) {
                if (pagerAdapter != null) {
                    noteModel = pagerAdapter.items.get(selectedPageIndex);
                }
            } else {
                noteModel = getCurrentModel();
            }

            List<NoteChildModel> allList = noteModel.getList();

            // The Integer key is unboxed for this comparison, so it is compared by value.
            for (int i = 0; i < allList.size(); i++) {
                if (editorIndex != i) continue;

                // 处理 h5 内容
                String h5Content = editorValue.getContent_h5();
                // The two markups an empty editor leaves behind count as no content.
                if (TextUtils.equals(h5Content, "<p><br></p>") || TextUtils.equals(h5Content, "<div><br></div>")) {
                    h5Content = "";
                }

                // 去除 HTML 标签，转纯文本
                String textContent = TextUtils.isEmpty(h5Content) ? "" : h5Content
                        .replaceAll("\\s*|\t|\r|\n", "")
                        .replaceAll("<[^>]*>", "");
                if (textContent.contains("&nbsp;")) {
                    textContent = textContent.replaceAll("&nbsp;", "");
                }

                // 处理无图内容
                String noImageContent = editorValue.getContent_h5_noimg();
                if (TextUtils.equals(noImageContent, "<p><br></p>") || TextUtils.equals(noImageContent, "<div><br></div>")) {
                    noImageContent = "";
                }

                NoteChildModel childModel = allList.get(i);
                // Each field is written only when its value differs from the stored one.
                if (!TextUtils.equals(textContent, childModel.getContent())) {
                    childModel.setContent(textContent);
                }
                if (!TextUtils.equals(h5Content, childModel.getContent_h5())) {
                    childModel.setContent_h5(h5Content);
                }
                if (!TextUtils.equals(noImageContent, childModel.getContent_h5_noimg())) {
                    childModel.setContent_h5_noimg(noImageContent);
                }

                // 处理图片列表
                List<NoteImageTb> editorImgList = editorValue.getImgList();
                // Images are rebuilt as new rows pointing at this child's uuids with type 0; if
                // the editor reports no images, the child's list is emptied in place or replaced
                // by an empty list.
                if (imageBuffer.size() > 0) {
                    imageBuffer.clear();
                }

                if (editorImgList != null && editorImgList.size() > 0) {
                    for (NoteImageTb srcImg : editorImgList) {
                        NoteImageTb img = new NoteImageTb();
                        img.setNote_uuid(childModel.getNote_uuid());
                        img.setNote_child_uuid(childModel.getNote_child_uuid());
                        img.setImage_type(0);
                        img.setImage_url(srcImg.getImage_url());
                        img.setImage_size(srcImg.getImage_size());
                        imageBuffer.add(img);
                    }
                    childModel.setImgList(new ArrayList<>(imageBuffer));
                } else {
                    List<NoteImageTb> targetImgList = childModel.getImgList();
                    if (targetImgList != null) {
                        targetImgList.clear();
                    } else {
                        childModel.setImgList(new ArrayList<>());
                    }
                }

                // 处理音频列表
                List<NoteAudioTb> editorAudioList = editorValue.getAudioList();
                if (audioBuffer.size() > 0) {
                    audioBuffer.clear();
                }

                // Unlike images, a null or empty audio list from the editor leaves the child's
                // existing audio list untouched.
                if (editorAudioList != null && editorAudioList.size() > 0) {
                    for (NoteAudioTb srcAudio : editorAudioList) {
                        NoteAudioTb audio = new NoteAudioTb();
                        audio.setNote_uuid(childModel.getNote_uuid());
                        audio.setNote_child_uuid(childModel.getNote_child_uuid());
                        audio.setAudio_size(srcAudio.getAudio_size());
                        audio.setAudio_length(srcAudio.getAudio_length());
                        audio.setAudio_url(srcAudio.getAudio_url());
                        audioBuffer.add(audio);
                    }

                    // The editor reports the child's whole audio list, so it replaces the old one.
                    List<NoteAudioTb> targetAudioList = new ArrayList<>();
                    targetAudioList.addAll(audioBuffer);
                    childModel.setAudioList(targetAudioList);
                }

                allList.set(i, childModel);
            }
        }

        // The note is looked up again after the loop so it is still returned when the map is
        // empty.
        if (useSelectedPageIndex) {
            if (pagerAdapter != null) {
                noteModel = pagerAdapter.items.get(selectedPageIndex);
            }
        } else {
            noteModel = getCurrentModel();
        }

        return noteModel;
    }

    /**
     * Does nothing for an empty map; otherwise merges into the current page and saves on the CPU
     * pool, with the merged note and the same map passed to the task.
     */
    public void saveEditorContent() {
        Map<Integer, NoteChildModel> dataMap = getRichEditor().getDataMap();
        if (dataMap.size() <= 0) return;

        NoteModel mergedNote = mergeEditorContent(dataMap, false);
        SaveNoteTask task = new SaveNoteTask(this, mergedNote, dataMap);
        ThreadPoolManager.getInstance().cpuExecutor.execute(task);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled: 291 is a picked contact, 1 carries a child model as
        // JSON.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 291) {
                String contactInfo = null;
                Uri contactUri = data.getData();
                ContentResolver resolver = diaryActivity.getContentResolver();
                // Only the first contact row and its first phone row are read; display name N and
                // number "12 34" give "N：1234", and if no number can be read the exception is
                // caught and it stays empty.
                Cursor cursor = resolver.query(contactUri, null, null, null, null);

                if (cursor != null) {
                    cursor.moveToFirst();
                    contactInfo = cursor.getString(cursor.getColumnIndex("display_name")); // 名字
                    String contactId = cursor.getString(cursor.getColumnIndex("_id"));
                    // 根据id查询电话号码
                    Cursor phoneCursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            "contact_id=?",
                            new String[]{contactId},
                            null);

                    String phoneNum = "";

                    if (phoneCursor != null) {
                        phoneCursor.moveToFirst();
                        try {
                            phoneNum = phoneCursor.getString(phoneCursor.getColumnIndex("data1"));
                            phoneNum = phoneNum.replace(" ", "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    contactInfo += "：" + phoneNum;
                    phoneCursor.close();
                    cursor.close();
                }
                // When the contact query returns no cursor, contactInfo is still null here.
                getRichEditor().insertParagraph(contactInfo);
            } else if (requestCode == 1) {
                String temp = data.getStringExtra("result_cell_history");
                // Gson is created on first use and kept for later results.
                if (gson == null) gson = new Gson();
                NoteChildModel childModel = gson.fromJson(temp, new TypeToken<NoteChildModel>() {
                }.getType());
                // A null parse ends handling without touching the editor; otherwise only the
                // child's HTML content is inserted.
                if (childModel == null) return;

                String contentHtml = childModel.getContent_h5();

                DiaryDetailRichEditor richEditor = getRichEditor();
                richEditor.insertHtml(contentHtml);
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        FragmentActivity activity = getActivity();
        // Fields are filled only when the host is DiaryDetailActivity; initData and the save paths
        // use diaryActivity and these repositories, so this fragment relies on that host.
        if (activity instanceof DiaryDetailActivity) {
            diaryActivity = (DiaryDetailActivity) activity;

            // 初始化数据仓库依赖
            dataRepository = diaryActivity.moreHelper;
            saveRepository = diaryActivity.noteUpdateRepository;

            noteRepository = diaryActivity.actionHelper;

            attachmentRepository = diaryActivity.shareHelper;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_detail_list;
    }

    // 复制当前笔记（含子项与图片）到指定笔记本，使用新的 uuid
    public final void copyToNotebook(String notebookUuid, long time) {
        NoteModel currentNote = getCurrentModel();
        if (currentNote == null) return;

        // The day key comes from the given time, and day_order from periodEnd on that key.
        String day = NoteBuilder.getInstance().formatPeriodKey(currentNote.getTime_type(), time);
        NoteModel copiedNote = currentNote.clone();
        copiedNote.setDay(day);
        copiedNote.setDay_order(NoteBuilder.getInstance().periodEnd(copiedNote.getTime_type(), copiedNote.getDay()));
        copiedNote.setNotebook_uuid(notebookUuid);
        // The copy gets a new note uuid, each child a new child uuid, and image rows are pointed
        // at both; audio rows are left as cloned.
        copiedNote.setNote_uuid(UUIDTool.createUUID());
        for (NoteChildModel childModel : copiedNote.getList()) {
            childModel.setNote_uuid(copiedNote.getNote_uuid());
            childModel.setNote_child_uuid(UUIDTool.createUUID());
            List<NoteImageTb> imgList = childModel.getImgList();
            if (imgList != null && imgList.size() > 0) {
                for (NoteImageTb img : imgList) {
                    img.setNote_uuid(copiedNote.getNote_uuid());
                    img.setNote_child_uuid(childModel.getNote_child_uuid());
                }
            }
        }
        // All changes are made on the value returned by clone() before it is handed to the
        // repository.
        noteRepository.addNoteAsync(copiedNote);
    }

    /** The pager's editor listener; the editors' shared listeners reach this fragment through it. */
    public abstract class EditorCallback implements DetailListPagerAdapter.OnEditorChangeListener {
        /**
         * initData creates this as an empty anonymous subclass; the field gives that instance the
         * enclosing fragment.
         */
        public final DetailListFragment fragment = DetailListFragment.this;
    }
}
