package app.note.repo;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.dao.NoteImageDaoImpl;
import app.db.dao.TemplateDaoImpl;
import app.peltavik.sync.ServerSync;

import com.rallarex.peltavik.db.NoteDataBase;
import com.rallarex.peltavik.params.TemplateParams;

/**
 * Deletes one template's image rows and its template row by uuid, then posts a "del" commit for
 * it.
 */
public class TemplateDeleteTask implements Runnable {

    public final String tempUuid;
    public final NotebookDeleter owner;

    public TemplateDeleteTask(NotebookDeleter owner, String tempUuid){
        this.owner = owner;
        this.tempUuid = tempUuid;
    }

    @Override
    public void run() {
        // The template's image rows are keyed by its uuid and are removed along with the template row.
        ((NoteImageDaoImpl) NoteDataBase.getDatabase(owner.context).getNoteImageDao()).deleteByNoteUuid(tempUuid);
        TemplateDaoImpl dao = (TemplateDaoImpl) NoteDataBase.getDatabase(owner.context).getTemplateDao();
        dao.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = dao.__preparedStmtOfDeleteById.acquire();
        // A null uuid is bound as SQL NULL rather than as a string.
        if (tempUuid == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, tempUuid);
        }
        dao.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.__db.setTransactionSuccessful();
        } finally {
            dao.__db.endTransaction();
            // The shared statement is released in finally, so it returns to the DAO even when the
            // delete throws.
            dao.__preparedStmtOfDeleteById.release(statement);
        }
        // The post is sent whether or not any row was deleted.
        ServerSync sync = ServerSync.getInstance();
        TemplateParams params = new TemplateParams();
        params.op_type = "del";
        params.temp_uuid = tempUuid;
        sync.enqueuePost("https://sync.example/index.php/template/commit", ServerSync.gson.toJson(params));
    }
}
