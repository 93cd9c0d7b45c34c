// Stand-in for Fragmentation's SupportFragment (me.yokeyword:fragmentationx, not served).
package me.yokeyword.fragmentation;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

public class SupportFragment extends Fragment implements ISupportFragment {

    protected FragmentActivity _mActivity;

    private final SupportFragmentDelegate supportDelegate = new SupportFragmentDelegate();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = (FragmentActivity) context;
    }

    /**
     * Called each time the fragment is resumed while shown (the current page of its pager).
     */
    public void onSupportVisible() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            onSupportVisible();
        }
    }

    @Override
    public SupportFragmentDelegate getSupportDelegate() {
        return supportDelegate;
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    /**
     * Replaces this fragment in its container with another one.
     */
    public void replaceFragment(ISupportFragment toFragment, boolean addToBackStack) {
        Fragment fragment = (Fragment) toFragment;
        String tag = fragment.getClass().getName();
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction().replace(getId(), fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commitAllowingStateLoss();
    }
}
