/* Stand-in for XPopup's CenterPopupView (XPopup is served by no registry); the app only tests for it. */
package com.lxj.xpopup.core;

import android.content.Context;

public abstract class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }
}
