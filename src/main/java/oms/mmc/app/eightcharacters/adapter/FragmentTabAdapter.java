/*
 * Backs a tabbed pager with two caller-supplied lists that are matched by index. getItem returns
 * the fragment at a position and getPageTitle returns the title at the same position, while
 * getCount follows the titles list alone.
 */
package oms.mmc.app.eightcharacters.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentTabAdapter extends FragmentPagerAdapter {
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    public FragmentTabAdapter(@NonNull FragmentManager fm, List<Fragment> list, List<String> listTitle) {
        super(fm);
        // The caller's list references replace the empty defaults, so changes the caller makes to
        // those lists later are seen here.
        fragments = list;
        titles = listTitle;
    }

    @Override
    public int getCount() {
        // The page count follows titles, so fragments must hold at least as many entries as
        // titles, or getItem throws for the extra positions.
        return titles.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return super.isViewFromObject(view, o);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

}
