/*
 * Callback fired when layout params are generated.
 */
package oms.mmc.fast.base.listener;

public interface OnGenerateLayoutParamsListener {

    void onGenerateLayoutParams();

}
