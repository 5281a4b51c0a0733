/*
 * Turns local changes into queued sync requests. Each public method fills a params object,
 * serializes it with Gson, and upload wraps the endpoint and JSON body in a JobPostModel queued as
 * a PostRequestJob; image and audio files are queued as ImageUploadJob instead. Add, update and
 * delete for one entity share one endpoint and are told apart by op_type "add", "update" or "del".
 * Jobs are queued only when MyJobManager.getInstance() returns an instance, otherwise the change
 * is dropped without error. gson is created only inside getInstance, so every method must be
 * reached through getInstance.
 */
package com.rallarex.peltavik.job;

import app.peltavik.sync.ImageUploadJob;
import app.peltavik.sync.PostRequestJob;
import com.google.gson.Gson;
import com.rallarex.peltavik.db.entity.LabelTb;
import com.rallarex.peltavik.db.entity.NoteAudioTb;
import com.rallarex.peltavik.db.entity.NoteBookTb;
import com.rallarex.peltavik.db.entity.NoteBookTempTb;
import com.rallarex.peltavik.db.entity.NoteImageTb;
import com.rallarex.peltavik.db.entity.TemplateChildTb;
import com.rallarex.peltavik.db.entity.TemplateTb;
import com.rallarex.peltavik.model.JobImageModel;
import com.rallarex.peltavik.model.JobPostModel;
import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.params.LabelParams;
import com.rallarex.peltavik.params.NoteBookParams;
import com.rallarex.peltavik.params.NoteChildParams;
import com.rallarex.peltavik.params.NoteParams;
import com.rallarex.peltavik.params.TemplateParams;
import com.rallarex.peltavik.tool.AppTool;
import com.rallarex.peltavik.tool.MkvTool;

import java.util.List;

public class AddJobManager {

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile AddJobManager INSTANCE;

    /**
     * Stays null until the first getInstance call; every request method depends on it.
     */
    private static Gson gson = null;

    public static AddJobManager getInstance() {
        if (INSTANCE == null) {
            synchronized (AddJobManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AddJobManager();
                    // Created under the same lock as the instance, so the two appear together.
                    gson = new Gson();
                }
            }
        }

