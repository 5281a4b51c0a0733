package com.rallarex.peltavik.ui.home.edit;

import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import app.diary.core.ThreadPoolManager;
import app.diary.edit.callbacks.PreviewLoadTask;
import app.note.repo.NoteQueryRepository;
import app.ui.dialog.ExportDialog;
import app.ui.dialog.ShareNoteDialog;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.detail.fragment.adapter.PreviewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The page preview: a pager of rendered notes. showType 1 shows a notebook's notes of one period
 * type (extras notebook_id, pager_type), 2 the notes of a find category (selectType,
 * selectValue), 3 the footprint notes saved for the map. The page of showNoteUuid (a note uuid,
 * or a day for shorter values) opens first; the more button offers share and PDF export.
 */
public class PreviewDiaryActivity extends BaseActivity {
    public static int INITIAL_POSITION = 0;

    public List noteList = new ArrayList<NoteModel>();
    public int showType;
    public int selectType;
    public String selectValue;
    public String showNoteUuid;
    public PreviewAdapter adapter;
    public ViewPager2 pager2;
    public ImageView ivWeather;
    public StringBuilder shareTextBuilder;
    public ShareNoteDialog shareNoteDialog;
    public ExportDialog exportDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview_diary;
    }

    @Override
    public void initData() {
        showType = getIntent().getIntExtra("showType", 1);
        selectType = getIntent().getIntExtra("selectType", 0);
        selectValue = getIntent().getStringExtra("selectValue");
        showNoteUuid = getIntent().getStringExtra("showNoteUuid");
        pager2 = findViewById(R.id.pager2);
        ivWeather = findViewById(R.id.iv_weather);
        findViewById(R.id.iv_more).setOnClickListener(v -> {
            if (adapter == null || adapter.items.isEmpty()) {
                return;
            }
            if (exportDialog == null) {
                exportDialog = new ExportDialog(this);
                exportDialog.setOnListener(new ExportClickListener(this));
            }
            exportDialog.show();
        });
        ThreadPoolManager.getInstance().cpuExecutor.execute(new PreviewLoadTask(this, new NoteQueryRepository(this),
                getIntent().getStringExtra("notebook_id"), getIntent().getIntExtra("pager_type", 1)));
    }

    public NoteModel getCurrentNote() {
        return adapter.items.get(pager2.getCurrentItem());
    }

    /** The export dialog's listener: it reaches this screen through outer. */
    public static class ExportClickListener implements ExportDialog.ExportListener {
        public final PreviewDiaryActivity outer;

        public ExportClickListener(PreviewDiaryActivity outer) {
            this.outer = outer;
        }
    }
}
