/*
 * Persists locally created or synced data through the DAOs of the NoteDataBase singleton and,
 * after local edits, hands the same objects to AddJobManager. Most public methods run their work
 * on a new Thread and return at once, while addNote and addNoteTemplateRef run on the caller's
 * thread. A note is stored as a note row, converted from NoteModel by a Gson round trip, plus its
 * grid rows and the image and audio rows gathered from every grid. Pulled and first-login data are
 * written without any AddJobManager call. For pulled data, deletions run before inserts, and old
 * child rows are cleared before each incoming parent row goes in.
 */
package com.rallarex.peltavik.db.tool;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.rallarex.peltavik.db.NoteDataBase;
import com.rallarex.peltavik.db.entity.LabelTb;
import com.rallarex.peltavik.db.entity.NoteAudioTb;
import com.rallarex.peltavik.db.entity.NoteBookTb;
import com.rallarex.peltavik.db.entity.NoteBookTempTb;
import com.rallarex.peltavik.db.entity.NoteChildTb;
import com.rallarex.peltavik.db.entity.NoteImageTb;
import com.rallarex.peltavik.db.entity.NoteTb;
import com.rallarex.peltavik.db.entity.NoteTempRefTb;
import com.rallarex.peltavik.db.entity.TemplateChildTb;
import com.rallarex.peltavik.db.entity.TemplateTb;
import com.rallarex.peltavik.job.AddJobManager;
import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.model.PullDatasModel;
import com.rallarex.peltavik.model.UserInformationModel;
import com.rallarex.peltavik.tool.AppTool;
import com.rallarex.peltavik.tool.DateTool;
import com.rallarex.peltavik.tool.DiaryTool;

import java.util.ArrayList;
import java.util.List;

public class DBAddTool {

    /**
     * Passed to NoteDataBase.getInstance on every database access; the database itself is not
     * cached, so each DAO call fetches the singleton again.
     */
    private Context context;

    public DBAddTool(Context context) {
        this.context = context;
    }


    /**新增或修改笔记本
     * @param list   笔记本模板关联
     * */
    public void addNoteBook(NoteBookTb noteBookTb, List<NoteBookTempTb> list) {

        // The writes happen on a new background thread, so this method returns before the rows
        // exist, and a read made right after the call may not see them.
        new Thread(new Runnable() {
            @Override
            public void run() {

                // A null database instance ends the work with nothing written and nothing passed
                // to AddJobManager.
                if(NoteDataBase.getInstance(context)==null){

                    return;
                }
                // Both stamps take the current time on every call, including when an existing
                // notebook is saved again.
                noteBookTb.setCreate_time(DateTool.getInstance().getCurrentTime());
                noteBookTb.setUpdate_time(DateTool.getInstance().getCurrentTime());
                //添加笔记本
                NoteDataBase.getInstance(context).noteBookDao().insert(noteBookTb);

                //添加笔记本模板关联
                NoteDataBase.getInstance(context).noteBookTempDao().insert(list);
                // The job manager gets the same notebook and link objects after both inserts, so
                // it sees the times set above.
                AddJobManager.getInstance().addNoteBook(noteBookTb, list);


            }
        }).start();
    }


