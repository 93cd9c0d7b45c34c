package com.velviria.name.nameanalysis.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding for <code>name_ge_introduce.xml</code> layout file (the 五格 introduction included
 * in the pay page).
 */
public final class NameGeIntroduceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private NameGeIntroduceBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NameGeIntroduceBinding bind(@NonNull View rootView) {
        return new NameGeIntroduceBinding((LinearLayout) rootView);
    }
}
