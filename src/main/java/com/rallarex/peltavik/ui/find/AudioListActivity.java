/*
 * Lists every stored audio clip, grouped under header rows for its note and its child entry, and
 * plays one clip at a time. initData sets up the list and the shared AudioPlayer. It then runs a
 * Room query on the CPU executor and flattens the result into rows: multiType 1 for a note, 2 for
 * a child title, and the clips themselves. The list is handed to the adapter on the UI thread.
 * playingPosition ties the click handler to the player listeners: clicks start, pause or switch
 * the playing row, and the listeners write duration, progress and completion back into that row.
 * onDestroy releases the player.
 */
package com.rallarex.peltavik.ui.find;

import app.db.dao.NoteAudioDaoImpl;
import app.note.repo.NoteQueryRepository;
import app.diary.core.AudioPlayer;
import app.diary.core.ThreadPoolManager;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import butterknife.BindView;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.db.NoteDataBase;
import com.rallarex.peltavik.model.NoteAudioModel;
import com.rallarex.peltavik.ui.find.adapter.AudioAdapter;

import java.util.ArrayList;
import java.util.List;
import com.rallarex.peltavik.tool.JumpActivityTool;

public class AudioListActivity extends BaseActivity {


    @BindView(2131362920)
    public RecyclerView mRecycler;


    public AudioAdapter audioAdapter;


    public AudioPlayer audioPlayer;
    /**
     * -1 means no row is playing. Otherwise it is an index into the adapter data, which counts
     * header rows too.
     */
    public int playingPosition = -1;

    @Override
    public int getLayoutId() {
        return 2131558480;
    }

    public NoteQueryRepository noteRepository;

