/*
 * Reports a permission request's result: onGranted, or onDenied with permission names.
 */
package oms.mmc.permissionsutil.callback;

import java.util.List;

public interface PermissionCallback {
    void onGranted();

    void onDenied(List<String> permission);
}
