// Stand-in for Sceneform UX's ArFragment (com.google.ar.sceneform.ux; ARCore and its renderer are
// not here): a support Fragment whose view is the stand-in ArSceneView with a plane discovery hint
// laid over it. On resume it asks once for the camera permission plus getAdditionalPermissions()
// that are not yet granted, resumes the scene view (frame loop) and shows the hint; on pause it
// pauses the scene view. It listens to its own scene's updates: onUpdate hides the hint as soon as
// the camera tracks (the stand-in device has its surface at once).
package com.google.ar.sceneform.ux;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.ar.core.Frame;
import com.google.ar.core.TrackingState;
import com.google.ar.sceneform.ArSceneView;
import com.google.ar.sceneform.FrameTime;
import com.google.ar.sceneform.Scene;

import java.util.ArrayList;
import java.util.List;

public class ArFragment extends Fragment implements Scene.OnUpdateListener {
    private static final int RC_PERMISSIONS = 1010;
    private static final String PLANE_DISCOVERY_HINT = "Move your phone slowly to find a surface";

    private ArSceneView arSceneView;
    private PlaneDiscoveryController planeDiscoveryController;
    private boolean permissionsRequested;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frameLayout = new FrameLayout(getContext());
        arSceneView = new ArSceneView(getContext());
        frameLayout.addView(arSceneView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView instructionView = new TextView(getContext());
        instructionView.setText(PLANE_DISCOVERY_HINT);
        instructionView.setTextColor(Color.WHITE);
        instructionView.setBackgroundColor(Color.argb(160, 0, 0, 0));
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        instructionView.setPadding(padding, padding, padding, padding);
        frameLayout.addView(instructionView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));

        planeDiscoveryController = new PlaneDiscoveryController(instructionView);
        arSceneView.getScene().addOnUpdateListener(this);
        return frameLayout;
    }

    public ArSceneView getArSceneView() {
        return arSceneView;
    }

    public PlaneDiscoveryController getPlaneDiscoveryController() {
        return planeDiscoveryController;
    }

    /** Permissions asked for besides the camera; subclasses add theirs. */
    public String[] getAdditionalPermissions() {
        return new String[0];
    }

    @Override
    public void onResume() {
        super.onResume();
        requestMissingPermissions();
        arSceneView.resume();
        planeDiscoveryController.show();
    }

    @Override
    public void onPause() {
        super.onPause();
        arSceneView.pause();
    }

    @Override
    public void onUpdate(FrameTime frameTime) {
        Frame frame = arSceneView.getArFrame();
        if (frame == null) {
            return;
        }
        // Hides the hint as soon as the camera tracks, not when a plane is tracked as in
        // Sceneform, so in this stub it can vanish before any surface is found.
        if (frame.getCamera().getTrackingState() == TrackingState.TRACKING) {
            planeDiscoveryController.hide();
        }
    }

    private void requestMissingPermissions() {
        if (permissionsRequested) {
            return;
        }
        permissionsRequested = true;
        List<String> missing = new ArrayList<>();
        List<String> wanted = new ArrayList<>();
        wanted.add(Manifest.permission.CAMERA);
        for (String permission : getAdditionalPermissions()) {
            wanted.add(permission);
        }
        for (String permission : wanted) {
            if (ContextCompat.checkSelfPermission(requireActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            requestPermissions(missing.toArray(new String[0]), RC_PERMISSIONS);
        }
    }
}
