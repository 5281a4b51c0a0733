/*
 * Full-width centered dialog showing the signed-in user's nickname, round avatar and a QR code.
 * onCreate builds the code from a fixed web address with the user's token from AppPrefs appended.
 * The code is regenerated each time onCreate runs, so it reflects the token stored at that moment.
 * The close icon dismisses the dialog through DismissClickListener.
 */
package app.ui.picker.dialog;

import app.diary.core.AppPrefs;
import com.king.zxing.util.CodeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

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
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rallarex.peltavik.R;
import app.common.text.util.StringUtils;

public class QrCodeDialog extends Dialog {

    public Point screenSize = new Point();

    public QrCodeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dalog_qr_code);
        Window window = getWindow();
        if(window != null) {
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            Display display = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams params = window.getAttributes();
            display.getSize(screenSize);
            params.width = screenSize.x;
            window.setAttributes(params);
        }
        Bitmap qrLogo = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.three);
        // The 600 sets the code's size and 0.25F sets the logo's size relative to it, with the
        // decoded drawable placed as the logo.
        Bitmap qrCodeMap = CodeUtils.createQRCode(StringUtils.builder("http://app.example/web/mobile/#/agent-pay?token=").append(AppPrefs.getUserToken()).toString(), 600, qrLogo, 0.25F);
       findViewById(R.id.iv_close_qr).setOnClickListener(new DismissClickListener(this));

        TextView nickname = findViewById(R.id.tv_agent_nickname);
        ImageView headImage = findViewById(R.id.iv_agent_head_image);
        ImageView qrCodeImage = findViewById(R.id.iv_qr_code_image);


        nickname.setText(AppPrefs.getUserNickname());
        String avatar = AppPrefs.getHeadImgUrl();
        // The load is skipped only for an exact empty string; when it runs, Glide crops the image
        // into a circle before setting it on headImage.
        if(!"".equals(avatar))
            Glide.with(getContext()).load(avatar).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(headImage);

        qrCodeImage.setImageBitmap(qrCodeMap);
    }
}
