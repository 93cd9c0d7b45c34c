package oms.mmc.fast;

/**
 * Data binding variable ids of this module. The ids are the app-wide ones, the same in every BR
 * class of the app, so the base classes here can set variables on the bindings of other modules.
 */
public class BR {
    public static final int _all = 0;

    public static final int adapter = 1;

    public static final int itemDecoration = 8;

    public static final int lifecycle = 9;

    public static final int listener = 11;

    public static final int recyclerListener = 15;

    public static final int viewModel = 17;

    public static final int vm = 18;
}
