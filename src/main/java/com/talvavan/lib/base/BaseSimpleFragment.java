/*
 * Abstract BaseFragment subclass that adds nothing, so its subclasses still supply the layout id,
 * initView and initListeners.
 */
package com.talvavan.lib.base;

public abstract class BaseSimpleFragment extends BaseFragment {
}
