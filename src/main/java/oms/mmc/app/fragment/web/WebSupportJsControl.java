/*
 * Keeps its own lazily created singleton, separate from WebJsControl's, holding one
 * SimJsCallJavaImpl. The nested holder class builds the instance on the first getInstance call.
 * The stored implementation stays null until setJsCallJava, which returns the instance for
 * chaining.
 */
package oms.mmc.app.fragment.web;

import oms.mmc.web.SimJsCallJavaImpl;

public class WebSupportJsControl {

    private WebSupportJsControl() {
        // nothing
    }

    public static WebSupportJsControl getInstance() {
        return Inner.webJsControl;
    }

    private SimJsCallJavaImpl JsCallJava;

    public SimJsCallJavaImpl getJsCallJava() {
        return JsCallJava;
    }

    public WebSupportJsControl setJsCallJava(SimJsCallJavaImpl impl) {
        JsCallJava = impl;
        return this;
    }

    private static class Inner {
        private static WebSupportJsControl webJsControl = new WebSupportJsControl();
    }
}
