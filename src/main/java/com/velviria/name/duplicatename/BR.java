package com.velviria.name.duplicatename;

/**
 * Data binding variable ids of this module. The ids are the app-wide ones, the same in every BR
 * class of the app.
 */
public class BR {
    public static final int _all = 0;

    public static final int adapter = 1;

    public static final int item = 7;

    public static final int itemDecoration = 8;

    public static final int title = 16;

    public static final int vm = 18;
}
