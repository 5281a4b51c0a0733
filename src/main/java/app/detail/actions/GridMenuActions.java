package app.detail.actions;

import com.rallarex.peltavik.tool.JumpActivityTool;
import app.ui.dialog.DatePickerDialog;
import app.ui.dialog.DeleteConfirmDialog;
import app.ui.dialog.ManageDialog;
import app.ui.dialog.PermissionHintDialog;
import app.ui.dialog.ShareNoteDialog;

import com.hjq.permissions.XXPermissions;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.detail.fragment.DetailGridFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class GridMenuActions extends ManageDialog.ManageListenerAdapter {
    public final DetailGridFragment fragment;

    public GridMenuActions(DetailGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShare() {
        NoteModel currentNote = fragment.currentNote;
        currentNote.getNote_uuid();
        DetailGridFragment notebookFragment = this.fragment;
        NoteModel currentModel = notebookFragment.currentNote;
        List<NoteChildModel> childModels = currentModel.getList();
        String title = "";
        // The share text is built only when the note has child entries; otherwise the dialog gets
        // an empty title.
        if (childModels != null && childModels.size() > 0) {
            StringBuilder builder = notebookFragment.builder;
            // One StringBuilder is kept on the fragment across shares. It is created on first use
            // and otherwise emptied, so text from an earlier share is not carried over.
            if (builder == null) {
                notebookFragment.builder = new StringBuilder();
            } else if (builder.length() > 0) {
                notebookFragment.builder.setLength(0);
            }
            for (int i = 0; i < childModels.size(); i++) {
                NoteChildModel childModel = childModels.get(i);
                // Children whose note_uuid is "-1" are left out. Every other child adds its title,
                // then a space and its content when the content is non-empty, then a "；"
                // separator. For example, A with content "x" and B with no content give "A x；B；".
                if (!TextUtils.equals(childModel.getNote_uuid(), "-1")) {
                    if (TextUtils.isEmpty(childModel.getContent())) {
                        notebookFragment.builder.append(childModel.getNote_child_title());
                    } else {
                        notebookFragment.builder.append(childModel.getNote_child_title()).append(" ");
                        notebookFragment.builder.append(childModel.getContent());
                    }
                    notebookFragment.builder.append("；");
                }
            }
            title = notebookFragment.builder.toString();
        }
        if (fragment.pickerDialog == null) {
            fragment.pickerDialog = new ShareNoteDialog(fragment.detailActivity);
        }
        ShareNoteDialog pickerDialog = fragment.pickerDialog;
        // The dialog is reused, so shareTitle is reset before show and the note is bound again
        // after show on every share.
        pickerDialog.shareTitle = title;
        pickerDialog.show();
        fragment.pickerDialog.bindNote(currentNote);
    }

    @Override
    public void onCopy() {
        NoteModel currentNote = fragment.currentNote;
        // GridCopyListener is attached only when the dialog is first created. Later calls reuse
        // the dialog and just reset its mode, title, notebook and date.
        if (fragment.firstDialog == null) {
            fragment.firstDialog = new DatePickerDialog(fragment.detailActivity);
            fragment.firstDialog.setOnListener(new GridCopyListener(fragment));
        }
        int timeType = currentNote.getTime_type();
        DatePickerDialog firstDialog = fragment.firstDialog;
        firstDialog.mode = timeType;
        firstDialog.title = "复制到";
        firstDialog.notebookName = currentNote.getNotebook_uuid();
        fragment.firstDialog.setSubtitle2(currentNote.getNotebook_name());
        String dateStr = fragment.detailActivity.formatDate(timeType, currentNote.getDay());
        fragment.firstDialog.setDate(dateStr);
        fragment.firstDialog.show();
    }

    @Override
    public void onExportPdf() {

        // Both read and write storage permissions must already be granted to go straight to the
        // PDF reader with the note's uuid, notebook name, day and time type.
        boolean storageGranted = XXPermissions.isGranted(fragment.getContext(),
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        if (storageGranted) {
            FragmentActivity activity = fragment.getActivity();
            String uuid = fragment.currentNote.getNote_uuid();
            JumpActivityTool.startPdfReaderActivity(activity, uuid, fragment.currentNote.getNotebook_name(), fragment.currentNote.getDay(), fragment.currentNote.getTime_type());
        } else {
            PermissionHintDialog hintDialog = new PermissionHintDialog(fragment.getContext());
            hintDialog.setHint("需要读写手机存储权限才能导出pdf。");
            // Otherwise a hint dialog is shown. Its continue action requests both permissions, and
            // PermissionCallback opens the PDF reader when they are granted.
            hintDialog.onContinue = new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    Context context = fragment.getContext();
                    XXPermissions request = new XXPermissions(context);
                    request.permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                    request.request(new PermissionCallback(GridMenuActions.this));
                    return null;
                }
            };
            hintDialog.show();
        }


    }

    @Override
    public void onMove() {
        NoteModel currentNote = fragment.currentNote;
        // The move picker is built like the copy picker, but with AudioSaveCallback as its
        // listener, title "移动到" and remark "移动". remarkView is updated only when it already
        // exists.
        if (fragment.secondDialog == null) {
            fragment.secondDialog = new DatePickerDialog(fragment.detailActivity);
            fragment.secondDialog.setOnListener(new AudioSaveCallback(fragment));
        }
        int timeType = currentNote.getTime_type();
        DatePickerDialog secondDialog = fragment.secondDialog;
        secondDialog.mode = timeType;
        secondDialog.title = "移动到";
        secondDialog.remark = "移动";
        TextView confirmView = secondDialog.remarkView;
        if (confirmView != null) {
            confirmView.setText("移动");
        }
        secondDialog.notebookName = currentNote.getNotebook_uuid();
        fragment.secondDialog.setSubtitle2(currentNote.getNotebook_name());
        String dateStr = fragment.detailActivity.formatDate(timeType, currentNote.getDay());
        fragment.secondDialog.setDate(dateStr);
        fragment.secondDialog.show();

    }

    @Override
    public void onDelete() {
        // The delete dialog is reused, but GridDeleteMenuAction is attached again on every call.
        // The confirm text is reset on the dialog and, when present, on confirmView.
        if (fragment.shareDialog == null) {
            fragment.shareDialog = new DeleteConfirmDialog(
                    fragment.detailActivity, "你真的要删除吗?", "此操作无法撤销");
        }
        fragment.shareDialog.setOnListener(new GridDeleteMenuAction(fragment));
        DeleteConfirmDialog shareDialog = fragment.shareDialog;
        shareDialog.confirmText = "确定";
        TextView confirmView = shareDialog.confirmView;
        if (confirmView != null) {
            confirmView.setText("确定");
        }
        fragment.shareDialog.show();
    }
}
