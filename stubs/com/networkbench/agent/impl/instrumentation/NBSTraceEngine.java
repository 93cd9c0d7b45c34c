// Stand-in for the Tingyun APM agent (com.networkbench, a monitoring service, not served). Plain
// stand-in: the instrumented calls stay and nothing is measured or sent.
package com.networkbench.agent.impl.instrumentation;

public class NBSTraceEngine {

    public static void startTracing(String name) {
    }
}
