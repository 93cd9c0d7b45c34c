/*
 * Wraps the given fragment's payPackage call as a Kotlin Function0<Unit>, so it can be passed
 * wherever such a no-argument callback is expected.
 */
package com.talvavan.appqingmingjieming.ui.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReloadAction implements Function0<Unit> {

    public ReloadAction(NamePayCommonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        fragment.payPackage();
        return null;
    }

    public final NamePayCommonFragment fragment;
}
