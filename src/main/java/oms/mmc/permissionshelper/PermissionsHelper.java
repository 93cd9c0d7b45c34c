/*
 * Requests runtime permissions for one Activity and reports the outcome to one listener. request
 * keeps the activity and request code and asks the system only for permissions not yet granted.
 * When none are missing it calls onGranted at once. The host activity must forward its permission
 * result to onRequestPermissionsResult or one of its aliases, which ignores other request codes
 * and sorts the rest into granted or denied. Several methods are alternate names for with,
 * listener, request and the result handler.
 */
package oms.mmc.permissionshelper;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请：已有全部权限时直接回调 onGranted，否则向系统申请，结果经
 * onRequestPermissionsResult 回调 onGranted 或带着被拒权限的 onDenied
 */
public class PermissionsHelper {

    private Activity activity;
    private PermissionsListener listener;
    /**
     * Stays -1 until the first request, so a result that arrives earlier is handled only if its
     * code is also -1.
     */
    private int requestCode = -1;

    public PermissionsHelper with(Activity activity) {
        this.activity = activity;
        return this;
    }

    public PermissionsHelper attach(Activity activity) {
        return with(activity);
    }

    public PermissionsHelper setActivity(Activity activity) {
        return with(activity);
    }

    /**
     * Must be set before request, because an all-granted check calls the listener right away.
     */
    public PermissionsHelper listener(PermissionsListener listener) {
        this.listener = listener;
        return this;
    }

    public PermissionsHelper setPermissionsListener(PermissionsListener listener) {
        return listener(listener);
    }

    public void request(Activity activity, int requestCode, String... permissions) {
        with(activity);
        this.requestCode = requestCode;
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // An empty permission list also lands here and counts as granted, and no system result
        // follows for this code.
        if (missing.isEmpty()) {
            if (listener != null) {
                listener.onGranted();
            }
            return;
        }
        // Only the missing permissions are asked for, so asking for camera and storage with camera
        // already granted yields a result for storage alone.
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
    }

    public void requestPermissions(Activity activity, int requestCode, String... permissions) {
        request(activity, requestCode, permissions);
    }

    /**
     * host 为 Activity 或 Fragment；rationales 是各权限的说明文字
     */
    public void requestPermissions(Object host, int requestCode, String[] rationales, String... permissions) {
        // A Fragment host is resolved to its activity, and any host that is neither Fragment nor
        // Activity throws ClassCastException.
        Activity target = host instanceof Fragment ? ((Fragment) host).getActivity() : (Activity) host;
        request(target, requestCode, permissions);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != this.requestCode) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A permission with no matching grant entry counts as denied, so two permissions with
            // one result mark the second as denied.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (listener == null) {
            return;
        }
        // An interrupted request delivers empty arrays and counts as a refusal.
        if (denied.isEmpty() && permissions.length > 0) {
            listener.onGranted();
        } else {
            // onDenied receives only the refused permissions; after an interrupted request it
            // receives an empty array.
            listener.onDenied(denied.toArray(new String[0]));
        }
    }

    public void handleRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void handleResult(int requestCode, String[] permissions, int[] grantResults) {
        onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
