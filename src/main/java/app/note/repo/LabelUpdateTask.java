package app.note.repo;

import app.db.dao.LabelDao;
import app.db.dao.LabelDaoImpl;
import app.peltavik.sync.ServerSync;

import com.rallarex.peltavik.db.NoteDataBase;
import com.rallarex.peltavik.db.entity.LabelTb;

/**
 * Updates one label row inside a transaction, then syncs it as "update".
 */
public class LabelUpdateTask implements Runnable {
    public final LabelTb label;
    public final NoteRepository3 repository;

    public LabelUpdateTask(NoteRepository3 noteRepository3, LabelTb label) {
        this.repository = noteRepository3;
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
        // Reached only if the local update did not throw.
        ServerSync.getInstance().syncLabel(label, "update");
    }
}
