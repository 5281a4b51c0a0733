/*
 * Handles the copy, delete and edit actions of the template action dialog for TemplateActivity.
 * Copy builds an independent duplicate with fresh uuids and opens CreateTemplateActivity with it
 * as JSON, while edit opens the same screen by uuid. Delete starts a background delete and drops
 * the item from chooseTempAdapter at once. Copy and edit both use request code 988, so their
 * results arrive through the same activity result path.
 */
package app.template.ui;

import app.note.repo.TemplateDeleteTask;
import app.ui.dialog.TemplateActionDialog;
import com.rallarex.peltavik.tool.JumpActivityTool;
import com.rallarex.peltavik.tool.UUIDTool;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarex.peltavik.db.entity.TemplateTb;
import com.rallarex.peltavik.ui.template.CreateTemplateActivity;
import com.rallarex.peltavik.ui.template.TemplateActivity;

public class  TemplateActionListener implements TemplateActionDialog.TemplateActionListener  {
    public final TemplateActivity  activity;

    @Override
    public void onCopy(TemplateTb templateTb) {
        // The Gson round trip gives a deep copy, so the id changes below never touch the tapped
        // item still shown in the list.
        TemplateTb templateTb2 = activity.gson.fromJson(activity.gson.toJson(templateTb), TemplateTb.class);
        String  uuid= UUIDTool.createUUID();
        // Appends a fixed suffix to the title and clears the default and system flags, so the copy
        // becomes an ordinary user template.
        templateTb2.setTemp_title(templateTb.getTemp_title() + "-复制");
        templateTb2.setIs_default(0);
        templateTb2.setIs_sys(0);
        templateTb2.setTemp_uuid(uuid);
        // Every child moves to the new template uuid and gets its own new uuid, and the child list
        // and each image list must be non-null here. The child uuid has to be set before the image
        // loop, because each image copies it.
        for (int i2 = 0; i2 < templateTb2.getChildTbList().size(); i2++) {
            templateTb2.getChildTbList().get(i2).setTemp_uuid(uuid);
            templateTb2.getChildTbList().get(i2).setTemp_child_uuid(UUIDTool.createUUID());
            for (int j = 0; j < templateTb2.getChildTbList().get(i2).getImgList().size(); j++) {
                templateTb2.getChildTbList().get(i2).getImgList().get(j).setNote_uuid(uuid);
                templateTb2.getChildTbList().get(i2).getImgList().get(j).setNote_child_uuid(templateTb2.getChildTbList().get(i2).getTemp_child_uuid());
            }
        }
        String json = activity.gson.toJson(templateTb2);
        Intent intent = new Intent(activity, CreateTemplateActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("templateJson", json);
        activity.startActivityForResult(intent, 988);
    }

    @Override
    public void onDelete(TemplateTb templateTb) {
        new Thread(new TemplateDeleteTask(activity.templateHelper, templateTb.getTemp_uuid())).start();
        // The list removal does not wait for the delete thread. indexOf relies on TemplateTb
        // equality, and a -1 result leaves the list as it is.
        int  index= ((BaseQuickAdapter) activity.chooseTempAdapter).getData().indexOf(templateTb);
        if(index!=-1){
            activity.chooseTempAdapter.removeAt(index);
        }
    }

    @Override
    public void onEdit(TemplateTb templateTb) {
        JumpActivityTool.startCreateTemplateActivityForResult(activity,templateTb.getTemp_uuid(), 988);

    }
    public TemplateActionListener(TemplateActivity activity) {
        this.activity = activity;
    }
}
