// Stand-in for the SecNeo (Bangcle) app-hardening helper (com.secneo.mmb, vendor, not served).
// Plain stand-in: an unhardened build has nothing to install.
package com.secneo.mmb;

import android.app.Application;

public class Helper {

    public static void install(Application application) {
    }
}
