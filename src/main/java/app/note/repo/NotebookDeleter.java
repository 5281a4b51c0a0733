/*
 * Removes a notebook, or one note, from the local database and queues the removal for the server.
 * deleteNotebook clears rows tied to the notebook_uuid one table at a time: images, audio,
 * children, notes, template entries, then the notebook row. It then posts a "del" commit.
 * deleteNote removes one note with its children, images and audio, then calls
 * ServerSync.deleteNote. Both methods run on the caller's thread and reach the database through
 * the context given to the constructor.
 */
package app.note.repo;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.dao.NoteAudioDaoImpl;
import app.db.dao.NoteBookTempDaoImpl;
import app.db.dao.NoteChildDaoImpl;
import app.db.dao.NoteDaoImpl;
import app.db.dao.NoteImageDaoImpl;
import app.db.dao.NotebookDaoImpl;
import app.peltavik.sync.ServerSync;

import com.rallarex.peltavik.db.NoteDataBase;
import com.rallarex.peltavik.params.NoteBookParams;

public class NotebookDeleter {
    public Context context;

    /**
     * Dependent rows go first and the notebook row last. Each delete commits on its own, so an
     * exception part way leaves some content gone, the notebook row possibly still present, and no
     * server request queued.
     */
    public void deleteNotebook(final String notebook_uuid) {
        NoteImageDaoImpl imageDao = (NoteImageDaoImpl) NoteDataBase.getDatabase(context).getNoteImageDao();
        imageDao.__db.assertNotSuspendingTransaction();
        // Each block below acquires, binds, runs and releases its own statement. A null
        // notebook_uuid is bound as SQL NULL rather than skipped.
        SupportSQLiteStatement statement = imageDao.__preparedStmtOfDeleteByNotebookUuid.acquire();
        if (notebook_uuid == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, notebook_uuid);
        }
        imageDao.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            imageDao.__db.setTransactionSuccessful();
        } finally {
            imageDao.__db.endTransaction();
            imageDao.__preparedStmtOfDeleteByNotebookUuid.release(statement);
        }
        NoteAudioDaoImpl audioDao = (NoteAudioDaoImpl) NoteDataBase.getDatabase(context).getNoteAudioDao();
        audioDao.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement audioStatement = audioDao.__preparedStmtOfDeleteByNotebook.acquire();
        if (notebook_uuid == null) {
            audioStatement.bindNull(1);
        } else {
            audioStatement.bindString(1, notebook_uuid);
        }
        audioDao.__db.beginTransaction();
        try {
            audioStatement.executeUpdateDelete();
            audioDao.__db.setTransactionSuccessful();
        } finally {
            audioDao.__db.endTransaction();
            audioDao.__preparedStmtOfDeleteByNotebook.release(audioStatement);
        }
        NoteChildDaoImpl childDao = (NoteChildDaoImpl) NoteDataBase.getDatabase(context).getNoteChildDao();
        childDao.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement childStatement = childDao.__preparedStmtOfDeleteByNotebook.acquire();
        if (notebook_uuid == null) {
            childStatement.bindNull(1);
        } else {
            childStatement.bindString(1, notebook_uuid);
        }
        childDao.__db.beginTransaction();
        try {
            childStatement.executeUpdateDelete();
            childDao.__db.setTransactionSuccessful();
        } finally {
            childDao.__db.endTransaction();
            childDao.__preparedStmtOfDeleteByNotebook.release(childStatement);
        }
        NoteDaoImpl noteDao = (NoteDaoImpl) NoteDataBase.getDatabase(context).getNoteDao();
        noteDao.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement noteStatement = noteDao.__preparedStmtOfDeleteNotebook.acquire();
        if (notebook_uuid == null) {
            noteStatement.bindNull(1);
        } else {
            noteStatement.bindString(1, notebook_uuid);
        }
        noteDao.__db.beginTransaction();
        try {
            noteStatement.executeUpdateDelete();
            noteDao.__db.setTransactionSuccessful();
        } finally {
            noteDao.__db.endTransaction();
            noteDao.__preparedStmtOfDeleteNotebook.release(noteStatement);
        }

        ((NoteBookTempDaoImpl) NoteDataBase.getDatabase(context).getNotebookTempDao()).deleteByNotebookUuid(notebook_uuid);
        // This runs only after the notes and template entries for the uuid have been cleared.
        NotebookDaoImpl notebookDao = (NotebookDaoImpl) NoteDataBase.getDatabase(context).getNotebookDao();
        notebookDao.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement notebookStatement = notebookDao.__preparedStmtOfDelete.acquire();
        if (notebook_uuid == null) {
            notebookStatement.bindNull(1);
        } else {
            notebookStatement.bindString(1, notebook_uuid);
        }
        notebookDao.__db.beginTransaction();
        try {
            notebookStatement.executeUpdateDelete();
            notebookDao.__db.setTransactionSuccessful();
        } finally {
            notebookDao.__db.endTransaction();
            notebookDao.__preparedStmtOfDelete.release(notebookStatement);
        }

        // 通知服务器删除笔记本
        ServerSync sync = ServerSync.getInstance();
        // Only op_type and notebook_uuid are set; the other NoteBookParams fields keep their
        // defaults in the JSON.
        NoteBookParams params = new NoteBookParams();
        params.op_type = "del";
        params.notebook_uuid = notebook_uuid;
        sync.enqueuePost("https://api.example/index.php/notebook/commit", ServerSync.gson.toJson(params));
    }

    public NotebookDeleter(Context context) {
        this.context = context;
    }

    /**
     * The value is used as a note uuid: each of the four DAOs deletes by it through
     * deleteByNoteUuid, starting with the note row. ServerSync.deleteNote is reached only if all
     * four return without throwing.
     */
    public void deleteNote(final String notebook_uuid){
        // 删除笔记及其子项、图片和音频
        ((NoteDaoImpl) NoteDataBase.getDatabase(context).getNoteDao()).deleteByNoteUuid(notebook_uuid);
        ((NoteChildDaoImpl) NoteDataBase.getDatabase(context).getNoteChildDao()).deleteByNoteUuid(notebook_uuid);
        ((NoteImageDaoImpl) NoteDataBase.getDatabase(context).getNoteImageDao()).deleteByNoteUuid(notebook_uuid);
        ((NoteAudioDaoImpl) NoteDataBase.getDatabase(context).getNoteAudioDao()).deleteByNoteUuid(notebook_uuid);

        ServerSync.getInstance().deleteNote(notebook_uuid);
    }
}
