package com.talvavan.lib.base;

/**
 * Data binding variable ids of the base library: the app-wide ids, the same as in every BR class of
 * the app, so the base classes' BR.vm binds the view model of any module's layout.
 */
public class BR {
    public static final int _all = 0;

    public static final int vm = 18;
}
