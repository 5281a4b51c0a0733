/* Stand-in for XPopup's popup positions (XPopup is served by no registry). */
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Center, Top, Bottom
}
