package com.talvavan.appqingmingjieming;

/**
 * Ids of the data-binding variables of this module's layouts: the app-wide ids, the same in every BR
 * class of the app, so that the fast framework's base classes set them on these bindings.
 */
public class BR {
    public static final int _all = 0;

    public static final int viewModel = 17;

    public static final int vm = 18;
}
