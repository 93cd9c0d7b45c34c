/*
 * Package-private subclass of JieYiWebCallback that declares no members.
 */
package com.velviria.lib.jieyizhuanqu.net;

import com.velviria.lib.jieyizhuanqu.Interface.jsbridge.JieYiWebCallback;

class OrderNetBase extends JieYiWebCallback {
}
