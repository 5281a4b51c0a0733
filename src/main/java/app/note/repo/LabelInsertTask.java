/*
 * Inserts a label row in a Room transaction, then passes the same label to ServerSync.syncLabel
 * with the "add" operation.
 */
package app.note.repo;

import app.db.dao.LabelDaoImpl;
import app.peltavik.sync.ServerSync;

import com.rallarex.peltavik.db.NoteDataBase;
import com.rallarex.peltavik.db.entity.LabelTb;

public class LabelInsertTask implements Runnable {

    public final LabelTb label;
    public final NoteRepository repository;

    public LabelInsertTask(NoteRepository repository, LabelTb label){
        this.repository = repository;
        this.label = label;
    }

    @Override
    public void run() {
        LabelDaoImpl dao = (LabelDaoImpl) NoteDataBase.getDatabase(this.repository.context).getLabelDao();
        dao.__db.assertNotSuspendingTransaction();
        dao.__db.beginTransaction();
        try {
            // A throwing insert is rolled back in finally and propagates, so syncLabel is not
            // reached.
            dao.__insertionAdapterOfLabelTb.insert(label);
            dao.__db.setTransactionSuccessful();
        } finally {
            dao.__db.endTransaction();
        }
        ServerSync.getInstance().syncLabel(this.label,"add");
    }
}