    /**
     * 添加或编辑
     *
     * @param isAutoSave  是不是自动保存：true：笔记与模板相同（未编辑）时不做存储
     * */
    public void addNote(NoteModel noteModel,boolean isAutoSave) {

        // Unlike the other writers, addNote runs entirely on the calling thread, including the
        // template queries in isAddNote. Only an auto-save can be skipped, and only when isAddNote
        // finds no difference from the template; an explicit save always stores. For example, an
        // auto-save of a note with an empty temp_uuid returns here, because isAddNote gives false
        // for it.
        if(!isAddNote(noteModel)&&isAutoSave){
            return;
        }

        // A time_type of 1 is the only case that derives a day difference from day; every other
        // type stores 0.
        if (noteModel.getTime_type() == 1) {
            noteModel.setDatediff_days(DateTool.getInstance().getDatediffDays(noteModel.getDay()));
        } else {
            noteModel.setDatediff_days(0);
        }

        // day_order is derived from both the time type and the day, and it is set before the note
        // row is built from the model.
        String dayOrder = DiaryTool.getInstance().getDayOrder(noteModel.getTime_type(), noteModel.getDay());
        noteModel.setDay_order(dayOrder);

        // The NoteTb is built from the model once the device and time fields below are set, so
        // this row, the grids and AddJobManager all carry them.
        String deviceName = AppTool.getDeviceName();
        noteModel.setCreate_device(deviceName);
        noteModel.setUpdate_device(deviceName);


        noteModel.setCreate_time(DateTool.getInstance().getCurrentTime());
        noteModel.setUpdate_time(DateTool.getInstance().getCurrentTime());

        // The tables are written by separate DAO calls in this order: note, grids, images, audio.
        NoteDataBase.getInstance(context).noteDao().insert(getNoteModelToNoteTb(noteModel));


        // Images and audio from all grids are flattened into one list each, so the order_by values
        // set below count across the whole note, not per grid. For example, grids with 2 and 3
        // images give order_by 0 to 4, and the first grid's images take 0 and 1.
        List<NoteImageTb> imageTbList = new ArrayList<>();
        List<NoteAudioTb> audioTbList = new ArrayList<>();
        // A null or empty grid list skips the gathering and leaves both lists empty.
        if (noteModel.getList() != null && noteModel.getList().size() > 0) {

            for (int i = 0; i < noteModel.getList().size(); i++) {

                NoteChildModel noteChildModel = noteModel.getList().get(i);
                // content_length is set only for non-empty content; otherwise the grid keeps the
                // length it already carried.
                if(!TextUtils.isEmpty(noteChildModel.getContent())){

                    noteChildModel.setContent_length(noteChildModel.getContent().length());
                }
                if (noteChildModel.getImgList() != null) {

                    imageTbList.addAll(noteChildModel.getImgList());
                }
                if (noteChildModel.getAudioList() != null) {

                    audioTbList.addAll(noteChildModel.getAudioList());
                }

            }


        }

        //如果有图片或音频，则为其赋值时间戳
        for (int i = 0; i < imageTbList.size(); i++) {

            // image_type is 0 for images saved with a note, while addTemplate uses 1; both kinds
            // go through the same noteImageDao.
            imageTbList.get(i).setImage_type(0);
            // The id is reset to 0 before insertion, so an id carried in from an earlier save does
            // not reach the insert.
            imageTbList.get(i).setId(0);
            imageTbList.get(i).setOrder_by(i);
            imageTbList.get(i).setCreate_time(DateTool.getInstance().getCurrentTime());
            imageTbList.get(i).setUpdate_time(DateTool.getInstance().getCurrentTime());
        }

        for (int i = 0; i < audioTbList.size(); i++) {

            audioTbList.get(i).setId(0);
            audioTbList.get(i).setOrder_by(i);
            audioTbList.get(i).setCreate_time(DateTool.getInstance().getCurrentTime());
            audioTbList.get(i).setUpdate_time(DateTool.getInstance().getCurrentTime());
        }

        //添加笔记网格
        NoteDataBase.getInstance(context).noteChildDao().insertm(noteModel.getList());

        //添加笔记图片
        NoteDataBase.getInstance(context).noteImageDao().insert(imageTbList);

        //添加笔记音频
        NoteDataBase.getInstance(context).noteAudioDao().insert(audioTbList);
        // The lists passed are the same objects that were inserted, carrying the reset ids,
        // order_by values and times.
        AddJobManager.getInstance().addNote(noteModel, noteModel.getList(), imageTbList, audioTbList);


    }


