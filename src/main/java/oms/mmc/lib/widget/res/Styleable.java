/*
 * Points at two styleable arrays of oms.mmc.R from this package.
 */
package oms.mmc.lib.widget.res;

import oms.mmc.R;

/**
 * 控件的自定义属性组
 */
public class Styleable {
    public static final int[] SwitchingView = R.styleable.SwitchingView;
    public static final int[] OppositeLayout = R.styleable.OppositeLayout;
}
