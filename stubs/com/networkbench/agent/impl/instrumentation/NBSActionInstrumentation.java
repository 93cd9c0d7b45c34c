// Stand-in for the Tingyun APM agent (com.networkbench, a monitoring service, not served). Plain
// stand-in: the instrumented calls stay and nothing is measured or sent.
package com.networkbench.agent.impl.instrumentation;

import android.view.View;

public class NBSActionInstrumentation {

    public static void onClickEventEnter(View view, Object owner) {
    }

    public static void onClickEventExit() {
    }

    public static void onKeyDownAction(int keyCode, String name) {
    }
}
