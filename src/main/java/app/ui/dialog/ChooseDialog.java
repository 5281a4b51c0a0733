/*
 * Shows a full-width bottom dialog with camera, gallery and cancel choices, and routes each tap to
 * a UserInfoActivity.OptionListener. onCreate reads titleText, leftText and rightText, so those
 * fields must be set before the dialog is first shown, and later changes are not applied. A camera
 * or gallery tap first checks runtime permissions with XXPermissions. If they are granted it calls
 * the listener's leftSelect or rightSelect; otherwise it shows a PermissionHintDialog whose
 * continue action is UserInfoFirstAction or UserInfoSecondAction. The chooser closes after every
 * handled tap.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.R;
import com.rallarex.peltavik.ui.setting.UserInfoActivity;

import com.hjq.permissions.XXPermissions;
import app.ui.flow.setting.UserInfoFirstAction;
import app.ui.flow.setting.UserInfoSecondAction;

/**
 * Bottom dialog with camera, gallery and cancel choices. The listener must be a
 * UserInfoActivity.OptionListener, or the casts in onClick fail.
 */
public class ChooseDialog extends Dialog implements View.OnClickListener {

    public TextView cameraView;
    public TextView galleryView;
    public TextView subtitleView;
    public String leftText;
    public String rightText;
    public ChooseListener listener;
    /**
     * Filled by onCreate with the display size; only its x value is used, as the window width.
     */
    public Point screenSize = new Point();
    public TextView cancelView;
    public TextView titleView;
    public String titleText;

    public ChooseDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558533);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setWindowAnimations(R.style.Animation_Design_BottomSheetDialog);
            Display defaultDisplay = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = window.getAttributes();
            // getSize writes the display width and height into screenSize. Copying x into lp.width
            // makes the dialog span the screen, so a 1080-pixel-wide display gives a
            // 1080-pixel-wide dialog.
            defaultDisplay.getSize(screenSize);
            lp.width = screenSize.x;
            window.setAttributes(lp);
        }
        titleView = findViewById(2131362118);
        // An empty or null titleText leaves the title text from the layout unchanged.
        if (!TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
        }
        subtitleView = findViewById(2131362117);
        if (!TextUtils.isEmpty(null)) {
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText(null);
        }
        cameraView = findViewById(2131362130);
        cameraView.setOnClickListener(this);
        // With an empty leftText the camera view keeps the layout's own visibility and label.
        if (!TextUtils.isEmpty(leftText)) {
            String text = leftText;
            if (cameraView != null) {
                cameraView.setVisibility(View.VISIBLE);
                cameraView.setText(text);
            } else {
                leftText = text;
            }
        }
        galleryView = findViewById(2131362136);
        galleryView.setOnClickListener(this);
        // Same rule as leftText: only a non-empty rightText makes the gallery view visible and
        // replaces its label.
        if (!TextUtils.isEmpty(rightText)) {
            String text = rightText;
            if (galleryView != null) {
                galleryView.setVisibility(View.VISIBLE);
                galleryView.setText(text);
            } else {
                rightText = text;
            }
        }
        cancelView = findViewById(2131362134);
        cancelView.setOnClickListener(this);
        if (!TextUtils.isEmpty(null)) {
            cancelView.setVisibility(View.VISIBLE);
            cancelView.setText(null);
        }
        // This fourth view has no branch of its own in onClick, so a tap on it only dismisses the
        // dialog.
        findViewById(2131362119).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == 2131362130) {
            if (listener != null) {
                UserInfoActivity.OptionListener chooseListener = (UserInfoActivity.OptionListener) listener;
                // The camera action checks the camera permission plus both storage permissions.
                // When XXPermissions.isGranted returns false, a tip dialog is shown whose confirm runs
                // UserInfoFirstAction.
                if (XXPermissions.isGranted(chooseListener.this$0, "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE")) {
                    chooseListener.leftSelect();
                } else {
                    // The hint dialog is built on the listener's this$0 object, the same object
                    // whose permissions were checked.
                    PermissionHintDialog tipDialog = new PermissionHintDialog(chooseListener.this$0);
                    tipDialog.setHint("需要相机权限和读写手机存储权限才能使用拍照功能和将拍摄的图片读取上传当做头像。");
                    tipDialog.onContinue = new UserInfoFirstAction(chooseListener);
                    tipDialog.show();
                }
            }
        } else if (v.getId() == 2131362136) {
            if (listener != null) {
                UserInfoActivity.OptionListener chooseListener = (UserInfoActivity.OptionListener) listener;
                // Gallery access asks only for the two storage permissions, not for the camera.
                if (XXPermissions.isGranted(chooseListener.this$0, "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    chooseListener.rightSelect();
                } else {
                    PermissionHintDialog tipDialog = new PermissionHintDialog(chooseListener.this$0);
                    tipDialog.setHint("需要读取手机存储权限才能选择图片。");
                    tipDialog.onContinue = new UserInfoSecondAction(chooseListener);
                    tipDialog.show();
                }
            }
        } else if (v.getId() == 2131362134) {
            // The cancel choice dismisses the activity's headPickerDialog through the listener,
            // then falls through to dismiss this dialog as well.
            if (listener != null) {
                ((UserInfoActivity.OptionListener) listener).this$0.headPickerDialog.dismiss();
            }
        } else if (v.getId() != 2131362119) {
            // Taps on any view other than the four wired ones return here without closing the
            // dialog.
            return;
        }
        // Also runs after camera and gallery taps, so the chooser closes even while a permission
        // hint is showing. With a null listener, every wired tap only closes it.
        dismiss();
    }

    /**
     * Without a listener, camera, gallery and cancel taps do nothing but close the dialog.
     */
    public void setOnChooseItemClickListener(ChooseListener listener) {
        this.listener = listener;
    }

    /**
     * onClick does not call cancel; the cancel tap goes to headPickerDialog instead. leftSelect is
     * the camera choice and rightSelect the gallery choice.
     */
    public interface ChooseListener {
        void leftSelect();

        void rightSelect();

        void cancel();
    }
}
