package oms.mmc.liba_name;

/**
 * Data binding variable ids of this module. The ids are the app-wide ones: every BR class of the
 * app gives a name the same id, so a base class that binds com.talvavan.lib.base.BR.vm reaches the
 * bindings of this module.
 */
public class BR {
    public static final int _all = 0;

    public static final int adapter = 1;

    public static final int archive = 2;

    public static final int click = 3;

    public static final int dec = 6;

    public static final int item = 7;

    public static final int itemDecoration = 8;

    public static final int list = 10;

    public static final int nameInfo = 12;

    public static final int nickNameInfo = 13;

    public static final int popularInfo = 14;

    public static final int title = 16;

    public static final int vm = 18;
}
