/*
 * Callbacks a view uses to request a photo with a bitmap and flags, report its current pager, or
 * trigger an action given an int and a title.
 */
package oms.mmc.app.eightcharacters.listener;

import android.graphics.Bitmap;

import oms.mmc.app.eightcharacters.slidingmenu.CustomViewPager;

public interface NotifyAction {
    void notifyToTakePhoto(Bitmap bitmap, boolean isMan, int tan, int zao);

    void notifyCurrentItemCheck(CustomViewPager viewPager);

    void notifyToDoSomething(int tan, String mTitle);
}
