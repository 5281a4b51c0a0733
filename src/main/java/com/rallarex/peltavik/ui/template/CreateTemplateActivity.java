/*
 * Screen for building or editing a note template: a title capped at 20 characters, a draggable
 * grid of sections, and mood and label pickers. initData chooses one of three starts from the
 * launch intent. A template id gives edit mode, with loading handed to CreateTemplateLoader on a
 * pool thread. A template JSON is parsed and shown. With neither, a fresh template gets nine
 * randomly titled empty sections. Every handler works on the shared template and the adapter's
 * list, so template must be set before the add, finish, mood or label actions run. Finishing
 * copies the list into TemplateChildTb rows, saves or updates them on a new thread and returns the
 * template JSON to the caller.
 */
package com.rallarex.peltavik.ui.template;

import app.ui.dialog.LabelDialog;
import app.ui.dialog.MoodDialog;
import app.note.repo.NoteRepository;
import app.note.repo.TemplateSaveTask;
import app.note.repo.NoteUpdateRepository;
import app.note.repo.TemplateUpdateTask;
import app.diary.core.AppPrefs;
import app.diary.core.ShakeDetector;
import app.diary.core.TemplateContentPicker;
import app.diary.core.ThreadPoolManager;
import app.template.ui.CreateTemplateLoader;
import com.chad.library.adapter.base.module.BaseDraggableModule;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.db.entity.TemplateChildTb;
import com.rallarex.peltavik.db.entity.TemplateTb;
import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.ui.template.adapter.TemplateChildAdapter;
import com.rallarex.peltavik.widget.decoration.GridDecoration;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.rallarex.peltavik.tool.JumpActivityTool;
import com.rallarex.peltavik.tool.GlideTool;
import com.rallarex.peltavik.tool.ToastManager;
import com.rallarex.peltavik.tool.UUIDTool;
import com.rallarex.peltavik.tool.AppTool;

/**
 * 功能:创建模板页面
 */
public class CreateTemplateActivity extends BaseActivity {


    @BindView(R.id.img_del_edt)
    public ImageView mImgDelEdt;
    @BindView(R.id.edt_title)
    public EditText mEdtTitle;
    @BindView(R.id.recycler)
    public RecyclerView mRecycler;
    @BindView(R.id.img_mood)
    public ImageView mImgMood;
    @BindView(R.id.txt_label)
    public TextView mTxtLabel;


    /**
     * Holds the working list of sections. Finish writes its order as order_by, so drags and
     * removals carry into the saved template.
     */
    public TemplateChildAdapter childAdapter;
    /**
     * Launch extras. A non-empty templateId takes precedence over templateJson in initData.
     */
    public String templateId, templateJson;
    /**
     * Template being built, shared by every handler. Mood and label choices are written into it as
     * they are made, and finish adds the title and children.
     */
    public TemplateTb template;
    public Gson gson;
    public NoteRepository templateSaver;
    public NoteUpdateRepository templateUpdater;
    /**
     * Set only when launched with templateId. It decides whether finish runs the update task
     * (result code 4486) or the save task (4487), so a template passed as JSON stays in save mode.
     */
    public boolean editMode = false;

    public MoodDialog moodDialog;
    public LabelDialog labelDialog;
    /**
     * Last picked mood. It starts null, and picking the same value again clears it to an empty
     * string.
     */
    public String selectedMood;

    public ShakeDetector shakeListener;  // 摇一摇监听


    @Override
    public int getLayoutId() {
        return R.layout.activity_create_template;
    }

