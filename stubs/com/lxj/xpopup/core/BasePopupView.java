/*
 * Stand-in for XPopup's base popup (XPopup is served by no registry). The popup is this view shown
 * full screen in a Dialog: the caller sets popupStatus to Showing and posts initTask on handler;
 * initTask builds the dialog and the content on first use (getImplLayoutId, then onCreate), shows
 * it and tells the callback; dismiss() closes it.
 */
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupStatus;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    public PopupStatus popupStatus = PopupStatus.Dismiss;
    public Dialog dialog;
    public final Handler handler = new Handler(Looper.getMainLooper());
    private boolean created;

    public final Runnable initTask = new Runnable() {
        @Override
        public void run() {
            if (dialog == null) {
                dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
                dialog.setOnDismissListener(d -> onDialogDismissed());
                dialog.setContentView(BasePopupView.this, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                Window window = dialog.getWindow();
                if (window != null) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            if (!created) {
                created = true;
                initPopupContent();
                onCreate();
            }
            dialog.show();
            popupStatus = PopupStatus.Show;
            onShow();
            if (popupInfo != null && popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow(BasePopupView.this);
        }
    };

    public BasePopupView(Context context) {
        super(context);
    }

    public abstract int getImplLayoutId();

    /** Puts the content layout into this view; subclasses arrange it. */
    protected abstract void initPopupContent();

    /** Called once, after the content layout is in place. */
    protected void onCreate() {
    }

    /** Called each time the popup shows. */
    protected void onShow() {
    }

    /** Called each time the popup is dismissed. */
    protected void onDismiss() {
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            popupStatus = PopupStatus.Dismissing;
            dialog.dismiss();
        }
    }

    private void onDialogDismissed() {
        popupStatus = PopupStatus.Dismiss;
        onDismiss();
        if (popupInfo != null && popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss(this);
    }
}
