// Stand-in for Umeng's Honor vendor push channel (org.android.agoo): no vendor push service here,
// so registering does nothing.
package org.android.agoo.honor;

import android.content.Context;

public class HonorRegister {

    public static void register(Context context) {
    }
}
