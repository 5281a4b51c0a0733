/* Stand-in for XPopup's ImageViewerPopupView (XPopup is served by no registry); the app only tests for it. */
package com.lxj.xpopup.core;

import android.content.Context;

public abstract class ImageViewerPopupView extends BasePopupView {
    public ImageViewerPopupView(Context context) {
        super(context);
    }
}
