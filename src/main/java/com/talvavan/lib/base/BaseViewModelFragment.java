/*
 * Declares an abstract loading hook that every concrete subclass must implement.
 */
package com.talvavan.lib.base;

public abstract class BaseViewModelFragment extends BaseTalvavanFragment {

    protected abstract void loadDataAfterViewModel();

}
