/*
 * Carries out the manage-menu actions for DiaryGridActivity1: sharing a summary of the child
 * entries, saving, copying, PDF export, moving, edit mode, deleting and renaming. Each action
 * looks up the activity's current fragment at call time. Copy and move reuse DatePickerDialogs
 * cached on the activity and attach lambdas that pass the picked date to the fragment. PDF export
 * goes through AndPermission, with DiaryGridDataListener handling a grant and
 * PermissionCheckHandler handling a denial.
 */
package app.diary.edit.callbacks;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.PermissionRequest;
import com.yanzhenjie.permission.runtime.option.RuntimeOption;
import app.ui.dialog.DateRangeDialog;
import app.ui.dialog.DatePickerDialog;
import app.ui.dialog.ManageDialog;
import app.ui.dialog.ShareNoteDialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.home.edit.DiaryGridActivity1;
import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment1;

import java.util.List;

public class SecondaryDiaryActionHandler implements ManageDialog.ManageListener {

    public final DiaryGridActivity1 activity;
    /**
     * Created on the first showRenameDialog call and reused afterwards.
     */
    public DateRangeDialog renameDialog;

    public SecondaryDiaryActionHandler(DiaryGridActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void showChildSummary() {
        NoteModel noteModel = activity.getCurrentFragment().getCurrentNote();
        noteModel.getNote_uuid();
        List<NoteChildModel> list = noteModel.getList();
        String text;
        if (list != null && list.size() > 0) {
            if (activity.textBuilder == null) {
                activity.textBuilder = new StringBuilder();
            }
            // The activity's builder is reused across calls, so it is emptied first rather than
            // replaced.
            if (activity.textBuilder.length() > 0) {
                activity.textBuilder.setLength(0);
            }
            // Joins every real child entry as "title content；"
            for (int i = 0; i < list.size(); i++) {
                NoteChildModel child = list.get(i);
                // Children whose uuid is "-1" are left out. Example: ("Lunch", "rice") and
                // ("Walk", empty content) give "Lunch rice；Walk；".
                if (!TextUtils.equals(child.getNote_uuid(), "-1")) {
                    if (TextUtils.isEmpty(child.getContent())) {
                        activity.textBuilder.append(child.getNote_child_title());
                    } else {
                        activity.textBuilder.append(child.getNote_child_title());
                        activity.textBuilder.append(" ");
                        activity.textBuilder.append(child.getContent());
                    }
                    activity.textBuilder.append("；");
                }
            }
            text = activity.textBuilder.toString();
        } else {
            // A null or empty child list shares an empty text.
            text = "";
        }
        if (activity.shareDialog == null) {
            activity.shareDialog = new ShareNoteDialog(activity);
        }
        ShareNoteDialog shareNoteDialog = activity.shareDialog;
        shareNoteDialog.shareTitle = text;
        shareNoteDialog.show();
        activity.shareDialog.bindNote(noteModel);
    }

    @Override
    public void clearSelection() {
        // Despite the method name, this saves the current fragment's note.
        activity.getCurrentFragment().saveNote();
    }

    @Override
    public void showCopyDialog() {
        BaseSwitchFragment1 fragment = activity.getCurrentFragment();
        // The fragment's current content is passed to the dialog as its starting date.
        String date =fragment.getCurrentContent();
        int viewMode = fragment.viewMode;
        if (activity.copyDialog == null) {
            activity.copyDialog = new DatePickerDialog(activity);
        }
        // The lambda captures the fragment read at this call and is replaced on every call, so a
        // reused dialog always writes through the current fragment via saveAudioRecord.
        activity.copyDialog.setOnListener((mode, year, month, day, time_type)
                -> fragment.saveAudioRecord(mode, year, month, day, time_type));
        DatePickerDialog dialog = activity.copyDialog;
        dialog.targetViewMode = viewMode;
        dialog.titleText = "复制到";
        dialog.notebookId = activity.notebookId;
        dialog.setNotebookName(activity.notebookName);
        activity.copyDialog.setDate(date);
        activity.copyDialog.show();
    }

    @Override
    public void exportPdf() {
        RuntimeOption option = AndPermission.with(activity).runtime();
        String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"};
        PermissionRequest request = option.permission(permissions);
        DiaryGridDataListener grantedListener = new DiaryGridDataListener(this);
        PermissionRequest baseRequest = request;
        // Both listeners are attached before start(), so either outcome of the request has a
        // handler.
        baseRequest.onGranted(grantedListener);
        baseRequest.onDenied(new PermissionCheckHandler(this));
        baseRequest.start();
    }

    @Override
    public void showMoveDialog() {
        BaseSwitchFragment1 fragment = activity.getCurrentFragment();
        int viewMode = fragment.viewMode;
        if (activity.moveDialog == null) {
            activity.moveDialog = new DatePickerDialog(activity);
        }
        // Move uses the same date picker flow as copy but passes the picked date to saveVoiceNote
        // instead.
        activity.moveDialog.setOnListener((mode, year, month, day, time_type)
                -> fragment.saveVoiceNote(mode, year, month, day, time_type));
        DatePickerDialog dialog = activity.moveDialog;
        dialog.targetViewMode = viewMode;
        dialog.titleText = "移动到";
        dialog.confirmText = "移动";
        // The confirm view is updated only when it exists; confirmText is set in either case.
        TextView tvConfirm = dialog.tvConfirm;
        if (tvConfirm != null) {
            tvConfirm.setText("移动");
        }
        dialog.notebookId = activity.notebookId;
        dialog.setNotebookName(activity.notebookName);

        dialog.setDate(fragment.getCurrentContent());
        dialog.show();
    }

    @Override
    public void enterEditMode() {
        // INVISIBLE keeps the top group's space in the layout while the edit group is shown.
        activity.groupTop.setVisibility(View.INVISIBLE);
        activity.groupEdit.setVisibility(View.VISIBLE);
        activity.getCurrentFragment().setEditMode(true);
    }

    @Override
    public void refreshSelection() {
        // Despite the method name, this asks the fragment to confirm deleting the current note.
        activity.getCurrentFragment().confirmDeleteNote();
    }

    @Override
    public void showRenameDialog() {
        if (renameDialog == null) {
            renameDialog = new DateRangeDialog(activity);
        }
        // The dialog's result goes to a DiaryGrid1PermissionCallback holding this handler; the
        // listener is reset on each call.
        renameDialog.setOnListener(new DiaryGrid1PermissionCallback(this));

        BaseSwitchFragment1 baseSwitchFragment = activity.getCurrentFragment();
        NoteModel model = baseSwitchFragment.getCurrentNote();

        String time = baseSwitchFragment.getCurrentContent();
        boolean isNew = TextUtils.isEmpty(model.getNote_uuid());
        renameDialog.bindData(time, baseSwitchFragment.viewMode);
        renameDialog.show();
    }
}
