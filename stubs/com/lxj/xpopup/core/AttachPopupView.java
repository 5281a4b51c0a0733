/* Stand-in for XPopup's AttachPopupView (XPopup is served by no registry); the app only tests for it. */
package com.lxj.xpopup.core;

import android.content.Context;

public abstract class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }
}
