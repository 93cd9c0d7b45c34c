/*
 * Passes scroll and tab events from a child fragment up to its parent when that parent is a
 * UserInfoFragment, and records taps on the bottom entries with AnalyticsTool. Every public method
 * first resolves the parent through getParentBaziFragment and skips the parent call when there is
 * none. The scroll entry points all lead into handleScrollChange, which is gated by
 * isScrollSwitchDisabled.
 */
package oms.mmc.app.eightcharacters.tools;

import android.annotation.SuppressLint;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import oms.mmc.app.eightcharacters.fragment2.UserInfoFragment;
import oms.mmc.tools.AnalyticsTool;

public class FragmentScrollHelper {

    /**
     * 获取父Fragment（UserInfoFragment）
     */
    private static UserInfoFragment getParentBaziFragment(Fragment fragment) {
        Fragment parent = fragment.getParentFragment();
        // instanceof is already false for null, so a parent of any other type, or no parent,
        // yields null.
        if (parent != null && parent instanceof UserInfoFragment) {
            return (UserInfoFragment) parent;
        }
        return null;
    }

    /**
     * 返回true时不处理滚动切换，当前始终返回true
     */
    private static boolean isScrollSwitchDisabled() {
        return true;
    }

    /**
     * 通知父Fragment切换（参数2）
     */
    public static void notifyParentTabStart(Fragment fragment) {
        UserInfoFragment parentBaziFragment = getParentBaziFragment(fragment);
        if (parentBaziFragment!= null) {
            parentBaziFragment.onPageSelected2(2);
        }
    }

    /**
     * 通知父Fragment切换（参数2）
     */
    public static void notifyParentTabEnd(Fragment fragment) {
        UserInfoFragment parentBaziFragment = getParentBaziFragment(fragment);
        if (parentBaziFragment != null) {
            parentBaziFragment.onPageScrollStateChanged2(2);
        }
    }

    /**
     * 底部5个入口点击
     * @param position 索引（0-4）对应 性格(0)、健康(1)、财运(2)、婚恋(3)、事业(4)
     */
    public static void trackBottomEntryClick(Fragment fragment, int position){
        UserInfoFragment parentBaziFragment = getParentBaziFragment(fragment);
        if (parentBaziFragment!= null) {
            // The parent is told first and the event is logged second; positions outside 0-4 still
            // reach the parent but log nothing.
            parentBaziFragment.onPageScrolled2(position, 2);
        }

        if (position == 0) {
            // getActivity() returns null once the fragment is detached, and that value goes to
            // AnalyticsTool unchanged.
            AnalyticsTool.onEvent(fragment.getActivity(), "V100_gerenfenxi_content", "底部性格入口");
        } else if (position == 1) {
            AnalyticsTool.onEvent(fragment.getActivity(), "V100_gerenfenxi_content", "底部健康入口");
        } else if (position == 2) {
            AnalyticsTool.onEvent(fragment.getActivity(), "V100_gerenfenxi_content", "底部财运入口");
        } else if (position == 3) {
            AnalyticsTool.onEvent(fragment.getActivity(), "V100_gerenfenxi_content", "底部婚恋入口");
        } else if (position == 4) {
            AnalyticsTool.onEvent(fragment.getActivity(), "V100_gerenfenxi_content", "底部事业入口");
        }
    }

    @SuppressLint("RestrictedApi")
    private static void handleScrollChange(Fragment fragment, NestedScrollView nestedScrollView, int scrollY, boolean isTabEnd,
                                           boolean isTabStart, int scrollSpace) {

        // Every call returns here while isScrollSwitchDisabled reports true; the checks below
        // apply only when it returns false.
        if (isScrollSwitchDisabled()) {
            return;
        }

        UserInfoFragment parentBaziFragment = getParentBaziFragment(fragment);

        // Top of the list: scrollY is 0 while isTabEnd holds, and the parent gets state 1.
        if (scrollY == 0 && isTabEnd && parentBaziFragment != null) { //滑到顶部
            parentBaziFragment.onPageScrollStateChanged2(1);
        }

        String scrollLog = "scrollY:  " + scrollY + "  getMeasuredHeight:  " + nestedScrollView.getMeasuredHeight() + "   ScrollRange:  " + nestedScrollView.computeVerticalScrollRange();
        // Bottom test: the visible bottom plus scrollSpace reaches the content range, e.g. 1200 +
        // height 800 + 0 >= range 2000 counts as the bottom; a positive scrollSpace fires that
        // many pixels early.
        if (scrollY + nestedScrollView.getMeasuredHeight()+ scrollSpace >= nestedScrollView.computeVerticalScrollRange() && isTabStart && parentBaziFragment != null) {//滑到底部
            parentBaziFragment.onPageSelected2(1);
        }
    }

    public static void onScrollChanged(Fragment fragment, NestedScrollView nestedScrollView, int scrollY){
        // A zero offset means the bottom must be reached exactly.
        onScrollChangedWithOffset(fragment, nestedScrollView, scrollY, 0);
    }

    public static void onScrollChangedWithOffset(Fragment fragment, NestedScrollView nestedScrollView, int scrollY, int scrollSpace){
        // Both tab flags are passed as true, so both the top and the bottom checks can fire.
        handleScrollChange(fragment, nestedScrollView, scrollY, true, true, scrollSpace);
    }

}
