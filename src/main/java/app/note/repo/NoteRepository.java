/*
 * Writes notebooks, template references and notes to the local Room database and mirrors each
 * write to ServerSync. Each method looks up its DAOs through NoteDataBase.getDatabase(context), so
 * the context field is the only state here. addNote and addNoteAsync share one path: they stamp
 * derived dates, device and times onto the NoteModel, insert a NoteTb copy, and flatten the
 * children's images and audio into ordered lists. They then insert the children, images and audio
 * and sync. addNote runs on the caller's thread and can skip notes that match their template;
 * addNoteAsync runs on a new thread and replaces a note already stored for the same day and
 * notebook.
 */
package app.note.repo;

import app.db.dao.NoteAudioDaoImpl;
import app.db.dao.NotebookDaoImpl;
import app.db.dao.NoteBookTempDaoImpl;
import app.db.dao.NoteChildDaoImpl;
import app.db.dao.NoteDaoImpl;
import app.db.dao.NoteImageDaoImpl;
import app.db.dao.NoteTempRefDaoImpl;
import app.db.dao.TemplateChildDaoImpl;
import app.db.dao.TemplateDaoImpl;
import app.peltavik.sync.ServerSync;
import app.diary.core.DateHelper;
import app.diary.core.NoteBuilder;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.rallarex.peltavik.db.NoteDataBase;
import com.rallarex.peltavik.db.entity.NoteAudioTb;
import com.rallarex.peltavik.db.entity.NoteBookTb;
import com.rallarex.peltavik.db.entity.NoteBookTempTb;
import com.rallarex.peltavik.db.entity.NoteImageTb;
import com.rallarex.peltavik.db.entity.NoteTb;
import com.rallarex.peltavik.db.entity.NoteTempRefTb;
import com.rallarex.peltavik.db.entity.TemplateChildTb;
import com.rallarex.peltavik.db.entity.TemplateTb;
import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.params.NoteParams;

import java.util.ArrayList;
import java.util.List;
import com.rallarex.peltavik.tool.AppTool;
import app.common.text.util.StringUtils;

public class NoteRepository {

    /**
     * This is passed to NoteDataBase.getDatabase on every DAO lookup here and by the tasks that
     * hold this repository.
     */
    public Context context;
    public NoteRepository(Context context){
        this.context = context;
    }

    /**
     * Sets create and update time to now, inserts the notebook and then its template rows, and
     * syncs both; it does nothing when no database is available.
     */
    public void saveNoteBook(NoteBookTb notebook, List<NoteBookTempTb> templates){
        if (NoteDataBase.getDatabase(context) == null)
            return;
        notebook.setCreate_time(DateHelper.getInstance().nowString());
        notebook.setUpdate_time(DateHelper.getInstance().nowString());
        ((NotebookDaoImpl) NoteDataBase.getDatabase(context).getNotebookDao()).insert(notebook);
        ((NoteBookTempDaoImpl) NoteDataBase.getDatabase(context).getNotebookTempDao()).insertAll(templates);
        ServerSync.getInstance().syncNotebook(notebook, templates);
    }

    /**
     * Stores every template reference, then describes the whole batch to the server through its
     * first entry: notebook, time type, first day and the number of references. refTbs must hold
     * at least one element, because get(0) is read after the insert.
     */
    public void changeTemplate(List<NoteTempRefTb> refTbs){
        if (NoteDataBase.getDatabase(context) == null)
            return;

        ((NoteTempRefDaoImpl) NoteDataBase.getDatabase(context).getNoteTempRefDao()).insertAll(refTbs);
        NoteTempRefTb item = refTbs.get(0);
        if (item != null){
            ServerSync sync = ServerSync.getInstance();
            NoteParams params = new NoteParams();
            params.notebook_uuid = item.getNotebook_uuid();
            params.time_type = StringUtils.concat(item.getTime_type(), "");
            params.begin_date = item.getDay();
            // Here day carries the count of references built by StringUtils.concat, not a date.
            params.day = StringUtils.concat(refTbs.size(), "");
            params.temp_uuid = item.getTemp_uuid();
            sync.enqueuePost("https://sync.example/index.php/note/change_template", ServerSync.gson.toJson(params));
        }
    }

    /**
     * TextUtils.equals treats two nulls as equal, and null versus an empty string as different.
     */
    public final boolean isSameText(String a,String b){
        if (TextUtils.equals(a, b)) {
            return true;
        }
        return false;
    }

