package com.lanlenor.pabs.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;

import com.google.ar.sceneform.ux.ArFragment;

/**
 * The AR fragment of the contest screen. Recording the scene writes a video file, so besides the
 * camera it asks for permission to write to external storage.
 */
public class WritingArFragment extends ArFragment {

    @Override
    public String[] getAdditionalPermissions() {
        String[] additionalPermissions = super.getAdditionalPermissions();
        // One slot longer than the parent's list: write permission at index 0, then the parent's
        // entries shifted by one.
        String[] permissions = new String[additionalPermissions.length + 1];
        permissions[0] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        System.arraycopy(additionalPermissions, 0, permissions, 1, additionalPermissions.length);
        return permissions;
    }

    /**
     * Needs an attached activity; reflects the grant state at the moment of the call.
     */
    public boolean hasWritePermission() {
        return ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Opens this app's page in the system settings, where the user can grant the permissions.
     */
    public void launchPermissionSettings() {
        // A "package" URI carrying this app's package name selects this app's details page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getActivity().getPackageName(), null));
        getActivity().startActivity(intent);
    }
}
