/*
 * Carries out the manage-menu actions for a DiaryGridActivity. Each callback reads the current
 * page from a fragment and then opens a dialog, changes the layout or hands the work to the
 * fragment. The share, copy and move dialogs are cached on the activity and reused, and the
 * template dialog is cached here. Every reuse sets the dialog's listener and data again before
 * showing it. PDF export checks storage permission first: if granted it jumps straight to the
 * reader, otherwise it shows a hint whose continue action requests the permission.
 */
package app.diary.edit.callbacks;

import com.rallarex.peltavik.tool.JumpActivityTool;
import com.hjq.permissions.XXPermissions;
import app.ui.dialog.DateRangeDialog;
import app.ui.dialog.DatePickerDialog;
import app.ui.dialog.ManageDialog;
import app.ui.dialog.PermissionHintDialog;
import app.ui.dialog.ShareNoteDialog;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.home.edit.DiaryGridActivity;
import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class DiaryGridActionHandler implements ManageDialog.ManageListener {

    public final DiaryGridActivity activity;
    public final BaseSwitchFragment fragment;
    /**
     * Created on the first onChangeTemplate call and reused afterwards.
     */
    public DateRangeDialog renameDialog;

    public DiaryGridActionHandler(DiaryGridActivity activity, BaseSwitchFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public void onShare() {
        // onShare uses the fragment given to the constructor, while the other actions ask the
        // activity for its current fragment at call time.
        NoteModel noteModel = fragment.getCurrentNote();
        noteModel.getNote_uuid();
        List<NoteChildModel> list = noteModel.getList();
        String text;
        if (list != null && list.size() > 0) {
            // The builder lives on the activity and is reused across calls, so it is emptied
            // before any text is appended.
            if (activity.textBuilder == null) {
                activity.textBuilder = new StringBuilder();
            }
            if (activity.textBuilder.length() > 0) {
                activity.textBuilder.setLength(0);
            }
            // Joins every real child entry as "title content；"
            for (int i = 0; i < list.size(); i++) {
                NoteChildModel child = list.get(i);
                // Children whose uuid is "-1" are skipped. Example: children ("Lunch", "rice") and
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
        // The text is set before show(), and the note is bound only after it.
        shareNoteDialog.shareTitle = text;
        shareNoteDialog.show();
        activity.shareDialog.bindNote(noteModel);
    }

    @Override
    public void onAddTitle() {
        activity.getCurrentFragment().saveNote();
    }

    @Override
    public void onCopy() {
        BaseSwitchFragment fragment = activity.getCurrentFragment();
        // The current page title becomes the dialog's starting date.
        String date =fragment.getCurrentPageTitle();
        int viewMode = fragment.viewMode;
        if (activity.copyDialog == null) {
            activity.copyDialog = new DatePickerDialog(activity);
        }
        // A new listener is set on every call, so the reused dialog acts on the fragment that is
        // current now, not on the one from its first use.
        activity.copyDialog.setOnListener(new SwitchFragmentRecordListener(fragment));
        DatePickerDialog dialog = activity.copyDialog;
        dialog.mode = viewMode;
        dialog.title = "复制到";
        dialog.notebookName = activity.notebookId;
        dialog.setSubtitle2(activity.notebookName);
        activity.copyDialog.setDate(date);
        activity.copyDialog.show();
    }

    @Override
    public void onExportPdf() {
        // Both read and write storage must already be granted to skip the hint.
        if (XXPermissions.isGranted(activity, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            NoteModel model = activity.getCurrentFragment().getCurrentNote();
            String note_uuid = model.getNote_uuid();
            JumpActivityTool.startPdfReaderActivity(activity, note_uuid, model.getNotebook_name(), model.getDay(), model.getTime_type());
        } else {
            PermissionHintDialog hintDialog = new PermissionHintDialog(activity);
            hintDialog.setHint("需要读写手机存储权限才能导出pdf。");
            // Runs when the user continues past the hint. The result of the request goes to a
            // DiaryGridPdfPermissionCallback that holds this handler.
            hintDialog.onContinue = new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    XXPermissions request = new XXPermissions(activity);
                    request.permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    request.request(new DiaryGridPdfPermissionCallback(DiaryGridActionHandler.this));
                    return null;
                }
            };
            hintDialog.show();
        }
    }

    @Override
    public void onMove() {
        BaseSwitchFragment fragment = activity.getCurrentFragment();
        int viewMode = fragment.viewMode;
        if (activity.moveDialog == null) {
            activity.moveDialog = new DatePickerDialog(activity);
        }
        activity.moveDialog.setOnListener(new Switch1FragmentRecordListener(fragment));
        DatePickerDialog dialog = activity.moveDialog;
        dialog.mode = viewMode;
        dialog.title = "移动到";
        dialog.remark = "移动";
        // The confirm view is updated only when it exists; remark is set in either case.
        TextView tvConfirm = dialog.remarkView;
        if (tvConfirm != null) {
            tvConfirm.setText("移动");
        }
        dialog.notebookName = activity.notebookId;
        dialog.setSubtitle2(activity.notebookName);

        dialog.setDate(fragment.getCurrentPageTitle());
        dialog.show();
    }

    @Override
    public void onEditLayout() {
        // INVISIBLE rather than GONE keeps the top group's space in the layout while the edit
        // group is shown.
        activity.groupTop.setVisibility(View.INVISIBLE);
        activity.groupEdit.setVisibility(View.VISIBLE);
        activity.getCurrentFragment().setEditMode(true);
    }

    @Override
    public void onDelete() {
        activity.getCurrentFragment().showDeleteDialog();
    }

    @Override
    public void onChangeTemplate() {
        if (renameDialog == null) {
            renameDialog = new DateRangeDialog(activity);
        }
        // The listener is replaced on each call, the same way as for copy and move.
        renameDialog.setOnListener(new SwitchPermissionCallback(this));

        BaseSwitchFragment baseSwitchFragment = activity.getCurrentFragment();
        NoteModel model = baseSwitchFragment.getCurrentNote();

        String time = baseSwitchFragment.getCurrentPageTitle();
        boolean isNew = TextUtils.isEmpty(model.getNote_uuid());
        // The dialog receives the current page title and the fragment's view mode.
        renameDialog.bindData(time, baseSwitchFragment.viewMode);
        renameDialog.show();
    }
}
