package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import com.rallarex.peltavik.ui.setting.MemberActivity;

/**
 * A centered confirmation dialog with a transparent background. Confirm opens MemberActivity and
 * closes the dialog; cancel only closes it. The window is sized in onCreate, after the content
 * view is set.
 */
public class MemberDialog extends Dialog {

    public Context context;
    /**
     * Filled by display.getSize in onCreate. It is allocated once in the constructor and reused.
     */
    public Point screenSize;

    /**
     * Assigned in onCreate, so it is null until the dialog is first shown.
     */
    public TextView titleView;

    public MemberDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
        screenSize = new Point();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_member);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Reuses the Material bottom-sheet window animation even though the window is
            // centered.
            window.setWindowAnimations(com.google.android.material.R.style.Animation_Design_BottomSheetDialog);
            Display display = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams params = window.getAttributes();
            display.getSize(screenSize);
            // Leaves 180 pixels in total around the dialog. For example, a 1080-pixel-wide screen
            // gives a 900-pixel dialog.
            params.width = screenSize.x - 180;
            window.setAttributes(params);
        }
        titleView = findViewById(R.id.dialog_member_title);

        findViewById(R.id.dialog_member_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the Context passed to the constructor.
                Intent intent = new Intent(context, MemberActivity.class);
                context.startActivity(intent);

                // Dismissed after startActivity returns.
                dismiss();

            }
        });
        findViewById(R.id.dialog_member_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
