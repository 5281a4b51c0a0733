/*
 * Dialog that shows an image loaded with Glide from imgUrl and cannot be closed by back or an
 * outside touch. The close icon only dismisses it, while tapping the image dismisses it and opens
 * H5Activity with h5Url.
 */
package com.rallarex.peltavik.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.ui.setting.H5Activity;

/**
 * 跳转H5活动
 */
public class H5ActivityDialog extends Dialog {

    private Context context;
    private String imgUrl;
    private String h5Url;

    public H5ActivityDialog(Context context, String imgUrl, String h5Url) {
        super(context, R.style.LoadingDialog);
        this.context = context;
        this.imgUrl = imgUrl;
        this.h5Url = h5Url;
        // Both calls disable back and outside-touch closing, so only the two buttons in onCreate
        // can close the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_letter);
        findViewById(R.id.dialog_letter_img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ImageView dImage = findViewById(R.id.dialog_activity_img);
        Glide.with(context).load(imgUrl).into(dImage);
        dImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Intent intent = new Intent(context, H5Activity.class);
                // H5Activity receives the page address under the extra key "showUrl".
                intent.putExtra("showUrl", h5Url);
                context.startActivity(intent);
            }
        });
    }
}
