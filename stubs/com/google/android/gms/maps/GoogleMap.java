// Stand-in for Google Play services maps (the client AARs need the Play services app, which Robolectric lacks): a map that keeps what
// is added to it (markers, polylines, polygons, ground overlays, camera, type, listeners) so a run or test can read it back.
// Nothing is rendered; the view behind it is SupportMapFragment's plain background, which holds the shown info window.
package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_HYBRID = 4;

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnGroundOverlayClickListener {
        void onGroundOverlayClick(GroundOverlay groundOverlay);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }

    private final ViewGroup view;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private final List<GroundOverlay> groundOverlays = new ArrayList<>();

    // A fresh map looks at the whole world from the lowest zoom.
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
    private int mapType = MAP_TYPE_NORMAL;

    private InfoWindowAdapter infoWindowAdapter;
    private View infoWindowView;

    private OnCameraMoveListener onCameraMoveListener;
    private OnMarkerClickListener onMarkerClickListener;
    private OnInfoWindowClickListener onInfoWindowClickListener;
    private OnGroundOverlayClickListener onGroundOverlayClickListener;

    /** Made by SupportMapFragment around its view. */
    GoogleMap(ViewGroup view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(this, options);
        polylines.add(polyline);
        return polyline;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options);
        polygons.add(polygon);
        return polygon;
    }

    public GroundOverlay addGroundOverlay(GroundOverlayOptions options) {
        GroundOverlay groundOverlay = new GroundOverlay(options);
        groundOverlays.add(groundOverlay);
        return groundOverlay;
    }

    /** The markers on the map, in the order added; Marker.remove takes one off. */
    public List<Marker> getMarkers() {
        return markers;
    }

    /** The polylines on the map, in the order added; Polyline.remove takes one off. */
    public List<Polyline> getPolylines() {
        return polylines;
    }

    /** The polygons on the map, in the order added. */
    public List<Polygon> getPolygons() {
        return polygons;
    }

    /** The ground overlays on the map, in the order added. */
    public List<GroundOverlay> getGroundOverlays() {
        return groundOverlays;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public int getMapType() {
        return mapType;
    }

    /**
     * Ignores the style and returns nothing; Play services applies it and returns whether it
     * parsed.
     */
    public void setMapStyle(MapStyleOptions style) {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Does nothing here; Play services shows the my-location layer and throws SecurityException
     * without location permission.
     */
    public void setMyLocationEnabled(boolean enabled) {
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /** Moves the camera at once; the camera-move listener hears of it from the main looper. */
    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.applyTo(cameraPosition);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (onCameraMoveListener != null) {
                    onCameraMoveListener.onCameraMove();
                }
            }
        });
    }

    /** Without a renderer there is nothing to animate: the camera moves as with moveCamera. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        onCameraMoveListener = listener;
    }

    /**
     * The listener is dropped, so map taps are never reported here.
     */
    public void setOnMapClickListener(OnMapClickListener listener) {
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        onInfoWindowClickListener = listener;
    }

    public void setOnGroundOverlayClickListener(OnGroundOverlayClickListener listener) {
        onGroundOverlayClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    /**
     * Called by Marker.showInfoWindow: the marker's window becomes the one shown, made by the info-window
     * adapter (getInfoWindow, else getInfoContents) and shown over the map; a tap on it is a tap on the window.
     * Without an adapter there is no view.
     */
    public void showInfoWindow(final Marker marker) {
        view.removeView(infoWindowView);
        infoWindowView = null;
        // Without an adapter Play services draws its default window; here none is added.
        if (infoWindowAdapter != null) {
            infoWindowView = infoWindowAdapter.getInfoWindow(marker);
            if (infoWindowView == null) {
                infoWindowView = infoWindowAdapter.getInfoContents(marker);
            }
        }
        if (infoWindowView != null) {
            infoWindowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    performInfoWindowClick(marker);
                }
            });
            view.addView(infoWindowView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }

    /**
     * Test/run hook: a tap on a marker. The click listener is asked first; if there is none or it returns
     * false, the map does its default: centre on the marker and show its info window.
     */
    public void performMarkerClick(Marker marker) {
        if (onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker)) {
            return;
        }
        animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
        marker.showInfoWindow();
    }

    /** Test/run hook: a tap on the shown info window of a marker. */
    public void performInfoWindowClick(Marker marker) {
        if (onInfoWindowClickListener != null) {
            onInfoWindowClickListener.onInfoWindowClick(marker);
        }
    }

    /** Test/run hook: a tap on a ground overlay; only clickable overlays report it. */
    public void performGroundOverlayClick(GroundOverlay groundOverlay) {
        if (groundOverlay.isClickable() && onGroundOverlayClickListener != null) {
            onGroundOverlayClickListener.onGroundOverlayClick(groundOverlay);
        }
    }

    /** Hands back, from the main looper, a bitmap of the map view's size drawn from the view. */
    public void snapshot(final SnapshotReadyCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(bitmap));
                callback.onSnapshotReady(bitmap);
            }
        });
    }
}
