/*
 * Shows the current weather at the event's location, taking that location from the map points of
 * the stored event-detail answer. onCreateView wires the views and computes the centre point with
 * getEventPlace. If a point exists and the device is online, it sends one AsyncVolleyRequest
 * tagged RESULT_GET_WEATHER. completeTask parses the answer into WeatherMainObject and fills in
 * place, temperature, conditions, wind and humidity. A missing location or a failed answer shows
 * the no-data toast, and no network shows the connection toast.
 */
package com.lanlenor.pabs.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.activity.MyApplication;
import com.lanlenor.pabs.bean.EventDetail_Data;
import com.lanlenor.pabs.bean.EventDetail_MainObjectBean;
import com.lanlenor.pabs.bean.WeatherMainObject;
import com.lanlenor.pabs.bean.WeatherObservation;
import com.lanlenor.pabs.bean.WeatherPlace;
import com.lanlenor.pabs.database.PrefManager;
import com.lanlenor.pabs.utilities.AsyncVolleyRequest;
import com.lanlenor.pabs.utilities.CompleteTaskListner;
import com.lanlenor.pabs.utilities.Config;
import com.lanlenor.pabs.utilities.ConnectionDetector;
import com.lanlenor.pabs.utilities.Utils;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The "weather" drawer entry: the current weather at the event's place. The place is the centre
 * of the event's map pins in the stored event-detail answer; the weather service
 * (Config.weather_url, AerisWeather observations) is asked for "lat,lng".
 * Arguments: the menu bundle; "EVENT_NAME" is read.
 */
public class WeatherFragment extends Fragment implements CompleteTaskListner {

    /**
     * Tag passed with the request; completeTask only handles answers carrying it.
     */
    public final int RESULT_GET_WEATHER = 0;
    private ConnectionDetector cd;
    private PrefManager prefrence;
    private View rootView;
    private Context context;
    private String eventName;
    private TextView eventTitle, txtWeatherPlace, txtWeatherTemperature, txtWeatherConditions, txtWeatherWind,
            txtWeatherHumidity;
    /**
     * Passed to the request empty; the coordinates and client credentials travel in the URL
     * instead.
     */
    private List<Pair<String, String>> params = new ArrayList<Pair<String, String>>();

    public WeatherFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_weather, container, false);
        // Triggers the portrait lock in the override below while the activity is attached.
        setUserVisibleHint(true);
        // initUI creates cd and prefrence, which the code below uses, so it must run first.
        initUI();

        eventName = getArguments().getString("EVENT_NAME");
        MyApplication.setScreenTracking(getActivity(), getResources().getString(R.string.weather_screen) + eventName, "WeatherFragment");

        // A null place means the stored answer had no usable points, so no request is made.
        Location eventPlace = getEventPlace(prefrence.getEventDetailResponse());
        if (eventPlace == null) {
            Toast.makeText(context, context.getResources().getString(R.string.no_data_found), Toast.LENGTH_SHORT).show();
        } else if (cd.isConnectingToInternet()) {
            // The coordinates form the path after weather_url; for example, latitude 40.5 and
            // longitude -74.2 give 40.5,-74.2?client_id=..., with the client id and secret taken
            // from string resources.
            String url = Config.weather_url + eventPlace.getLatitude() + "," + eventPlace.getLongitude()
                    + "?client_id=" + getResources().getString(R.string.aeris_client_id)
                    + "&client_secret=" + getResources().getString(R.string.aeris_client_secret);
            new AsyncVolleyRequest(context.getResources().getString(R.string.please_wait), context, params, this, RESULT_GET_WEATHER, 0, false)
                    .execute(url);
        } else {
            Toast.makeText(context, context.getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
        }
        return rootView;
    }

    public void initUI() {
        cd = new ConnectionDetector(context);
        prefrence = new PrefManager(context);
        // The title view is part of the hosting activity's layout, not this fragment's.
        eventTitle = (TextView) getActivity().findViewById(R.id.eventTitle);
        eventTitle.setText(getActivity().getResources().getString(R.string.weather_title));
        txtWeatherPlace = (TextView) rootView.findViewById(R.id.txtWeatherPlace);
        txtWeatherTemperature = (TextView) rootView.findViewById(R.id.txtWeatherTemperature);
        txtWeatherConditions = (TextView) rootView.findViewById(R.id.txtWeatherConditions);
        txtWeatherWind = (TextView) rootView.findViewById(R.id.txtWeatherWind);
        txtWeatherHumidity = (TextView) rootView.findViewById(R.id.txtWeatherHumidity);
    }

    /**
     * The centre of the event's pins ("points", each "lat lng") in the stored event-detail
     * answer, or null when the event has none.
     */
    public Location getEventPlace(String result) {
        try {
            Gson gson = new Gson();
            EventDetail_MainObjectBean eventDetailMainObject = gson.fromJson(result, EventDetail_MainObjectBean.class);
            // Only the first event is used; an empty data list throws here and ends in the null
            // return below.
            EventDetail_Data data = eventDetailMainObject.getData().get(0);
            ArrayList<LatLng> pinPoints = new ArrayList<LatLng>();
            for (int i = 0; i < data.getPoints().size(); i++) {
                // Each point is one string with latitude and longitude separated by a single
                // space, so "40.5 -74.2" gives 40.5 and -74.2. A malformed point throws, and the
                // whole method then returns null rather than skipping that point.
                String latLng[] = data.getPoints().get(i).getPoints().split(" ");
                pinPoints.add(new LatLng(Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1])));
            }
            // With no points there is no centre, so the method falls through to return null.
            if (pinPoints.size() > 0) {
                return Utils.getCenterPointFromList(pinPoints);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    public void completeTask(String result, int methodResult) {
        // Answers with any other tag are ignored.
        if (methodResult == RESULT_GET_WEATHER) {
            try {
                WeatherMainObject weatherMainObject = new Gson().fromJson(result, WeatherMainObject.class);
                // A false success flag shows the no-data toast; a missing response, place or
                // observation throws inside the try and is only printed.
                if (weatherMainObject.getSuccess()) {
                    WeatherPlace place = weatherMainObject.getResponse().getPlace();
                    WeatherObservation ob = weatherMainObject.getResponse().getOb();
                    // Reads like Austin, TX US: name, comma, state, space, country.
                    txtWeatherPlace.setText(place.getName() + ", " + place.getState() + " " + place.getCountry());
                    txtWeatherTemperature.setText(ob.getTempF() + "\u00B0F (" + ob.getTempC() + "\u00B0C)");
                    txtWeatherConditions.setText(ob.getWeather());
                    // Wind reads as label, colon, direction, speed and unit; for example, NW and
                    // 10 give ": NW 10" followed by the mph label. A humidity of 55 becomes ":
                    // 55%" after its label.
                    txtWeatherWind.setText(getResources().getString(R.string.weather_wind) + ": " + ob.getWindDir() + " "
                            + ob.getWindSpeedMPH() + " " + getResources().getString(R.string.weather_mph));
                    txtWeatherHumidity.setText(getResources().getString(R.string.weather_humidity) + ": " + ob.getHumidity() + "%");
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.no_data_found), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counted on every resume, while setScreenTracking runs once per view creation.
        MyApplication.getInstance().trackScreenView("Fragment Weather");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Locks to portrait whenever shown; getActivity can be null before attach, hence the
        // check.
        if (isVisibleToUser) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }
}
