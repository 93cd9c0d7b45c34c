/*
 * Receives the outcome of a permission request: either all granted, or the array of refused
 * permissions.
 */
package oms.mmc.permissionshelper;

/**
 * 权限申请的结果
 */
public interface PermissionsListener {

    void onGranted();

    void onDenied(String[] deniedPermissions);
}
