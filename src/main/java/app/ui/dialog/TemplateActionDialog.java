package app.ui.dialog;

import android.app.Activity;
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

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.db.entity.TemplateTb;

/**
 * A bottom action sheet offering edit, delete and copy for one TemplateTb. bindTemplate stores the
 * template and disables edit and delete for system templates. Any tap forwards the stored template
 * to the listener and then dismisses. bindTemplate writes to views found in initContent, so it
 * must run after the content is built.
 */
public class TemplateActionDialog extends BaseBottomDialog implements View.OnClickListener {

    public TemplateActionListener listener;

    /**
     * Reused by adjustWindow to read the display width.
     */
    public final Point displaySize = new Point();

    public TextView editView;
    public TextView deleteView;
    public TextView copyView;

    /**
     * Null until bindTemplate is called. The listener receives whatever is stored here at tap
     * time.
     */
    public TemplateTb template;

    public TemplateActionDialog(@NonNull Activity context) {
        super(context);
    }

    @Override
    public String getTitleText() {
        // An empty title.
        return "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_template_action;
    }

    @Override
    public double getHeightRatio() {
        return 0.28;
    }

    @Override
    public boolean isFullHeight() {
        return false;
    }

    @Override
    public void initContent() {
        editView = findViewById(R.id.dlg_template_action_edit);
        deleteView = findViewById(R.id.dlg_template_action_delete);
        copyView = findViewById(R.id.dlg_template_action_copy);

        editView.setOnClickListener(this);
        deleteView.setOnClickListener(this);
        copyView.setOnClickListener(this);
    }

    @Override
    public void adjustWindow(View windowView) {
        Window window = getWindow();
        if (window != null) {
            // Pins the sheet to the bottom at full screen width, with a 0.6 dim behind it.
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setWindowAnimations(com.google.android.material.R.style.Animation_Design_BottomSheetDialog);
            window.setDimAmount(0.6f);
            Display display = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams params = window.getAttributes();
            display.getSize(displaySize);
            params.width = displaySize.x;
            window.setAttributes(params);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dlg_template_action_copy:
                if (listener != null) {
                    listener.onCopy(template);
                }
                break;
            case R.id.dlg_template_action_delete:
                if (listener != null) {
                    listener.onDelete(template);
                }
                break;
            case R.id.dlg_template_action_edit:
                if (listener != null) {
                    listener.onEdit(template);
                }
                break;
            default:
                break;
        }
        // Runs for every tap, whether or not a listener is set.
        dismiss();
    }

    // System templates cannot be edited or deleted
    public void bindTemplate(TemplateTb item) {
        template = item;
        // A template with is_sys equal to 1 counts as a system template. Any other value leaves
        // edit and delete enabled.
        boolean isEnable = item.getIs_sys() != 1;
        if (!isEnable) {
            // Half alpha signals the disabled state. setEnabled below stops those views from
            // firing their click listener.
            editView.setAlpha(0.5f);
            deleteView.setAlpha(0.5f);
        } else {
            editView.setAlpha(1f);
            deleteView.setAlpha(1f);
        }
        editView.setEnabled(isEnable);
        deleteView.setEnabled(isEnable);
    }

    public void setOnListener(TemplateActionListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback receives the template stored by bindTemplate. onClick dismisses the dialog
     * right after the callback returns.
     */
    public interface TemplateActionListener {
        void onEdit(TemplateTb item);

        void onDelete(TemplateTb item);

        void onCopy(TemplateTb item);
    }
}
