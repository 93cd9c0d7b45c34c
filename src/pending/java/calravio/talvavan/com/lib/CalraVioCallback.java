package calravio.talvavan.com.lib;

import com.lzy.okgo.callback.d_2;

/**
 * Adds nothing to its superclass and is visible only inside this package.
 */
class CalraVioCallback extends d_2 {
}
