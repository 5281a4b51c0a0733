/*
 * Keeps the input dialog's confirm label and clear icon in step with the typed text. Any non-empty
 * text shows the icon and paints the label in the main color, while empty text hides the icon and
 * uses the half-light color. Only afterTextChanged acts; the other two callbacks are empty.
 */
package app.ui.picker.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallarex.peltavik.R;

public class ClearIconWatcher implements TextWatcher {

    public final InputDialog inputDialog;
    public final TextView hintView;
    public final ImageView clearIcon;

    public ClearIconWatcher(InputDialog inputDialog, TextView confirmTv, ImageView iconCancel) {
        this.inputDialog = inputDialog;
        // Despite the field name, InputDialog passes its confirm TextView here.
        this.hintView = confirmTv;
        this.clearIcon = iconCancel;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable.length() > 0) {
            hintView.setTextColor(inputDialog.getContext().getResources().getColor(R.color.app_main_color));
            clearIcon.setVisibility(View.VISIBLE);
        } else {
            hintView.setTextColor(inputDialog.getContext().getResources().getColor(R.color.app_main_light_color_half));
            clearIcon.setVisibility(View.GONE);
        }
    }
}