    /**
     * Returns 0 without writing anything when rule is true and the note counts as unchanged;
     * otherwise it stores the note with its children, images and audio, syncs it and returns 1. A
     * note with no temp_uuid keeps isChanged at 0, so rule true skips it as well.
     */
    public int addNote(NoteModel item ,boolean rule){

        String temp_uuid = item.getTemp_uuid();
        // 1 when the note differs from the template it was created from
        int isChanged = 0;
        if (!TextUtils.isEmpty(temp_uuid)){
            TemplateTb templateTb = ((TemplateDaoImpl) NoteDataBase.getDatabase(context).getTemplateDao()).getTemplateByUuid(
                    temp_uuid);
            List<TemplateChildTb> childs = ((TemplateChildDaoImpl) NoteDataBase.getDatabase(context).getTemplateChildDao()).getByTemplateUuid(temp_uuid);

            // The note is assumed changed until the template, its expression, its label and its
            // children are all shown to match.
            isChanged = 1;
            if (templateTb != null
                    && isSameText(templateTb.getTemp_expression(), item.getExpression())
                    && isSameText(templateTb.getLabel_uuid(), item.getLabel_uuid())){
                // The child lists must be the same length unless the template has no children; in
                // that case the loop does not run and the note counts as unchanged. Example: a
                // template with two children and a note with two children whose titles and HTML
                // content match in order and carry no audio gives isChanged 0. One differing
                // title, or any audio, gives 1.
                if (item.getList().size() == childs.size() || childs.size() == 0){
                    boolean isAllTheSame = true;
                    for (int i=0;i<childs.size();i++){
                        NoteChildModel noteChildModel = item.getList().get(i);
                        TemplateChildTb templateTb1 = childs.get(i);
                        if (isSameText(noteChildModel.getNote_child_title(), templateTb1.getTemp_child_title())
                                && isSameText(noteChildModel.getContent_h5(), templateTb1.getTemp_child_content_h5())
                                && (noteChildModel.getAudioList() == null || noteChildModel.getAudioList().size() == 0)){
                            continue;
                        }else{
                            isAllTheSame = false;
                            break;
                        }
                    }
                    isChanged = isAllTheSame ? 0 : 1;
                }
            }
        }

        // With rule false, an unchanged note is still saved.
        if (isChanged == 0 && rule)
            return 0;

        // Only time type 1 gets a day offset from daysSinceEpoch of its day; other types store 0.
        if (item.getTime_type() == 1){
            item.setDatediff_days(DateHelper.getInstance().daysSinceEpoch(item.getDay()));
        }else{
            item.setDatediff_days(0);
        }
        // day_order comes from NoteBuilder.periodEnd for the note's time type and day.
        item.setDay_order(NoteBuilder.getInstance().periodEnd(
                item.getTime_type(),item.getDay()));

        // These fields are set on item before its NoteTb copy is inserted, so the stored row and
        // syncNote both carry them.
        String device = AppTool.getDeviceName();
        item.setCreate_device(device);
        item.setUpdate_device(device);
        item.setCreate_time(DateHelper.getInstance().nowString());
        item.setUpdate_time(DateHelper.getInstance().nowString());

        ((NoteDaoImpl) NoteDataBase.getDatabase(context).getNoteDao()).insert(
                new Gson().fromJson(new Gson().toJson(item), NoteTb.class));

        // Images and audio from all children are gathered into one list each, in child order, so
        // their positions become their order_by values below.
        List<NoteImageTb> images = new ArrayList<>();
        List<NoteAudioTb> audios = new ArrayList<>();
        if (item.getList() != null && item.getList().size() > 0){
            for (int i=0;i<item.getList().size();i++){
                NoteChildModel childModel = item.getList().get(i);
                // Empty content gets a content_length of 0.
                if (!TextUtils.isEmpty(childModel.getContent()))
                    childModel.setContent_length(childModel.getContent().length());
                else
                    childModel.setContent_length(0);
                if (childModel.getImgList() != null){
                    images.addAll(childModel.getImgList());
                }
                if (childModel.getAudioList() != null){
                    audios.addAll(childModel.getAudioList());
                }
            }
        }

        // order_by counts across children: if the first child has two images and the second has
        // one, they get 0, 1 and 2. id is reset to 0 before the insert. image_type 0 is set here,
        // while TemplateSaveTask sets 1.
        for (int i=0;i<images.size();i++){
            images.get(i).setImage_type(0);
            images.get(i).setId(0);
            images.get(i).setOrder_by(i);
            images.get(i).setCreate_time(DateHelper.getInstance().nowString());
            images.get(i).setUpdate_time(DateHelper.getInstance().nowString());
        }

        // Audio gets the same treatment apart from image_type: id is reset to 0, order_by follows
        // the position across all children, and the timestamps are fresh.
        for (int i=0;i<audios.size();i++){
            audios.get(i).setId(0);
            audios.get(i).setOrder_by(i);
            audios.get(i).setCreate_time(DateHelper.getInstance().nowString());
            audios.get(i).setUpdate_time(DateHelper.getInstance().nowString());
        }

        ((NoteChildDaoImpl) NoteDataBase.getDatabase(context).getNoteChildDao()).insertAll(
                item.getList());
        ((NoteImageDaoImpl) NoteDataBase.getDatabase(context).getNoteImageDao()).insertAll(images);
        ((NoteAudioDaoImpl) NoteDataBase.getDatabase(context).getNoteAudioDao()).insertAll(audios);
        // syncNote receives the same model and lists that were stored, including the stamped
        // fields and order values.
        ServerSync.getInstance().syncNote(item, item.getList(), images, audios,"add");
        return 1;
    }

