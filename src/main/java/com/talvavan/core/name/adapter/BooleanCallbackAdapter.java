/*
 * Lets a two-argument Boolean failure handler be passed where a one-argument Boolean function is
 * required, as CoreNameServiceImpl does for the name-record page request.
 */
package com.talvavan.core.name.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BooleanCallbackAdapter implements Function1<Boolean, Unit> {
    public final Function2<Boolean, Boolean, Unit> callback;

    public BooleanCallbackAdapter(Function2<Boolean, Boolean, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final Unit invoke(Boolean requestFailed) {
        // the same flag is passed as both arguments
        callback.invoke(requestFailed, requestFailed);
        return null;
    }
}
