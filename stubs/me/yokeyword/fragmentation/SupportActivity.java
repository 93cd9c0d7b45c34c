// Stand-in for Fragmentation's SupportActivity (me.yokeyword:fragmentationx, served by no registry):
// an AppCompatActivity that loads a root fragment into a container.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public class SupportActivity extends AppCompatActivity {

    public void loadRootFragment(int containerId, Fragment toFragment) {
        loadRootFragment(containerId, toFragment, false, false);
    }

    public void loadRootFragment(int containerId, Fragment toFragment, boolean addToBackStack, boolean allowAnimation) {
        String tag = toFragment.getClass().getName();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(containerId, toFragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commitAllowingStateLoss();
    }
}
