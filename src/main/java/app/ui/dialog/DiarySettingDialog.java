/*
 * Full-height bottom sheet that lists notebooks. initContent shows the title icons, registers this
 * class as the title click handler and starts observing the repository's notebook list, using the
 * saved order type and direction. observeNotebooks can be called again to swap in a fresh query;
 * it first detaches the shared notebookObserver from the old LiveData, so only one subscription is
 * live. The sort sheet is reused across opens and refreshed from the saved preferences before each
 * show.
 */
package app.ui.dialog;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.diary.core.AppPrefs;
import app.note.repo.NoteQueryRepository;
import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.peltavik.model.NoteBookModel;
import com.rallarex.peltavik.widget.dialog.adapter.DiarySettingAdapter;

import java.util.List;
import com.rallarex.peltavik.tool.JumpActivityTool;

/**
 * Notebook settings sheet. The third title action opens SortOptionDialog and the fourth calls
 * JumpActivityTool.startCreateNoteBookActivity.
 */
public class DiarySettingDialog extends BaseBottomDialog implements BaseBottomDialog.TitleClickListener {
    public static final int DEFAULT_TYPE = 0;

    public RecyclerView recyclerView;

    public final NoteQueryRepository noteQueryRepository;

    public DiarySettingAdapter adapter;

    public final BaseActivity host;

    public SortOptionDialog optionDialog;

    public LiveData<List<NoteBookModel>> notebooksLiveData;

    public boolean pendingRefresh = false;

    /**
     * The activity must be a BaseActivity. It is cast here and used as the lifecycle owner in
     * observeNotebooks, and any other Activity type throws ClassCastException.
     */
    public DiarySettingDialog(@NonNull Activity context) {
        super(context);
        this.host = (BaseActivity) context;
        noteQueryRepository = new NoteQueryRepository(context);
    }

    @Override
    public double getHeightRatio() {
        return 0.85;
    }

    @Override
    public int getLayoutId() {
        return 2131558538;
    }

    @Override
    public int getAnimationStyle() {
        return 2131951620;
    }

    @Override
    public String getTitleText() {
        return activity.getString(2131886152);
    }

    @Override
    public void initContent() {
        showLeftIcon();
        showIconAt(2);
        closeIcon.setImageResource(2131230890);
        moreIcon.setImageResource(2131230975);
        setOnTitleClickListener(this);
        recyclerView = findViewById(2131363109);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        observeNotebooks();
    }

    @Override
    public boolean isFullHeight() {
        return true;
    }

    @Override
    public void onConfirmClick() {
        JumpActivityTool.startCreateNoteBookActivity(activity, null);
    }

    @Override
    public void onCallbackClick() {
    }

    @Override
    public void onCancelClick() {
    }

    @Override
    public void onMoreClick() {
        // Created once and reused; its dismiss listener is replaced on every open.
        if (optionDialog == null) {
            optionDialog = new SortOptionDialog(activity);
        }

        optionDialog.setOnDismissListener(new DismissSyncListener(this));
        // refreshIcons returns early until the sort sheet has bound its views, and that sheet's
        // initContent calls it itself, so the first open and later opens both show the saved
        // order.
        optionDialog.refreshIcons();
        optionDialog.show();
    }

    public final void observeNotebooks() {
        if (notebooksLiveData != null) {
            notebooksLiveData.removeObserver(notebookObserver);
            notebooksLiveData = null;
        }
        // Sort type and direction are read at call time, so a new order takes effect only when
        // this method runs again.
        notebooksLiveData = noteQueryRepository.getNotebooks(AppPrefs.getNotebookOrderType(),
                AppPrefs.isNotebookOrderDesc());

        // Observation is tied to host's lifecycle, so LiveData stops delivering once the activity
        // is destroyed.
        notebooksLiveData.observe(host, notebookObserver);
    }

    /**
     * A single shared instance, so removeObserver in observeNotebooks detaches exactly the object
     * that observe attached.
     */
    public final Observer<List<NoteBookModel>> notebookObserver = new NotebookListObserver(this);

}
