/*
 * Holds one lazily created, process-wide instance storing a single SimJsCallJavaImpl. That
 * implementation is null until setJsCallJava replaces it, and the setter returns the instance for
 * chaining.
 */
package oms.mmc.app.fragment.web;

import oms.mmc.web.SimJsCallJavaImpl;

public class WebJsControl {

    private WebJsControl() {
        // nothing
    }

    public static WebJsControl getInstance() {
        return Inner.webJsControl;
    }

    private SimJsCallJavaImpl JsCallJava;

    public SimJsCallJavaImpl getJsCallJava() {
        return JsCallJava;
    }

    public WebJsControl setJsCallJava(SimJsCallJavaImpl impl) {
        JsCallJava = impl;
        return this;
    }

    private static class Inner {
        private static WebJsControl webJsControl = new WebJsControl();
    }
}
