/*
 * Saves notes and notebooks to the local database, then queues each change for the server through
 * ServerSync. Writes go through the DAO implementations, either via their insert and delete
 * helpers or by acquiring a prepared statement and binding parameters, with SQL NULL wherever a
 * value is null. Each statement runs in a transaction that is ended, and the statement released,
 * in a finally block. Every method reaches the database through the context field set by the
 * constructor. saveNotebookAsync, updateExpression and updateLabel start their own thread,
 * updateNote is synchronized on the repository, and the rest run on the caller's thread.
 */
package app.note.repo;

import android.content.Context;
import android.text.TextUtils;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.dao.NoteAudioDao;
import app.db.dao.NoteAudioDaoImpl;
import app.db.dao.NoteBookTempDaoImpl;
import app.db.dao.NoteChildDao;
import app.db.dao.NoteChildDaoImpl;
import app.db.dao.NoteDao;
import app.db.dao.NoteDaoImpl;
import app.db.dao.NoteImageDao;
import app.db.dao.NoteImageDaoImpl;
import app.db.dao.NotebookDaoImpl;
import app.diary.core.DateHelper;
import app.diary.core.NoteBuilder;
import app.peltavik.sync.ServerSync;

import com.google.gson.Gson;
import com.rallarex.peltavik.db.NoteDataBase;
import com.rallarex.peltavik.db.entity.NoteAudioTb;
import com.rallarex.peltavik.db.entity.NoteBookTb;
import com.rallarex.peltavik.db.entity.NoteBookTempTb;
import com.rallarex.peltavik.db.entity.NoteImageTb;
import com.rallarex.peltavik.db.entity.NoteTb;
import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.params.NoteParams;

import java.util.ArrayList;
import java.util.List;
import com.rallarex.peltavik.tool.MkvTool;

public class NoteUpdateRepository {
    /**
     * The tasks in this package that hold a repository read this field too; it is public and not
     * final, so reassigning it changes which context every later call uses.
     */
    public Context context;

