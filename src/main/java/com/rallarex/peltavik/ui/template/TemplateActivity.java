/*
 * Shows two template lists that a radio group switches between: a vertical list of system
 * templates, which TemplateGroupLoader fills on a background executor, and a two-column grid of
 * custom templates read from NoteQueryRepository. initData sets up the status bar, helpers, both
 * recyclers, their listeners and an empty view, and it must run before loadCustomTemplates or
 * onResume can use the custom adapter. Custom templates are read off the UI thread and then posted
 * back to the adapter. They are reloaded when the custom tab is picked, on resume while that tab
 * is showing, and at the end of setup. The add button opens the template editor for a result, and
 * that result replaces the row being edited.
 */
package com.rallarex.peltavik.ui.template;

import app.note.repo.NoteQueryRepository;
import app.note.repo.NotebookDeleter;
import app.diary.core.ThreadPoolManager;
import app.template.ui.TemplateChildClickListener;
import app.template.ui.TemplateActionListener;
import app.template.ui.TemplateGroupLoader;
import app.template.ui.TemplateItemClickListener;
import app.template.ui.TemplateSpacingDecoration;
import app.template.ui.TemplateSpanSizeLookup;
import app.ui.dialog.TemplateActionDialog;
import com.gyf.immersionbar.ImmersionBar;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.db.entity.TemplateTb;
import com.rallarex.peltavik.ui.template.adapter.SystemTemplateAdapter;
import com.rallarex.peltavik.widget.dialog.adapter.ChooseTempAdapter;

import java.util.List;
import com.rallarex.peltavik.tool.JumpActivityTool;
import com.rallarex.peltavik.tool.AppTool;

public class TemplateActivity extends BaseActivity {
    @BindView(R.id.recycler_system)
    public RecyclerView mRecyclerSystem;
    @BindView(R.id.recycler_custom)
    public RecyclerView mRecyclerCustom;
    @BindView(R.id.rg_top)
    public RadioGroup mRgTop;
    public TemplateActionDialog dialog;

    public SystemTemplateAdapter systemAdapter;
    public ChooseTempAdapter chooseTempAdapter;
    /**
     * Position of the custom template being edited; -1 means none, and in that case
     * onActivityResult ignores a returned template.
     */
    public int editIndex = -1;
    public NotebookDeleter templateHelper;
    public NoteQueryRepository noteQueryRepository;
    public Gson gson;

    /**
     * Set only after the first load in initData, so onResume does not reload before the views and
     * adapter exist.
     */
    public boolean isInitialized = false;

    @Override
    public void initData() {
        ImmersionBar statusBarHelper = ImmersionBar.with(this);
        statusBarHelper.statusBarDarkFont(true, 0.2f);
        statusBarHelper.statusBarColor(R.color.colorBackground);
        statusBarHelper.init();

        this.noteQueryRepository = new NoteQueryRepository(this);
        this.templateHelper = new NotebookDeleter(this);
        gson = new Gson();

        if (tvTitle != null) tvTitle.setText("");
        setTitleBackground(R.color.colorBackground);
        setTopLineVisible(false);

        // Switching tabs changes which recycler is visible; picking the custom tab also reloads
        // its data, while the system list keeps what it already holds.
        mRgTop.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_custom:
                    mRecyclerSystem.setVisibility(View.GONE);
                    mRecyclerCustom.setVisibility(View.VISIBLE);
                    loadCustomTemplates();
                    break;
                case R.id.rb_system:
                    mRecyclerSystem.setVisibility(View.VISIBLE);
                    mRecyclerCustom.setVisibility(View.GONE);
                    break;
            }
        });

        systemAdapter = new SystemTemplateAdapter(false);
        mRecyclerSystem.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerSystem.setAdapter(systemAdapter);

        systemAdapter.setOnItemClickListener(new TemplateItemClickListener(this));

        // System templates are loaded on the CPU executor by a loader that is given this activity.
        ThreadPoolManager.getInstance().cpuExecutor.execute(new TemplateGroupLoader(this));

        // The system list is shown first, and the custom grid stays hidden until the custom tab is
        // checked.
        mRecyclerSystem.setVisibility(View.VISIBLE);
        mRecyclerCustom.setVisibility(View.GONE);

        // The dialog and its listener are created only once, even if initData runs again.
        if (dialog == null) {
            dialog = new TemplateActionDialog(this);
            dialog.setOnListener(new TemplateActionListener(this));
        }

        chooseTempAdapter = new ChooseTempAdapter(false);
        // Two dimension resources, converted to pixels, give the gaps passed to the spacing
        // decoration, vertical first.
        int spaceSize_h = getResources().getDimensionPixelSize(R.dimen.iTextSize_15_0);
        int spaceSize_v = getResources().getDimensionPixelSize(R.dimen.iTextSize_10_0);
        mRecyclerCustom.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerCustom.addItemDecoration(new TemplateSpacingDecoration(this, spaceSize_v, spaceSize_h));
        mRecyclerCustom.setAdapter(chooseTempAdapter);

        chooseTempAdapter.setGridSpanSizeLookup(new TemplateSpanSizeLookup(this));
        chooseTempAdapter.setOnItemChildClickListener(new TemplateChildClickListener(this));

        // 初始加载
        loadCustomTemplates();
        isInitialized = true;

        // 设置空状态视图
        View empty = getLayoutInflater().inflate(R.layout.item_empty_view, null);
        ImageView iv = empty.findViewById(R.id.iv_icon);
        TextView tv = empty.findViewById(R.id.tv_text);

        iv.setImageResource(R.drawable.no_temp);
        tv.setText("暂无自定义模板");

        // The adapter shows this view in place of rows when the custom list is empty.
        chooseTempAdapter.setEmptyView(empty);
    }

    /**
     * Reads all custom templates on the CPU executor so the repository query stays off the UI
     * thread, then replaces the adapter's whole list on the UI thread.
     */
    public final void loadCustomTemplates() {
        ThreadPoolManager.getInstance().cpuExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final List<TemplateTb> templates = noteQueryRepository.getTemplates();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        chooseTempAdapter.setList(templates);
                    }
                });
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from the editor opened with request code 988 and returning result code
        // 4486 is handled; the template comes back as JSON in the tempdata extra and replaces the
        // row at editIndex in place.
        if (requestCode == 988 && resultCode == 4486) {
            Gson gson = new Gson();
            TemplateTb templateTb = gson.fromJson(data.getStringExtra("tempdata"), TemplateTb.class);
            if (editIndex != -1) {
                chooseTempAdapter.getData().set(editIndex, templateTb);
                chooseTempAdapter.notifyItemChanged(editIndex);
            }
        }
    }

    @OnClick({R.id.fl_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_add:
                // At 18 or more custom templates, adding needs AppTool.isvip to pass for this
                // activity with the given feature label, and otherwise the click does nothing. For
                // example, with 17 templates the editor opens directly, while with 18 it depends
                // on that check.
                if (chooseTempAdapter.getData().size() >= 18) {
                    boolean hasVip = AppTool.isvip(this, "无限模板");
                    if (!hasVip) {
                        return;
                    }
                }
                // Opens the editor with an empty argument and request code 988, the code that
                // onActivityResult checks.
                JumpActivityTool.startCreateTemplateActivityForResult(this, "", 988);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_template;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 仅在自定义 Tab 可见时刷新
        if (mRecyclerCustom.getVisibility() == View.VISIBLE && chooseTempAdapter != null && isInitialized) {
            loadCustomTemplates();
        }
    }
}
