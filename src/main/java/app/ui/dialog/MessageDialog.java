/*
 * Centered message dialog with a title view, a message view and one button that dismisses it.
 * onCreate sizes the window from the default display. Callers can set text only after show has run
 * onCreate.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rallarex.peltavik.R;

public class MessageDialog extends Dialog {
    /**
     * Filled with the display size in onCreate and used only for the window width.
     */
    public Point screenSize;

    public MessageDialog(@NonNull Context context) {
        super(context,R.style.NoteDialog);
        screenSize = new Point();
    }

    /**
     * Both views are null until onCreate runs, so text can be set only after show.
     */
    public TextView titleView;
    public TextView messageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_message);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setWindowAnimations(com.google.android.material.R.style.Animation_Design_BottomSheetDialog);
            Display defaultDisplay = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            defaultDisplay.getSize(screenSize);
            // The width is the screen width minus 200 px, 100 px per side when centered; for
            // example 1080 gives 880. The margin is in pixels, so its size in dp varies with
            // density.
            layoutParams.width = (screenSize.x -200);
            window.setAttributes(layoutParams);
        }

        titleView = findViewById(R.id.tv_title);
        messageView = findViewById(R.id.tv_message);
        findViewById(R.id.btn_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
