/*
 * Centered, full-width card that shows the user's nickname, a round avatar and a QR code. The QR
 * code encodes a fixed web address with the stored share token appended as a token query
 * parameter. onCreate sets the layout first, then sizes the window, then fills the views. That
 * order matters because initView looks up views from the inflated layout. The close icon dismisses
 * the dialog.
 */
package com.rallarex.peltavik.widget.dialog.ptp;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.tool.MkvTool;
import com.king.zxing.util.CodeUtils;

public class FaceToFaceQrCodeDialog extends Dialog {

    /**
     * Reused buffer that receives the display size.
     */
    private Point screenPoint = new Point();

    public FaceToFaceQrCodeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_facetofaceqrcode);
        initWindow();
        initView();
    }

    private void initWindow() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            Display d = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = window.getAttributes();
            d.getSize(screenPoint);
            // Only the width is forced to the full display width; the height stays whatever the
            // window attributes already hold.
            p.width = screenPoint.x ;
            window.setAttributes(p);
        }
    }

    private void initView() {
        // The round app logo is decoded from resources and passed to the QR generator to be drawn
        // onto the code.
        Bitmap logo = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_round_applogo);
        // The token is read each time the view is built, so a changed token shows up the next time
        // the dialog is created; 600 and 0.25f are the size and logo ratio handed to the library.
        Bitmap qrCodeBitmap = CodeUtils.createQRCode("http://app.example/web/rike/mobile/#/rike/agent-pay"+"?token="+MkvTool.getUserShareToken(),
                600, logo, 0.25f);

        findViewById(R.id.ftfqrcode_img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        TextView ftfqrcode_img_username = findViewById(R.id.ftfqrcode_img_username);
        ImageView ftfqrcode_img_userhead = findViewById(R.id.ftfqrcode_img_userhead);
        ImageView ftfqrcode_img_userqrcode = findViewById(R.id.ftfqrcode_img_userqrcode);

        ftfqrcode_img_username.setText(MkvTool.getUserNikename());
        String imgUrl = MkvTool.getUserHeadImgUrl();
        // With an empty URL nothing is loaded, and the avatar view keeps whatever the layout gives
        // it.
        if (!"".equals(imgUrl)) {
            // CircleCrop turns the downloaded image into a circle before it is set on the view.
            Glide.with(getContext()).load(imgUrl)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ftfqrcode_img_userhead);
        }
        ftfqrcode_img_userqrcode.setImageBitmap(qrCodeBitmap);
    }
}
