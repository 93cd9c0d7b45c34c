/*
 * Full-screen ad slot that DaPingFactory returns for "ad_daping_mogo"; its constructor and all
 * methods, changedCurrent included, have empty bodies, so calls do nothing.
 */
package oms.mmc.adview;

import android.app.Activity;

public class MogoInterstitialAds implements ImpDaPingAd {


    public MogoInterstitialAds() {
    }

    private void initTimer(int delay) {
    }


    @Override
    public void initDapingAd() {
    }

    public void changedCurrent(Activity activity) {
    }

    @Override
    public void showDaPingAd(Activity activity) {
    }

    @Override
    public void destoryDaPingAd() {
    }

}
