/*
 * Shows a bottom sheet with three share buttons, for WXShareTool's two targets and for
 * QywxShareTool. When a share ID is set, each button shares a link built from the share_url string
 * and that ID, with mShareContent as text and the app logo as thumbnail. Without an ID, the button
 * calls the matching OnListener method instead. Every button closes the dialog afterwards.
 */
package com.rallarex.peltavik.widget.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.tool.QywxShareTool;
import com.rallarex.peltavik.tool.WXShareTool;

public class ShareDiaryDialog extends BaseBottomDialog {

    private OnListener listener;
    private String mShareContent, mShareID;
    /**
     * Field initialisers run after the superclass constructor, so this relies on mContext having
     * been set there; the logo is decoded once per dialog.
     */
    private final Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_share_applogo);

    public ShareDiaryDialog(Activity act) {
        super(act);
    }

    @Override
    protected void initWindow(View view) {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setWindowAnimations(R.style.Animation_Design_BottomSheetDialog);
            window.setDimAmount(0.6f);
            // screenPoint is inherited; it is filled with the display size so the sheet spans the
            // full screen width.
            Display mDisplay = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = window.getAttributes();
            mDisplay.getSize(screenPoint);
            p.width = screenPoint.x;
            window.setAttributes(p);
        }
    }

    @Override
    protected boolean isUseDialogPercent() {
        return false;
    }

    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    protected double getDialogHeightPercent() {
        return 0.23;
    }

    @Override
    protected void initView() {
        findViewById(R.id.tv_share_wx).setOnClickListener(v -> {
            // A non-empty ID selects the built-in link share; otherwise the caller handles sharing
            // through the listener.
            if (!TextUtils.isEmpty(mShareID)) {
                // The boolean is the only difference from the moments button below, which passes
                // false.
                WXShareTool.shareUrl(mContext, "我的日刻记录", mShareContent, mContext.getString(R.string.share_url, mShareID), true, bitmap);
            } else {
                if (listener != null) {
                    listener.onShareWx();
                }
            }
            dismiss();
        });
        qywxTv = findViewById(R.id.tv_share_qywx);
        wxMomentsTv = findViewById(R.id.tv_share_wx_moments);
        wxMomentsTv.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(mShareID)) {
                WXShareTool.shareUrl(mContext, "我的日刻记录", mShareContent, mContext.getString(R.string.share_url, mShareID), false, bitmap);
            } else {
                if (listener != null) {
                    listener.onShareWxMoments();
                }
            }
            dismiss();
        });
        findViewById(R.id.tv_share_qywx).setOnClickListener(v -> {
            if (!TextUtils.isEmpty(mShareID)) {
                QywxShareTool.shareUrl(mContext,  "我的日刻记录", mShareContent, mContext.getString(R.string.share_url, mShareID), bitmap);
            } else {
                if (listener != null) {
                    listener.onShareQywx();
                }
            }
            dismiss();
        });
    }

    TextView wxMomentsTv;
    TextView qywxTv;

    /**
     * Only takes effect after initView has looked up the view; before that the field is null and
     * the call does nothing.
     */
    public void setWxMomentsGone() {
        if (wxMomentsTv != null) {
            wxMomentsTv.setVisibility(View.GONE);
        }
    }

    public void setQyWxGone() {
        if (qywxTv != null) {
            qywxTv.setVisibility(View.GONE);
        }
    }

    public void setOnListener(OnListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_share_diary;
    }

    /**
     * Used as the shared link's description; it is only read when a share ID is also set.
     */
    public void setShareContent(String shareContent) {
        this.mShareContent = shareContent;
    }

    /**
     * Decides per click whether the buttons share a link themselves or defer to OnListener.
     */
    public void setShareNoteID(String shareId) {
        this.mShareID = shareId;
    }

    public interface OnListener {
        /**
         * 分享微信好友
         */
        void onShareWx();

        /**
         * 分享朋友圈
         */
        void onShareWxMoments();

        /**
         * 分享企业微信给好友
         */
        void onShareQywx();
    }
}
