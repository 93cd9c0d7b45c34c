/*
 * Builds one RequestPermissionLauncher when the activity object is constructed, and getLauncher
 * always returns that same instance; jsCallbackTitle just sets the activity title to the given
 * text.
 */
package oms.mmc.app;

import oms.mmc.actresult.launcher.RequestPermissionLauncher;
import oms.mmc.app.fragment.BaseSupportActivity;

/**
 * 承载 WebBrowserSupportFragment 的界面：网页标题由 jsCallbackTitle 交来，网页要的权限经 launcher 申请
 */
public class WebBrowserSupportActivity extends BaseSupportActivity {

    private final RequestPermissionLauncher launcher = new RequestPermissionLauncher(this);

    public RequestPermissionLauncher getLauncher() {
        return launcher;
    }

    public void jsCallbackTitle(String title) {
        setTitle(title);
    }
}
