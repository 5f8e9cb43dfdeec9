package com.lanlenor.pabs.utilities;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Runtime permission checks.
 */
public class MyPermissions {

    /**
     * Request code of the storage request; EventDetailViewEventShare.onRequestPermissionsResult
     * continues the map share on this code.
     */
    public static final int REQUEST_WRITE_STORAGE = 456;

    /**
     * True when writing to external storage is granted. Otherwise asks for it (the answer comes
     * to the activity's onRequestPermissionsResult with REQUEST_WRITE_STORAGE) and returns false.
     */
    public static boolean checkWriteStoragePermission(Activity activity) {
        // This is checked on every call because the user can revoke the grant in system settings
        // at any time.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // The request is asynchronous, so false means "not granted yet". The caller should stop
        // and resume in onRequestPermissionsResult on REQUEST_WRITE_STORAGE.
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_STORAGE);
        return false;
    }
}