    /**
     * Returns true when the note differs from its template and should be stored. It returns false
     * for an empty template uuid. It returns true when the template row is missing, when the
     * expression or label differs, when the grid counts differ while the template has grids, or
     * when any grid differs by position in title or HTML content or holds audio. Images are not
     * compared. Example: a template with 3 grids and a note with the same 3 titles and contents
     * and no audio gives false.
     */
    private boolean isAddNote(NoteModel noteModel) {

        if(TextUtils.isEmpty(noteModel.getTemp_uuid())){

            return false;
        }
        TemplateTb templateTb=NoteDataBase.getInstance(context).templateDao().selectTempById(noteModel.getTemp_uuid());
        // The template's grids are fetched by the same uuid and compared by index against the
        // note's grids.
        List<TemplateChildTb> list=NoteDataBase.getInstance(context).templateChildDao().selectTemplateByUuid(noteModel.getTemp_uuid());
        if(templateTb==null){

            return true;
        }
        if(!issame(templateTb.getTemp_expression(),noteModel.getExpression())){

            return true;
        }
        if(!issame(templateTb.getLabel_uuid(),noteModel.getLabel_uuid())){

            return true;
        }
        // A count mismatch counts as a change only when the template has grids; with zero template
        // grids the loop below does nothing, and the result rests on the header fields alone.
        if(noteModel.getList().size()!=list.size()&&list.size()!=0){

            return true;
        }
    // When the loop runs, the note has exactly list.size() grids, because differing counts already
    // returned, so get(i) stays in range.
    for (int i=0;i<list.size();i++){

                NoteChildModel noteChildModel=noteModel.getList().get(i);
                TemplateChildTb templateChildTb=list.get(i);
                if(!issame(noteChildModel.getNote_child_title(),templateChildTb.getTemp_child_title())){

                    return true;
                }
                if(!issame(noteChildModel.getContent_h5(),templateChildTb.getTemp_child_content_h5())){

                    return true;
                }
                 // Any audio on a grid counts as an edit, because template grids are compared only
                 // on title and HTML content.
                 if(noteChildModel.getAudioList()!=null&&noteChildModel.getAudioList().size()>0){

                    return true;
                }



        }
        return false;
    }

    /**
     * TextUtils.equals treats two nulls as equal, but null and an empty string as different, so
     * such a pair marks the note as changed.
     */
    private boolean issame(String first,String second) {
        if(!TextUtils.equals(first,second)){

            return false;
        }
        return true;
    }

