/*
 * Package-private base type for callbacks that receive OkGo HTTP responses as strings.
 */
package calravio.talvavan.com.lib;

import com.lzy.okgo.callback.StringCallback;

abstract class CalraVioCallback extends StringCallback {
}
