/*
 * Adapts an (Integer, Object) success handler to a (List, Integer) function by swapping the
 * arguments, so the total page count arrives first and the records list second.
 */
package com.talvavan.core.name.adapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListIntegerCallbackAdapter implements Function2<List, Integer, Unit> {
    public final Function2<Integer, Object, Unit> callback;

    public ListIntegerCallbackAdapter(Function2<Integer, Object, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final Unit invoke(List records, Integer totalPage) {
        callback.invoke(totalPage , records);
        return null;
    }
}
