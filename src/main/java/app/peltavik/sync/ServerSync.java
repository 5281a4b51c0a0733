/*
 * Turns local note, label, notebook and template changes into JSON request bodies with Gson. Each
 * body goes, with its endpoint, to the background job queue as a post job, and image files go to
 * the same queue as upload jobs. Each request-building method ends in enqueuePost, which, like
 * enqueueImage, quietly drops the request when no user is signed in, because the queue holder is
 * then null. Nothing is sent here; the queue runs the jobs later in its group, one at a time.
 */
package app.peltavik.sync;

import app.diary.core.AppPrefs;

import android.text.TextUtils;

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

import java.util.List;
import com.rallarex.peltavik.tool.AppTool;

public class ServerSync {

    public static volatile ServerSync instance;
    /**
     * Created in getInstance together with the singleton, so the methods below rely on getInstance
     * having run first.
     */
    public static Gson gson;

    public static ServerSync getInstance() {
        if (instance == null) {
            synchronized (ServerSync.class) {
                if (instance == null) {
                    instance = new ServerSync();
                    gson = new Gson();
                }
            }
        }
        return instance;
    }


    public void setNotebookOrder(String order_by, String default_uuid) {

        NoteChildParams params = new NoteChildParams();
        params.order_by = order_by;
        // default_uuid is set only when non-empty; otherwise it keeps its initial value, and Gson
        // omits the field from the body if that value is null.
        if (!TextUtils.isEmpty(default_uuid)) {
            params.default_uuid = default_uuid;
        }

        enqueuePost("https://api.example/index.php/notebook/set_notebook_orderby", gson.toJson(params));

    }

    // 同步笔记
    public final void syncNote(NoteModel noteModel, List<NoteChildModel> noteChildTbList,
                         List<NoteImageTb> noteImageTbList, List<NoteAudioTb> noteAudioTbList,String op_type) {

        noteModel.getNote_uuid();
        // Copies the model into NoteParams by serializing it and reading it back, so only fields
        // with matching names carry over; the related lists are then embedded as JSON strings
        // inside the outer JSON body.
        NoteParams params = gson.fromJson(gson.toJson(noteModel), NoteParams.class);
        params.device=noteModel.getUpdate_device();
        params.op_type = op_type;
        params.childs = gson.toJson(noteChildTbList);
        params.images = gson.toJson(noteImageTbList);
        params.audios = gson.toJson(noteAudioTbList);
        enqueuePost("https://api.example/index.php/note/commit", gson.toJson(params));
    }

    //同步标签
    public final void syncLabel(LabelTb labelTb, String op_type){
        LabelParams params=new LabelParams();
        params.op_type = op_type;                  //网络请求参数
        params.label_uuid = labelTb.getLabel_uuid();
        params.label_title = labelTb.getLabel_title();
        enqueuePost("https://api.example/index.php/label/commit", gson.toJson(params));
    }

    //同步笔记本
    public void syncNotebook(NoteBookTb notebookTb, List<NoteBookTempTb> noteBookTempTbList){
        NoteBookParams notebookParams=new NoteBookParams();
        notebookParams.op_type = "add";              //网络参数
        notebookParams.notebook_uuid = notebookTb.getNotebook_uuid();
        notebookParams.notebook_name = notebookTb.getNotebook_name();
        notebookParams.cover_url = notebookTb.getCover_url();
        // Appending "" makes the layout a string, so a layout of 2 is sent as "2".
        notebookParams.note_layout = notebookTb.getNote_layout()+"";
        notebookParams.templates = gson.toJson(noteBookTempTbList);
        enqueuePost("https://api.example/index.php/notebook/commit", gson.toJson(notebookParams));
    }

    //同步模版
    public void syncTemplate(TemplateTb templateTb, List<TemplateChildTb> childTbs,
                             List<NoteImageTb> templateImgTbs){
        TemplateParams params=new TemplateParams();
        params.op_type = "add";
        params.temp_uuid = templateTb.getTemp_uuid();
        params.temp_title = templateTb.getTemp_title();
        params.is_default = templateTb.getIs_default() + "";
        params.temp_expression = templateTb.getTemp_expression();
        params.label_uuid = templateTb.getLabel_uuid();
        params.childs = gson.toJson(childTbs);
        params.images = gson.toJson(templateImgTbs);
        enqueuePost("https://api.example/index.php/template/commit", gson.toJson(params));
    }

    //删除笔记
    public void deleteNote(String note_uuid){
        // Sends only the uuid and op_type "del" to the same commit endpoint that syncNote uses.
        NoteParams params=new NoteParams();
        params.op_type = "del";
        params.note_uuid=note_uuid;
        enqueuePost("https://api.example/index.php/note/commit", gson.toJson(params));
    }

    //修改笔记
    public final void modifyNote(String note_uuid,String value,String op){

        NoteParams params=new NoteParams();
        params.note_uuid=note_uuid;
        params.value=value;
        // The device is the current device name, not the note's stored update device as in
        // syncNote.
        params.device= AppTool.getDeviceName();
        params.op_type =op;
        enqueuePost("https://api.example/index.php/note/modify_note",gson.toJson(params));
    }



    public final void enqueuePost(String postUrl, String postBody) {
        JobPostModel jobPostModel = new JobPostModel();
        jobPostModel.setPostUrl(postUrl);
        jobPostModel.setPostBody(postBody);

        if (JobQueueHolder.getInstance() == null) {
            return;
        }
        // The priority comes from AppPrefs.nextJobNumber(). addJobInBackground returns without
        // waiting for the job to be stored, and getJobManager builds the manager on first use,
        // throwing if the user id fails its pattern.
        JobQueueHolder.getInstance().getJobManager().addJobInBackground(new PostRequestJob(AppPrefs.nextJobNumber(), jobPostModel));
    }
    public void enqueueImage(String imgPath,String localPath){
        JobImageModel jobImageModel = new JobImageModel();
        // The first argument becomes the image name in the upload key, and the second is the local
        // file that is read.
        jobImageModel.setImgName(imgPath);
        jobImageModel.setImgPath(localPath);
        if (JobQueueHolder.getInstance() == null) {
            return;
        }
        JobQueueHolder.getInstance().getJobManager().addJobInBackground(new ImageUploadJob(AppPrefs.nextJobNumber(), jobImageModel));
    }
}
