/*
 * Bottom sheet for choosing a notebook. observeNotebooks subscribes notebookObserver to the
 * repository list, queried with the saved order. Each emission is re-sorted by
 * NoteBookOrderComparator.sortBySavedOrder, the selected notebook is moved to the top, and the
 * list is pushed to a MyDiaryAdapter created on the first emission. Setting selectedNotebookUuid
 * resubscribes, so the reorder uses the new value. The more action starts notebook creation, and
 * the confirm action opens a reused DiarySettingDialog whose dismissal goes through
 * DismissRefreshListener.
 */
package app.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.diary.core.AppPrefs;
import app.note.repo.NoteQueryRepository;
import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.peltavik.model.NoteBookModel;
import com.rallarex.peltavik.widget.dialog.adapter.MyDiaryAdapter;

import java.util.List;
import com.rallarex.peltavik.tool.JumpActivityTool;
import app.diary.core.NoteBookOrderComparator;

public class NotebookSelectDialog2 extends BaseBottomDialog implements BaseBottomDialog.TitleClickListener {
    public final BaseActivity host;
    public final NoteQueryRepository noteQueryRepository;
    public LiveData<List<NoteBookModel>> notebooksLiveData;

    // Views
    public RecyclerView recyclerView;
    // Adapters
    public MyDiaryAdapter adapter;
    /**
     * Compared with each notebook's uuid through TextUtils.equals, so a null value matches only a
     * notebook whose uuid is also null.
     */
    public String selectedNotebookUuid;

    public boolean pendingRefresh;
    public DiarySettingDialog settingDialog;

    /**
     * The activity is cast to BaseActivity and later used as the lifecycle owner, so it has to be
     * one.
     */
    public NotebookSelectDialog2(@NonNull Activity context) {
        super(context);
        this.host = (BaseActivity) context;
        noteQueryRepository = new NoteQueryRepository(context);
    }

    @Override
    public double getHeightRatio() {
        return 0.6;
    }

    @Override
    public int getLayoutId() {
        return 2131558537;
    }

    @Override
    public String getTitleText() {
        return activity.getString(2131886152);
    }

    @Override
    public void initContent() {
        showLeftIcon();
        showIconAt(2);
        setOnTitleClickListener(this);
        recyclerView = findViewById(2131363111);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));

        findViewById(2131362583).setVisibility(View.GONE);

        observeNotebooks();
    }

    @Override
    public boolean isFullHeight() {
        return true;
    }

    public final Observer<List<NoteBookModel>> notebookObserver = new Observer<List<NoteBookModel>>() {
        @Override
        public void onChanged(List<NoteBookModel> models) {
            // Sorting and the move below change the emitted list in place before it reaches the
            // adapter.
            NoteBookOrderComparator.sortBySavedOrder(models);
            //把当前选中的日记本移到最前
            for (int i = 0; i < models.size(); i++) {
                NoteBookModel noteBookModel = models.get(i);
                String uuid = noteBookModel.getNotebook_uuid();
                if (TextUtils.equals(selectedNotebookUuid, uuid)) {
                    // Example: [A, B, C] with C selected becomes [C, A, B]. Remove followed by add
                    // at 0 keeps the others in their relative order, and break stops after the
                    // first match.
                    noteBookModel = models.remove(i);
                    models.add(0, noteBookModel);
                    break;
                }
            }
            // The adapter and its click handler are created once; later emissions only replace its
            // items.
            if (adapter == null) {
                adapter = new MyDiaryAdapter(activity, models);
                recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(new NoteBookSelectHandler(NotebookSelectDialog2.this));
            } else {
                adapter.setItems(models);
            }
        }
    };

    /**
     * Re-subscribing makes the list re-sort with the newly selected notebook first. noteQueryRepository is
     * final and set in the constructor, so the check always passes.
     */
    public void setSelectedNotebookUuid(String selectedNotebookUuid) {
        this.selectedNotebookUuid = selectedNotebookUuid;
        if (noteQueryRepository != null) {
            observeNotebooks();
        }
    }

    public interface FilterChangedListener {
        void onFilterChanged(String notebookTitle, String notebookUuid, String mood, int year, int week2);
    }

    public FilterChangedListener filterListener;

    @Override
    public void onMoreClick() {
        JumpActivityTool.startCreateNoteBookActivity(activity, null);
    }

    @Override
    public void onCallbackClick() {

    }

    @Override
    public void onCancelClick() {
    }

    @Override
    public void onConfirmClick() {
        // Reused across opens; the dismiss listener is set again before each show.
        if (settingDialog == null) {
            settingDialog = new DiarySettingDialog(activity);
        }
        settingDialog.setOnDismissListener(new DismissRefreshListener(this));
        settingDialog.show();
    }



    public final void observeNotebooks() {
        if (notebooksLiveData != null) {
            // Detaching first keeps a single subscription, so onChanged does not run for both the
            // old and the new LiveData.
            notebooksLiveData.removeObserver(notebookObserver);
            notebooksLiveData = null;
        }
        // Order type and direction come from AppPrefs at subscribe time, so a changed sort is
        // picked up only when this method runs again.
        notebooksLiveData = noteQueryRepository.getNotebooks(AppPrefs.getNotebookOrderType(),
                AppPrefs.isNotebookOrderDesc());

        notebooksLiveData.observe(host, notebookObserver);
    }

}