    @Override
    public void initData() {
        if (tvTitle != null) {
            tvTitle.setText("编辑模板");
        }
        setLeftText("取消");
        setTopLineVisible(false);
        gson = new Gson();

        templateSaver = new NoteRepository(this);
        templateUpdater = new NoteUpdateRepository(this);

        templateId = getIntent().getStringExtra("templateId");
        templateJson = getIntent().getStringExtra("templateJson");


        // Shaking reshuffles the titles of the empty sections, the same as the panel button does.
        shakeListener = new ShakeDetector(this);
        shakeListener.setOnListener(new ShakeDetector.ShakeListener() {
            @Override
            public void onShake() {

                prepareChildModels(childAdapter.getData());

            }
        });


        mEdtTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                System.out.println("---" + s.length());
                // Worked example: pasting 25 characters keeps the first 20, puts the cursor at the
                // end and shows a toast. The setText call re-enters this watcher with length 20,
                // which passes without another cut.
                if (s.length() > 0) {
                    mImgDelEdt.setVisibility(View.VISIBLE);
                    // 标题最多20个字符
                    if (s.length() > 20) {
                        mEdtTitle.setText(s.subSequence(0, 20));
                        mEdtTitle.setSelection(20);
                        ToastManager.shortShow("最多输入20个字符");
                    }
                } else {
                    mImgDelEdt.setVisibility(View.GONE);
                }
            }
        });


        childAdapter = new TemplateChildAdapter();
        // The column count comes from AppPrefs, so the grid shape follows a stored preference.
        mRecycler.setLayoutManager(new GridLayoutManager(this, AppPrefs.getSpanCount()));
        mRecycler.setAdapter(childAdapter);
        mRecycler.addItemDecoration(new GridDecoration(this, 0.5f, true));

        // 开启子项拖拽
        BaseDraggableModule draggableModule = childAdapter.getDraggableModule();
        // Drag support needs the adapter's draggable module. Without it the screen fails at once
        // rather than running without drag.
        if (null == draggableModule) {
            throw new IllegalStateException("Please first implements DraggableModule".toString());
        }
        draggableModule.setDragEnabled(true);

        childAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Taps that isValidClick rejects are ignored.
                if (!AppTool.isValidClick()) {
                    return;
                }
                // Opens the diary editor with the whole section list as JSON and the tapped
                // position, under request code 8876. The edited list comes back through MMKV in
                // onActivityResult, not in the result intent.
                JumpActivityTool.startWriteDiaryActivityForResult(CreateTemplateActivity.this, "", "", 0, "",
                        gson.toJson(childAdapter.getData()),
                        position, 8876);
            }
        });

        childAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only the line_one view inside a section removes that section.
                if (view.getId() == R.id.line_one) {
                    childAdapter.removeAt(position);
                }
            }
        });


        // A template id means edit mode. This method sets neither template nor the list in that
        // branch, and hands the load to CreateTemplateLoader on the shared thread pool.
        if (!TextUtils.isEmpty(templateId)) {
            // 子线程加载已有模板
            editMode = true;
            ThreadPoolManager.getInstance().executor.execute(new CreateTemplateLoader(this));
        } else {
            if (TextUtils.isEmpty(templateJson)) {
                if (tvTitle != null) {
                    tvTitle.setText("新增模板");
                }

                // Fresh template: a new UUID, a default title, empty mood and label, and 0 for
                // both is_sys and is_default.
                template = new TemplateTb();
                template.setTemp_uuid(UUIDTool.createUUID());
                template.setTemp_title("新模板");
                template.setTemp_expression("");
                template.setLabel_uuid("");
                template.setIs_sys(0);
                template.setIs_default(0);


                ArrayList<NoteChildModel> newDatas = new ArrayList<NoteChildModel>();
                // Nine section titles are picked at random. Each section gets its own UUID and is
                // tied to the template through note_uuid.
                List<String> titles = TemplateContentPicker.getInstance(this).getRandomContents(1, 9);
                for (int i = 0; i < titles.size(); i++) {
                    NoteChildModel model = new NoteChildModel();
                    model.setNote_child_uuid(UUIDTool.createUUID());
                    model.setNote_uuid(template.getTemp_uuid());
                    model.setNote_child_title(titles.get(i));
                    model.setContent("");
                    model.setContent_h5("");
                    model.setContent_h5_noimg("");
                    newDatas.add(model);
                }
                childAdapter.setList(newDatas);

            } else {
                // A template passed as JSON is shown as is, keeping its UUID and child UUIDs.
                // editMode stays false, so finishing saves it as a new record.
                template = gson.fromJson(templateJson, TemplateTb.class);
                ArrayList<NoteChildModel> _children = new ArrayList<>();
                for (int i = 0; i < template.getChildTbList().size(); i++) {
                    TemplateChildTb templateChildTb = template.getChildTbList().get(i);
                    NoteChildModel childModel = toChildModel(templateChildTb);
                    _children.add(childModel);
                }
                childAdapter.setList(_children);
            }

            // Setting the title also runs the watcher above, so a stored title longer than 20
            // characters is cut.
            mEdtTitle.setText(template.getTemp_title());

        }


    }

    /**
     * Copies one stored section into the adapter's model field by field, including its image list.
     * order_by is not carried; the list position takes its place.
     */
    public final NoteChildModel toChildModel(TemplateChildTb tb) {
        NoteChildModel m = new NoteChildModel();
        m.setNote_child_uuid(tb.getTemp_child_uuid());
        m.setNote_uuid(tb.getTemp_uuid());
        m.setNote_child_title(tb.getTemp_child_title());
        m.setContent(tb.getTemp_child_content());
        m.setContent_h5(tb.getTemp_child_content_h5());
        m.setContent_h5_noimg(tb.getTemp_child_content_h5_noimg());
        m.setImgList(tb.getImgList());
        return m;
    }

    // 内容为空的子项换成带新随机标题的空子项
    public final void prepareChildModels(List<NoteChildModel> _children) {
        // One random title is fetched per slot, and title i is used only for slot i, so kept
        // sections use up a title they never show. Example: with three sections where only the
        // middle one has content_h5, the first and third become new empty sections titled
        // titles[0] and titles[2] with fresh UUIDs. The middle one keeps its object and position.
        // Emptiness is judged on content_h5 alone.
        int nextCount = _children.size();
        ArrayList<NoteChildModel> newDatas = new ArrayList<NoteChildModel>();
        List<String> _titles = TemplateContentPicker.getInstance(this).getRandomContents(1, nextCount);
        for (int i = 0; i < nextCount; i++) {
            NoteChildModel child = _children.get(i);
            if (TextUtils.isEmpty(child.getContent_h5())) {
                child = new NoteChildModel();
                child.setNote_child_uuid(UUIDTool.createUUID());
                child.setNote_uuid(template.getTemp_uuid());
                child.setNote_child_title(_titles.get(i));
                child.setContent("");
                child.setContent_h5("");
                child.setContent_h5_noimg("");
            }
            newDatas.add(child);
        }
        // Replaces the whole list, so any position captured earlier now refers to the new list.
        childAdapter.setList(newDatas);
    }


    @OnClick({R.id.img_finish, R.id.img_mood, R.id.txt_label, R.id.img_panel, R.id.img_add, R.id.img_del_edt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_add:
                // 添加一个空子项
                NoteChildModel child = new NoteChildModel();
                child.setNote_child_uuid(UUIDTool.createUUID());
                child.setNote_uuid(template.getTemp_uuid());
                // The new section gets one random title and is appended after the last one.
                // template must already be set, since its UUID is read here.
                child.setNote_child_title(TemplateContentPicker.getInstance(this).getRandomContent(1));
                child.setContent("");
                child.setContent_h5("");
                child.setContent_h5_noimg("");
                childAdapter.addData(child);
                childAdapter.notifyDataSetChanged();
                break;
            case R.id.img_panel:
                prepareChildModels(childAdapter.getData());
                break;
            case R.id.img_finish:
                // An empty title blocks saving with a toast. A title of only spaces passes this
                // length check.
                if (mEdtTitle.getText().toString().length() > 0) {
                    template.setTemp_title(mEdtTitle.getText().toString());
                    int i;

                    ArrayList<TemplateChildTb> childTbList = new ArrayList<TemplateChildTb>();
                    for (i = 0; i < childAdapter.getData().size(); i++) {
                        NoteChildModel childModel = childAdapter.getData().get(i);
                        TemplateChildTb childTb = new TemplateChildTb();
                        childTb.setTemp_child_uuid(childModel.getNote_child_uuid());
                        childTb.setTemp_uuid(childModel.getNote_uuid());
                        childTb.setTemp_child_title(childModel.getNote_child_title());
                        childTb.setTemp_child_content(childModel.getContent());
                        childTb.setTemp_child_content_h5(childModel.getContent_h5());
                        childTb.setTemp_child_content_h5_noimg(childModel.getContent_h5_noimg());
                        // order_by records the section's current position, so the visible order
                        // after drags and removals is the saved order.
                        childTb.setOrder_by(i);
                        childTb.setImgList(childModel.getImgList());
                        childTbList.add(childTb);
                    }

                    template.setChildTbList(childTbList);

                    // The caller receives the full template, with its child list, as JSON under
                    // the tempdata extra.
                    Intent xIntent = new Intent();
                    xIntent.putExtra("tempdata", gson.toJson(template));

                    int code = 0;
                    // The save or update runs on its own thread. The toast, result and finish
                    // follow right away, without waiting for that thread to end.
                    if (editMode) {
                        new Thread(new TemplateUpdateTask(templateUpdater, template, childTbList)).start();
                        ToastManager.shortShow("修改成功");
                        code = 4486;
                    } else {
                        new Thread(new TemplateSaveTask(templateSaver, template, childTbList)).start();
                        ToastManager.shortShow("添加成功");
                        code = 4487;
                    }
                    setResult(code, xIntent);
                    finish();
                } else {
                    ToastManager.shortShow("请输入模板名称");
                }
                break;

            case R.id.img_del_edt:
                mEdtTitle.setText("");
                mImgDelEdt.setVisibility(View.GONE);
                break;

            case R.id.img_mood:
                // The mood dialog and its listener are built once and reused. The listener reads
                // selectedMood at the moment of selection.
                if (moodDialog == null) {
                    moodDialog = new MoodDialog(this);
                    moodDialog.setOnListener(new MoodDialog.MoodPickListener() {
                        @Override
                        public void onMoodSelected(String text) {
                            // 再次选中同一心情即取消
                            if (TextUtils.equals(selectedMood, text)) {
                                selectedMood = "";
                                mImgMood.setImageResource(R.drawable.ic_note_add_mood);
                                mImgMood.setSelected(false);
                            } else {
                                selectedMood = text;
                                mImgMood.setSelected(true);
                                GlideTool.loadMood(CreateTemplateActivity.this, text, mImgMood);
                            }
                            // This is an empty string when the mood was cleared, so the template
                            // then holds no mood.
                            template.setTemp_expression(selectedMood);
                        }
                    });
                }

                moodDialog.setSelectedMood(selectedMood);
                moodDialog.show();
                break;

            case R.id.txt_label:
                // Built once and reused. Picking a label with an empty title clears the label text
                // and its selected state.
                if (labelDialog == null) {
                    labelDialog = new LabelDialog(this);
                    labelDialog.setOnListener(new LabelDialog.LabelPickListener() {
                        @Override
                        public void onLabelSelected(String labelUuid, String labelTitle, int count) {
                            template.setLabel_uuid(labelUuid);
                            if (!TextUtils.isEmpty(labelTitle)) {
                                mTxtLabel.setSelected(true);
                                mTxtLabel.setText(labelTitle);
                            } else {
                                mTxtLabel.setSelected(false);
                                mTxtLabel.setText("");
                            }
                        }
                    });
                }

                // The dialog is seeded with the template's current label UUID.
                labelDialog.setSearchKey(template.getLabel_uuid());
                labelDialog.show();
                break;
        }
    }

    @Override
    public void onPause() {
        // The shake listener is unregistered on pause and again on stop, and start2 runs on
        // resume, so shakes count only while the screen is in front.
        shakeListener.sensorManager.unregisterListener(shakeListener);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        shakeListener.start2();
    }

    @Override
    public void onStop() {
        shakeListener.sensorManager.unregisterListener(shakeListener);
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the diary editor is handled. The edited list is read as
        // JSON from the user's MMKV store under savediarytempdatas, and an empty value leaves the
        // list untouched.
        if (requestCode == 8876 && resultCode == RESULT_OK) {
            String tempChangedData = MMKV.mmkvWithID(AppPrefs.getUserId()).getString("savediarytempdatas", "");
            if (!TextUtils.isEmpty(tempChangedData)) {
                List<NoteChildModel> lastData = gson.fromJson(tempChangedData, new TypeToken<List<NoteChildModel>>() {
                }.getType());
                childAdapter.setList(lastData);
            }
        }
    }


}
