/*
 * Shows every note image in a two-column grid. initData sets up the grid, its spacing and a tap
 * handler. It then reads images joined with their notes on the CPU executor and passes the rows to
 * PicNotesUpdater on the main thread. A tap stores the whole adapter list as JSON in MMKV and
 * opens PreviewImgActivity with only the tapped position in the intent.
 */
package com.rallarex.peltavik.ui.find;

import app.diary.core.AppPrefs;
import app.diary.core.ThreadPoolManager;
import app.db.dao.NoteImageDaoImpl;
import app.note.repo.NoteQueryRepository;
import app.ui.find.callbacks.PicNotesUpdater;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.db.NoteDataBase;
import com.rallarex.peltavik.model.NoteImageModel;
import com.rallarex.peltavik.ui.find.adapter.PicAdapter;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class PicActivity extends BaseActivity {

    @BindView(R.id.pic_recycler)
    public RecyclerView mRecycler;
    public PicAdapter adapter;
    /**
     * Gap between grid cells in pixels, read once from R.dimen.app_10 and truncated to int.
     */
    public int itemSpacing;
    /**
     * In this class it serves only to supply the context passed to NoteDataBase.getInstance.
     */
    public NoteQueryRepository dataLoader;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pic;
    }

    @Override
    public void initData() {
        TextView titleView = this.tvTitle;
        if (titleView != null) {
            titleView.setText("图库");
        }
        itemSpacing = (int) getResources().getDimension(R.dimen.app_10);
        dataLoader = new NoteQueryRepository(this);
        adapter = new PicAdapter();
        mRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        mRecycler.setAdapter(adapter);
        mRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The column comes from the parity of the layout position, which matches the two
                // columns while each item takes one span. Each side of the gap gets half the
                // spacing: with itemSpacing 20, the left cell gets right 10 and the right cell
                // gets left 10. That makes a 20 gap between columns, matching the 20 below each
                // row.
                int index = parent.getChildLayoutPosition(view);
                if (index % 2 == 0) {
                    outRect.set(0, 0, itemSpacing / 2, itemSpacing);
                } else {
                    outRect.set(itemSpacing / 2, 0, 0, itemSpacing);
                }
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                List<NoteImageModel> list = PicActivity.this.adapter.getData();
                // The shared Gson is created on first use and reused after that.
                if (AppPrefs.gson == null) {
                    AppPrefs.gson = new Gson();
                }
                // The full adapter list, not just the tapped image, is stored under
                // savePreviewImages in the MMKV instance named by AppPrefs.getMmkvId(). The intent
                // carries only the index, as showPostion.
                MMKV.mmkvWithID(AppPrefs.getMmkvId()).encode("savePreviewImages", AppPrefs.gson.toJson(list));
                Intent intent = new Intent(PicActivity.this, PreviewImgActivity.class);
                intent.putExtra("showPostion", position);
                startActivity(intent);
            }
        });

        ThreadPoolManager.getInstance().cpuExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // all note images together with the day and notebook of their note
                List<NoteImageModel> list;
                // If there is no database instance, the updater receives an empty list.
                if (NoteDataBase.getInstance(dataLoader.context) != null) {
                    NoteImageDaoImpl dao = (NoteImageDaoImpl) NoteDataBase.getInstance(dataLoader.context).getNoteImageDao();
                    // Reads only rows with image_type 0. They are ordered by the note's day_order,
                    // newest first, then by image order_by and child uuid. The left join keeps
                    // images that have no matching note, with the note columns null.
                    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select i.*,n.day,n.day_order,n.time_type,n.notebook_uuid from note_image i left join note n on i.note_uuid=n.note_uuid  where i.image_type=0  order by n.day_order desc ,i.order_by,i.note_child_uuid", 0);
                    // Room rejects this blocking query inside a suspending transaction. Running it
                    // on the executor keeps it off the main thread.
                    dao.__db.assertNotSuspendingTransaction();
                    Cursor cursor = DBUtil.query(dao.__db, query, false, null);
                    try {
                        // Each lookup throws if its column is absent from the result, so changing
                        // the selected columns can make the whole load fail.
                        int noteUuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "note_uuid");
                        int noteChildUuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "note_child_uuid");
                        int imageTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_type");
                        int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
                        int imageSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_size");
                        int orderByIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order_by");
                        int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "create_time");
                        int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "update_time");
                        int dayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "day");
                        int dayOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "day_order");
                        int timeTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time_type");
                        int notebookUuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notebook_uuid");
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            NoteImageModel model = new NoteImageModel();
                            model.setNote_uuid(cursor.getString(noteUuidIndex));
                            model.setNote_child_uuid(cursor.getString(noteChildUuidIndex));
                            model.setImage_type(cursor.getInt(imageTypeIndex));
                            model.setImage_url(cursor.getString(imageUrlIndex));
                            model.setImage_size(cursor.getString(imageSizeIndex));
                            model.setOrder_by(cursor.getInt(orderByIndex));
                            model.setCreate_time(cursor.getString(createTimeIndex));
                            model.setUpdate_time(cursor.getString(updateTimeIndex));
                            model.setDay(cursor.getString(dayIndex));
                            model.setDay_order(cursor.getString(dayOrderIndex));
                            model.setTime_type(cursor.getInt(timeTypeIndex));
                            model.setNotebook_uuid(cursor.getString(notebookUuidIndex));
                            list.add(model);
                        }
                    } finally {
                        // The cursor is closed and the pooled query released even when a column
                        // lookup or a read throws.
                        cursor.close();
                        query.release();
                    }
                } else {
                    list = new ArrayList<>();
                }
                // The updater runs on the main thread.
                runOnUiThread(new PicNotesUpdater(PicActivity.this, list));

            }
        });
    }

}
