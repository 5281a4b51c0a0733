/*
 * Inserts one note child row inside a Room transaction, then queues the child's data, with this
 * device's name, for posting through ServerSync; the repository is used only for its context.
 */
package app.note.repo;

import app.db.dao.NoteChildDaoImpl;
import app.peltavik.sync.ServerSync;

import com.google.gson.Gson;
import com.rallarex.peltavik.db.NoteDataBase;
import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.params.NoteChildParams;
import com.rallarex.peltavik.tool.AppTool;

public class ChildNoteInsertTask implements Runnable {

    public final NoteChildModel childModel;
    public final NoteRepository repository;

    public ChildNoteInsertTask(NoteRepository repository, NoteChildModel childModel){
        this.repository = repository;
        this.childModel = childModel;
    }

    @Override
    public void run() {
        NoteChildDaoImpl dao = (NoteChildDaoImpl) NoteDataBase.getDatabase(this.repository.context).getNoteChildDao();
        dao.__db.assertNotSuspendingTransaction();
        dao.__db.beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful is skipped, endTransaction rolls
            // back, and the exception leaves run before any sync is queued.
            dao.__insertionAdapterOfNoteChildModel.insert(childModel);
            dao.__db.setTransactionSuccessful();
        } finally {
            dao.__db.endTransaction();
        }
        ServerSync sync = ServerSync.getInstance();
        Gson gson = ServerSync.gson;
        // The Gson round trip copies the fields whose JSON names match into a fresh
        // NoteChildParams, so the model itself is not changed by setting device.
        NoteChildParams params = gson.fromJson(gson.toJson(childModel), NoteChildParams.class);
        params.device = AppTool.getDeviceName();
        sync.enqueuePost("https://sync.example/index.php/note/add_grid", ServerSync.gson.toJson(params));
    }
}
