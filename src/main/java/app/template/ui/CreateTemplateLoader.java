/*
 * Fills the template editing screen from the database. run reads the template with
 * activity.templateId, its child rows and each child's images off the UI thread. It then posts one
 * block to the UI thread that sets the title, mood icon and label and hands the children to
 * childAdapter. activity.templateId must be set before the loader runs, and the posted block reads
 * activity.template, which is assigned earlier in run.
 */
package app.template.ui;

import com.rallarex.peltavik.tool.GlideTool;

import android.text.TextUtils;

import com.rallarex.peltavik.db.NoteDataBase;
import com.rallarex.peltavik.db.entity.TemplateChildTb;
import com.rallarex.peltavik.db.entity.TemplateTb;
import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.model.TemplateModel;
import com.rallarex.peltavik.ui.template.CreateTemplateActivity;

import java.util.ArrayList;
import java.util.List;

public class CreateTemplateLoader implements Runnable {
    public final CreateTemplateActivity  activity;

    @Override
    public void run() {

        final TemplateModel  templateModel=NoteDataBase.getDatabase(activity).getTemplateDao().getTemplateModelByUuid(activity.templateId);
      // A Gson round trip copies the matching fields of the joined model into a TemplateTb. The
      // uuid must match a stored template, because the UI block below reads this value.
      activity.template=activity.gson.fromJson(activity.gson.toJson(templateModel),TemplateTb.class);
       final List<NoteChildModel>  models=new ArrayList<>();
       final List<TemplateChildTb> templateChildTbs=NoteDataBase.getDatabase(activity).getTemplateChildDao().getByTemplateUuid(activity.templateId);
        for(int i=0;i<templateChildTbs.size();i++) {
            final TemplateChildTb childTb = templateChildTbs.get(i);
            final NoteChildModel childModel=activity.toChildModel(childTb);
            // Each child gets the images stored under its own child uuid, so the adapter receives
            // complete items.
            childModel.setImgList(NoteDataBase.getDatabase(activity).getNoteImageDao().getByChildUuid(childModel.getNote_child_uuid()));
            models.add(childModel);

        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.mEdtTitle.setText(activity.template.getTemp_title());
                if(!TextUtils.isEmpty(activity.template.getTemp_expression())){
                    activity.mImgMood.setSelected(true);
                    GlideTool.loadMood(activity,activity.template.getTemp_expression(),activity.mImgMood);
                }
                // The label comes from the joined model, not from the TemplateTb copy. An empty
                // label clears both the text and the selected state.
                if(!TextUtils.isEmpty(templateModel.getLabel_title())){
                    activity.mTxtLabel.setSelected(true);
                    activity.mTxtLabel.setText(templateModel.getLabel_title());
                }else{
                    activity.mTxtLabel.setSelected(false);
                    activity.mTxtLabel.setText("");
                }

                activity.childAdapter.setList(models);
            }
        });
    }

    public CreateTemplateLoader(CreateTemplateActivity activity) {
        this.activity = activity;
    }
}
