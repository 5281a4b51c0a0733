/*
 * Promotional dialog that back press and outside touches cannot close. The close image only
 * dismisses it. Tapping the background image dismisses it and then opens JointSaleActivity.
 */
package com.rallarex.peltavik.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.ui.activity.JointSaleActivity;

public class AppActivityDialog extends Dialog {


    public AppActivityDialog(Context context) {
        super(context, R.style.LoadingDialog);
        this.context=context;
        // These two calls block the usual ways out, so the image handlers in onCreate are the only
        // way to close the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    private String updateVision;
    private String url;
    Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_appactivity);
        findViewById(R.id.dialog_activity_img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dismiss();
            }
        });
        findViewById(R.id.dialog_img_activity_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog dismisses first, then starts the activity with the context given to
                // the constructor.
                dismiss();
                context.startActivity(new Intent(context,JointSaleActivity.class));
            }
        });

    }
}