    /**
     * 复制到day
     * */
    public void copyNote(NoteModel noteModel) {

        // Copies the note onto its day in its notebook on a background thread. Any note already
        // stored for that day and notebook is deleted along with its grids, images and audio. The
        // model is then stored the same way as in addNote, but without the template comparison.
        new Thread(new Runnable() {
            @Override
            public void run() {
        if (noteModel.getTime_type() == 1) {
            noteModel.setDatediff_days(DateTool.getInstance().getDatediffDays(noteModel.getDay()));
        } else {
            noteModel.setDatediff_days(0);
        }

        String dayOrder = DiaryTool.getInstance().getDayOrder(noteModel.getTime_type(), noteModel.getDay());
        noteModel.setDay_order(dayOrder);

                // As in addNote, times and device are set before the note row is built, so the
                // stored row carries them.
                noteModel.setCreate_time(DateTool.getInstance().getCurrentTime());
                noteModel.setUpdate_time(DateTool.getInstance().getCurrentTime());


        String deviceName = AppTool.getDeviceName();
        noteModel.setCreate_device(deviceName);
        noteModel.setUpdate_device(deviceName);

                // Only one existing note is looked up for the day and notebook. It is removed with
                // all its dependent rows before the insert, so the copy replaces it instead of
                // sitting beside it.
                NoteModel noteModelTemp = NoteDataBase.getInstance(context).noteDao().selectNoteByDayAndNoteBook(noteModel.getDay(), noteModel.getNotebook_uuid());
                if(noteModelTemp!=null) {
                    NoteDataBase.getInstance(context).noteDao().deleteNoteByNoteUuid(noteModelTemp.getNote_uuid());
                    NoteDataBase.getInstance(context).noteChildDao().deleteNoteChildByUuid(noteModelTemp.getNote_uuid());
                    NoteDataBase.getInstance(context).noteImageDao().deleteImageByNoteOrTempUuid(noteModelTemp.getNote_uuid());
                    NoteDataBase.getInstance(context).noteAudioDao().deleteNoteAudioByNoteId(noteModelTemp.getNote_uuid());

                }

                NoteDataBase.getInstance(context).noteDao().insert(getNoteModelToNoteTb(noteModel));

            // From here the steps repeat addNote: gather images and audio across all grids,
            // renumber them in one sequence, reset ids, stamp times, then insert.
            List<NoteImageTb> imageTbList = new ArrayList<>();
            List<NoteAudioTb> audioTbList = new ArrayList<>();
            if (noteModel.getList() != null && noteModel.getList().size() > 0) {

                for (int i = 0; i < noteModel.getList().size(); i++) {

                    NoteChildModel noteChildModel = noteModel.getList().get(i);
                        if(!TextUtils.isEmpty(noteChildModel.getContent())){

                            noteChildModel.setContent_length(noteChildModel.getContent().length());
                        }
                    if (noteChildModel.getImgList() != null) {

                        imageTbList.addAll(noteChildModel.getImgList());
                    }
                    if (noteChildModel.getAudioList() != null) {

                        audioTbList.addAll(noteChildModel.getAudioList());
                    }

                }


            }

            //如果有图片或音频，则为其赋值时间戳
            for (int i = 0; i < imageTbList.size(); i++) {

                imageTbList.get(i).setImage_type(0);
                imageTbList.get(i).setId(0);
                imageTbList.get(i).setOrder_by(i);
                imageTbList.get(i).setCreate_time(DateTool.getInstance().getCurrentTime());
                imageTbList.get(i).setUpdate_time(DateTool.getInstance().getCurrentTime());
            }

            for (int i = 0; i < audioTbList.size(); i++) {

                audioTbList.get(i).setId(0);
                audioTbList.get(i).setOrder_by(i);
                audioTbList.get(i).setCreate_time(DateTool.getInstance().getCurrentTime());
                audioTbList.get(i).setUpdate_time(DateTool.getInstance().getCurrentTime());
            }

            //添加笔记网格
            NoteDataBase.getInstance(context).noteChildDao().insertm(noteModel.getList());

            //添加笔记图片
            NoteDataBase.getInstance(context).noteImageDao().insert(imageTbList);

            //添加笔记音频
            NoteDataBase.getInstance(context).noteAudioDao().insert(audioTbList);
                AddJobManager.getInstance().addNote(noteModel, noteModel.getList(), imageTbList, audioTbList);

            }
        }).start();

    }

    /**
     * 保存笔记网格*/
    public void addNoteGird(NoteChildModel noteChild) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Stores a single grid as given, with no timestamps, content length or image and
                // audio handling, then reports it to the job manager with an empty second
                // argument.
                NoteDataBase.getInstance(context).noteChildDao().insertm(noteChild);

