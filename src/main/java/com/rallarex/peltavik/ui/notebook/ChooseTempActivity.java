/*
 * Lets the user pick a note template from two lists and returns it to the caller as JSON with
 * result code 6785. A RadioGroup switches between a vertical list of system templates and a
 * two-column grid of the user's custom templates. Both lists load on the cpu executor, and the
 * custom list is posted back to the UI thread. The template whose uuid matches the
 * "chooseTempUuid" extra is flagged as chosen. The right title button opens template creation,
 * gated by VIP once 18 custom templates exist, and the custom list reloads when the user switches
 * to that tab or returns to the page while it is visible.
 */
package com.rallarex.peltavik.ui.notebook;

import app.note.repo.NoteQueryRepository;
import app.diary.core.ThreadPoolManager;
import com.rallarex.peltavik.tool.JumpActivityTool;
import app.ui.notebook.TempItemClickListener;
import app.ui.notebook.LoadTemplatesTask;
import app.ui.notebook.TempSpacingDecoration;
import app.ui.notebook.TempSpanSizeLookup;
import app.ui.notebook.TempChildClickListener;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.db.entity.TemplateTb;
import com.rallarex.peltavik.ui.template.adapter.SystemTemplateAdapter;
import com.rallarex.peltavik.widget.dialog.adapter.ChooseTempAdapter;

import java.util.List;
import com.rallarex.peltavik.tool.AppTool;

public class ChooseTempActivity extends BaseActivity {
    public ChooseTempAdapter customAdapter;
    public String chooseTempUuid;
    public NoteQueryRepository templateRepository;
    /**
     * Stays false until initData has built the custom adapter, so onResume does not reload before
     * setup is done.
     */
    public boolean initialized = false;
    public Gson gson;
    public int chooseTimeType;
    @BindView(R.id.m_recycler_custom)
    public RecyclerView mRecyclerCustom;
    @BindView(R.id.m_recycler_system)
    public RecyclerView mRecyclerSystem;
    @BindView(R.id.m_rg_top)
    public RadioGroup mRgTop;
    public SystemTemplateAdapter systemAdapter;

    // Returns the chosen template as JSON to the caller and closes the page.
    public static void finishWithTemplate(ChooseTempActivity activity, TemplateTb templateTb) {
        Intent intent = new Intent();
        // Relies on gson, which initData creates, so this must not be called before initData runs.
        intent.putExtra("chooseTempJson", activity.gson.toJson(templateTb));
        activity.setResult(6785, intent);
        activity.finish();
    }

    @Override // com.rallarex.basisframe.base.BaseActivity
    public int getLayoutId() {
        return R.layout.activity_choose_temp;
    }

