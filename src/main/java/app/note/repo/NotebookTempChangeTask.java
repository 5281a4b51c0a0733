/*
 * Changes the template assigned to a notebook for one time_type. It binds temp_uuid, notebook_uuid
 * and time_type into the notebook template DAO's update statement, runs it in a transaction, then
 * queues a change_temp POST carrying the same three values. As a Runnable it works on whichever
 * thread runs it and reaches the database through the repository's context.
 */
package app.note.repo;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.dao.NoteBookTempDaoImpl;
import app.peltavik.sync.ServerSync;

import com.rallarex.peltavik.db.NoteDataBase;
import com.rallarex.peltavik.params.NoteBookParams;
import app.common.text.util.StringUtils;

public class NotebookTempChangeTask implements Runnable {
    public final String notebook_uuid;
    public final int time_type;
    public final String temp_uuid;
    public final NoteUpdateRepository repository;

    public NotebookTempChangeTask(NoteUpdateRepository noteUpdateRepository, String notebook_uuid, int time_type, String temp_uuid) {
        this.repository = noteUpdateRepository;
        this.notebook_uuid = notebook_uuid;
        this.time_type = time_type;
        this.temp_uuid = temp_uuid;
    }

    @Override
    public void run() {
        NoteBookTempDaoImpl noteBookTempDao = (NoteBookTempDaoImpl) NoteDataBase.getDatabase(repository.context).getNotebookTempDao();
        noteBookTempDao.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = noteBookTempDao.__preparedStmtOfUpdateTempByNotebookUuidAndTimeType.acquire();
        if (temp_uuid == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, temp_uuid);
        }
        if (notebook_uuid == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, notebook_uuid);
        }
        // time_type is bound as a number in the third position, after the new temp_uuid and the
        // notebook_uuid.
        statement.bindLong(3, time_type);
        noteBookTempDao.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            noteBookTempDao.__db.setTransactionSuccessful();
        } finally {
            noteBookTempDao.__db.endTransaction();
            noteBookTempDao.__preparedStmtOfUpdateTempByNotebookUuidAndTimeType.release(statement);
        }

        // 通知服务器更换模板
        ServerSync sync = ServerSync.getInstance();
        NoteBookParams params = new NoteBookParams();
        params.notebook_uuid = notebook_uuid;
        // The params field holds text, so the int is turned into a string before serialization.
        params.time_type = StringUtils.concat(time_type, "");
        params.temp_uuid = temp_uuid;
        // Queued only after the local update commits without throwing. A null temp_uuid is sent as
        // it was stored.
        sync.enqueuePost("https://api.example/index.php/notebook/change_temp", ServerSync.gson.toJson(params));
    }
}
