/*
 * Writes the templates, template children, notebooks, notebook template links and labels held in a
 * UserInformationModel to the local database, in that order. It sends nothing to the server.
 */
package app.note.repo;

import app.db.dao.LabelDaoImpl;
import app.db.dao.NotebookDaoImpl;
import app.db.dao.NoteBookTempDaoImpl;
import app.db.dao.TemplateChildDaoImpl;
import app.db.dao.TemplateDaoImpl;

import com.rallarex.peltavik.db.NoteDataBase;
import com.rallarex.peltavik.model.UserInformationModel;

public class UserDataSyncTask implements Runnable {

    public final UserInformationModel userInfo;
    public final NoteRepository repository;

    public UserDataSyncTask(NoteRepository repository, UserInformationModel userInfo){
        this.repository = repository;
        this.userInfo = userInfo;
    }

    @Override
    public void run() {
        // With no database, nothing is written.
        if (NoteDataBase.getDatabase(this.repository.context) == null)
            return;

        // Each list is inserted only when present, so a null list leaves its table untouched;
        // labels are also skipped when their list is empty.
        if (userInfo.getTemplates() != null)
            ((TemplateDaoImpl) NoteDataBase.getDatabase(this.repository.context).getTemplateDao()).insertAll(userInfo.getTemplates());
        if (userInfo.getTemplate_childs() != null)
            ((TemplateChildDaoImpl) NoteDataBase.getDatabase(this.repository.context).getTemplateChildDao()).insertAll(userInfo.getTemplate_childs());
        if (userInfo.getNotebooks() != null)
            ((NotebookDaoImpl) NoteDataBase.getDatabase(this.repository.context).getNotebookDao()).insertAll(userInfo.getNotebooks());
        if (userInfo.getNotebook_temps() != null)
            ((NoteBookTempDaoImpl) NoteDataBase.getDatabase(this.repository.context).getNotebookTempDao()).insertAll(userInfo.getNotebook_temps());
        if (userInfo.getLabels() != null && userInfo.getLabels().size() > 0)
            ((LabelDaoImpl) NoteDataBase.getDatabase(this.repository.context).getLabelDao()).insertAll(userInfo.getLabels());
    }
}
