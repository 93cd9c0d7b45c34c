package com.velviria.name.vaccines;

/**
 * Data binding variable ids of this module. The ids are the app-wide ones, the same in every BR
 * class of the app.
 */
public class BR {
    public static final int _all = 0;

    public static final int adapter = 1;

    public static final int data = 5;

    public static final int itemDecoration = 8;
}
