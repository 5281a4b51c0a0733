/*
 * Shows a bottom sheet with two actions for the note open in a PreviewDiaryActivity: share it as
 * text or export it to PDF. initContent labels the two rows and routes their clicks to onClick,
 * while adjustWindow pins the window to the bottom at full display width. onClick reaches the
 * activity by casting the ExportListener set through setOnListener, so a listener must be set
 * before either action has an effect. Both actions end by dismissing the sheet, with or without a
 * listener.
 */
package app.ui.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.diary.edit.callbacks.NoOpPermissionListener;
import app.diary.edit.callbacks.PreviewPermissionDeniedListener;
import app.diary.edit.callbacks.PreviewStoragePermissionAction;
import com.hjq.permissions.XXPermissions;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.tool.JumpActivityTool;
import com.rallarex.peltavik.ui.home.edit.PreviewDiaryActivity;

import java.util.List;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.PermissionRequest;
import com.yanzhenjie.permission.runtime.option.RuntimeOption;

public class ExportDialog extends BaseBottomDialog implements View.OnClickListener {

    /**
     * Buffer reused each time adjustWindow runs; Display.getSize fills it and only its x is read.
     */
    public final Point displaySize;
    public TextView shareView, pdfView;
    public ExportListener listener;

    public ExportDialog(@NonNull Activity context) {
        super(context);
        displaySize = new Point();
    }

    @Override
    public void initContent() {
        shareView = findViewById(R.id.share);
        pdfView = findViewById(R.id.pdf);
        shareView.setText("分享日记");
        pdfView.setText("导出PDF");
        // The PDF row gets the export icon on its left side.
        pdfView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_dialog_export), null, null, null);

        shareView.setOnClickListener(this);
        pdfView.setOnClickListener(this);
    }

    @Override
    public void adjustWindow(View view) {
        Window window = getWindow();
        if(window != null){
            window.setGravity(Gravity.BOTTOM);
            // The transparent background leaves only the layout's own drawing visible, and a dim
            // of 0.6 darkens the screen behind the sheet.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setWindowAnimations(com.google.android.material.R.style.Animation_Design_BottomSheetDialog);
            window.setDimAmount(0.6f);
            Display display = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = window.getAttributes();
            display.getSize(displaySize);
            // The width equals the display width in pixels, for example 1080 on a 1080-pixel-wide
            // display, so the sheet spans edge to edge.
            lp.width = displaySize.x;
            window.setAttributes(lp);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setOnListener(ExportListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.share) {
            if (listener != null){
                // The listener must be a PreviewDiaryActivity.ExportClickListener, or this cast throws.
                PreviewDiaryActivity.ExportClickListener previewListener = (PreviewDiaryActivity.ExportClickListener) listener;
                NoteModel model = previewListener.outer.getCurrentNote();
                PreviewDiaryActivity activity = previewListener.outer;
                // The ShareNoteDialog and the text builder live on the activity and are created on
                // first use, so later shares reuse them.
                if (activity.shareNoteDialog == null) {
                    activity.shareNoteDialog = new ShareNoteDialog(activity);
                }
                List<NoteChildModel> list = model.getList();
                String shareText;
                if (list != null && list.size() > 0) {
                    if (activity.shareTextBuilder == null) {
                        activity.shareTextBuilder = new StringBuilder();
                    }
                    if (activity.shareTextBuilder.length() > 0) {
                        // Clearing the reused builder keeps text from a previous share out of this
                        // one.
                        activity.shareTextBuilder.setLength(0);
                    }
                    // Each kept child adds its title, then a space and its content when the
                    // content is non-empty, then '；'. Titles A with content x and B with no
                    // content give 'A x；B；'.
                    for (int i = 0; i < list.size(); i++) {
                        NoteChildModel child = list.get(i);
                        // entries whose note_uuid is "-1" are skipped
                        if (!TextUtils.equals(child.getNote_uuid(), "-1")) {
                            if (TextUtils.isEmpty(child.getContent())) {
                                activity.shareTextBuilder.append(child.getNote_child_title());
                            } else {
                                activity.shareTextBuilder.append(child.getNote_child_title());
                                activity.shareTextBuilder.append(" ");
                                activity.shareTextBuilder.append(child.getContent());
                            }
                            activity.shareTextBuilder.append("；");
                        }
                    }
                    shareText = activity.shareTextBuilder.toString();
                } else {
                    // A null or empty child list gives an empty share text.
                    shareText = "";
                }
                activity.shareNoteDialog.shareTitle = shareText;
                model.getNote_uuid();
                activity.shareNoteDialog.show();
                activity.shareNoteDialog.bindNote(model);
            }
            dismiss();
        } else if (id == R.id.pdf) {
            if (listener != null){
                PreviewDiaryActivity.ExportClickListener previewListener = (PreviewDiaryActivity.ExportClickListener) listener;
                // If XXPermissions.isGranted returns true for both storage permissions, the export
                // starts at once. Otherwise a tip explains why storage access is needed.
                if (XXPermissions.isGranted(previewListener.outer, "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    NoteModel model = previewListener.outer.getCurrentNote();
                    PreviewDiaryActivity activity = previewListener.outer;
                    String noteUuid = model.getNote_uuid();
                    // The reader starts with the uuid, notebook name, day and time type of the
                    // current note.
                    JumpActivityTool.startPdfReaderActivity(activity, noteUuid, model.getNotebook_name(), model.getDay(), model.getTime_type());
                } else {
                    PermissionHintDialog tipDialog = new PermissionHintDialog(previewListener.outer);
                    tipDialog.setHint("需要读写手机存储权限才能导出pdf。");
                    // Continuing from the hint runs PreviewStoragePermissionAction with this
                    // listener.
                    tipDialog.onContinue = new PreviewStoragePermissionAction(previewListener);
                    tipDialog.show();
                }
                // The permission request here starts only when both permissions are already held;
                // otherwise the hint's continue action makes the request.
                if (XXPermissions.isGranted(previewListener.outer, "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    RuntimeOption runtimeOption = AndPermission.with(previewListener.outer).runtime();
                    String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
                    PermissionRequest request = runtimeOption.permission(permissions);
                    PermissionRequest permissionRequest = request;
                    // A grant triggers no further work here; a denial goes to
                    // PreviewPermissionDeniedListener with this listener.
                    permissionRequest.onGranted(NoOpPermissionListener.INSTANCE);
                    permissionRequest.onDenied(new PreviewPermissionDeniedListener(previewListener));
                    permissionRequest.start();
                }
            }
            dismiss();
        }
        // Any click that reaches onClick ends at this dismiss, whichever branch ran.
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_export;
    }

    @Override
    public String getTitleText() {
        return "";
    }

    @Override
    public double getHeightRatio() {
        return 0.25;
    }

    @Override
    public boolean isFullHeight() {
        return false;
    }

    //===============================================================================================
    // ########################################## interface ########################################
    //===============================================================================================
    public interface ExportListener {
    }
}
