/*
 * Action sheet callbacks for PreviewImgActivity that render its image view to a bitmap; confirm
 * and cancel pass it to WXShareTool.sharePic with false and true respectively.
 */
package app.ui.find.callbacks;

import app.ui.dialog.ActionSheetDialog;

import android.graphics.Bitmap;

import com.rallarex.peltavik.ui.find.PreviewImgActivity;
import com.rallarex.peltavik.tool.WXShareTool;

public class ImageSaveCallback implements ActionSheetDialog.ActionSheetListener {

    public final PreviewImgActivity owner;

    public ImageSaveCallback(PreviewImgActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        Bitmap bitmap = owner.toBitmap(owner.imageView);
        WXShareTool.sharePic(owner, false, bitmap);
    }

    @Override
    public void onOption() {
        // Only toBitmap is called here; the returned bitmap is not shared.
        owner.toBitmap(owner.imageView);
    }

    @Override
    public void onCancel() {
        Bitmap bitmap = owner.toBitmap(owner.imageView);
        WXShareTool.sharePic(owner, true, bitmap);
    }
}