        return INSTANCE;
    }

    //添加笔记本
    public void addNoteBook(NoteBookTb noteBookTb, List<NoteBookTempTb> list) {
        // Add and update build the full notebook payload in uploadNoteBook; only op_type differs.
        uploadNoteBook(noteBookTb, list, "add");
    }

    //更新笔记本
    public void updateNoteBook(NoteBookTb noteBookTb, List<NoteBookTempTb> list) {
        uploadNoteBook(noteBookTb, list, "update");
    }

    //删除笔记本
    public void deleteNoteBook(String notebook_uuid) {

        // A delete carries just op_type and the uuid; other fields keep the NoteBookParams
        // defaults.
        NoteBookParams params = new NoteBookParams();
        params.op_type = "del";
        params.notebook_uuid = notebook_uuid;

        upload("https://sync.example/index.php/notebook/commit", gson.toJson(params));
    }

    //添加模板
    public void addTemplate(TemplateTb templateTb, List<TemplateChildTb> childs, List<NoteImageTb> imgList) {
        uploadTemplate(templateTb, childs, imgList, "add");
    }

    //更新模板
    public void updateTemplate(TemplateTb templateTb, List<TemplateChildTb> childs, List<NoteImageTb> imgList) {
        uploadTemplate(templateTb, childs, imgList, "update");
    }

    //删除模板
    public void deleteTemplate(String temp_uuid) {

        // Template deletes go to the template commit endpoint with only the uuid.
        TemplateParams params = new TemplateParams();
        params.op_type = "del";
        params.temp_uuid = temp_uuid;

        upload("https://sync.example/index.php/template/commit", gson.toJson(params));
    }

    //添加标签
    public void addLabel(LabelTb labelTb) {
        uploadLabel(labelTb, "add");
    }

    //修改标签
    public void updateLabel(LabelTb labelTb) {
        uploadLabel(labelTb, "update");
    }

    //删除标签
    public void deleteLabel(String label_uuid) {

        // Label deletes carry only op_type and the label uuid.
        LabelParams params = new LabelParams();
        params.op_type = "del";
        params.label_uuid = label_uuid;

        upload("https://sync.example/index.php/label/commit", gson.toJson(params));
    }

    //添加日记
    public void addNote(NoteModel model, List<NoteChildModel> childModels, List<NoteImageTb> imgList, List<NoteAudioTb> audioList) {
        uploadNote(model, childModels, imgList, audioList, "add");
    }

    //更新日记
    public void updateNote(NoteModel model, List<NoteChildModel> childModels, List<NoteImageTb> imgList, List<NoteAudioTb> audioList) {
        uploadNote(model, childModels, imgList, audioList, "update");
    }

    //删除日记
    public void deleteNote(String note_uuid) {

        // Note deletes carry only op_type and the note uuid.
        NoteParams params = new NoteParams();
        params.op_type = "del";
        params.note_uuid = note_uuid;

        upload("https://sync.example/index.php/note/commit", gson.toJson(params));
    }

    //更改日记标签
    public void uploadNoteLabel(String note_uuid, String label_uuid, String device) {
        // Label and mood changes share one request, told apart by op_type "label" or "expression".
        uploadNoteLabelOrMood(note_uuid, label_uuid, device, "label");
    }

    //更改日记心情
    public void uploadNoteMood(String note_uuid, String expression, String device) {
        uploadNoteLabelOrMood(note_uuid, expression, device, "expression");
    }

    //移动日记
    public void uploadNoteMove(String note_uuid, String day, String day_order, String notebook_uuid, int datediff_days, String device) {

        // No op_type is set here; the move endpoint is separate from the note commit endpoint.
        NoteParams params = new NoteParams();
        params.note_uuid = note_uuid;
        params.day = day;
        params.datediff_days = datediff_days;
        params.day_order = day_order;
        params.notebook_uuid = notebook_uuid;
        params.device = AppTool.getDeviceName();

        upload("https://sync.example/index.php/note/move_note", gson.toJson(params));
    }

    //新增grid
    public void uploadAddNoteGrid(NoteChildModel model, String device) {
        // The child model is round-tripped through Gson, so only fields whose names
        // NoteChildParams shares are sent.
        NoteChildParams params = gson.fromJson(gson.toJson(model), NoteChildParams.class);
        params.device = AppTool.getDeviceName();
        upload("https://sync.example/index.php/note/add_grid", gson.toJson(params));
    }

    //笔记本-更改对应模板
    public void updateNoteBookTempUuid(String notebook_uuid, int timeType, String temp_uuid) {

        NoteBookParams params = new NoteBookParams();
        params.notebook_uuid = notebook_uuid;
        // time_type travels as a string, for example 1 becomes "1".
        params.time_type = "" + timeType;
        params.temp_uuid = temp_uuid;

        upload("https://sync.example/index.php/notebook/change_temp", gson.toJson(params));
    }

    /**
     * Every JSON request in this class passes through here.
     */
    private void upload(String postUrl, String postBody) {

        JobPostModel jobPostModel = new JobPostModel();
        jobPostModel.setPostUrl(postUrl);
        jobPostModel.setPostBody(postBody);

        // MyJobManager returns null while no user id is stored; the request is then dropped and
        // never retried.
        if (MyJobManager.getInstance() == null) {
            return;
        }
        // addJobInBackground queues the job without blocking the caller; the first argument is the
        // value from MkvTool.getJobOrderNum().
        MyJobManager.getInstance().getJobManager().addJobInBackground(new PostRequestJob(MkvTool.getJobOrderNum(), jobPostModel));
    }

    private void uploadNoteBook(NoteBookTb noteBookTb, List<NoteBookTempTb> list, String op_type) {
        NoteBookParams params = new NoteBookParams();
        params.op_type = op_type;
        params.notebook_uuid = noteBookTb.getNotebook_uuid();
        params.notebook_name = noteBookTb.getNotebook_name();
        params.cover_url = noteBookTb.getCover_url();

        // The template list is nested as a JSON string inside the JSON body, so it arrives
        // double-encoded, as in "[{...}]".
        params.templates = gson.toJson(list);

        upload("https://sync.example/index.php/notebook/commit", gson.toJson(params));
    }

    private void uploadTemplate(TemplateTb templateTb, List<TemplateChildTb> childs, List<NoteImageTb> imgList, String op_type) {
        TemplateParams params = new TemplateParams();
        params.op_type = op_type;
        params.temp_uuid = templateTb.getTemp_uuid();
        params.temp_title = templateTb.getTemp_title();
        // is_default is sent as a string built from the stored value.
        params.is_default = "" + templateTb.getIs_default();
        params.temp_expression = templateTb.getTemp_expression();
        params.label_uuid = templateTb.getLabel_uuid();

        // Children and images are nested as JSON strings, like notebook templates.
        params.childs = gson.toJson(childs);
        params.images = gson.toJson(imgList);

        upload("https://sync.example/index.php/template/commit", gson.toJson(params));
    }

    private void uploadNote(NoteModel model, List<NoteChildModel> childModels, List<NoteImageTb> imgList, List<NoteAudioTb> audioTbs, String op_type) {
        // The whole note model is round-tripped into NoteParams, then device and op_type are set;
        // device comes from update_device, which DBUpdateTool.updateNote fills.
        NoteParams params = gson.fromJson(gson.toJson(model), NoteParams.class);
        params.device = model.getUpdate_device();
        params.op_type = op_type;

        // Gson turns a null list into the string "null", so a missing list is still sent as a
        // field.
        params.childs = gson.toJson(childModels);
        params.images = gson.toJson(imgList);
        params.audios = gson.toJson(audioTbs);

        upload("https://sync.example/index.php/note/commit", gson.toJson(params));
    }

    private void uploadLabel(LabelTb labelTb, String op_type) {

        LabelParams params = new LabelParams();
        params.op_type = op_type;
        // Only the uuid and title of the label are sent.
        params.label_uuid = labelTb.getLabel_uuid();
        params.label_title = labelTb.getLabel_title();

        upload("https://sync.example/index.php/label/commit", gson.toJson(params));
    }

    private void uploadNoteLabelOrMood(String note_uuid, String label_uuid, String device, String op_type) {

        NoteParams params = new NoteParams();
        params.note_uuid = note_uuid;
        // value holds a label uuid or an expression, depending on op_type.
        params.value = label_uuid;
        params.device = AppTool.getDeviceName();
        params.op_type = op_type;

        upload("https://sync.example/index.php/note/modify_note", gson.toJson(params));
    }


    /**
     * 上传图片
     *
     * @param imgName 文件名
     * @param imgPath 文件路径
     */
    public void uploadImage(String imgName, String imgPath) {

        // Image uploads carry a file name and path rather than a JSON body.
        JobImageModel jobImageModel = new JobImageModel();
        jobImageModel.setImgName(imgName);
        jobImageModel.setImgPath(imgPath);

        if (MyJobManager.getInstance() == null) {
            return;
        }
        MyJobManager.getInstance().getJobManager().addJobInBackground(new ImageUploadJob(MkvTool.getJobOrderNum(), jobImageModel));
    }

    /**
     * 上传音频
     */
    public void uploadAudio(String audioName, String audioPath) {

        // Audio takes the same path as images: a JobImageModel queued as an ImageUploadJob.
        JobImageModel audioModel = new JobImageModel();
        audioModel.setImgName(audioName);
        audioModel.setImgPath(audioPath);

        if (MyJobManager.getInstance() == null) {
            return;
        }
        MyJobManager.getInstance().getJobManager().addJobInBackground(new ImageUploadJob(MkvTool.getJobOrderNum(), audioModel));
    }

    /**
     * 根据笔记本模板删除引用本模板的日记
     */
    public void deleteNoteByDeleteNoteTempRef(String notebook_uuid, int time_type, String begin_date, int day) {
        // time_type and day are both sent as strings built from the ints.
        NoteParams params = new NoteParams();
        params.notebook_uuid = notebook_uuid;
        params.time_type = "" + time_type;
        params.begin_date = begin_date;
        params.day = "" + day;
        upload("https://sync.example/index.php/note/del_note_temp", gson.toJson(params));
    }

    /**
     * 更改引用笔记本模板的日记所用模板
     */
    public void updateNoteTemplate(String notebook_uuid, int time_type, String begin_date, int day, String temp_uuid) {

        // Same fields as deleteNoteByDeleteNoteTempRef, plus the uuid of the template to switch
        // to.
        NoteParams params = new NoteParams();
        params.notebook_uuid = notebook_uuid;
        params.time_type = "" + time_type;
        params.begin_date = begin_date;
        params.day = "" + day;
        params.temp_uuid = temp_uuid;
        upload("https://sync.example/index.php/note/change_template", gson.toJson(params));
    }
}
