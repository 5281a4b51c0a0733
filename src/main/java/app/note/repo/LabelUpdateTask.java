/*
 * Writes one label row through the label DAO's update adapter inside a database transaction, then
 * asks ServerSync to push that label as an "update". The repository is held only to reach its
 * context. As a Runnable, the database work and the sync both run on whatever thread executes it.
 */
package app.note.repo;

import app.db.dao.LabelDao;
import app.db.dao.LabelDaoImpl;
import app.peltavik.sync.ServerSync;

import com.rallarex.peltavik.db.NoteDataBase;
import com.rallarex.peltavik.db.entity.LabelTb;

public class LabelUpdateTask implements Runnable {
    public final LabelTb label;
    public final NoteUpdateRepository repository;

    public LabelUpdateTask(NoteUpdateRepository noteUpdateRepository, LabelTb label) {
        this.repository = noteUpdateRepository;
        this.label = label;
    }

    @Override
    public void run() {
        LabelDao labelDao = NoteDataBase.getDatabase(repository.context).getLabelDao();
        LabelDaoImpl labelDaoImpl = (LabelDaoImpl) labelDao;
        labelDaoImpl.__db.assertNotSuspendingTransaction();
        labelDaoImpl.__db.beginTransaction();
        try {
            labelDaoImpl.__updateAdapterOfLabelTb.handle(label);
            labelDaoImpl.__db.setTransactionSuccessful();
        } finally {
            labelDaoImpl.__db.endTransaction();
        }
        // The sync comes after the finally block, so a thrown update skips it and nothing reaches
        // the server.
        ServerSync.getInstance().syncLabel(label, "update");
    }
}
