/*
 * Bottom-sheet text list for inserting a timestamp, built on DialogTextListDialog and overriding
 * its height, title, window and item hooks. Callers fill textItems and set a listener. Picking an
 * item reaches the owning TimeInsertDialog through the listener and passes the item's content to
 * that dialog's optionListener.onDateChosen. The owning dialog is closed before this one.
 */
package app.ui.dialog;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.DialogTextModel;

import java.util.ArrayList;
import java.util.List;

public class TextPickDialog extends DialogTextListDialog {
    public final Point point;
    public ArrayList<DialogTextModel> textItems;
    public TextPickListener listener;

    public TextPickDialog(@NonNull Activity context) {
        super(context);
        this.point = new Point();
    }

    @Override
    public boolean isFullHeight() {
        return false;
    }

    @Override
    public double getHeightRatio() {
        return 0.32;
    }

    @Override
    public String getTitleText() {
        return "插入时间戳";
    }

    @Override
    public void initContent() {
        super.initContent();
        showLeftIcon();
    }

    /**
     * Pins the window to the bottom at full display width, with a transparent background, the
     * dialog_bottom_anim animation and 60% dimming behind it.
     */
    @Override
    public void adjustWindow(View listView) {
        final Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
            dialogWindow.setWindowAnimations(R.style.dialog_bottom_anim);
            dialogWindow.setDimAmount(0.6f);
            Display d = dialogWindow.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = dialogWindow.getAttributes();
            d.getSize(point);
            p.width = point.x;
            dialogWindow.setAttributes(p);
        }
    }

    @Override
    public List<DialogTextModel> getItems() {
        // Returned as is, so it stays null until textItems is assigned.
        return textItems;
    }

    @Override
    public void onItemSelected(DialogTextModel item, int position) {
        String inserTxt = item.getItemContent();
        if (this.listener != null) {
            // setOnListener must be given a DialogCallbackAdapter. TextPickListener declares no
            // methods, and the owning TimeInsertDialog is reached only through the adapter's owner
            // field.
            TimeInsertDialog insertDialog = ((DialogCallbackAdapter) this.listener).owner;
            TimeInsertDialog.OptionListener insertListener = insertDialog.optionListener;
            if (insertListener != null) {
                insertListener.onDateChosen(inserTxt);
            }
            insertDialog.dismiss();
        }
        // This dialog is dismissed even when no listener is set, so a pick always closes it.
        dismiss();
    }

    public void setOnListener(TextPickListener listener) {
        this.listener = listener;
    }

    public interface TextPickListener {
    }
}