    @Override // com.rallarex.basisframe.base.BaseActivity
    public void initData() {
        if (this.tvTitle != null) {
            this.tvTitle.setText("选择模板");
        }
        if (this.tvRight != null) {
            this.tvRight.setText("创建");
            this.tvRight.setVisibility(View.VISIBLE);
        }
        // The chosen uuid may be null when the caller passes none. In that case only templates
        // with a null uuid match in loadCustomTemplates.
        this.chooseTempUuid = getIntent().getStringExtra("chooseTempUuid");
        this.chooseTimeType = getIntent().getIntExtra("chooseTimeType", 1);
        this.templateRepository = new NoteQueryRepository(this);
        this.gson = new Gson();
        this.systemAdapter = new SystemTemplateAdapter(true);
        this.mRecyclerSystem.setLayoutManager(new LinearLayoutManager(this));
        this.mRecyclerSystem.setAdapter(this.systemAdapter);
        // The click listeners receive the activity so they can reach its fields and
        // finishWithTemplate.
        this.systemAdapter.setOnItemClickListener(new TempItemClickListener(this));
        // System templates load off the main thread while the rest of the setup continues.
        ThreadPoolManager.getInstance().cpuExecutor.execute(new LoadTemplatesTask(this));
        // The system list is shown first and the custom grid hidden. Because of this, the first
        // onResume after initData skips the custom reload.
        this.mRecyclerSystem.setVisibility(View.VISIBLE);
        this.mRecyclerCustom.setVisibility(View.GONE);
        this.customAdapter = new ChooseTempAdapter(true);
        // The dp_9 and dp_6 sizes are passed to the grid decoration in pixels.
        int space = getResources().getDimensionPixelSize(R.dimen.dp_9);
        int left = getResources().getDimensionPixelSize(R.dimen.dp_6);
        this.mRecyclerCustom.setLayoutManager(new GridLayoutManager(this, 2));
        this.mRecyclerCustom.addItemDecoration(new TempSpacingDecoration(this, left, space));
        this.mRecyclerCustom.setAdapter(this.customAdapter);
        ((BaseQuickAdapter) this.customAdapter).setGridSpanSizeLookup(new TempSpanSizeLookup(this));
        this.customAdapter.setOnItemChildClickListener(new TempChildClickListener(this));
        // The custom list is loaded once here even though it is hidden, so its size is already
        // known when the create button checks the 18 limit.
        loadCustomTemplates();
        this.initialized = true;
        this.mRgTop.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override // android.widget.RadioGroup.OnCheckedChangeListener
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.m_rb_custom /* 2131363333 */:
                        ChooseTempActivity.this.mRecyclerSystem.setVisibility(View.GONE);
                        ChooseTempActivity.this.mRecyclerCustom.setVisibility(View.VISIBLE);
                        // Switching to the custom tab reloads every time, so templates created or
                        // edited elsewhere appear.
                        ChooseTempActivity.this.loadCustomTemplates();
                        return;
                    case R.id.m_rb_system /* 2131363334 */:
                        ChooseTempActivity.this.mRecyclerSystem.setVisibility(View.VISIBLE);
                        ChooseTempActivity.this.mRecyclerCustom.setVisibility(View.GONE);
                        return;
                    default:
                        return;
                }
            }
        });
    }

    /**
     * Each call starts a new background query. Overlapping calls each post their own result, and
     * whichever finishes last is what the adapter shows.
     */
    public final void loadCustomTemplates() {
        ThreadPoolManager.getInstance().cpuExecutor.execute(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                List<TemplateTb> templates = ChooseTempActivity.this.templateRepository.getTemplates();
                // Every template whose uuid equals chooseTempUuid is flagged, not just the first
                // one. For example, with uuid "a" and templates [a, b], only the first gets
                // setChoose(true). The flags are never cleared here because each query returns new
                // objects.
                for (int i = 0; i < templates.size(); i++) {
                    if (TextUtils.equals(ChooseTempActivity.this.chooseTempUuid, templates.get(i).getTemp_uuid())) {
                        templates.get(i).setChoose(true);
                    }
                }
                // The adapter is updated on the UI thread because setList changes the
                // RecyclerView.
                ChooseTempActivity.this.runOnUiThread(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        ChooseTempActivity.this.customAdapter.setList(templates);
                    }
                });
            }
        });
    }

    @OnClick({R.id.tv_right})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_right) {
            // The check counts the custom templates currently loaded. With 17 the create page
            // opens directly, and from 18 upward the VIP check must pass first.
            if (this.customAdapter.getData().size() >= 18) {
                if (!AppTool.isvip(this, "无限模板")) {
                    return;
                }
            }
            // Request code 988 identifies this launch when the result comes back. An empty string
            // is passed as the second argument.
            JumpActivityTool.startCreateTemplateActivityForResult(this, "", 988);
        }
    }

    @Override // android.app.Activity
    public void onResume() {
        super.onResume();
        // The custom list reloads only when its grid is showing and setup has finished. The system
        // list is not reloaded here.
        if (this.mRecyclerCustom.getVisibility() == View.VISIBLE && this.customAdapter != null && this.initialized) {
            loadCustomTemplates();
        }
    }
}
