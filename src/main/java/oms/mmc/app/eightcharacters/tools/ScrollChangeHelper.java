/*
 * Relays paging requests from a content fragment to its parent BaZiBaseManagerFragment. The click
 * helpers request the previous, next or a given page tagged TYPE_CLICK, and setCurPage also sends
 * a Umeng event for tabs 0 to 4. The scroll path, setTopAndBottom, checks for previous at the top
 * and next at the bottom tagged TYPE_SCROLL, but isNoNeedScroll returns true, so it exits before
 * making either request. When the direct parent is not a manager fragment, every helper leaves
 * paging untouched.
 */
package oms.mmc.app.eightcharacters.tools;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import oms.mmc.app.eightcharacters.fragment.base.BaZiBaseManagerFragment;
import oms.mmc.tools.Umeng;
import oms.mmc.util.L;

/**
 * Scroll显示隐藏的辅助类
 */
public class ScrollChangeHelper {

    public static final String KAY_NEED_SCROLL = "noneed_scroll";
    //正常的滑动
    public static final int TYPE_SCROLL = 1;
    //点击其他主题导致的滑动
    public static final int TYPE_CLICK = 2;

    /**
     * Calls the four-argument form with viewHeight 0, so only the scroll view's own height counts
     * toward reaching the bottom.
     */
    public static void setTopAndBottom(Fragment fragment, NestedScrollView scrollView, int scroll) {
        setTopAndBottom(fragment, scrollView, scroll, 0);

    }

    /**
     * 设置Fragment的ScrollView 顶部和底部的页面起始位置
     * 内部包含，scrollview 加载时或滑动时，是否需要顶部和底部，显示和隐藏
     * 和是否需要点击滑动和滑动置底，标记
     *
     * @param fragment
     * @param scrollView
     * @param scroll
     */
    public static void setTopAndBottom(Fragment fragment, NestedScrollView scrollView, int scroll, int viewHeight) {
        // Always requests both the top check and the bottom check.
        setNeedTopOrBottom(fragment, scrollView, scroll, true, true, viewHeight);
    }


    /**
     * 通知父Fragment切换到上一页（点击触发）
     *
     * @param fragment
     */
    public static void setBasePerviousPage(Fragment fragment) {
        // Returns null unless the direct parent is a BaZiBaseManagerFragment, in which case no
        // page change is requested.
        BaZiBaseManagerFragment baZiBaseManagerFragment = getFatherFragment(fragment);
        if (null != baZiBaseManagerFragment) {
            baZiBaseManagerFragment.setPreviousPage(TYPE_CLICK);
        }
    }

    public static void setCurPage(Fragment fragment, int index) {
        BaZiBaseManagerFragment baZiBaseManagerFragment = getFatherFragment(fragment);
        if (null != baZiBaseManagerFragment) {
            baZiBaseManagerFragment.setCurPage(index, TYPE_CLICK);

        }
        // The analytics event is sent even when no parent handled the switch. Indices other than 0
        // to 4 send no event.
        if (index == 0) {
            Umeng.onEvent(fragment.getActivity(), "V100_gerenfenxi_content", "底部性格入口");
        } else if (index == 1) {
            Umeng.onEvent(fragment.getActivity(), "V100_gerenfenxi_content", "底部健康入口");
        } else if (index == 2) {
            Umeng.onEvent(fragment.getActivity(), "V100_gerenfenxi_content", "底部财运入口");
        } else if (index == 3) {
            Umeng.onEvent(fragment.getActivity(), "V100_gerenfenxi_content", "底部婚恋入口");
        } else if (index == 4) {
            Umeng.onEvent(fragment.getActivity(), "V100_gerenfenxi_content", "底部事业入口");
        }

    }

    /**
     * 通知父Fragment切换到下一页（点击触发）
     *
     * @param fragment
     */
    public static void setBaseNextPage(Fragment fragment) {
        BaZiBaseManagerFragment baZiBaseManagerFragment = getFatherFragment(fragment);
        if (null != baZiBaseManagerFragment) {
            baZiBaseManagerFragment.setNextPage(TYPE_CLICK);
        }
    }


    private static void setNeedTopOrBottom(Fragment fragment, NestedScrollView scrollView, int scroll, boolean isNeedTop, boolean isNeedBottom, int viewHeight) {
        // Because isNoNeedScroll returns true, every call ends here and neither page request below
        // is made.
        if (isNoNeedScroll()) {

            return;
        }
        BaZiBaseManagerFragment baZiBaseManagerFragment = getFatherFragment(fragment);
        // scroll is the vertical offset, so 0 means the view is at its top, which requests the
        // previous page.
        if (scroll == 0 && isNeedTop) {
            if (null != baZiBaseManagerFragment) {
                baZiBaseManagerFragment.setPreviousPage(TYPE_SCROLL);
            }
        }
        L.d("scroll", "scrollY:  " + scroll + "  getMeasuredHeight:  " + scrollView.getMeasuredHeight() + "   ScrollRange:  " + scrollView.computeVerticalScrollRange());
        // Bottom test: the offset plus the visible height plus viewHeight must reach the content
        // range. For example, scroll 700, height 1000, viewHeight 0 and range 1700 give 1700 ≥
        // 1700, so the next page is requested. If the content is shorter than the view at scroll
        // 0, both the previous and the next request fire.
        if (scroll + scrollView.getMeasuredHeight() + viewHeight >= scrollView.computeVerticalScrollRange() && isNeedBottom) {
            if (null != baZiBaseManagerFragment) {
                baZiBaseManagerFragment.setNextPage(TYPE_SCROLL);
            }
        }
    }

    /**
     * 获取父Fragment BaZiBaseManagerFragment
     *
     * @param fragment
     * @return
     */
    private static BaZiBaseManagerFragment getFatherFragment(Fragment fragment) {
        // Only the direct parent is checked. A manager fragment further up the hierarchy is not
        // found, and null is returned.
        Fragment fragmentContainer = fragment.getParentFragment();
        if (fragmentContainer != null && fragmentContainer instanceof BaZiBaseManagerFragment) {
            return (BaZiBaseManagerFragment) fragmentContainer;
        } else {
            return null;
        }
    }

    /**
     * Fixed at true, which turns off the scroll-driven paging in setNeedTopOrBottom.
     */
    private static boolean isNoNeedScroll() {

        return true;
    }
}
