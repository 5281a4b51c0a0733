/*
 * Read-only preview of a system template passed in as JSON. It shows a blurred header image, a
 * rounded thumbnail, the name and description, and the sections in a grid without headers. The
 * only action opens TemplateActionDialog bound to the shown template. Its copy callback clones the
 * template with fresh UUIDs, marks it as a user template and opens CreateTemplateActivity with it
 * as templateJson. With no templateId passed, that screen saves it as a new template.
 */
package com.rallarex.peltavik.ui.template;

import app.ui.dialog.TemplateActionDialog;
import app.diary.core.AppPrefs;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import jp.wasabeef.glide.transformations.BlurTransformation;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.db.entity.TemplateChildTb;
import com.rallarex.peltavik.db.entity.TemplateTb;
import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.ui.template.adapter.TemplateChildAdapter;
import com.rallarex.peltavik.widget.decoration.GridDecoration;

import java.util.ArrayList;
import com.bumptech.glide.Glide;
import com.rallarex.peltavik.tool.UUIDTool;

/**
 * 功能:系统模板
 */
public class SystemTemplateActivity extends BaseActivity {

    @BindView(R.id.img_temp)
    public ImageView mImgTemp;
    @BindView(R.id.img_top_bg)
    public ImageView mImgTopBg;
    @BindView(R.id.txt_name)
    public TextView mTextName;
    @BindView(R.id.txt_desc)
    public TextView mTextDesc;
    @BindView(R.id.recycler)
    public RecyclerView mRecycler;


    public String templateJson;
    public Gson gson;
    public RequestOptions requestOptions;
    public TemplateTb template;

    public TemplateChildAdapter childAdapter;
    public TemplateActionDialog copyDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sys_template;
    }

    @Override
    public void initData() {
        // Rounds the thumbnail's corners by 8 pixels. The options are kept in a field and reused
        // for the thumbnail load.
        requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(8));

        gson = new Gson();

        templateJson = getIntent().getStringExtra("templateJson");


        childAdapter = new TemplateChildAdapter();
        // Headers are hidden, and a 1.0 divider matches the 1.0 grid decoration below, unlike the
        // 0.5 used on the editing screen.
        childAdapter.hideHeader = true;
        childAdapter.dividerDp = 1.0f;
        mRecycler.setLayoutManager(new GridLayoutManager(this, AppPrefs.getSpanCount()));
        mRecycler.setAdapter(childAdapter);
        mRecycler.addItemDecoration(new GridDecoration(this, 1.0f, true));

        // The intent must carry templateJson with a child list. Sections are mapped field by field
        // the same way CreateTemplateActivity.toChildModel does it.
        template = gson.fromJson(templateJson, TemplateTb.class);
        ArrayList<NoteChildModel> children = new ArrayList<>();
        for (int i = 0; i < template.getChildTbList().size(); i++) {
            TemplateChildTb templateChildTb = template.getChildTbList().get(i);
            NoteChildModel childModel = new NoteChildModel();

            childModel.setNote_child_uuid(templateChildTb.getTemp_child_uuid());
            childModel.setNote_uuid(templateChildTb.getTemp_uuid());
            childModel.setNote_child_title(templateChildTb.getTemp_child_title());
            childModel.setContent(templateChildTb.getTemp_child_content());
            childModel.setContent_h5(templateChildTb.getTemp_child_content_h5());
            childModel.setContent_h5_noimg(templateChildTb.getTemp_child_content_h5_noimg());
            childModel.setImgList(templateChildTb.getImgList());

            children.add(childModel);
        }
        childAdapter.setList(children);


        mTextName.setText(template.getTemp_title());
        mTextDesc.setText(template.getTemp_description());

        // 顶部背景用模糊图，模板图用圆角
        final String imageUrl = template.getTemp_image_url();
        Glide.with(this).load(imageUrl).apply(
                RequestOptions.bitmapTransform(new BlurTransformation(50, 2))
        ).into(mImgTopBg);

        Glide.with(this).load(imageUrl).apply(requestOptions).into(mImgTemp);
    }

    @OnClick({R.id.text_usetemp})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_usetemp:
                if (copyDialog == null) {
                    copyDialog = new TemplateActionDialog(this);
                    copyDialog.setOnListener(new TemplateActionDialog.TemplateActionListener() {
                        @Override
                        public void onCopy(TemplateTb temp) {
                            // 复制为新的用户模板，再进入编辑页
                            TemplateTb newTemp = gson.fromJson(gson.toJson(temp), TemplateTb.class);
                            String templateId = UUIDTool.createUUID();

                            // The copy gets a suffixed title, cleared system and default flags,
                            // and a new UUID.
                            newTemp.setTemp_title(temp.getTemp_title() + "-复制");
                            newTemp.setIs_default(0);
                            newTemp.setIs_sys(0);
                            newTemp.setTemp_uuid(templateId);


                            // Each section gets the new template UUID and its own new UUID. Each
                            // image is then pointed at both, so the child UUID must be set before
                            // the inner loop reads it. Example: a template with 2 sections of 3
                            // images each gets 3 new UUIDs in all and 6 re-pointed images.
                            for (int i = 0; i < newTemp.getChildTbList().size(); i++) {
                                newTemp.getChildTbList().get(i).setTemp_uuid(templateId);
                                newTemp.getChildTbList().get(i).setTemp_child_uuid(UUIDTool.createUUID());
                                for (int j = 0; j < newTemp.getChildTbList().get(i).getImgList().size(); j++) {
                                    newTemp.getChildTbList().get(i).getImgList().get(j).setNote_uuid(templateId);
                                    newTemp.getChildTbList().get(i).getImgList().get(j).setNote_child_uuid(
                                            newTemp.getChildTbList().get(i).getTemp_child_uuid()
                                    );
                                }
                            }

                            final String body = gson.toJson(newTemp);

                            Intent intent = new Intent(SystemTemplateActivity.this, CreateTemplateActivity.class);
                            // If a CreateTemplateActivity is already in the task, this flag brings
                            // it to the front instead of starting another. The request code is
                            // 988.
                            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            intent.putExtra("templateJson", body);
                            startActivityForResult(intent, 988);
                        }

                        @Override
                        public void onEdit(TemplateTb temp) {

                        }

                        @Override
                        public void onDelete(TemplateTb temp) {

                        }
                    });
                }

                // The dialog is shown, then bound to the template currently on screen.
                copyDialog.show();
                copyDialog.bindTemplate(template);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
