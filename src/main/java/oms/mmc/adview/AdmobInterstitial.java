/*
 * Full-screen ad slot that DaPingFactory returns for "ad_daping_admob"; every method body is
 * empty, so init, show and destroy do nothing.
 */
package oms.mmc.adview;

import android.app.Activity;
import android.content.Context;

public class AdmobInterstitial implements ImpDaPingAd {


    public AdmobInterstitial(Activity activity) {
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

    private void initTimer(int delay) {
    }


    public String getAdID(Context ctx) {
        return "";
    }

}
