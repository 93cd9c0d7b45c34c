// Stand-in for the Tingyun APM agent (com.networkbench, a monitoring service, not served). Plain
// stand-in: the instrumented calls stay and nothing is measured or sent.
package com.networkbench.agent.impl.background;

public class NBSApplicationStateMonitor {

    private static final NBSApplicationStateMonitor INSTANCE = new NBSApplicationStateMonitor();

    public static NBSApplicationStateMonitor getInstance() {
        return INSTANCE;
    }

    public void activityStarted(String name) {
    }

    public void activityStopped(String name) {
    }
}
