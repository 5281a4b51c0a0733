/*
 * Centered text-entry dialog that sets up its layout and window in onCreate, where it also creates
 * the text watcher and click listeners and hands them the views they act on. The listeners call
 * back into this dialog for its context, owner activity, itemClickListener and dismiss, and they
 * exist only after onCreate has run. The confirm listener reads itemClickListener at click time,
 * so setOnDialogItemClickListener may be called before or after the dialog is shown.
 */
package app.ui.picker.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.tool.DensityTool;


public class InputDialog extends Dialog {
    public Point screenSize = new Point();
    public ItemClickListener itemClickListener;

    /** Implemented by the owner; the click listeners cast it to PTPActivity's listener. */
    public interface ItemClickListener {
    }

    public InputDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_text);
        final Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            Display display = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams params = window.getAttributes();
            display.getSize(screenSize);
            // Leaves 60 dp of total side margin: on a 1080-pixel-wide screen where 60 dp is 180
            // pixels, the dialog is 1080 - 180 = 900 pixels wide.
            params.width = screenSize.x - DensityTool.dip2px(getContext(), 60f);
            window.setAttributes(params);
        }

        EditText editText = findViewById(R.id.et_input_dialog);
        TextView confirMTv = findViewById(R.id.tv_input_confirm);
        TextView close = findViewById(R.id.tv_input_cancel);
        ImageView cancel = findViewById(R.id.iv_editText_delete);

        // The watcher only fires on edits, so the confirm label and clear icon keep the layout's
        // look until the first change.
        editText.addTextChangedListener(new ClearIconWatcher(this, confirMTv, cancel));
        confirMTv.setOnClickListener(new ConfirmClickListener(this, editText));
        close.setOnClickListener(new ClearAndDismissClickListener(this));
        cancel.setOnClickListener(new ClearTextClickListener(this, editText));
    }

    public void setOnDialogItemClickListener(ItemClickListener onDialogItemClickListener) {
        this.itemClickListener = onDialogItemClickListener;
    }
}
