/*
 * Stand-in for XPopup's drawer (XPopup is served by no registry): the content layout fills the
 * height at the left or right edge (popupInfo.popupPosition, left by default) over a dimmed
 * background when popupInfo.hasShadowBg; a tap outside the drawer dismisses it.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;

public abstract class DrawerPopupView extends BasePopupView {
    public DrawerPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        View content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
        boolean right = popupInfo != null && popupInfo.popupPosition == PopupPosition.Right;
        LayoutParams params = new LayoutParams(content.getLayoutParams() != null
                ? content.getLayoutParams().width : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.gravity = right ? Gravity.END : Gravity.START;
        addView(content, params);
        content.setClickable(true);
        if (popupInfo == null || popupInfo.hasShadowBg) setBackgroundColor(Color.parseColor("#7F000000"));
        setOnClickListener(v -> dismiss());
    }
}
