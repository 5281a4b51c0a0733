/*
 * Handles the manage menu of the list detail screen. Copy and move each open a date-picker dialog
 * that is built once, cached on the fragment and refilled from pendingNote on every call; the
 * chosen target goes to NoteSaveListener or DetailSaveCallback. PDF export needs both storage
 * permissions, and a hint dialog explains them before they are requested. Share builds a text
 * summary of the note's entries, and delete opens a cached confirmation dialog.
 */
package app.detail.actions;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.rallarex.peltavik.tool.JumpActivityTool;
import app.ui.dialog.DatePickerDialog;
import app.ui.dialog.DeleteConfirmDialog;
import app.ui.dialog.ManageDialog.ManageListenerAdapter;
import app.ui.dialog.PermissionHintDialog;
import app.ui.dialog.ShareNoteDialog;

import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.detail.fragment.DetailListFragment;

import java.util.List;

import com.hjq.permissions.XXPermissions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class DetailActionMenu extends ManageListenerAdapter {

    public final DetailListFragment fragment;

    public DetailActionMenu(DetailListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The listener is attached only when the dialog is first built, so every later copy reuses
     * that NoteSaveListener. Mode, title, notebook and date are rewritten each time, so the dialog
     * opens at the pending note's own notebook and day.
     */
    @Override
    public void onCopy() {
        NoteModel model = fragment.pendingNote;
        if (fragment.stateHelperA == null) {
            fragment.stateHelperA = new DatePickerDialog(fragment.diaryActivity);
            fragment.stateHelperA.setOnListener(new NoteSaveListener(fragment));
        }
        // The note's time type sets the dialog mode and also chooses how the activity formats the
        // day shown.
        int timeType = model.getTime_type();
        fragment.stateHelperA.mode = timeType;
        fragment.stateHelperA.title = "复制到";
        fragment.stateHelperA.notebookName = model.getNotebook_uuid();
        fragment.stateHelperA.setSubtitle2(model.getNotebook_name());
        fragment.stateHelperA.setDate(fragment.diaryActivity.formatDate(timeType, model.getDay()));
        fragment.stateHelperA.show();
    }

    @Override
    public void onMove() {
        NoteModel stateB = fragment.pendingNote;
        // Move keeps its own dialog in stateHelperB, separate from copy's stateHelperA, so within
        // this class neither overwrites the other's settings.
        if (fragment.stateHelperB == null) {
            fragment.stateHelperB = new DatePickerDialog(fragment.diaryActivity);
            fragment.stateHelperB.setOnListener(new DetailSaveCallback(fragment));
        }
        int timeType = stateB.getTime_type();
        fragment.stateHelperB.mode = timeType;
        fragment.stateHelperB.title = "移动到";
        fragment.stateHelperB.remark = "移动";
        // The remark is stored on the dialog, and it is also written straight into remarkView when
        // that view already exists. Before the view exists, only the field is set.
        TextView remarkView = fragment.stateHelperB.remarkView;
        if (remarkView != null) {
            remarkView.setText("移动");
        }
        fragment.stateHelperB.notebookName = stateB.getNotebook_uuid();
        fragment.stateHelperB.setSubtitle2(stateB.getNotebook_name());
        fragment.stateHelperB.setDate(fragment.diaryActivity.formatDate(timeType, stateB.getDay()));
        fragment.stateHelperB.show();
    }

    @Override
    public void onExportPdf() {
        // Both read and write storage permission must be granted for the reader to open here.
        // Otherwise the hint dialog's continue action requests them, and
        // PdfExportPermissionCallback opens the same reader with the same note values on grant.
        if (XXPermissions.isGranted(fragment.getContext(), "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE")) {
            FragmentActivity activity = fragment.getActivity();
            String noteUuid = fragment.pendingNote.getNote_uuid();
            JumpActivityTool.startPdfReaderActivity(activity, noteUuid, fragment.pendingNote.getNotebook_name(), fragment.pendingNote.getDay(), fragment.pendingNote.getTime_type());
        }
        else {
            PermissionHintDialog hintDialog = new PermissionHintDialog(fragment.getContext());
            hintDialog.setHint("需要读写手机存储权限才能导出pdf。");
            hintDialog.onContinue = new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    XXPermissions permissionRequest = new XXPermissions(fragment.getContext());
                    permissionRequest.permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                    permissionRequest.request(new PdfExportPermissionCallback(DetailActionMenu.this));
                    return null;
                }
            };
            hintDialog.show();
        }
    }

    @Override
    public void onShare() {
        // The share title stays empty when the note has no entries.
        String shareTitle = "";
        NoteModel stateB = fragment.pendingNote;
        String uuid = stateB.getNote_uuid();
        List<NoteChildModel> childes = stateB.getList();
        if (childes != null && childes.size() > 0) {
            // The builder lives on the fragment and is reused: it is created once and emptied
            // before each use, so text from an earlier share does not carry over.
            if (fragment.pathBuilder == null) {
                fragment.pathBuilder = new StringBuilder();
            }
            int stateA =
                    fragment.pathBuilder.length();
            if (stateA > 0) {
                fragment.pathBuilder.setLength(0);
            }
            for (int i2 = 0; i2 < childes.size(); i2++) {
                NoteChildModel child = childes.get(i2);
                // Entries whose note uuid is "-1" are left out. Each other entry adds its title,
                // then a space and its content when the content is non-empty, then a full-width
                // semicolon. For example, A with content x and B with none give "A x；B；".
                if (!TextUtils.equals(child.getNote_uuid(), "-1")) {
                    if (TextUtils.isEmpty(child.getContent())) {
                        fragment.pathBuilder.append(child.getNote_child_title());
                    }
                    else {
                        fragment.pathBuilder.append(child.getNote_child_title());
                        fragment.pathBuilder.append(" ");
                        fragment.pathBuilder.append(child.getContent());
                    }
                    fragment.pathBuilder.append("；");
                }
            }
            shareTitle = fragment.pathBuilder.toString();
        }

        if (fragment.fileHelper == null) {
            fragment.fileHelper = new ShareNoteDialog(fragment.diaryActivity);
        }
        // The share dialog is reused across shares; only its title and bound note change on each
        // call.
        fragment.fileHelper.shareTitle = shareTitle;
        fragment.fileHelper.show();
        fragment.fileHelper.bindNote(stateB);
    }

    @Override
    public void onDelete() {
        // The dialog is built once, but a new ConfirmActionListener is set and the confirm text
        // reapplied on every call. That text also goes straight into confirmView when the view
        // already exists.
        if (fragment.sharedHelper == null) {
            fragment.sharedHelper = new DeleteConfirmDialog(fragment.diaryActivity, "你真的要删除吗?", "此操作无法撤销");
        }
        fragment.sharedHelper.setOnListener(new ConfirmActionListener(fragment));
        fragment.sharedHelper.confirmText = "确定";
        TextView confirmView = fragment.sharedHelper.confirmView;
        if (confirmView != null) {
            confirmView.setText("确定");
        }
        fragment.sharedHelper.show();
    }
}