    /**
     * Runs on a new thread, with no template check or skip rule, and returns before the write
     * finishes. The model is stamped the same way as in addNote.
     */
    public void addNoteAsync(NoteModel item) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (item.getTime_type() == 1){
                    item.setDatediff_days(DateHelper.getInstance().daysSinceEpoch(item.getDay()));
                }else{
                    item.setDatediff_days(0);
                }
                item.setDay_order(NoteBuilder.getInstance().periodEnd(
                        item.getTime_type(),item.getDay()));
                item.setCreate_time(DateHelper.getInstance().nowString());
                item.setUpdate_time(DateHelper.getInstance().nowString());
                String device = AppTool.getDeviceName();
                item.setCreate_device(device);
                item.setUpdate_device(device);
                // If a note is found for this day and notebook, its note, child, image and audio
                // rows are deleted by its uuid before the new note is inserted.
                NoteModel mod = ((NoteDaoImpl) NoteDataBase.getDatabase(context).getNoteDao()).getNoteByDayAndNotebook(
                        item.getDay(),item.getNotebook_uuid());
                if (mod != null){
                    ((NoteDaoImpl) NoteDataBase.getDatabase(context).getNoteDao()).deleteByNoteUuid(mod.getNote_uuid());
                    ((NoteChildDaoImpl) NoteDataBase.getDatabase(context).getNoteChildDao()).deleteByNoteUuid(mod.getNote_uuid());
                    ((NoteImageDaoImpl) NoteDataBase.getDatabase(context).getNoteImageDao()).deleteByNoteUuid(mod.getNote_uuid());
                    ((NoteAudioDaoImpl) NoteDataBase.getDatabase(context).getNoteAudioDao()).deleteByNoteUuid(mod.getNote_uuid());

                }

                ((NoteDaoImpl) NoteDataBase.getDatabase(context).getNoteDao()).insert(
                        new Gson().fromJson(new Gson().toJson(item), NoteTb.class));

                List<NoteImageTb> images = new ArrayList<>();
                List<NoteAudioTb> audios = new ArrayList<>();
                if (item.getList() != null && item.getList().size() > 0){
                    for (int i=0;i<item.getList().size();i++){
                        NoteChildModel childModel = item.getList().get(i);
                        // Unlike addNote, empty content leaves content_length at whatever value
                        // the child already had.
                        if (!TextUtils.isEmpty(childModel.getContent()))
                            childModel.setContent_length(childModel.getContent().length());
                        if (childModel.getImgList() != null){
                            images.addAll(childModel.getImgList());
                        }
                        if (childModel.getAudioList() != null){
                            audios.addAll(childModel.getAudioList());
                        }
                    }
                }

                for (int i=0;i<images.size();i++){
                    images.get(i).setImage_type(0);
                    images.get(i).setId(0);
                    images.get(i).setOrder_by(i);
                    images.get(i).setCreate_time(DateHelper.getInstance().nowString());
                    images.get(i).setUpdate_time(DateHelper.getInstance().nowString());
                }

                for (int i=0;i<audios.size();i++){
                    audios.get(i).setId(0);
                    audios.get(i).setOrder_by(i);
                    audios.get(i).setCreate_time(DateHelper.getInstance().nowString());
                    audios.get(i).setUpdate_time(DateHelper.getInstance().nowString());
                }

                ((NoteChildDaoImpl) NoteDataBase.getDatabase(context).getNoteChildDao()).insertAll(
                        item.getList());
                ((NoteImageDaoImpl) NoteDataBase.getDatabase(context).getNoteImageDao()).insertAll(images);
                ((NoteAudioDaoImpl) NoteDataBase.getDatabase(context).getNoteAudioDao()).insertAll(audios);

                // The sync runs on the background thread after all inserts; an exception in any
                // earlier step ends the thread before it.
                ServerSync.getInstance().syncNote(item,item.getList(), images, audios, "add");
            }
        }).start();
    }
}
