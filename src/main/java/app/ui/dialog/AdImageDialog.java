/*
 * Shows a non-cancelable dialog with a remote image loaded by Glide and a close button. Tapping
 * the image dismisses the dialog, then acts on linkUrl by actionType: 1 opens it in the in-app
 * H5Activity, 2 hands it to the system through ACTION_VIEW, and any other value does nothing more.
 * The constructor stores every input and turns off back-key and outside-touch cancelling, so the
 * close view and the image are the only ways out.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.ui.setting.H5Activity;

import com.bumptech.glide.Glide;

public class AdImageDialog extends Dialog {
    public Context context;
    public String imageUrl;
    public String linkUrl;
    public int actionType;

    public AdImageDialog(@NonNull Context context, String imageUrl, String linkUrl, int actionType) {
        super(context, R.style.dialog);
        this.context = context;
        this.imageUrl = imageUrl;
        this.linkUrl = linkUrl;
        this.actionType = actionType;
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ad_image);

        findViewById(R.id.dialog_iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ImageView imageView = findViewById(R.id.dialog_iv_image);
        // Glide is bound to the context given to the constructor, not to the dialog, so the load
        // follows that context's lifecycle.
        Glide.with(context).load(imageUrl).into(imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // dismiss has already run for every actionType, so an unknown value still closes
                // the dialog without navigating.
                if (actionType == 1) {
                    Intent intent = new Intent(context, H5Activity.class);
                    intent.putExtra("showUrl", linkUrl);
                    context.startActivity(intent);
                } else if (actionType == 2) {
                    Uri uri = Uri.parse(linkUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                }
            }
        });
    }
}
