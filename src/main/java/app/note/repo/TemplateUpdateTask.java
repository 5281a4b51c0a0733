/*
 * Runs on whatever thread executes it: it writes through DAO calls on the database from
 * repository.context and then hands the same rows to ServerSync. Images are gathered from every
 * child into one list and renumbered before they are inserted, so the sync receives the rows
 * exactly as stored. The deletes come before the inserts, so a save leaves only the given children
 * and their images.
 */
package app.note.repo;

import app.db.dao.NoteImageDaoImpl;
import app.db.dao.TemplateChildDaoImpl;
import app.db.dao.TemplateDaoImpl;
import app.diary.core.DateHelper;
import app.peltavik.sync.ServerSync;

import com.rallarex.peltavik.db.NoteDataBase;
import com.rallarex.peltavik.db.entity.NoteImageTb;
import com.rallarex.peltavik.db.entity.TemplateChildTb;
import com.rallarex.peltavik.db.entity.TemplateTb;

import java.util.ArrayList;
import java.util.List;

/**
 * Saves a template with its children and images. It replaces the children and images stored under
 * the template's uuid, then syncs.
 */
public class TemplateUpdateTask implements Runnable {
    public final TemplateTb template;
    public final List<TemplateChildTb> children;
    /**
     * Only its context is used here, to reach NoteDataBase.
     */
    public final NoteUpdateRepository repository;

    public TemplateUpdateTask(NoteUpdateRepository repository, TemplateTb template, List<TemplateChildTb> children) {
        this.repository = repository;
        this.template = template;
        this.children = children;
    }

    /**
     * The deletes must run before insertAll. Deleting after it would wipe the children and images
     * just written under the same temp_uuid.
     */
    @Override
    public void run() {
        ((TemplateDaoImpl) NoteDataBase.getDatabase(repository.context).getTemplateDao()).insert(template);
        ((TemplateChildDaoImpl) NoteDataBase.getDatabase(repository.context).getTemplateChildDao()).deleteByTemplateUuid(template.getTemp_uuid());
        ((NoteImageDaoImpl) NoteDataBase.getDatabase(repository.context).getNoteImageDao()).deleteByNoteUuid(template.getTemp_uuid());
        ((TemplateChildDaoImpl) NoteDataBase.getDatabase(repository.context).getTemplateChildDao()).insertAll(children);

        // addAll copies references, so the setters below also change the image objects inside each
        // child's imgList that is passed to syncTemplate.
        List<NoteImageTb> list = new ArrayList<>();
        // children must be non-null. A child's image list may be null.
        for (int i = 0; i < children.size(); i++) {
            if (children.get(i).getImgList() != null) {
                list.addAll(children.get(i).getImgList());
            }
        }
        for (int i = 0; i < list.size(); i++) {
            // image_type 1 marks template images, while updateNote uses 0. order_by counts across
            // all children.
            list.get(i).setImage_type(1);
            // Each image is inserted with id 0, whatever id it carried before.
            list.get(i).setId(0);
            // For example, two images on the first child and one on the second get order_by 0, 1
            // and 2.
            list.get(i).setOrder_by(i);
            list.get(i).setUpdate_time(DateHelper.getInstance().nowString());
        }
        ((NoteImageDaoImpl) NoteDataBase.getDatabase(repository.context).getNoteImageDao()).insertAll(list);

        // Runs only after both inserts return, with the renumbered list.
        ServerSync.getInstance().syncTemplate(template, children, list);
    }
}
