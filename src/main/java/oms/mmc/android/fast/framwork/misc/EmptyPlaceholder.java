package oms.mmc.android.fast.framwork.misc;

/**
 * Empty Placeholder
 */
public class EmptyPlaceholder {
}