                AddJobManager.getInstance().uploadAddNoteGrid(noteChild, "");
            }
        }).start();
    }

    /**
     * Converts by serialising the model to JSON and parsing that as NoteTb, so fields carry over
     * by matching JSON names and any fields NoteTb doesn't declare are dropped. A new Gson is
     * created on each call.
     */
    public NoteTb getNoteModelToNoteTb(NoteModel noteModel) {

        Gson gson = new Gson();
        String nodeModelStr = gson.toJson(noteModel);

        NoteTb noteTb = gson.fromJson(nodeModelStr, NoteTb.class);
        return noteTb;
    }

    public void addTemplate(TemplateTb templateTb, List<TemplateChildTb> list) {

        // Stores the template, then its grids, then images gathered from all grids with one
        // running order_by and image_type 1. Unlike note images, these get no create or update
        // time here.
        new Thread(new Runnable() {
            @Override
            public void run() {

                //添加模板
                NoteDataBase.getInstance(context).templateDao().insert(templateTb);

                //添加模板网格
                NoteDataBase.getInstance(context).templateChildDao().insert(list);
                List<NoteImageTb> imageTbList = new ArrayList<>();
                // The grid list must be non-null, because its size is read directly.
                for (int i = 0; i < list.size(); i++) {

                    if (list.get(i).getImgList() != null) {

                        imageTbList.addAll(list.get(i).getImgList());
                    }

                }

                for (int i = 0; i < imageTbList.size(); i++) {

                    imageTbList.get(i).setImage_type(1);
                    imageTbList.get(i).setId(0);
                    imageTbList.get(i).setOrder_by(i);

                }

                //添加模板图片
                NoteDataBase.getInstance(context).noteImageDao().insert(imageTbList);
                AddJobManager.getInstance().addTemplate(templateTb, list, imageTbList);

            }
        }).start();
    }


    public void addLabel(LabelTb labelTb) {

        //添加标签
        new Thread(new Runnable() {
            @Override
            public void run() {

                // The insert runs on a background thread, then the same label is passed to the job
                // manager.
                NoteDataBase.getInstance(context).labelDao().insert(labelTb);

                AddJobManager.getInstance().addLabel(labelTb);
            }
        }).start();

    }


    //首次登录时写入用户数据
    public void initDataByFirstLogin(UserInformationModel userInfoModel) {

        // Writes each user-data list that is non-null, in this order: templates, template grids,
        // notebooks, notebook-template links, labels. Labels also need a non-empty list. No notes
        // or images are written here, and nothing goes to AddJobManager.
        new Thread(new Runnable() {
            @Override
            public void run() {

                if(NoteDataBase.getInstance(context)==null){

                    return;
                }
                //添加模板
                if (userInfoModel.getTemplates() != null) {

                    NoteDataBase.getInstance(context).templateDao().insert(userInfoModel.getTemplates());

                }

                //添加模板数据
                if (userInfoModel.getTemplate_childs() != null) {


                    NoteDataBase.getInstance(context).templateChildDao().insert(userInfoModel.getTemplate_childs());
                }


                //添加笔记本
                if (userInfoModel.getNotebooks() != null) {

                    NoteDataBase.getInstance(context).noteBookDao().insert(userInfoModel.getNotebooks());

                }

                //添加笔记本模板关联
                if (userInfoModel.getNotebook_temps() != null) {

                    NoteDataBase.getInstance(context).noteBookTempDao().insert(userInfoModel.getNotebook_temps());

                }

                //添加标签
                if (userInfoModel.getLabels() != null && userInfoModel.getLabels().size() > 0) {

                    NoteDataBase.getInstance(context).labelDao().insert(userInfoModel.getLabels());
                }



            }
        }).start();
    }

    /**
     * 将拉取到的数据写入数据库
     */
    public void addPullTemplate(PullDatasModel datasModel) {

        // Applies a pulled batch on a background thread. Deletions of labels, templates, notebooks
        // and notes run first, then template-reference deletions and inserts. After that come
        // inserts of labels, templates, template grids, template images, notebooks, notebook
        // links, notes, grids, images and audio. Each list is used only when it is non-null and
        // non-empty.
        new Thread(new Runnable() {
            @Override
            public void run() {

                if(NoteDataBase.getInstance(context)==null){

                    return;
                }
                // The del_ lists hold uuids to remove; the other lists hold full rows to insert.
                List<String> deleteLabels = datasModel.getDel_labels();
                List<String> deleteTemps = datasModel.getDel_templates();
                List<String> deleteNoteBooks = datasModel.getDel_notebooks();
                List<String> deleteNotes = datasModel.getDel_notes();

                List<LabelTb> labels = datasModel.getLabels();
                List<TemplateTb> templateTbs = datasModel.getTemplates();
                List<TemplateChildTb> templateChildTbs = datasModel.getTemplate_childs();
                List<NoteImageTb> tempImages = datasModel.getTemplate_images();
                List<NoteBookTb> noteBookTbs = datasModel.getNotebooks();
                List<NoteBookTempTb> noteBookTempTbs = datasModel.getNotebook_temps();

                List<NoteTb> noteTbList = datasModel.getNotes();
                List<NoteChildTb> noteChildTbList = datasModel.getNote_childs();
                List<NoteImageTb> noteImageTbList = datasModel.getNote_images();
                List<NoteAudioTb> noteAudioTbList = datasModel.getNote_audios();

                List<NoteTempRefTb> deletedTefs=datasModel.getDel_alter_temp_ref();

                List<NoteTempRefTb> temps=datasModel.getAlter_temp_ref();


                if (deleteLabels != null && deleteLabels.size() > 0) {

                    //删除标签
                    NoteDataBase.getInstance(context).labelDao().deleteLabelByLabelUuid(deleteLabels);
                }
                if (deleteTemps != null && deleteTemps.size() > 0) {
                    //删除模板
                    NoteDataBase.getInstance(context).templateDao().deleteTemplateById(deleteTemps);
                    NoteDataBase.getInstance(context).templateChildDao().deleteNoteChildByNoteBookUuid(deleteTemps);
                    NoteDataBase.getInstance(context).noteImageDao().deleteImageByNoteOrTempUuid(deleteTemps);
                }
                // For a deleted notebook, its notes' images, audio and grids and the notes
                // themselves are removed first, then its template links and finally the notebook
                // row, all matched by notebook uuid.
                if (deleteNoteBooks != null && deleteNoteBooks.size() > 0) {
                    //删除笔记本
                    NoteDataBase.getInstance(context).noteImageDao().deleteImageByNoteBookUuid(deleteNoteBooks);

                    NoteDataBase.getInstance(context).noteAudioDao().deleteAudioByNoteBookUuid(deleteNoteBooks);

                    NoteDataBase.getInstance(context).noteChildDao().deleteNoteChildByNoteBookUuid(deleteNoteBooks);

                    NoteDataBase.getInstance(context).noteDao().deleteNoteByNoteBookUuid(deleteNoteBooks);

                    NoteDataBase.getInstance(context).noteBookTempDao().deleteTemplateByNoteBookId(deleteNoteBooks);

                    NoteDataBase.getInstance(context).noteBookDao().deleteNoteBook(deleteNoteBooks);
                }
                if (deleteNotes != null && deleteNotes.size() > 0) {
                    //删除笔记
                    NoteDataBase.getInstance(context).noteDao().deleteNoteByNoteUuid(deleteNotes);
                    NoteDataBase.getInstance(context).noteChildDao().deleteNoteChildByUuid(deleteNotes);
                    NoteDataBase.getInstance(context).noteImageDao().deleteImageByNoteOrTempUuid(deleteNotes);
                    NoteDataBase.getInstance(context).noteAudioDao().deleteNoteAudioByNoteId(deleteNotes);
                }
                // Reference deletions run before the reference inserts of the same batch, so a
                // reference present in both lists ends up inserted.
                if(deletedTefs!=null&&deletedTefs.size()>0){

                    NoteDataBase.getInstance(context).noteTempRefDao().delete(deletedTefs);
                }
                if(temps!=null&&temps.size()>0){

                    NoteDataBase.getInstance(context).noteTempRefDao().insert(temps);
                }

                if (labels != null && labels.size() > 0) {

                    //添加标签
                    NoteDataBase.getInstance(context).labelDao().insert(labels);

                }

                //添加模板
                if (templateTbs != null && templateTbs.size() > 0) {

                    // Before a pulled template is inserted again, its existing grids and images
                    // are cleared, so the grid and image lists that follow replace them instead of
                    // adding to old rows.
                    for(int i=0;i<templateTbs.size();i++){

                        NoteDataBase.getInstance(context).templateChildDao().deleteNoteChildByNoteBookUuid(templateTbs.get(i).getTemp_uuid());
                        NoteDataBase.getInstance(context).noteImageDao().deleteImageByNoteOrTempUuid(templateTbs.get(i).getTemp_uuid());
                    }

                    NoteDataBase.getInstance(context).templateDao().insert(templateTbs);

                }

                //添加模板数据
                if (templateChildTbs != null && templateChildTbs.size() > 0) {


                    NoteDataBase.getInstance(context).templateChildDao().insert(templateChildTbs);
                }
                //添加模板图片
                if (tempImages != null && tempImages.size() > 0) {


                    NoteDataBase.getInstance(context).noteImageDao().insert(tempImages);
                }

                //添加笔记本
                if (noteBookTbs != null && noteBookTbs.size() > 0) {

                    // Each pulled notebook's template links are cleared first, so the links
                    // inserted next replace its old set.
                    for(int i=0;i<noteBookTbs.size();i++){

                        NoteDataBase.getInstance(context).noteBookTempDao().deleteTemplateByNoteBookId(noteBookTbs.get(i).getNotebook_uuid());
                    }
                    NoteDataBase.getInstance(context).noteBookDao().insert(noteBookTbs);

                }

                //添加笔记本模板关联
                if (noteBookTempTbs != null && noteBookTempTbs.size() > 0) {

                    NoteDataBase.getInstance(context).noteBookTempDao().insert(noteBookTempTbs);

                }

                //添加笔记

                if (noteTbList != null && noteTbList.size() > 0) {

                    // Each pulled note's grids, images and audio are deleted before the note rows
                    // go in, so the following lists replace them; a note sent without grids ends
                    // up with none.
                    for(int i=0;i<noteTbList.size();i++){

                        NoteDataBase.getInstance(context).noteChildDao().deleteNoteChildByUuid(noteTbList.get(i).getNote_uuid());
                        NoteDataBase.getInstance(context).noteImageDao().deleteImageByNoteOrTempUuid(noteTbList.get(i).getNote_uuid());
                        NoteDataBase.getInstance(context).noteAudioDao().deleteNoteAudioByNoteId(noteTbList.get(i).getNote_uuid());

                    }
                    NoteDataBase.getInstance(context).noteDao().insert(noteTbList);

                }
                if (noteChildTbList != null && noteChildTbList.size() > 0) {

                    NoteDataBase.getInstance(context).noteChildDao().insert(noteChildTbList);

                }
                if (noteImageTbList != null && noteImageTbList.size() > 0) {

                    NoteDataBase.getInstance(context).noteImageDao().insert(noteImageTbList);

                }
                if (noteAudioTbList != null && noteAudioTbList.size() > 0) {

                    NoteDataBase.getInstance(context).noteAudioDao().insert(noteAudioTbList);

                }

            }
        }).start();

    }

    /**
     * Runs on the caller's thread. The list must hold at least one element, because get(0) is read
     * after the insert. The job manager sees the batch only through the first ref's notebook, time
     * type, day and template plus the list size. For example, five refs give a count of 5 and the
     * first ref's day.
     */
    public void addNoteTemplateRef(List<NoteTempRefTb> tempRefTbs) {

        if(NoteDataBase.getInstance(context)==null){

            return;
        }
        NoteDataBase.getInstance(context).noteTempRefDao().insert(tempRefTbs);
        NoteTempRefTb tb=tempRefTbs.get(0);
        if(tb!=null){

            AddJobManager.getInstance().updateNoteTemplate(tb.getNotebook_uuid(),tb.getTime_type(),tb.getDay(),tempRefTbs.size(),tb.getTemp_uuid());
        }




    }
}
