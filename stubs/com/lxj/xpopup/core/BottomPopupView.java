/* Stand-in for XPopup's BottomPopupView (XPopup is served by no registry); the app only tests for it. */
package com.lxj.xpopup.core;

import android.content.Context;

public abstract class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }
}
