// Stand-in for the app protection library that the MM billing SDK needs installed (com.secneo.mmb),
// which no registry serves. Nothing is protected here, so install has nothing to do.
package com.secneo.mmb;

import android.app.Application;

public class Helper {
    public static void install(Application application) {
    }
}
