/*
 * Holds direct references to the views of view_name_sancaiwuge so callers fill them without their
 * own lookups. bind finds every view by id once and passes them to the private constructor, which
 * only stores them. getRoot returns the ConstraintLayout that contains them. The text views come
 * in three sets of four, numbered 1 to 4, next to five SanCaiWuGeSingleGeView children.
 */
package com.velviria.name.nameanalysis.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velviria.name.nameanalysis.R;
import com.velviria.name.nameanalysis.ui.view.SanCaiWuGeSingleGeView;

/**
 * A view binding for <code>view_name_sancaiwuge.xml</code> layout file.
 */
public final class NameSanCaiWuGeBinding implements ViewBinding {
    /**
     * Returned by getRoot; either the view passed to bind or the view found under it by the root
     * id.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * wordView1 to wordView4 share their number with the wuXingView and biHuaView of the same
     * index.
     */
    @NonNull
    public final TextView wordView1;

    @NonNull
    public final TextView wordView2;

    @NonNull
    public final TextView wordView3;

    @NonNull
    public final TextView wordView4;

    @NonNull
    public final TextView wuXingView1;

    @NonNull
    public final TextView wuXingView2;

    @NonNull
    public final TextView wuXingView3;

    @NonNull
    public final TextView wuXingView4;

    @NonNull
    public final TextView biHuaView1;

    @NonNull
    public final TextView biHuaView2;

    @NonNull
    public final TextView biHuaView3;

    @NonNull
    public final TextView biHuaView4;

    /**
     * geView1 to geView5 are five custom views, one more than each set of text views.
     */
    @NonNull
    public final SanCaiWuGeSingleGeView geView1;

    @NonNull
    public final SanCaiWuGeSingleGeView geView2;

    @NonNull
    public final SanCaiWuGeSingleGeView geView3;

    @NonNull
    public final SanCaiWuGeSingleGeView geView4;

    @NonNull
    public final SanCaiWuGeSingleGeView geView5;

    /**
     * Private, so instances come only from bind, which has already resolved every view.
     */
    private NameSanCaiWuGeBinding(@NonNull ConstraintLayout root, @NonNull TextView wordView1, @NonNull TextView wordView2, @NonNull TextView wordView3, @NonNull TextView wordView4, @NonNull TextView wuXingView1, @NonNull TextView wuXingView2, @NonNull TextView wuXingView3, @NonNull TextView wuXingView4, @NonNull TextView biHuaView1, @NonNull TextView biHuaView2, @NonNull TextView biHuaView3, @NonNull TextView biHuaView4, @NonNull SanCaiWuGeSingleGeView geView1, @NonNull SanCaiWuGeSingleGeView geView2, @NonNull SanCaiWuGeSingleGeView geView3, @NonNull SanCaiWuGeSingleGeView geView4, @NonNull SanCaiWuGeSingleGeView geView5) {
        this.root = root;
        this.wordView1 = wordView1;
        this.wordView2 = wordView2;
        this.wordView3 = wordView3;
        this.wordView4 = wordView4;
        this.wuXingView1 = wuXingView1;
        this.wuXingView2 = wuXingView2;
        this.wuXingView3 = wuXingView3;
        this.wuXingView4 = wuXingView4;
        this.biHuaView1 = biHuaView1;
        this.biHuaView2 = biHuaView2;
        this.biHuaView3 = biHuaView3;
        this.biHuaView4 = biHuaView4;
        this.geView1 = geView1;
        this.geView2 = geView2;
        this.geView3 = geView3;
        this.geView4 = geView4;
        this.geView5 = geView5;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The view is the root of view_name_sancaiwuge, or a parent it was inflated into.
     */
    @NonNull
    public static NameSanCaiWuGeBinding bind(@NonNull View rootView) {
        // Any ConstraintLayout passed in is taken as the root itself, even a parent the layout was
        // inflated into; any other view type makes bind search its descendants for
        // NameSanCaiWuGe_root.
        ConstraintLayout root = rootView instanceof ConstraintLayout ? (ConstraintLayout) rootView : rootView.findViewById(R.id.NameSanCaiWuGe_root);
        // findViewById searches rootView and all its descendants and returns null for an id it
        // does not find, so every id in this call must be present under rootView for the fields to
        // hold views.
        return new NameSanCaiWuGeBinding(root, rootView.findViewById(R.id.NameSanCaiWuGe_wordView1), rootView.findViewById(R.id.NameSanCaiWuGe_wordView2), rootView.findViewById(R.id.NameSanCaiWuGe_wordView3), rootView.findViewById(R.id.NameSanCaiWuGe_wordView4), rootView.findViewById(R.id.NameSanCaiWuGe_wuXingView1), rootView.findViewById(R.id.NameSanCaiWuGe_wuXingView2), rootView.findViewById(R.id.NameSanCaiWuGe_wuXingView3), rootView.findViewById(R.id.NameSanCaiWuGe_wuXingView4), rootView.findViewById(R.id.NameSanCaiWuGe_biHuaView1), rootView.findViewById(R.id.NameSanCaiWuGe_biHuaView2), rootView.findViewById(R.id.NameSanCaiWuGe_biHuaView3), rootView.findViewById(R.id.NameSanCaiWuGe_biHuaView4), rootView.findViewById(R.id.NameSanCaiWuGe_geView1), rootView.findViewById(R.id.NameSanCaiWuGe_geView2), rootView.findViewById(R.id.NameSanCaiWuGe_geView3), rootView.findViewById(R.id.NameSanCaiWuGe_geView4), rootView.findViewById(R.id.NameSanCaiWuGe_geView5));
    }
}
