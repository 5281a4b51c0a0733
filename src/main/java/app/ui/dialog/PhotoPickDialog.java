/*
 * Shows two rows, pick from album and take photo, and routes the choice through PhotoPicker.
 * onItemSelected checks the needed runtime permissions with XXPermissions. When they are granted
 * the picker starts at once; otherwise a PermissionHintDialog explains the need and runs an album
 * or camera action on continue. The picker's callback forwards each result to listener, and the
 * dialog dismisses after either row.
 */
package app.ui.dialog;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.DialogTextModel;

import app.diary.core.photo.AlbumPermissionAction;
import app.diary.core.photo.CameraPermissionAction;
import app.diary.core.photo.PhotoPicker;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择对话框（拍照/从相册中选取）
 *
 */
public class PhotoPickDialog extends DialogTextListDialog {

    public interface OnPhotoPickedListener {
        void onPicked(String imageUrl, String operation);
    }

    public final PhotoPicker picker;
    /**
     * Must be set before a pick completes, since the picker callback calls it without a null
     * check.
     */
    public PhotoPickDialog.OnPhotoPickedListener listener;

    public PhotoPickDialog(@NonNull Activity activity) {
        // Passes false and -1 for both target dimensions to the picker.
        this(activity, false, -1, -1);
    }

    public PhotoPickDialog(@NonNull Activity activity, boolean isAdjustOrientation, int targetWidth, int targetHeight) {
        super(activity);
        picker = new PhotoPicker(activity, false, isAdjustOrientation, targetWidth, targetHeight);
        picker.callback = new PhotoPicker.Callback() {
            @Override
            public void onPicked(String imageUrl, String size) {
                listener.onPicked(imageUrl, size);
            }
        };
    }

    @Override
    public double getHeightRatio() {
        return 0.22;
    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public boolean isFullHeight() {
        return false;
    }

    @Override
    public List<DialogTextModel> getItems() {
        // onItemSelected relies on this row order: position 0 is the album, position 1 the camera.
        // A new list is built on each call.
        List<DialogTextModel> items = new ArrayList<>();
        items.add(new DialogTextModel(R.drawable.note_icon_pic, activity.getString(R.string.public_select_photo_from_album), "", false));
        items.add(new DialogTextModel(R.drawable.note_icon_camera, activity.getString(R.string.public_take_photo), "", false));
        return items;
    }

    @Override
    public void onItemSelected(DialogTextModel model, int position) {
        if (position == 0) {
            // The album path needs both storage permissions; if either one is missing, the hint
            // dialog is shown instead.
            if (XXPermissions.isGranted(picker.activity, "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE")) {
                picker.pickFromAlbum();
            } else {
                PermissionHintDialog tipDialog = new PermissionHintDialog(picker.activity);
                tipDialog.setHint("需要读取手机存储权限才能选择图片。");
                tipDialog.onContinue = new AlbumPermissionAction(picker);
                tipDialog.show();
            }
        } else if (position == 1) {
            // The camera path needs the camera permission on top of both storage permissions.
            if (XXPermissions.isGranted(picker.activity, "android.permission.CAMERA",
                    "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")) {
                picker.takePhoto();
            } else {
                PermissionHintDialog tipDialog = new PermissionHintDialog(picker.activity);
                tipDialog.setHint("需要相机权限和读写手机存储权限才能拍照。");
                tipDialog.onContinue = new CameraPermissionAction(picker);
                tipDialog.show();
            }
        }
        // Dismisses right after starting the picker or showing the hint, whichever branch ran.
        dismiss();
    }
}
