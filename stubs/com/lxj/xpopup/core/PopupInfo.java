/* Stand-in for XPopup's popup settings (XPopup is served by no registry). */
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public XPopupCallback xPopupCallback;
    public PopupPosition popupPosition;
    public boolean hasShadowBg = true;
}