    @Override
    public void initData() {
        if (tvTitle != null) {
            tvTitle.setText("语音");
        }
        noteRepository = new NoteQueryRepository(this);
        audioAdapter = new AudioAdapter();
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(audioAdapter);
        // With no change animation, the frequent notifyItemChanged calls from progress updates
        // redraw the row without a crossfade.
        mRecycler.getItemAnimator().setChangeDuration(0);
        AudioPlayer.getInstance(getApplication());
        audioPlayer = AudioPlayer.getInstance(getApplicationContext());
        // The player is set up before the click and player listeners below are attached to it.
        audioPlayer.init(this);
        ThreadPoolManager.getInstance().cpuExecutor.execute(new Runnable() {
            @Override
            public void run() {
                NoteQueryRepository repository = noteRepository;
                List<NoteAudioModel> list;
                // With no database instance, the list is empty, and the adapter is still given an
                // empty list on the UI thread.
                if (NoteDataBase.getInstance(repository.context) == null) {
                    list = new ArrayList<>();
                } else {
                    NoteAudioDaoImpl dao = (NoteAudioDaoImpl) NoteDataBase.getInstance(repository.context).getNoteAudioDao();
                    // The left joins keep clips whose note or child row is missing, with null
                    // fields. Ordering by day_order, then note_uuid, then order_by, then
                    // note_child_uuid keeps each note's clips next to each other, which the
                    // grouping loop needs.
                    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select a.*,n.day,n.day_order,n.time_type,n.notebook_uuid ,nc.note_child_title from note_audio a  left join note n on a.note_uuid=n.note_uuid   left join note_child nc on a.note_child_uuid=nc.note_child_uuid   order by n.day_order desc ,a.note_uuid,a.order_by,a.note_child_uuid",
                            0);
                    dao.__db.assertNotSuspendingTransaction();
                    Cursor cursor = DBUtil.query(dao.__db, query, false, null);
                    List<NoteAudioModel> result;
                    try {
                        // getColumnIndexOrThrow throws IllegalArgumentException if the joined
                        // result lacks a column, before any row is read.
                        int noteUuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "note_uuid");
                        int noteChildUuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "note_child_uuid");
                        int audioUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audio_url");
                        int audioSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audio_size");
                        int audioLengthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audio_length");
                        int orderByIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order_by");
                        int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "create_time");
                        int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "update_time");
                        int dayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "day");
                        int dayOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "day_order");
                        int timeTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time_type");
                        int notebookUuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notebook_uuid");
                        int noteChildTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "note_child_title");
                        result = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            NoteAudioModel item = new NoteAudioModel();
                            item.setNote_uuid(cursor.getString(noteUuidIndex));
                            item.setNote_child_uuid(cursor.getString(noteChildUuidIndex));
                            item.setAudio_url(cursor.getString(audioUrlIndex));
                            item.setAudio_size(cursor.getString(audioSizeIndex));
                            item.setAudio_length(cursor.getInt(audioLengthIndex));
                            item.setOrder_by(cursor.getInt(orderByIndex));
                            item.setCreate_time(cursor.getString(createTimeIndex));
                            item.setUpdate_time(cursor.getString(updateTimeIndex));
                            item.setDay(cursor.getString(dayIndex));
                            item.setDay_order(cursor.getString(dayOrderIndex));
                            item.setTime_type(cursor.getInt(timeTypeIndex));
                            item.setNotebook_uuid(cursor.getString(notebookUuidIndex));
                            item.setNote_child_title(cursor.getString(noteChildTitleIndex));
                            result.add(item);
                        }
                    } finally {
                        // The cursor is closed and the query is released back to Room's pool even
                        // when reading throws.
                        cursor.close();
                        query.release();
                    }
                    list = result;
                }
                List<NoteAudioModel> targetList = new ArrayList<>();
                List<NoteAudioModel> finalList = targetList;
                // Starting from "" makes the first row open a note group, unless its note_uuid is
                // itself empty; a null note_uuid also counts as a new note.
                String note_uuid = "";
                String note_child_uuid = "";
                for (int i = 0; i < list.size(); i++) {
                    NoteAudioModel n = list.get(i);
                    // A new note adds a note header, then a child-title header, then the clip. For
                    // rows (A,c1),(A,c1),(A,c2),(B,c3) the output is [A header, c1 title, clip,
                    // clip, c2 title, clip, B header, c3 title, clip].
                    if (!TextUtils.equals(n.getNote_uuid(), note_uuid)) {
                        NoteAudioModel ny = new NoteAudioModel();
                        ny.setMultiType(1);
                        ny.setDay(n.getDay());
                        ny.setTime_type(n.getTime_type());
                        ny.setNotebook_uuid(n.getNotebook_uuid());
                        ny.setNotebook_name(n.getNotebook_name());
                        finalList.add(ny);


                        NoteAudioModel no = new NoteAudioModel();
                        no.setMultiType(2);
                        no.setNote_child_title(n.getNote_child_title());
                        finalList.add(no);


                        finalList.add(n);
                        note_uuid = n.getNote_uuid();
                    } else {

                        // Compared with the previous row's child uuid, so a new child title is
                        // inserted only where the child changes within the same note.
                        if (TextUtils.equals(n.getNote_child_uuid(), note_child_uuid)) {
                            finalList.add(n);
                        } else {
                            NoteAudioModel no = new NoteAudioModel();
                            no.setMultiType(2);
                            no.setNote_child_title(n.getNote_child_title());
                            finalList.add(no);


                            finalList.add(n);
                        }

                    }
                    // Updated after every row, including the first row of a note, so the
                    // comparison above always looks at the row just before.
                    note_child_uuid = n.getNote_child_uuid();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // setList runs on the UI thread because it changes the adapter's data and
                        // notifies the RecyclerView.
                        audioAdapter.setList(finalList);
                    }
                });
            }
        });
        audioAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                NoteAudioModel n = audioAdapter.getData().get(position);
                int id = view.getId();
                // add_func toggles play and pause for the clicked clip; detail_show opens the
                // diary preview for the clip's note.
                if (id == R.id.add_func) {
                    if (n.isIsplaying()) {
                        n.setIsplaying(false);

                        audioPlayer.pause();
                    } else {
                        // Marks the previous playing row as stopped and redraws it before the new
                        // clip starts, so only one row shows as playing.
                        if (playingPosition != -1) {
                            audioAdapter.getData().get(playingPosition).setIsplaying(false);
                            audioAdapter.notifyItemChanged(playingPosition);
                        }

                        playingPosition = position;
                        n.setIsplaying(true);
                        // Play starts from the row's stored progress, so a paused clip resumes
                        // where it stopped.
                        audioPlayer.play(n.getAudio_url() , n.getProgress());
                    }
                    audioAdapter.notifyItemChanged(position);
                } else if (id == R.id.detail_show) {

                    JumpActivityTool.startPreviewDiaryActivity(AudioListActivity.this, n.getNotebook_uuid(), n.getTime_type(), n.getNote_uuid());
                }


            }
        });
        audioPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                // On completion, the row's progress goes back to 0 so the next play starts at the
                // beginning. playingPosition keeps its value.
                if (playingPosition != -1) {
                    audioAdapter.getData().get(playingPosition).setIsplaying(false);
                    audioAdapter.getData().get(playingPosition).setProgress(0);
                    audioAdapter.notifyItemChanged(playingPosition);
                }
            }
        });
        audioPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                if (infoBean.getCode() == InfoCode.CurrentPosition){
                    if (playingPosition != -1) {

                        // The cast binds before the division, so a duration of 65400 becomes 65.
                        // The player's extra value for CurrentPosition is stored as the row's
                        // progress.
                        audioAdapter.getData().get(playingPosition).setAudio_length((int) audioPlayer.getDuration()/1000);
                        audioAdapter.getData().get(playingPosition).setProgress((int) infoBean.getExtraValue());
                        audioAdapter.notifyItemChanged(playingPosition);
                    }
                }
            }
        });

        audioPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                if (playingPosition != -1) {

                    // Once the clip is prepared, its duration is known and is shown on the playing
                    // row before any position update arrives.
                    audioAdapter.getData().get(playingPosition).setAudio_length((int) audioPlayer.getDuration()/1000);
                    audioAdapter.notifyItemChanged(playingPosition);
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (audioPlayer != null){
            // The AudioPlayer instance comes from getInstance, so its player is released and
            // cleared, and its state is reset, when this screen is destroyed.
            IPlayer player = audioPlayer.player;
            if (player != null) {
                player.release();
                audioPlayer.state = 0;
                audioPlayer.player = null;
            }
        }

    }
}
