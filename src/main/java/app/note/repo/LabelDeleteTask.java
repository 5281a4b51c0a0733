/*
 * Deletes one label row by uuid through the DAO's prepared statement, then queues a "del" commit
 * for that uuid whether or not any row matched.
 */
package app.note.repo;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.dao.LabelDaoImpl;
import app.peltavik.sync.ServerSync;

import com.rallarex.peltavik.db.NoteDataBase;
import com.rallarex.peltavik.params.LabelParams;

public class LabelDeleteTask implements Runnable {

    public final String labelUuid;
    public final NotebookDeleter owner;

    public LabelDeleteTask(NotebookDeleter owner, String labelUuid){
        this.owner = owner;
        this.labelUuid = labelUuid;
    }

    @Override
    public void run() {
        // With no database, nothing is deleted and no commit is queued.
        if (NoteDataBase.getDatabase(owner.context) == null)
            return;

        LabelDaoImpl dao = (LabelDaoImpl) NoteDataBase.getDatabase(owner.context).getLabelDao();
        dao.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = dao.__preparedStmtOfDeleteLabel.acquire();
        // A null uuid is bound as SQL NULL to the statement's single parameter.
        if (labelUuid == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, labelUuid);
        }
        dao.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.__db.setTransactionSuccessful();
        } finally {
            dao.__db.endTransaction();
            // Releasing in finally hands the shared statement back to the DAO even when the delete
            // throws; it comes after endTransaction.
            dao.__preparedStmtOfDeleteLabel.release(statement);
        }
        ServerSync sync = ServerSync.getInstance();
        LabelParams params = new LabelParams();
        params.op_type = "del";
        params.label_uuid = labelUuid;
        sync.enqueuePost("https://sync.example/index.php/label/commit", ServerSync.gson.toJson(params));
    }
}
