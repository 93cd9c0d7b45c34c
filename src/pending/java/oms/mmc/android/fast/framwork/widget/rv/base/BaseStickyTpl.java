/*
 * Extends BaseTpl with two abstract callbacks for attaching and detaching sticky state, which
 * every concrete subclass must implement.
 */
package oms.mmc.android.fast.framwork.widget.rv.base;

public abstract class BaseStickyTpl<T> extends BaseTpl<T> {


    public abstract void onAttachSticky();

    public abstract void onDetachedSticky();
}
