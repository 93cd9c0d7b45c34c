// Stand-in for the Tingyun APM agent (com.networkbench, a monitoring service, not served): marks a
// class whose calls the agent's build plugin instrumented. Plain stand-in: nothing is measured.
package com.networkbench.agent.impl.instrumentation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface NBSInstrumented {
}
