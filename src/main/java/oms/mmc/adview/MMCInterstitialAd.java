/*
 * Full-screen ad slot that DaPingFactory returns for "ad_daping_mmc"; the constructor and every
 * method have empty bodies, so calls have no effect.
 */
package oms.mmc.adview;

import android.app.Activity;

public class MMCInterstitialAd implements ImpDaPingAd {

    private void goLoadAd() {
    }


    public MMCInterstitialAd(Activity activity) {

    }

    @Override
    public void initDapingAd() {
    }

    @Override
    public void showDaPingAd(Activity activity) {
    }

    @Override
    public void destoryDaPingAd() {
    }

}
