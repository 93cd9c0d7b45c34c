/*
 * Chooses an ImpDaPingAd by name: three fixed strings map to the mogo, admob and mmc classes, and
 * any other name is logged and yields null.
 */
package oms.mmc.adview;

import android.app.Activity;

import oms.mmc.util.L;

public class DaPingFactory
{
    public static ImpDaPingAd getDaPingAd(Activity context, String adName)
    {
        ImpDaPingAd daPingAd = null;
        // A null adName throws NullPointerException here, because equals is called on it.
        if (adName.equals("ad_daping_mogo"))
        {
            daPingAd = new MogoInterstitialAds();
        }
        else if (adName.equals("ad_daping_admob"))
        {
            daPingAd = new AdmobInterstitial(context);
        }
        else if (adName.equals("ad_daping_mmc"))
        {
            daPingAd = new MMCInterstitialAd(context);
        }

        if (daPingAd == null)
        {
            L.e("daping ad", "找不到" + adName + "类型的广告对象！请检查传入的广告类型。");
        }

        return daPingAd;
    }
}
