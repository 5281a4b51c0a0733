package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallarex.peltavik.R;

import com.bumptech.glide.Glide;
import com.rallarex.peltavik.tool.ViewToBitmapTool;
import com.rallarex.peltavik.tool.WXShareTool;
import com.rallarex.peltavik.tool.QywxShareTool;
import com.king.zxing.util.CodeUtils;
import com.rallarex.peltavik.tool.DensityTool;

/**
 * A full-screen share sheet. It shows a card with an image, two texts and a QR code in a main
 * layout and a side layout. A share tap renders contentLayout into a bitmap at that moment and
 * hands it to WXShareTool or QywxShareTool. imageUrl, titleText and subtitleText are read only in
 * onCreate, so they must be set before the dialog is first shown.
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

    public final Activity activity;
    /**
     * Filled by display.getSize in onCreate to set the window width.
     */
    public Point screenSize;

    public ConstraintLayout contentLayout;
    public ImageView imageView;
    public TextView nameView;
    public TextView titleView;
    public TextView subtitleView;

    public ImageView sideImageView;
    public TextView sideTitleView;
    public TextView sideSubtitleView;

    /**
     * Loaded with Glide into both image views. It is skipped when null or empty.
     */
    public String imageUrl;
    public String titleText;
    public String subtitleText;

    public ShareDialog(@NonNull Activity context) {
        super(context);
        activity = context;
        screenSize = new Point();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        setCancelable(true);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setWindowAnimations(com.google.android.material.R.style.Animation_Design_BottomSheetDialog);
            window.setDimAmount(0.6f);
            Display display = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams params = window.getAttributes();
            display.getSize(screenSize);
            params.width = screenSize.x;
            // Width equals the screen width and height fills the parent, so the sheet covers the
            // whole window.
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            // The translucent status and navigation flags let content draw behind the system bars.
            // This is why the image margin is increased by the status bar height below.
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // layoutInDisplayCutoutMode exists only from Android P onward, so older versions skip
            // it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
            window.setAttributes(params);
        }

        contentLayout = findViewById(R.id.layout_share);
        imageView = findViewById(R.id.img_share);
        nameView = findViewById(R.id.layout_share_member_name);
        titleView = findViewById(R.id.layout_share_title);
        subtitleView = findViewById(R.id.layout_share_subtitle);

        ImageView btnQrCode = findViewById(R.id.layout_share_member_qr);

        sideImageView = findViewById(R.id.img_side_share);
        sideTitleView = findViewById(R.id.layout_side_share_title);
        sideSubtitleView = findViewById(R.id.layout_side_share_subtitle);

        ImageView sideQrCode = findViewById(R.id.layout_side_share_member_qr);

        ViewGroup.MarginLayoutParams imageLayout = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
        // Without this, the image would sit under the translucent status bar.
        imageLayout.topMargin += DensityTool.getStatusBarHeight(activity);

        String userPhotoUrl = null;
        if (!TextUtils.isEmpty(userPhotoUrl)) {
            nameView.setText(userPhotoUrl);
        }

        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(imageView.getContext()).load(imageUrl).into(imageView);
            Glide.with(imageView.getContext()).load(imageUrl).into(sideImageView);
        }
        // titleText fills the two subtitle views and subtitleText fills the two title views.
        if (!TextUtils.isEmpty(titleText)) {
            subtitleView.setText(titleText);
            sideSubtitleView.setText(titleText);
        }
        if (!TextUtils.isEmpty(subtitleText)) {
            titleView.setText(subtitleText);
            sideTitleView.setText(subtitleText);
        }
        // One QR bitmap is generated and shared by the main and side QR views.
        Bitmap qrCode = CodeUtils.createQRCode("https://share.example/app",
                600, BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_qrcode), 0.25f);
        btnQrCode.setImageBitmap(qrCode);
        sideQrCode.setImageBitmap(qrCode);

        findViewById(R.id.layout_share_qq).setOnClickListener(this);
        findViewById(R.id.layout_share_wx).setOnClickListener(this);
        findViewById(R.id.layout_share_wechat_flow).setOnClickListener(this);
        findViewById(R.id.layout_share_sina).setOnClickListener(this);
        findViewById(R.id.layout_share_system).setOnClickListener(this);
        findViewById(R.id.layout_share_img).setOnClickListener(this);
        findViewById(R.id.btn_share_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Activity activity;
        boolean isShareQQ;
        switch (v.getId()) {
            case R.id.layout_share_qq:
                activity = ShareDialog.this.activity;
                // The flag passed to WXShareTool is true for this row and false for the wx row.
                // Both then share the same rendered card.
                isShareQQ = true;
                break;
            case R.id.layout_share_wx:
                activity = ShareDialog.this.activity;
                isShareQQ = false;
                break;
            case R.id.layout_share_wechat_flow:
                // Renders the card and returns, skipping the WXShareTool call after the switch.
                QywxShareTool.sharePic(ShareDialog.this.activity, createQrCode());
                return;
            case R.id.btn_share_close:
                dismiss();
                return;
            // Any other id, including those of the other registered rows, returns without action.
            default:
                return;
        }
        WXShareTool.sharePic(activity, isShareQQ, createQrCode());
    }

    // Renders the share card layout into a bitmap
    public final Bitmap createQrCode() {
        return ViewToBitmapTool.getViewBitmap(contentLayout);
    }
}
