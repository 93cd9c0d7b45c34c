/*
 * Host hook given each created guide page view and its position.
 */
package oms.mmc.viewpaper.viewpager;

import android.view.View;

/**
 * 引导页的页面在加到 ViewPager 之前交给宿主设置
 */
public interface onViewPagerCallback {

    void onCreateItemView(View view, int position);
}
