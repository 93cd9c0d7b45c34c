package oms.mmc.app.fragment;

import androidx.fragment.app.Fragment;

import oms.mmc.app.BaseMMCActionBarActivity;

/**
 * Activity base for pages that host fragments inside the top bar, bottom bar and ad layout.
 */
public class BaseMMCFragmentActivity extends BaseMMCActionBarActivity {

    public void addFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().add(containerId, fragment).commit();
    }
}
