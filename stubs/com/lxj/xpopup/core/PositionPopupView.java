/* Stand-in for XPopup's PositionPopupView (XPopup is served by no registry); the app only tests for it. */
package com.lxj.xpopup.core;

import android.content.Context;

public abstract class PositionPopupView extends BasePopupView {
    public PositionPopupView(Context context) {
        super(context);
    }
}
