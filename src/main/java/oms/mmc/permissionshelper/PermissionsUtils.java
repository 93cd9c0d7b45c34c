/*
 * Offers PermissionsHelper under other method names, and its setters return PermissionsUtils so
 * chained calls keep this type.
 */
package oms.mmc.permissionshelper;

import android.app.Activity;

/**
 * 运行时权限申请，同 PermissionsHelper
 */
public class PermissionsUtils extends PermissionsHelper {

    public PermissionsUtils withActivity(Activity activity) {
        with(activity);
        return this;
    }

    @Override
    public PermissionsUtils setPermissionsListener(PermissionsListener listener) {
        super.setPermissionsListener(listener);
        return this;
    }

    public void getPermissions(Activity activity, int requestCode, String... permissions) {
        request(activity, requestCode, permissions);
    }

    public void dealResult(int requestCode, String[] permissions, int[] grantResults) {
        onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
