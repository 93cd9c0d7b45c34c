package oms.mmc.app.fragment;

import androidx.fragment.app.Fragment;

import oms.mmc.app.BaseActionBarActivity;

/**
 * Activity base for pages that host fragments.
 */
public class BaseFragmentActivity extends BaseActionBarActivity {

    public void addFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().add(containerId, fragment).commit();
    }

    /**
     * Puts the fragment in the container in place of what it holds, without a back-stack entry.
     */
    public void replaceFragmentNo(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }
}
