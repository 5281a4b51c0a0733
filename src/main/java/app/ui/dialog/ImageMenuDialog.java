/*
 * Offers delete, save and open-diary actions for the current image as a full-width bottom dialog.
 * BaseBottomDialog calls initContent to wire the three text views and adjustWindow to size and
 * place the window. Each action runs only when a listener has been set, and every click ends by
 * dismissing this menu.
 */
package app.ui.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.R;
import com.rallarex.peltavik.ui.find.PreviewImgActivity;

import app.diary.core.ImageLoader;
import app.ui.flow.preview.DeleteImageListener;
import com.rallarex.peltavik.tool.JumpActivityTool;

/**
 * Bottom menu for the image shown in PreviewImgActivity. Every action reaches the activity through
 * the dialog's activity, so it must be a PreviewImgActivity or the cast fails.
 */
public class ImageMenuDialog extends BaseBottomDialog implements View.OnClickListener {
    public final Point displaySize = new Point();
    public TextView editView;
    public TextView deleteView;
    /**
     * ImageMenuListener declares no methods, so only whether this field is null decides whether
     * the actions run.
     */
    public ImageMenuListener listener;

    public ImageMenuDialog(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    public String getTitleText() {
        return "";
    }

    @Override
    public boolean isFullHeight() {
        return false;
    }

    @Override
    public double getHeightRatio() {
        return 0.25;
    }

    @Override
    public int getLayoutId() {
        return 2131558556;
    }

    @Override
    public void initContent() {
        deleteView = findViewById(2131362133);
        editView = findViewById(2131362131);
        TextView saveView = findViewById(2131362132);
        // The save view is made visible here, whatever visibility the layout gives it.
        saveView.setVisibility(View.VISIBLE);
        saveView.setOnClickListener(this);
        deleteView.setOnClickListener(this);
        editView.setOnClickListener(this);
    }

    @Override
    public void adjustWindow(View view) {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setWindowAnimations(R.style.Animation_Design_BottomSheetDialog);
            // Dims the screen behind the menu to 60 percent.
            window.setDimAmount(0.6f);
            Display defaultDisplay = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = window.getAttributes();
            defaultDisplay.getSize(displaySize);
            // Matches the window width to the display width.
            lp.width = displaySize.x;
            window.setAttributes(lp);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131362133:
                if (listener != null) {
                    PreviewImgActivity activity = (PreviewImgActivity) this.activity;
                    // The confirm dialog is built once and reused, so its listener stays bound to
                    // the activity.
                    if (activity.deleteDialog == null) {
                        activity.deleteDialog = new DeleteConfirmDialog(activity);
                        activity.deleteDialog.setOnListener(new DeleteImageListener(activity));
                    }
                    // Only shows the confirm dialog; the deletion itself is left to
                    // DeleteImageListener.
                    activity.deleteDialog.show();
                }
                break;
            case 2131362132:
                if (listener != null) {
                    PreviewImgActivity activity = (PreviewImgActivity) this.activity;
                    // Renders the activity's imageView to a bitmap and passes it to
                    // ImageLoader.saveImage, with the activity as context.
                    Bitmap bitmap = activity.toBitmap(activity.imageView);
                    ImageLoader.saveImage(activity, bitmap);
                }
                break;
            case 2131362131:
                if (listener != null) {
                    PreviewImgActivity activity = (PreviewImgActivity) this.activity;
                    // currentPosition must be a valid index into images, or get throws
                    // IndexOutOfBoundsException.
                    String notebook_uuid = activity.images.get(activity.currentPosition).getNotebook_uuid();
                    int time_type = activity.images.get(activity.currentPosition).getTime_type();
                    // Opens the diary entry the current image belongs to, identified by its
                    // notebook uuid, time type and note uuid.
                    JumpActivityTool.startPreviewDiaryActivity(activity, notebook_uuid, time_type,
                            activity.images.get(activity.currentPosition).getNote_uuid());
                }
                break;
            default:
                break;
        }
        // Also reached through default, so a tap on any view using this listener closes the menu.
        dismiss();
    }

    public void setOnListener(ImageMenuListener listener) {
        this.listener = listener;
    }

    public interface ImageMenuListener {
    }
}
