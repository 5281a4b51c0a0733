/* Stand-in for XPopup's popup states (XPopup is served by no registry). */
package com.lxj.xpopup.enums;

public enum PopupStatus {
    Show, Showing, Dismiss, Dismissing
}
