/*
 * Handles the edit page's ManageDialog menu by acting on the activity's current fragment. Move and
 * copy each open their own DatePickerDialog, which is stored on the activity, created on first use
 * and rebound to the current fragment on every call. The date-range action opens a reused
 * DateRangeDialog, and its selection comes back through DiaryEditShareListener. Add-child and
 * delete go straight to the fragment, while close and cancel do nothing.
 */
package app.diary.edit.listeners;

import app.ui.dialog.DateRangeDialog;
import app.ui.dialog.DatePickerDialog;
import app.ui.dialog.ManageDialog;

import android.text.TextUtils;
import android.view.View;

import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment1;
import com.rallarex.peltavik.ui.home.newedit.DiaryEditActivity;

/**
 * 日记编辑页 ManageDialog 回调的独立持有类。
 */
public class DiaryEditMenuPresenter implements ManageDialog.ManageListener {

    public final DiaryEditActivity activity;
    /**
     * Built on the first onDateRange call and reused after that.
     */
    public DateRangeDialog shareDialog;

    public DiaryEditMenuPresenter(DiaryEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEditMode() {
        // Hides the top group, shows the edit group, then puts the fragment itself into edit mode.
        activity.groupTop.setVisibility(View.INVISIBLE);
        activity.groupEdit.setVisibility(View.VISIBLE);
        activity.getCurrentFragment().setEditMode(true);
    }

    @Override
    public void onMove() {
        BaseSwitchFragment1 fragment = activity.getCurrentFragment();
        int pagerType = fragment.type;
        if (activity.toolDialog == null) {
            activity.toolDialog = new DatePickerDialog(activity);
        }
        // The dialog outlives any one fragment, so its listener is reset on every call. The lambda
        // captures the fragment that is current at this call, and a confirmed move goes to
        // saveVoiceNote on that fragment.
        activity.toolDialog.setOnListener((i, date1, date2, d, width) -> fragment.saveVoiceNote(i, date1, date2, d, width));
        DatePickerDialog t = activity.toolDialog;
        t.type = pagerType;
        t.label = "移动到";
        t.remark = "移动";
        // remark is kept on the field, and it is copied to remarkView only when that view already
        // exists.
        if (t.remarkView != null) {
            t.remarkView.setText("移动");
        }
        t.notebookId = activity.notebookId;
        t.setSubtitle2(activity.notebookName);
        t.setDate(fragment.getCurrentContent());
        t.show();
    }

    @Override
    public void onCopy() {
        BaseSwitchFragment1 fragment = activity.getCurrentFragment();
        String content = fragment.getCurrentContent();
        int i = fragment.type;
        // A separate dialog keeps the copy labels and listener apart from the move dialog. Unlike
        // onMove, no remark is set here.
        if (activity.secondToolDialog == null) {
            activity.secondToolDialog = new DatePickerDialog(activity);
        }
        activity.secondToolDialog.setOnListener((i1, diaryName, date2, d, width) -> fragment.saveAudioRecord(i1, diaryName, date2, d, width));
        DatePickerDialog secondToolDialog = activity.secondToolDialog;
        secondToolDialog.type = i;
        secondToolDialog.label = "复制到";
        secondToolDialog.notebookId = activity.notebookId;
        secondToolDialog.setSubtitle2(activity.notebookName);
        secondToolDialog.setDate(content);
        secondToolDialog.show();
    }

    @Override
    public void onAddChild() {
        activity.getCurrentFragment().addChildNote();
    }

    @Override
    public void onDelete() {
        activity.getCurrentFragment().confirmDeleteNote();
    }

    @Override
    public void onDateRange() {
        if (shareDialog == null) {
            shareDialog = new DateRangeDialog(activity);
        }
        // A new DiaryEditShareListener is set on each call. It looks up the current fragment only
        // when a range is selected, not at this point.
        shareDialog.setOnListener(new DiaryEditShareListener(this));

        BaseSwitchFragment1 fragment = activity.getCurrentFragment();
        NoteModel note = fragment.getCurrentNote();
        String currentContent = fragment.getCurrentContent();
        TextUtils.isEmpty(note.getNote_uuid());
        shareDialog.setAlt(currentContent, fragment.type);
        shareDialog.show();
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onCancel() {
    }
}
