/*
 * Shows a full-screen share card with a picture, date, remark, author and a QR code, and lets the
 * user save or share it as an image. generateBitmap renders the layout_bitmap container at click
 * time, and that bitmap is saved after a storage permission check or passed to the share tools.
 * Each setter stores its value and also updates the views if they already exist. initView applies
 * the stored values, so the setters work before or after the dialog is shown.
 */
package com.rallarex.peltavik.widget.dialog;

import android.Manifest;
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

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.tool.DensityTool;
import com.rallarex.peltavik.tool.QywxShareTool;
import com.rallarex.peltavik.tool.ToastManager;
import com.rallarex.peltavik.tool.ViewToBitmapTool;
import com.rallarex.peltavik.tool.WXShareTool;
import com.king.zxing.util.CodeUtils;
import com.yanzhenjie.permission.AndPermission;

public class ShareWithPicDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept as an Activity because it serves the permission request, resource loading and the share
     * tools.
     */
    private final Activity mContext;
    private String mPic, mDate, mAuthor, mRemark;
    private ConstraintLayout layout;
    private ImageView ivPic, ivPicBm;
    private TextView tvAuthor, tvAuthorBm;
    private TextView tvDate;
    private TextView tvRemark, tvRemarkBm;


    public ShareWithPicDialog(Activity context) {
        super(context);
        this.mContext = context;
        // Created here because initWindow fills it during onCreate, which runs later.
        screenPoint = new Point();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_with_pic);
        initWindow();
        initView();
    }

    protected Point screenPoint;

    private void initView() {
        layout = findViewById(R.id.layout_bitmap);
        ivPic = findViewById(R.id.iv_share_pic);
        tvDate = findViewById(R.id.tv_share_date);
        tvRemark = findViewById(R.id.tv_dialog_remark);
        tvAuthor = findViewById(R.id.tv_dialog_remark_author);
        ImageView ivQrCodeSmall = findViewById(R.id.iv_qrcode);

        ivPicBm = findViewById(R.id.iv_share_pic_bm);
        tvRemarkBm = findViewById(R.id.tv_dialog_remark_bm);
        tvAuthorBm = findViewById(R.id.tv_dialog_remark_author_bm);
        ImageView ivQrCodeBig = findViewById(R.id.iv_qrcode_bm);
        // 设置margin
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) ivPic.getLayoutParams();
        // The status bar is made translucent in initWindow, so content draws under it; the picture
        // is pushed down by the bar's height to stay visible.
        lp.topMargin += DensityTool.getStatusBarHeight(mContext);

        if (!TextUtils.isEmpty(mDate)) {
            tvDate.setText(mDate);
        }
        if (!TextUtils.isEmpty(mPic)) {
            // The main picture and its _bm copy load the same source, so both stay identical.
            Glide.with(ivPic.getContext()).load(mPic).into(ivPic);
            Glide.with(ivPic.getContext()).load(mPic).into(ivPicBm);
        }

        if (!TextUtils.isEmpty(mAuthor)) {
            tvAuthor.setText(mAuthor);
            tvAuthorBm.setText(mAuthor);
        }
        if (!TextUtils.isEmpty(mRemark)) {
            tvRemark.setText(mRemark);
            tvRemarkBm.setText(mRemark);
        }

        // A 600 px QR code with the round app logo overlaid at 0.25 scale, shared by both QR
        // views.
        Bitmap qrcode = CodeUtils.createQRCode("https://download.example/app", 600,
                BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_round_applogo), 0.25f);
        ivQrCodeSmall.setImageBitmap(qrcode);
        ivQrCodeBig.setImageBitmap(qrcode);
        findViewById(R.id.tv_pic_download).setOnClickListener(this);
        findViewById(R.id.tv_pic_share_wx).setOnClickListener(this);
        findViewById(R.id.tv_pic_share_wx_circle).setOnClickListener(this);
        findViewById(R.id.tv_pic_share_qywx).setOnClickListener(this);
        // These two views have no branch in onClick, so tapping them does nothing, while
        // share_content closes the dialog.
        findViewById(R.id.v_btm_bg).setOnClickListener(this);
        findViewById(R.id.layout_show).setOnClickListener(this);
        findViewById(R.id.share_content).setOnClickListener(this);
    }

    /**
     * Only share_content closes the dialog; download and the share buttons leave it open.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.share_content) {
            dismiss();
        } else if (i == R.id.tv_pic_download) {
            downloadToLocal();

        } else if (i == R.id.tv_pic_share_wx) {
            WXShareTool.sharePic(mContext, true, generateBitmap());
        } else if (i == R.id.tv_pic_share_wx_circle) {
            WXShareTool.sharePic(mContext, false, generateBitmap());
        } else if (i == R.id.tv_pic_share_qywx) {
            QywxShareTool.sharePic(mContext, generateBitmap());
        }
    }

    /**
     * After permission is granted, the card is rendered, saved and confirmed with a toast. After a
     * denial, a hint appears only if the permission is permanently denied; otherwise nothing is
     * shown.
     */
    private void downloadToLocal() {
        AndPermission.with(mContext).runtime()
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(permissions -> {
                    ViewToBitmapTool.saveBitmap(mContext, generateBitmap());
                    ToastManager.shortShow("下载成功，请到相册里查看");
                })
                .onDenied(permissions -> {
                    if (AndPermission.hasAlwaysDeniedPermission(mContext, permissions)) {
                        ToastManager.shortShow("请到应用管理打开读写文件权限");
                    }
                }).start();
    }

    /**
     * Renders at call time, so the image reflects whatever text and picture the card holds at that
     * moment.
     */
    private Bitmap generateBitmap() {
        return ViewToBitmapTool.getViewBitmap(layout);
    }

    private void initWindow() {
        setCancelable(true);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setWindowAnimations(R.style.Animation_Design_BottomSheetDialog);
            window.setDimAmount(0.6f);
            Display mDisplay = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = window.getAttributes();
            mDisplay.getSize(screenPoint);
            p.width = screenPoint.x;
            // Full width and full height, unlike the bottom sheets, so the card covers the screen.
            p.height = WindowManager.LayoutParams.MATCH_PARENT;
            //设置状态栏和导航栏半透明
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // On API 28 and later, lets the window extend into the short-edge display cutout
                // to match the translucent bars.
                getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
            window.setAttributes(p);
        }
    }

    /**
     * Before onCreate the views are null, so the value is only stored and initView applies it
     * later.
     */
    public void setPic(String pic) {
        this.mPic = pic;
        if (ivPic != null && !TextUtils.isEmpty(pic)) {
            Glide.with(ivPic.getContext()).load(this.mPic).into(ivPic);
            Glide.with(ivPic.getContext()).load(this.mPic).into(ivPicBm);
        }
    }

    public void setDate(String date) {
        this.mDate = date;
        if (!TextUtils.isEmpty(date) && tvDate != null) {
            tvDate.setText(this.mDate);
        }
    }

    public void setAuthor(String author) {
        this.mAuthor = author;
        if (!TextUtils.isEmpty(author) && tvAuthor != null) {
            tvAuthor.setText(this.mAuthor);
            tvAuthorBm.setText(this.mAuthor);
        }
    }

    public void setRemark(String remark) {
        this.mRemark = remark;
        if (!TextUtils.isEmpty(remark) && tvRemark != null) {
            tvRemark.setText(this.mRemark);
            tvRemarkBm.setText(this.mRemark);
        }
    }

}
