// Stand-in for XPopup 2's OnCancelListener (com.github.li-xiaojun:XPopup, not served).
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {

    void onCancel();
}
