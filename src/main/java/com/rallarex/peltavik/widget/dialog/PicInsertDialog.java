/*
 * Shows a bottom list with two picture sources and passes the chosen image to the caller. Taps go
 * from initClick to a SelectSchemeImage created in the constructor, which reports back later
 * through its listener. That listener hands the image URL and local file path to the
 * OnImageCallback set by setOnImageCallback.
 */
package com.rallarex.peltavik.widget.dialog;

import android.app.Activity;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.DialogTextModel;
import com.rallarex.peltavik.tool.LogTool;
import com.rallarex.peltavik.tool.selectpic.SelectSchemeImage;

import java.util.ArrayList;
import java.util.List;

/**
 * description： 添加图片
 */
public class PicInsertDialog extends TextBottomDialog {

    private final SelectSchemeImage selectSchemeImage;
    private OnImageCallback callback;

    public PicInsertDialog(Activity context) {
        // Default form: no cropping, with -1 passed for both the crop width and the crop height.
        this(context, false, -1, -1);
    }

    public PicInsertDialog(Activity context, boolean isClipNeed, int width, int height) {
        super(context);

        selectSchemeImage = new SelectSchemeImage(context, false, isClipNeed, width, height);
        selectSchemeImage.setListener(new SelectSchemeImage.Listener() {
            @Override
            public void onLocalFile(String imgUrl, String localFile) {
                LogTool.e("imageUrl", imgUrl);
                // The callback is called without a null check, so setOnImageCallback must run
                // before a picture can come back.
                callback.onCallback(imgUrl, localFile);
            }

            @Override
            public void onFile(String imgUrl, String httpUrl, String localFile) {

            }
        });
    }

    @Override
    protected List<DialogTextModel> getShowDatas() {
        // Order matters: index 0 is the picture library and index 1 is the camera, which matches
        // the positions handled in initClick.
        List<DialogTextModel> models = new ArrayList<>();
        models.add(new DialogTextModel(R.drawable.ic_pic_lib, mContext.getString(R.string.pic_lib), "", false));
        models.add(new DialogTextModel(R.drawable.ic_camera_open, mContext.getString(R.string.camera), "", false));
        return models;
    }

    @Override
    protected void initClick(DialogTextModel model, int position) {

        switch (position) {
            case 0:
                selectSchemeImage.requestSelectPic();
                break;
            case 1:
                selectSchemeImage.requestTakePic();
                break;
        }
        // This runs for every position, so a tap always closes the dialog; the picture result
        // arrives later through the listener.
        dismiss();
    }

    @Override
    protected boolean isUseDialogPercent() {
        return false;
    }

    @Override
    protected double getDialogHeightPercent() {
        return 0.22;
    }

    @Override
    protected String initTitle() {
        return null;
    }

    public void setOnImageCallback(OnImageCallback callback) {
        this.callback = callback;
    }

    public interface OnImageCallback {
        void onCallback(String file, String localFilePath);
    }
}
