/*
 * Wraps runtime permission requests for one activity. A request stores the callback, then either
 * reports a grant at once or asks the system with request code 200. The activity must forward
 * onRequestPermissionsResult here to have onGranted or onDenied called.
 */
package com.zalderio.live;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionHelper {

    private static final int REQUEST_CODE = 200;
    private Activity activity;
    private PermissionCallback callback;

    public interface PermissionCallback {
        void onGranted();
        void onDenied();
    }

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public void requestPermission(String permission, PermissionCallback permissionCallback) {

        // A later request replaces the stored callback, so only the most recent request is
        // answered.
        callback = permissionCallback;

        if (ContextCompat.checkSelfPermission(activity, permission)
                == PackageManager.PERMISSION_GRANTED) {

            if (callback != null) callback.onGranted();

        } else {
            ActivityCompat.requestPermissions(
                    activity,
                    new String[]{permission},
                    REQUEST_CODE
            );
        }
    }

    /**
     * Asks the system for every listed permission without checking current state first.
     */
    public void requestPermissions(String[] permissions, PermissionCallback permissionCallback) {
        callback = permissionCallback;
        ActivityCompat.requestPermissions(
                activity,
                permissions,
                REQUEST_CODE
        );
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE && callback != null) {
            // Every result must be granted; the first denial reports onDenied once and stops, and
            // an empty result, as after an interrupted request, also counts as denied.
            if (grantResults.length > 0) {
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        callback.onDenied();
                        return;
                    }
                }
                callback.onGranted();
            } else {
                callback.onDenied();
            }
        }
    }
}
