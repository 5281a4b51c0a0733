/*
 * Stores a template with its children and their images, then passes all three to
 * ServerSync.syncTemplate. run inserts the template first, then the children, then the images
 * gathered from every child, each through its own DAO.
 */
package app.note.repo;

import app.db.dao.NoteImageDaoImpl;
import app.db.dao.TemplateChildDaoImpl;
import app.db.dao.TemplateDaoImpl;
import app.peltavik.sync.ServerSync;

import com.rallarex.peltavik.db.NoteDataBase;
import com.rallarex.peltavik.db.entity.NoteImageTb;
import com.rallarex.peltavik.db.entity.TemplateChildTb;
import com.rallarex.peltavik.db.entity.TemplateTb;

import java.util.ArrayList;
import java.util.List;

public class TemplateSaveTask implements Runnable {

    public final TemplateTb template;
    public final List<TemplateChildTb> children;
    public final NoteRepository repository;

    public TemplateSaveTask(NoteRepository repository, TemplateTb template, List<TemplateChildTb> children){
        this.repository = repository;
        this.template = template;
        this.children = children;
    }

    @Override
    public void run() {
        ((TemplateDaoImpl) NoteDataBase.getDatabase(this.repository.context).getTemplateDao()).insert(this.template);
        ((TemplateChildDaoImpl) NoteDataBase.getDatabase(this.repository.context).getTemplateChildDao()).insertAll(this.children);

        List<NoteImageTb> images = new ArrayList<>();
        // children must be non-null; a child without an image list adds nothing.
        for (int i=0;i<this.children.size();i++){
            if (this.children.get(i).getImgList() != null){
                images.addAll(this.children.get(i).getImgList());
            }
        }
        // order_by is the position across all children, image_type is set to 1 and id is reset to
        // 0; unlike note images, no timestamps are set here.
        for (int i=0;i<images.size();i++){
            images.get(i).setImage_type(1);
            images.get(i).setId(0);
            images.get(i).setOrder_by(i);
        }
        ((NoteImageDaoImpl) NoteDataBase.getDatabase(this.repository.context).getNoteImageDao()).insertAll(images);

        ServerSync.getInstance().syncTemplate(this.template, this.children, images);
    }
}