    /**
     * Returns at once and the caller sees no result or error. Two calls can overlap, since
     * saveNotebook is not synchronized.
     */
    public void saveNotebookAsync(final NoteBookTb root,
                                  final List<NoteBookTempTb> children,
                                  final List<NoteBookTempTb> remove) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                saveNotebook(root, children, remove);
            }
        }).start();
    }

    /**
     * Order: insert root, delete notes for each removed template entry, replace the stored
     * template entries with children, then sync. root must be non-null, because its notebook_uuid
     * is read.
     */
    public void saveNotebook(NoteBookTb root, List<NoteBookTempTb> children, List<NoteBookTempTb> remove) {
        // A null database means nothing is written and nothing is synced.
        if (NoteDataBase.getDatabase(context) == null) {
            return;
        }
        NotebookDaoImpl notebookDao = (NotebookDaoImpl) NoteDataBase.getDatabase(context).getNotebookDao();
        notebookDao.insert(root);

        // 删除remove
        if (remove != null) {
            // Each removed entry deletes the note rows matched by its time_type and notebook_uuid
            // in its own transaction, so a failure part way leaves the earlier deletes committed.
            for (int i = 0; i < remove.size(); i++) {
                NoteDao noteDao = NoteDataBase.getDatabase(context).getNoteDao();
                int time_type = remove.get(i).getTime_type();
                String notebook_uuid = remove.get(i).getNotebook_uuid();
                NoteDaoImpl noteDaoImpl = (NoteDaoImpl) noteDao;
                noteDaoImpl.__db.assertNotSuspendingTransaction();
                // The statement is released in finally after endTransaction, so it goes back to
                // the DAO even when the delete throws.
                SupportSQLiteStatement statement = noteDaoImpl.__preparedStmtOfDeleteTimeType.acquire();
                statement.bindLong(1, time_type);
                if (notebook_uuid == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, notebook_uuid);
                }
                noteDaoImpl.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    noteDaoImpl.__db.setTransactionSuccessful();
                } finally {
                    noteDaoImpl.__db.endTransaction();
                    noteDaoImpl.__preparedStmtOfDeleteTimeType.release(statement);
                }
            }
        }

        // 删除原有children
        ((NoteBookTempDaoImpl) NoteDataBase.getDatabase(context).getNotebookTempDao()).deleteByNotebookUuid(root.getNotebook_uuid());

        // 将children添加入数据库
        ((NoteBookTempDaoImpl) NoteDataBase.getDatabase(context).getNotebookTempDao()).insertAll(children);

        // Reached only if every local write above returned without throwing.
        ServerSync.getInstance().syncNotebook(root, children);
    }

    public NoteUpdateRepository(Context context) {
        this.context = context;
    }

    /**
     * The caller's model is changed in place. Its device,
     * datediff_days, day_order and child content lengths are updated. Saves of one note run one
     * at a time, so the deletes and inserts of two of them never interleave.
     */
    public synchronized void updateNote(NoteModel root){
        // A null model is ignored, with no write and no sync.
        if(root == null) return;
        // 开始更新笔记的内容
        root.setUpdate_device(MkvTool.getDeviceId());
        // For time_type 1 the stored value is DateHelper's daysSinceEpoch for the note's day.
        // Every other type stores 0.
        if (root.getTime_type() == 1) {
            root.setDatediff_days(DateHelper.getInstance().daysSinceEpoch(root.getDay()));
        } else {
            root.setDatediff_days(0);
        }

        // A day_order the caller already set is kept. Only an empty or null one is filled from
        // periodEnd for the note's time_type and day.
        if (TextUtils.isEmpty(root.getDay_order())) {
            root.setDay_order(NoteBuilder.getInstance().periodEnd(root.getTime_type(), root.getDay()));
        }
        //首先插入root
        NoteDao noteDao = NoteDataBase.getDatabase(context).getNoteDao();
        // Gson writes the model to JSON and reads it back as a NoteTb. Only fields whose JSON
        // names match NoteTb fields carry over, and unmatched ones such as extra model fields are
        // dropped.
        NoteTb noteTb = new Gson().fromJson(new Gson().toJson(root), NoteTb.class);


        ((NoteDaoImpl) noteDao).insert(noteTb);

        // All old children, images and audio for this note_uuid are deleted before the new ones
        // are inserted, so the note replaces its earlier content rather than merging with it. Each
        // DAO call stands alone, so a failure between them can leave the note partly saved.
        NoteChildDao noteChildDao = NoteDataBase.getDatabase(context).getNoteChildDao();
        ((NoteChildDaoImpl) noteChildDao).deleteByNoteUuid(root.getNote_uuid());
        NoteImageDao noteImageDao = NoteDataBase.getDatabase(context).getNoteImageDao();
        ((NoteImageDaoImpl) noteImageDao).deleteByNoteUuid(root.getNote_uuid());
        NoteAudioDao noteAudioDao = NoteDataBase.getDatabase(context).getNoteAudioDao();
        ((NoteAudioDaoImpl) noteAudioDao).deleteByNoteUuid(root.getNote_uuid());

        // Images and audio from all children go into single flat lists: first in child order, then
        // in each child's own list order.
        List<NoteImageTb> imgList = new ArrayList<>();
        List<NoteAudioTb> audioList = new ArrayList<>();
        // A null or empty child list leaves both media lists empty.
        if (root.getList() != null && root.getList().size() > 0) {
            for (int i = 0; i < root.getList().size(); i++) {
                NoteChildModel child = root.getList().get(i);
                if (!TextUtils.isEmpty(child.getContent())){
                    // This is the Java string length in UTF-16 units, for example "日记ab" gives 4.
                    // Empty or null content gets a content_length of 0.
                    child.setContent_length(child.getContent().length());
                } else {
                    child.setContent_length(0);
                }
                // A child with a null image or audio list adds nothing and is not an error.
                if (child.getImgList() != null){
                    imgList.addAll(child.getImgList());
                }
                if (child.getAudioList() != null){
                    audioList.addAll(child.getAudioList());
                }
            }
        }

        // order_by is the image's index in the flat list, not within its child. For example,
        // children holding 2 and 1 images give order_by 0, 1 and 2. Each image also gets
        // image_type 0, id 0 and a fresh update_time.
        for (int i = 0; i < imgList.size(); i++) {
            imgList.get(i).setImage_type(0);
            imgList.get(i).setId(0);
            imgList.get(i).setOrder_by(i);
            imgList.get(i).setUpdate_time(DateHelper.getInstance().nowString());
        }

        // Audio uses the same whole-note numbering: order_by runs 0 to n-1 across all children,
        // and id is reset to 0.
        for (int i = 0; i < audioList.size(); i++) {
            audioList.get(i).setId(0);
            audioList.get(i).setOrder_by(i);
            audioList.get(i).setUpdate_time(DateHelper.getInstance().nowString());
        }

        // 在插入笔记之后立刻开始同步
        ((NoteChildDaoImpl) noteChildDao).insertAll(root.getList());
        ((NoteImageDaoImpl) noteImageDao).insertAll(imgList);
        ((NoteAudioDaoImpl) noteAudioDao).insertAll(audioList);

        // The sync sends the updated fields.
        ServerSync.getInstance().syncNote(root, root.getList(), imgList, audioList, "update");
    }

    /**
     * First deletes the rows the DeleteDay statement matches for the target day and notebook_uuid.
     * Then it rewrites this note's day, day_order, notebook_uuid and datediff_days, and finally
     * posts the move. The two statements commit in separate transactions, so a failure after the
     * first leaves the delete in place without the update.
     */
    public void moveNote(String note_uuid, final String day, final int time_type, final String notebook_uuid) {
        NoteDaoImpl noteDao = (NoteDaoImpl) NoteDataBase.getDatabase(context).getNoteDao();
        noteDao.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = noteDao.__preparedStmtOfDeleteDay.acquire();
        if (day == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, day);
        }
        if (notebook_uuid == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, notebook_uuid);
        }
        noteDao.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            noteDao.__db.setTransactionSuccessful();
        } finally {
            noteDao.__db.endTransaction();
            noteDao.__preparedStmtOfDeleteDay.release(statement);
        }

        // 根据目标日期更新此笔记的day、day_order和datediff_days
        String day_order = NoteBuilder.getInstance().periodEnd(time_type, day);
        // Same rule as updateNote: daysSinceEpoch of the target day for time_type 1, otherwise 0.
        int datediff_days = 0;
        if (time_type == 1) {
            datediff_days = DateHelper.getInstance().daysSinceEpoch(day);
        }
        MkvTool.getDeviceId();
        NoteDaoImpl updateDao = (NoteDaoImpl) NoteDataBase.getDatabase(context).getNoteDao();
        updateDao.__db.assertNotSuspendingTransaction();
        // Parameters are bound in this order: day, day_order, notebook_uuid, datediff_days, and
        // note_uuid last.
        SupportSQLiteStatement updateStatement = updateDao.__preparedStmtOfUpdateDay.acquire();
        if (day == null) {
            updateStatement.bindNull(1);
        } else {
            updateStatement.bindString(1, day);
        }
        if (day_order == null) {
            updateStatement.bindNull(2);
        } else {
            updateStatement.bindString(2, day_order);
        }
        if (notebook_uuid == null) {
            updateStatement.bindNull(3);
        } else {
            updateStatement.bindString(3, notebook_uuid);
        }
        updateStatement.bindLong(4, datediff_days);
        if (note_uuid == null) {
            updateStatement.bindNull(5);
        } else {
            updateStatement.bindString(5, note_uuid);
        }
        updateDao.__db.beginTransaction();
        try {
            updateStatement.executeUpdateDelete();
            updateDao.__db.setTransactionSuccessful();
        } finally {
            updateDao.__db.endTransaction();
            updateDao.__preparedStmtOfUpdateDay.release(updateStatement);
        }


        // 通知服务器移动笔记
        ServerSync sync = ServerSync.getInstance();
        // The server gets the same derived day_order and datediff_days that were written locally,
        // plus the current device id, as a queued POST.
        NoteParams params = new NoteParams();
        params.note_uuid = note_uuid;
        params.day = day;
        params.datediff_days = datediff_days;
        params.day_order = day_order;
        params.notebook_uuid = notebook_uuid;
        params.device = MkvTool.getDeviceId();
        sync.enqueuePost("https://api.example/index.php/note/move_note", ServerSync.gson.toJson(params));
    }

    /**
     * Both the update and the modifyNote call tagged "expression" run on a new thread, so the
     * caller returns before either happens. Two quick calls for one note can finish in either
     * order.
     */
    public void updateExpression(final String note_uuid, final String expression) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                NoteDaoImpl noteDao = (NoteDaoImpl) NoteDataBase.getDatabase(context).getNoteDao();
                noteDao.__db.assertNotSuspendingTransaction();
                SupportSQLiteStatement statement = noteDao.__preparedStmtOfUpdateExpression.acquire();
                if (expression == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, expression);
                }
                if (note_uuid == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, note_uuid);
                }
                noteDao.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    noteDao.__db.setTransactionSuccessful();
                } finally {
                    noteDao.__db.endTransaction();
                    noteDao.__preparedStmtOfUpdateExpression.release(statement);
                }
                MkvTool.getDeviceId();
                ServerSync.getInstance().modifyNote(note_uuid, expression, "expression");
            }
        }).start();
    }

    /**
     * Works like updateExpression, but uses the UpdateLabel statement and the "label" tag. A null
     * label is stored as SQL NULL and still synced.
     */
    public void updateLabel(final String note_uuid, final String label) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                NoteDaoImpl noteDao = (NoteDaoImpl) NoteDataBase.getDatabase(context).getNoteDao();
                noteDao.__db.assertNotSuspendingTransaction();
                SupportSQLiteStatement statement = noteDao.__preparedStmtOfUpdateLabel.acquire();
                if (label == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, label);
                }
                if (note_uuid == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, note_uuid);
                }
                noteDao.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    noteDao.__db.setTransactionSuccessful();
                } finally {
                    noteDao.__db.endTransaction();
                    noteDao.__preparedStmtOfUpdateLabel.release(statement);
                }
                MkvTool.getDeviceId();
                ServerSync.getInstance().modifyNote(note_uuid, label, "label");
            }
        }).start();
    }


}
