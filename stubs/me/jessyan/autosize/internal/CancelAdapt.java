// Stand-in for AndroidAutoSize's CancelAdapt (me.jessyan:autosize, not served): marks an activity
// whose density is not adapted.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
