package com.lanlenor.pabs.activity;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.google.ar.core.Anchor;
import com.google.ar.core.Frame;
import com.google.ar.core.TrackingState;
import com.google.ar.sceneform.AnchorNode;
import com.google.ar.sceneform.FrameTime;
import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.MaterialFactory;
import com.google.ar.sceneform.rendering.ShapeFactory;
import com.google.ar.sceneform.rendering.Texture;
import com.google.ar.sceneform.ux.ArFragment;
import com.lanlenor.pabs.R;
import com.lanlenor.pabs.bean.AdListData;
import com.lanlenor.pabs.utilities.Utils;

import java.util.ArrayList;

/**
 * Shows the event's AR pins (ads of type "5", which the event map draws as round AR pins) in the
 * camera view, each in the direction of its location as seen from the user: the bearing from the
 * user's location to the ad, taken from the compass heading the camera looks in (without a compass
 * the camera's first direction counts as north). The pins are placed once, on the first tracked
 * frame, on an anchor at the camera. Distance is kept between MIN_PIN_DISTANCE and
 * MAX_PIN_DISTANCE metres so every pin stays in sight, and a pin's size grows with its distance so
 * all look alike. A pin is a sphere covered with the ad's image; a tap on it opens the ad's link.
 */
@RequiresApi(api = Build.VERSION_CODES.N)
public class ARGeoAdActivity extends AppCompatActivity implements View.OnClickListener, SensorEventListener {
    private static final String TAG = ARGeoAdActivity.class.getSimpleName();
    private static final float MIN_PIN_DISTANCE = 2f;
    private static final float MAX_PIN_DISTANCE = 10f;
    // A pin's radius per metre of distance: at 1 m it is as big as the contest sphere.
    private static final float PIN_RADIUS_PER_METRE = 0.1f;
    private ArFragment arFragment;
    private TextView tvArGeoBack;
    private ArrayList<AdListData> adList = new ArrayList<>();
    private String eventId;
    private AnchorNode anchorNode;
    private SensorManager sensorManager;
    private Sensor rotationSensor;
    /**
     * Azimuth of the camera direction in degrees, -180 to 180 clockwise from magnetic north. It
     * stays 0 without a rotation sensor, so the camera's first direction then counts as north.
     */
    private float heading = 0f;
    private boolean isHeadingKnown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ar_geo_ad);
        getBundleData();
        bindWidgetReference();
        bindWidgetEvents();
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        arFragment.getArSceneView().getScene().addOnUpdateListener(this::onSceneUpdate);
    }

    @SuppressWarnings("unchecked")
    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            adList = (ArrayList<AdListData>) bundle.getSerializable("AdList");
            eventId = bundle.getString("EventId");
        }
    }

    private void bindWidgetReference() {
        arFragment = (ArFragment) getSupportFragmentManager().findFragmentById(R.id.arGeoFragment);
        tvArGeoBack = (TextView) findViewById(R.id.tvArGeoBack);
    }

    private void bindWidgetEvents() {
        tvArGeoBack.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (rotationSensor != null) {
            sensorManager.registerListener(this, rotationSensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This also runs when no sensor was registered; it then has nothing to remove.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] rotationMatrix = new float[9];
        SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
        // The camera looks out of the back of the upright phone, so the azimuth is taken for that
        // direction rather than for the top edge of the phone.
        float[] cameraMatrix = new float[9];
        SensorManager.remapCoordinateSystem(rotationMatrix, SensorManager.AXIS_X, SensorManager.AXIS_Z, cameraMatrix);
        float[] orientation = new float[3];
        SensorManager.getOrientation(cameraMatrix, orientation);
        // getOrientation gives the azimuth in radians, -π to π.
        heading = (float) Math.toDegrees(orientation[0]);
        // Later readings change no pin already placed, since pins are placed only once.
        isHeadingKnown = true;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // The heading is used as it comes; its accuracy changes nothing here.
    }

    private void onSceneUpdate(FrameTime frameTime) {
        // anchorNode is set only by placeAdPins, so it marks the pins as placed. With no type "5"
        // ads it is still set, so the empty-list toast shows once.
        if (anchorNode != null) {
            return;
        }
        Frame frame = arFragment.getArSceneView().getArFrame();
        // Anchors are made only from a tracked camera pose; until tracking starts this check
        // repeats every frame.
        if (frame == null || frame.getCamera().getTrackingState() != TrackingState.TRACKING) {
            return;
        }
        // With a compass, wait for its first reading.
        if (rotationSensor != null && !isHeadingKnown) {
            return;
        }
        placeAdPins(frame);
    }

    private void placeAdPins(Frame frame) {
        // Index 0 is the latitude and index 1 the longitude, in degrees, as distanceBetween takes
        // them.
        double[] currentLocation = Utils.getCurrentLocation(this);
        LatLng userLatLng = new LatLng(currentLocation[0], currentLocation[1]);
        Anchor anchor = arFragment.getArSceneView().getSession()
                .createAnchor(frame.getCamera().getDisplayOrientedPose().extractTranslation());
        anchorNode = new AnchorNode(anchor);
        anchorNode.setParent(arFragment.getArSceneView().getScene());

        int pinCount = 0;
        for (AdListData ad : adList) {
            if (ad.getAdtype().equals("5")) {
                // A lat or lng that is not a number throws NumberFormatException here.
                double adLatitude = Double.parseDouble(ad.getLat());
                double adLongitude = Double.parseDouble(ad.getLng());
                float[] distance = new float[1];
                Location.distanceBetween(currentLocation[0], currentLocation[1], adLatitude, adLongitude, distance);
                // The ad's bearing relative to the camera direction, e.g. an ad at 90° seen with
                // heading 30° is 60° to the right. The result is not wrapped, which sin and cos do
                // not need: -270 places a pin like 90.
                double bearing = Utils.angleFromLocation(userLatLng, new LatLng(adLatitude, adLongitude)) - heading;
                addAdPin(ad, distance[0], bearing);
                pinCount++;
            }
        }
        // Ads whose banner later fails to load still count here, so this toast shows only when the
        // event has no type "5" ads.
        if (pinCount == 0) {
            Toast.makeText(this, getResources().getString(R.string.no_ar_ads_for_event), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * bearing is in degrees clockwise from the direction the camera looks in (-z); +x is to the
     * right.
     */
    private void addAdPin(final AdListData ad, float distance, double bearing) {
        // E.g. 0.5 m shows at 2 m, 40 m shows at 10 m, and 6 m stays 6 m.
        float shownDistance = Math.max(MIN_PIN_DISTANCE, Math.min(distance, MAX_PIN_DISTANCE));
        double radians = Math.toRadians(bearing);
        // E.g. bearing 0 at 4 m gives (0, 0, -4), straight ahead; bearing 90 gives (4, 0, ~0), to
        // the right.
        final Vector3 position = new Vector3((float) (shownDistance * Math.sin(radians)), 0f,
                (float) (-shownDistance * Math.cos(radians)));
        // The radius is always a tenth of the shown distance, so every pin covers the same angle:
        // 0.2 at 2 m, 1.0 at 10 m.
        final float radius = PIN_RADIUS_PER_METRE * shownDistance;
        Texture.builder()
                .setSource(this, Uri.parse(ad.getAdbanner()))
                .build()
                .thenAccept(texture -> MaterialFactory.makeOpaqueWithTexture(this, texture)
                        .thenAccept(material -> {
                            Node pinNode = new Node();
                            pinNode.setRenderable(ShapeFactory.makeSphere(radius, Vector3.zero(), material));
                            pinNode.setLocalPosition(position);
                            // Pins hang from the anchor, so they move with it as tracking refines
                            // its position.
                            pinNode.setParent(anchorNode);
                            pinNode.setOnTapListener((hitTestResult, motionEvent) -> openAdLink(ad));
                        }))
                .exceptionally(throwable -> {
                    Log.e(TAG, "No image for AR pin " + ad.getTitle(), throwable);
                    return null;
                });
    }

    private void openAdLink(AdListData ad) {
        Bundle bundle = new Bundle();
        // These keys are the extras WebViewAddsActivity is started with.
        bundle.putString("WEBSITEEVENTID", eventId);
        bundle.putString("WEBSITEURL", ad.getPreviewlink());
        bundle.putString("WEBSITELAT", ad.getLat());
        bundle.putString("WEBSITELNG", ad.getLng());
        Intent intent = new Intent(this, WebViewAddsActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvArGeoBack:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
    }
}
