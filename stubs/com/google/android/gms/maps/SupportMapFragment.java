// Stand-in for Google Play services maps (the client AARs need the Play services app, which Robolectric lacks): a support Fragment,
// usable from a layout's <fragment android:name=...>, that shows a plain light view (holding the shown info window) and hands its
// GoogleMap to getMapAsync callers.
package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private static final int MAP_BACKGROUND = Color.rgb(0xEE, 0xEC, 0xE6);

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        view.setBackgroundColor(MAP_BACKGROUND);
        map = new GoogleMap(view);
        if (!waiting.isEmpty()) {
            deliverLater();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        map = null;
    }

    /** The callback gets the map from the main looper, after the map's view exists, as with the real map. */
    public void getMapAsync(OnMapReadyCallback callback) {
        waiting.add(callback);
        if (map != null) {
            deliverLater();
        }
    }

    private void deliverLater() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                while (map != null && !waiting.isEmpty()) {
                    waiting.remove(0).onMapReady(map);
                }
            }
        });
    }
}
