package app.ui.find.callbacks;

import app.ui.dialog.ActionSheetDialog;

import android.graphics.Bitmap;

import com.rallarex.peltavik.ui.find.PreviewImgActivity;
import com.rallarex.peltavik.tool.WXShareTool;

public class ImageSaveCallback implements ActionSheetDialog.ActionSheetListener {

    public final PreviewImgActivity.ImageCallback.MenuCallback owner;

    public ImageSaveCallback(PreviewImgActivity.ImageCallback.MenuCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        // Confirm saves with false and cancel saves with true. Both render the image view to a
        // bitmap first.
        Bitmap bitmap = owner.parent.activity.toBitmap(owner.parent.activity.imageView);
        WXShareTool.sharePic(owner.parent.activity, false, bitmap);
    }

    @Override
    public void onOption() {
        // Renders the bitmap but saves nothing.
        owner.parent.activity.toBitmap(owner.parent.activity.imageView);
    }

    @Override
    public void onCancel() {
        Bitmap bitmap = owner.parent.activity.toBitmap(owner.parent.activity.imageView);
        WXShareTool.sharePic(owner.parent.activity, true, bitmap);
    }
}
