// Stand-in for XPopup 2's PopupStatus (com.github.li-xiaojun:XPopup, not served).
package com.lxj.xpopup.enums;

public enum PopupStatus {
    Show, Showing, Dismiss, Dismissing
}
