/*
 * Declares show flags for the top bar, bottom bar and ad areas, a first-activity flag, and
 * accessors for those views and the bottom layout; when a request takes effect is up to the
 * implementing class.
 */
package oms.mmc.app.core;

import android.view.ViewGroup;

import oms.mmc.widget.MMCAdView;
import oms.mmc.widget.MMCBottomBarView;
import oms.mmc.widget.MMCTopBarView;

/**
 * The top bar, bottom bar and ad areas that MMCUIController puts around a page.
 */
public interface MMCUIInterface {

    void requestTopView(boolean isShow);

    void requestBottomView(boolean isShow);

    void requestAds(boolean isShow);

    void requestAdsSize(boolean isShow);

    /**
     * It takes isFloat rather than isShow, and no query method matches it.
     */
    void requestFloatTopView(boolean isFloat);

    boolean isShowTopView();

    boolean isShowBottomView();

    boolean isShowAdsView();

    boolean isShowAdsSizeView();

    boolean isFirstActivity();

    void setFirstActivity(boolean isFirstActivity);

    MMCTopBarView getTopBarView();

    MMCBottomBarView getBottomBarView();

    MMCAdView getAdView();

    ViewGroup getBottomLayout();
}
