/*
 * Saves notes, notebooks, templates and labels to the local NoteDataBase, then queues the same
 * change for server sync through AddJobManager. Each method writes locally first and then hands
 * the written objects to AddJobManager, so the queued request carries the values just stored.
 * updateNote and updateNoteMove run on the caller's thread. The other methods start a new Thread
 * per call, so their writes and uploads finish after the method returns, with no ordering between
 * successive calls. Saving a note or template replaces its child, image and audio rows: they are
 * deleted by uuid and inserted again from the model.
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
import com.rallarex.peltavik.db.entity.NoteImageTb;
import com.rallarex.peltavik.db.entity.NoteTb;
import com.rallarex.peltavik.db.entity.TemplateChildTb;
import com.rallarex.peltavik.db.entity.TemplateTb;
import com.rallarex.peltavik.job.AddJobManager;
import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.tool.AppTool;
import com.rallarex.peltavik.tool.DateTool;
import com.rallarex.peltavik.tool.DiaryTool;

import java.util.ArrayList;
import java.util.List;

public class DBUpdateTool {

    /**
     * Used only to look up the NoteDataBase instance on each DAO call.
     */
    private Context context;

    public DBUpdateTool(Context context) {
        this.context = context;
    }

    /**
     * 更新或添加日记
     */
    public void updateNote(NoteModel noteModel) {

        // A null model writes nothing and queues nothing.
        if (noteModel == null) {
            return;
        }

        //time_type 为 1 时计算日期差值
        noteModel.setUpdate_device(AppTool.getDeviceName());
        // Any time_type other than 1 forces datediff_days to 0, overwriting whatever the model
        // carried.
        if (noteModel.getTime_type() == 1) {
            int diff = DateTool.getInstance().getDatediffDays(noteModel.getDay());
            noteModel.setDatediff_days(diff);
        } else {
            noteModel.setDatediff_days(0);
        }

        //如果没有日记排序值，生成一个
        if (TextUtils.isEmpty(noteModel.getDay_order())) {
            String order = DiaryTool.getInstance().getDayOrder(noteModel.getTime_type(), noteModel.getDay());
            noteModel.setDay_order(order);
        }

        // The note row is written before its children, images and audio.
        NoteDataBase.getInstance(context).noteDao().insert(getNoteModelToNoteTb(noteModel));

        // All children, images and audio of this note are deleted before reinsertion, so the
        // stored set is exactly what the model now holds; an item dropped from the model
        // disappears from the database.
        NoteDataBase.getInstance(context).noteChildDao().deleteNoteChildByUuid(noteModel.getNote_uuid());
        NoteDataBase.getInstance(context).noteImageDao().deleteImageByNoteOrTempUuid(noteModel.getNote_uuid());
        NoteDataBase.getInstance(context).noteAudioDao().deleteNoteAudioByNoteId(noteModel.getNote_uuid());

        List<NoteImageTb> all_img_list = new ArrayList<>();
        List<NoteAudioTb> all_audio_list = new ArrayList<>();
        if (noteModel.getList() != null && noteModel.getList().size() > 0) {

            //汇总所有图片和音频
            for (int i = 0; i < noteModel.getList().size(); i++) {

                NoteChildModel c = noteModel.getList().get(i);
                // content_length is set from the content. A child with empty content gets a
                // length of 0.
                if (!TextUtils.isEmpty(c.getContent())) {
                    // length() counts UTF-16 units, so a character outside the basic plane, such
                    // as most emoji, adds 2.
                    c.setContent_length(c.getContent().length());
                } else {
                    c.setContent_length(0);
                }

                if (c.getImgList() != null) {
                    List<NoteImageTb> list = c.getImgList();
                    all_img_list.addAll(list);
                }

                if (c.getAudioList() != null) {
                    List<NoteAudioTb> list = c.getAudioList();
                    all_audio_list.addAll(list);
                }
            }
        }

        // Images from every child are numbered in one sequence: a child with 2 images followed by
        // a child with 1 gives order_by 0, 1, 2. image_type 0 marks note images, and ids carried
        // from earlier saves are cleared to 0 before the insert.
        for (int i = 0; i < all_img_list.size(); i++) {
            all_img_list.get(i).setImage_type(0);
            all_img_list.get(i).setId(0);
            all_img_list.get(i).setOrder_by(i);
            all_img_list.get(i).setUpdate_time(DateTool.getInstance().getCurrentTime());
        }

        // Audio gets its own sequence starting at 0, independent of the image numbering.
        for (int i = 0; i < all_audio_list.size(); i++) {
            all_audio_list.get(i).setId(0);
            all_audio_list.get(i).setOrder_by(i);
            all_audio_list.get(i).setUpdate_time(DateTool.getInstance().getCurrentTime());
        }

        // These inserts come after the deletes above. The same list objects go to AddJobManager,
        // so the queued request carries the renumbered order_by, ids and update times.
        NoteDataBase.getInstance(context).noteChildDao().insertm(noteModel.getList());
        NoteDataBase.getInstance(context).noteImageDao().insert(all_img_list);
        NoteDataBase.getInstance(context).noteAudioDao().insert(all_audio_list);

        // Always queued with op_type "update", whether or not the note existed before.
        AddJobManager.getInstance().updateNote(noteModel, noteModel.getList(), all_img_list, all_audio_list);
    }

    /**
     * 更新笔记本
     */
    public void updateNoteBook(NoteBookTb noteBookTbs, List<NoteBookTempTb> list, List<NoteBookTempTb> dellist) {

        // The method returns at once; the write and the queued upload happen on this new thread.
        new Thread(new Runnable() {
            @Override
            public void run() {

                // Without a database instance, nothing is written or queued.
                if (NoteDataBase.getInstance(context) == null) {
                    return;
                }

                NoteDataBase.getInstance(context).noteBookDao().insert(noteBookTbs);
                //需要删除的话则删除存储
                if (dellist != null) {
                    for (int i = 0; i < dellist.size(); i++) {
                        NoteDataBase.getInstance(context).noteDao().deleteNoteByTimeTypeAndNBUuid(dellist.get(i).getTime_type(), dellist.get(i).getNotebook_uuid());
                    }
                }
                // The notebook's template links are replaced wholesale: every row for this
                // notebook uuid is deleted, then list is inserted.
                NoteDataBase.getInstance(context).noteBookTempDao().deleteTemplateByNoteBookId(noteBookTbs.getNotebook_uuid());
                NoteDataBase.getInstance(context).noteBookTempDao().insert(list);

                // Queued with op_type "add", even when the notebook already existed.
                AddJobManager.getInstance().addNoteBook(noteBookTbs, list);
            }
        }).start();

    }

    /**
     * 更新模板
     */
    public void updateTemplate(TemplateTb templateTb, List<TemplateChildTb> childTbs) {

        new Thread(new Runnable() {
            @Override
            public void run() {

                // Images are deleted by the template uuid from the same table that holds note
                // images; template images are told apart by image_type 1 below.
                NoteDataBase.getInstance(context).templateDao().insert(templateTb);
                NoteDataBase.getInstance(context).templateChildDao().deleteNoteChildByNoteBookUuid(templateTb.getTemp_uuid());
                NoteDataBase.getInstance(context).noteImageDao().deleteImageByNoteOrTempUuid(templateTb.getTemp_uuid());
                NoteDataBase.getInstance(context).templateChildDao().insert(childTbs);

                List<NoteImageTb> all_img_list = new ArrayList<>();
                // childTbs is iterated without a null check, so callers must pass a list, which
                // may be empty.
                for (int i = 0; i < childTbs.size(); i++) {

                    if (childTbs.get(i).getImgList() != null) {
                        List<NoteImageTb> list = childTbs.get(i).getImgList();
                        all_img_list.addAll(list);
                    }
                }
                // Same renumbering as for notes: one order_by sequence across all children, ids
                // cleared to 0, image_type 1.
                for (int i = 0; i < all_img_list.size(); i++) {
                    all_img_list.get(i).setImage_type(1);
                    all_img_list.get(i).setId(0);
                    all_img_list.get(i).setOrder_by(i);
                    all_img_list.get(i).setUpdate_time(DateTool.getInstance().getCurrentTime());
                }

                NoteDataBase.getInstance(context).noteImageDao().insert(all_img_list);

                // Queued with op_type "add", as for notebooks.
                AddJobManager.getInstance().addTemplate(templateTb, childTbs, all_img_list);
            }
        }).start();

    }

    /**
     * 更新笔记本对应模板
     */
    public void updateNoteBookTempUuid(String notebook_uuid, int time_type, String new_temp_uuid) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Only the template link for this notebook and time_type changes, locally and on
                // the server.
                NoteDataBase.getInstance(context).noteBookTempDao().updateBookTempUuid(notebook_uuid, time_type, new_temp_uuid);

                AddJobManager.getInstance().updateNoteBookTempUuid(notebook_uuid, time_type, new_temp_uuid);
            }
        }).start();

    }

    /**
     * Gson round-trip copies each field whose serialized name exists in both classes; NoteModel
     * fields with no NoteTb counterpart are dropped. A new Gson is built on every call.
     */
    public NoteTb getNoteModelToNoteTb(NoteModel model) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(model), NoteTb.class);
    }

    /**
     * 替换日记标签
     */
    public void updateNoteLabel(String note_uuid, String new_label_uuid) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                NoteDataBase.getInstance(context).noteDao().updateNoteLabel(note_uuid, new_label_uuid);
                // The device name is read on the worker thread, at the time the change is made.
                String device = AppTool.getDeviceName();
                AddJobManager.getInstance().uploadNoteLabel(note_uuid, new_label_uuid, device);
            }
        }).start();
    }

    /**
     * 替换日记心情
     */
    public void updateNoteExpression(String note_uuid, String new_note_expression) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Stores the new expression locally before queuing the mood change.
                NoteDataBase.getInstance(context).noteDao().updateNoteExpression(note_uuid, new_note_expression);
                String device = AppTool.getDeviceName();
                AddJobManager.getInstance().uploadNoteMood(note_uuid, new_note_expression, device);
            }
        }).start();
    }


    /**
     * 移动日记时间
     */
    public void updateNoteMove(String note_uuid, String new_note_date, int new_time_type, String new_notebook_uuid) {

        // Runs on the caller's thread. Notes matched by the target date and notebook are deleted
        // first, then the moved note takes that date.
        NoteDataBase.getInstance(context).noteDao().deleteNoteByMove(new_note_date, new_notebook_uuid);

        // day_order and datediff_days are recomputed by the same rules as in updateNote: only
        // time_type 1 gets a non-zero day difference.
        String new_day_order = DiaryTool.getInstance().getDayOrder(new_time_type, new_note_date);

        int new_datediff_days = 0;
        if (new_time_type == 1) {
            new_datediff_days = DateTool.getInstance().getDatediffDays(new_note_date);
        }

        String device = AppTool.getDeviceName();
        NoteDataBase.getInstance(context).noteDao().updateNoteMove(note_uuid, new_note_date, new_day_order, new_notebook_uuid, new_datediff_days);

        // The server receives the same recomputed day_order and datediff_days that were stored
        // locally.
        AddJobManager.getInstance().uploadNoteMove(note_uuid, new_note_date, new_day_order, new_notebook_uuid, new_datediff_days, device);
    }

    /**
     * 更新标签
     */
    public void updateLabel(LabelTb labelTb) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Labels are updated in place, not inserted, then queued as "update".
                NoteDataBase.getInstance(context).labelDao().update(labelTb);
                AddJobManager.getInstance().updateLabel(labelTb);
            }
        }).start();
    }
}
