/*
 * An ad contract in three steps: initialise, show in a given Activity, then destroy.
 */
package oms.mmc.adview;

import android.app.Activity;

/**
 * 大屏（插屏）广告
 */
public interface ImpDaPingAd {

    void initDapingAd();

    void showDaPingAd(Activity activity);

    void destoryDaPingAd();
}
