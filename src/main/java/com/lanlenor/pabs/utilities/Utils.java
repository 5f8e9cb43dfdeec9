package com.lanlenor.pabs.utilities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.lanlenor.pabs.R;
import com.lanlenor.pabs.activity.LoginActivity;
import com.lanlenor.pabs.bean.CurrentEventData;
import com.lanlenor.pabs.bean.ListData;
import com.lanlenor.pabs.bean.ScoreBoardPoolPlayData;
import com.lanlenor.pabs.bean.ScoreBoardViewScheduleData;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Static helpers and shared state used across the screens: sport ids, the server date pattern,
 * schedule/event sorting, location and map geometry, bitmap drawing for map labels and pins, and
 * the common dialogs (sign in, progress, messages).
 */
public class Utils {

    /**
     * Name of the drawer screen that is showing ("EventDetail", "Gallery", "EventMap", ...). The
     * hosts compare it with equals before swapping fragments, so it starts as "" rather than null.
     */
    public static String fragmentName = "";

    /**
     * Sport ids as the server sends them in the events' sport id (EVENT_SPOTID).
     */
    public static String event_soccer = "1";
    /**
     * Compared as strings with equals, so the value must match the server's text exactly, e.g.
     * "10" and not "010".
     */
    public static String event_football = "2";
    public static String event_flagFootball = "3";
    public static String event_volleyball = "4";
    public static String event_beachsoccer = "5";
    public static String event_ultimate = "6";
    public static String event_beach_ultimate = "7";
    public static String event_basketball = "8";
    public static String event_softball = "9";
    public static String event_baseball = "10";
    public static String event_golf = "11";
    public static String event_disc_golf = "12";
    public static String event_other = "13";

    /**
     * Pattern of the dates the server sends (event start and end dates), used with
     * GsonBuilder.setDateFormat.
     */
    public static String apiDateFormate = "yyyy-MM-dd";

    /**
     * Category of the last pin name passed to getImageFromPinName. The map screens read it right
     * after that call to put the marker into the list that decides its zoom visibility:
     * 1 rally (rally, rally_silver), 2 parking, 3 headquarters, 4 restroom, 5 field (field
     * numbers and any other name), 6 food, 7 first aid, 8 water, 9 trash, 10 entrance,
     * 11 main parking.
     */
    public static int pinType = 0;

    /**
     * Set once the saved default event has been opened, so it opens at most once per session.
     */
    public static boolean defaultEventFlag = false;

    /**
     * 1 asks the event map to draw the route from routeLatitude/routeLongitude to the user once;
     * the map resets it to 0.
     */
    public static int isRoute = 0;

    /**
     * Start point of the route the event map draws when isRoute is 1.
     */
    public static double routeLatitude = 0;
    public static double routeLongitude = 0;

    /**
     * MyApplication adds 1 to the stored sports counter (PrefManager api_count) on every launch.
     * WelcomeActivity downloads the sports list when the counter is 1 (the first launch) and, when
     * it has grown past this value, clears the stored list, sets the counter back to 1 and
     * downloads it again. With 10 the sports list is refreshed once every 10 launches.
     */
    public static int getsportsAPICounter = 10;

    /**
     * The one progress dialog shared by showProgressDialog/showProgressDialogFullScreen and
     * hideProgressDialog.
     */
    private static ProgressDialog progressDialog;

    /**
     * The device's current offset from UTC in minutes, e.g. 330 for UTC+5:30, -300 for UTC-5.
     */
    public static int getTimeZoneOffsetInMinutes() {
        // The offset is taken at the current instant, so it includes daylight saving and changes
        // across a switch. Example: 19,800,000 ms / 60,000 = 330.
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / (60 * 1000);
    }

    /**
     * Now as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getCurrentDateTime() {
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe.
        // Locale.US keeps the digits Western on any device language.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        return format.format(new Date());
    }

    /**
     * Re-formats a date text from one pattern to another, e.g. "2019-03-05 14:07:00" with
     * "yyyy-MM-dd HH:mm:ss" → "dd-MM-yyyy hh:mm a" gives "05-03-2019 02:07 PM". A text that does
     * not match the input pattern is returned as it is.
     */
    public static String getDateFormat(String inputPattern, String outputPattern, String value) {
        // Locale.US keeps month names, AM/PM and digits in English. Parsing is lenient and reads
        // from the start: "2019-13-05" rolls to 2020-01-05, and trailing text is ignored.
        SimpleDateFormat input = new SimpleDateFormat(inputPattern, Locale.US);
        SimpleDateFormat output = new SimpleDateFormat(outputPattern, Locale.US);
        try {
            return output.format(input.parse(value));
        } catch (ParseException e) {
            e.printStackTrace();
            return value;
        }
    }

    /**
     * The schedule date (scoredate, "MM/dd/yyyy") of the rows in the list that is nearest to
     * today, as a Date at the start of that day. Section rows are skipped. Returns null when the
     * list holds no schedule row.
     */
    public static Date getNearestDateFromCurrent(List<ListData> list) {
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        // Midnight today, and parsed dates are also midnight, so distances are whole days and a
        // row dated today (distance 0) always wins.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long now = today.getTimeInMillis();

        // Stays null when no row is a schedule row or no date parses; callers must handle that.
        Date nearest = null;
        long nearestDistance = Long.MAX_VALUE;
        for (ListData item : list) {
            // Section rows in the mixed list are other ListData types and are skipped.
            if (item instanceof ScoreBoardViewScheduleData) {
                String scoreDate = ((ScoreBoardViewScheduleData) item).getScoredate();
                Date date;
                try {
                    // A scoredate that does not parse skips that row instead of ending the search.
                    date = format.parse(scoreDate);
                } catch (ParseException e) {
                    continue;
                }
                // Past and future count alike. With today the 10th, the 8th (2 days) beats the
                // 13th (3 days).
                long distance = Math.abs(date.getTime() - now);
                // Strict <, so on a tie (the 9th and the 11th) the row met first in the list wins.
                if (distance < nearestDistance) {
                    nearestDistance = distance;
                    nearest = date;
                }
            }
        }
        return nearest;
    }

    /**
     * Schedule rows by date and time (getDateTime), earliest first.
     */
    public static void sortAllDataList(ArrayList<ScoreBoardViewScheduleData> list) {
        // Collections.sort is stable, so rows with the same date and time keep their list order.
        // getDateTime must be non-null for every row.
        Collections.sort(list, new Comparator<ScoreBoardViewScheduleData>() {
            @Override
            public int compare(ScoreBoardViewScheduleData o1, ScoreBoardViewScheduleData o2) {
                return o1.getDateTime().compareTo(o2.getDateTime());
            }
        });
    }

    /**
     * Schedule rows by date and time (getDateTime), latest first.
     */
    public static void sortAllDataListDescending(ArrayList<ScoreBoardViewScheduleData> list) {
        Collections.sort(list, new Comparator<ScoreBoardViewScheduleData>() {
            @Override
            public int compare(ScoreBoardViewScheduleData o1, ScoreBoardViewScheduleData o2) {
                // Comparing o2 to o1 reverses the order, giving latest first.
                return o2.getDateTime().compareTo(o1.getDateTime());
            }
        });
    }

    /**
     * Schedule rows by division name. The sort is stable, so rows already in time order stay in
     * time order within a division.
     */
    public static void sortDataDivision(ArrayList<ScoreBoardViewScheduleData> list) {
        Collections.sort(list, new Comparator<ScoreBoardViewScheduleData>() {
            @Override
            public int compare(ScoreBoardViewScheduleData o1, ScoreBoardViewScheduleData o2) {
                // Case-insensitive, so "east" and "East" fall in the same group.
                return o1.getDivisionname().compareToIgnoreCase(o2.getDivisionname());
            }
        });
    }

    /**
     * Schedule rows by the first team's name (the name the team grouping uses).
     */
    public static void sortDataTeam(ArrayList<ScoreBoardViewScheduleData> list) {
        Collections.sort(list, new Comparator<ScoreBoardViewScheduleData>() {
            @Override
            public int compare(ScoreBoardViewScheduleData o1, ScoreBoardViewScheduleData o2) {
                // Only team 1 is compared, so a game is placed under its first team.
                return o1.getTeam1name().compareToIgnoreCase(o2.getTeam1name());
            }
        });
    }

    /**
     * Schedule rows by field name: field numbers by value ("2" before "10"), other names
     * alphabetically after them.
     */
    public static void sortDataField(ArrayList<ScoreBoardViewScheduleData> list) {
        Collections.sort(list, new Comparator<ScoreBoardViewScheduleData>() {
            @Override
            public int compare(ScoreBoardViewScheduleData o1, ScoreBoardViewScheduleData o2) {
                // Names are trimmed before parsing, so " 3" counts as field 3.
                Integer n1 = toInteger(o1.getFieldname()), n2 = toInteger(o2.getFieldname());
                if (n1 != null || n2 != null) {
                    // When exactly one side is a number, the number sorts first: "North", "10",
                    // "2" becomes "2", "10", "North".
                    return n1 == null ? 1 : n2 == null ? -1 : n1.compareTo(n2);
                }
                // Neither is a number, so they are ordered alphabetically, ignoring case.
                return o1.getFieldname().compareToIgnoreCase(o2.getFieldname());
            }
        });
    }

    /**
     * Pools by pool name.
     */
    public static void sortDataName(ArrayList<ScoreBoardPoolPlayData> list) {
        Collections.sort(list, new Comparator<ScoreBoardPoolPlayData>() {
            @Override
            public int compare(ScoreBoardPoolPlayData o1, ScoreBoardPoolPlayData o2) {
                return o1.getPoolname().compareToIgnoreCase(o2.getPoolname());
            }
        });
    }

    /**
     * Events by start date, latest first (past, current, favourite and history lists).
     */
    public static void sortData(ArrayList<CurrentEventData> list) {
        Collections.sort(list, new Comparator<CurrentEventData>() {
            @Override
            public int compare(CurrentEventData o1, CurrentEventData o2) {
                // Events without a start date go last.
                return o1.getStartdate() == null || o2.getStartdate() == null ? Boolean.compare(o1.getStartdate() == null, o2.getStartdate() == null) : o2.getStartdate().compareTo(o1.getStartdate());
            }
        });
    }

    /**
     * Upcoming events by start date, soonest first.
     */
    public static void sortDataUpcomingEvent(ArrayList<CurrentEventData> list) {
        Collections.sort(list, new Comparator<CurrentEventData>() {
            @Override
            public int compare(CurrentEventData o1, CurrentEventData o2) {
                // Events without a start date go last.
                return o1.getStartdate() == null || o2.getStartdate() == null ? Boolean.compare(o1.getStartdate() == null, o2.getStartdate() == null) : o1.getStartdate().compareTo(o2.getStartdate());
            }
        });
    }

    /**
     * Field numbers (pin names of field pins) in field order: numbers by value ("2" before "10"),
     * other names alphabetically after them.
     */
    public static void sortDataFieldMap(ArrayList<String> list) {
        Collections.sort(list, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                Integer n1 = toInteger(o1);
                Integer n2 = toInteger(o2);
                // Example: ["10", "A", "2", "b"] becomes ["2", "10", "A", "b"].
                if (n1 != null && n2 != null) {
                    return n1.compareTo(n2);
                } else if (n1 != null) {
                    return -1;
                } else if (n2 != null) {
                    return 1;
                }
                // Case-insensitive, so "b" and "B" compare equal and keep their list order.
                return o1.compareToIgnoreCase(o2);
            }
        });
    }

    /**
     * Returns null when the trimmed text is not a whole int, e.g. "3a", "1.5" or a number beyond
     * the int range. value must not be null.
     */
    private static Integer toInteger(String value) {
        try {
            return Integer.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Removes repeated entries in place, keeping the first of each in its place.
     */
    public static void removeDuplicateRecords(ArrayList<String> list) {
        // LinkedHashSet keeps first-seen order. Matching is exact and case-sensitive, so "Field 1"
        // and "field 1" both stay. The passed list itself is changed.
        LinkedHashSet<String> unique = new LinkedHashSet<>(list);
        list.clear();
        list.addAll(unique);
    }

    /**
     * Removes repeated dates in place, keeping the first of each in its place.
     */
    public static void removeDuplicateDate(ArrayList<String> list) {
        LinkedHashSet<String> unique = new LinkedHashSet<>(list);
        list.clear();
        list.addAll(unique);
    }

    /**
     * {latitude, longitude} of the device's last known location, {0, 0} when there is none or
     * location permission is not granted.
     */
    public static double[] getCurrentLocation(Context context) {
        // {0, 0} doubles as "no location", so a real fix at 0°, 0° cannot be told apart from it.
        double[] latLng = new double[]{0, 0};
        // Either the fine or the coarse grant is enough. With neither, getLastKnownLocation would
        // throw SecurityException.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return latLng;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        // Only enabled providers are asked. Each gives its cached last fix, which can be old or
        // missing. The newest fix by time wins, not the most accurate one.
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        if (best != null) {
            latLng[0] = best.getLatitude();
            latLng[1] = best.getLongitude();
        }
        return latLng;
    }

    /**
     * The location sent with every API request: {latitude, longitude}, as getCurrentLocation.
     */
    public static double[] getCurrentLocationInAPI(Context context) {
        return getCurrentLocation(context);
    }

    /**
     * {latitude, longitude} of the first place the geocoder finds for the address, {0, 0} when
     * it finds none.
     */
    public static double[] getLatLng(Context context, String address) {
        double[] latLng = new double[]{0, 0};
        // The geocoder does a blocking network lookup, so call this off the main thread. An
        // IOException (no network or no service) leaves {0, 0}.
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        try {
            // Only the first match is requested.
            List<Address> addresses = geocoder.getFromLocationName(address, 1);
            if (addresses != null && addresses.size() > 0) {
                latLng[0] = addresses.get(0).getLatitude();
                latLng[1] = addresses.get(0).getLongitude();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return latLng;
    }

    /**
     * The device's ANDROID_ID.
     */
    public static String getDeviceUniqueId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * True when the active network reports connected. That means a link exists, not that the
     * server answers.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Folder EventWizard under the shared pictures directory, created if missing; returns its
     * path.
     */
    public static String createDirIfNotExists() {
        // Public Pictures directory: files here outlive the app, and writing needs
        // WRITE_EXTERNAL_STORAGE (MyPermissions.checkWriteStoragePermission).
        File folder = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "EventWizard");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder.getAbsolutePath();
    }

    /**
     * Bearing in degrees (0 = north, clockwise, 0..360) from one point to another.
     */
    public static double angleFromLocation(LatLng from, LatLng to) {
        // Initial great-circle bearing: y and x are the east and north parts. atan2 gives
        // -180..180, and +360 % 360 maps that to 0..360, e.g. (0,0)→(0,1) gives 90 and (0,1)→(0,0)
        // gives 270.
        double lat1 = Math.toRadians(from.latitude);
        double lat2 = Math.toRadians(to.latitude);
        double dLng = Math.toRadians(to.longitude - from.longitude);
        double y = Math.sin(dLng) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLng);
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }

    /**
     * The point reached from start by going distance metres at the bearing angle (degrees).
     */
    public static Location locationForAngle(double angle, Location start, double distance) {
        // Mean earth radius in metres. angularDistance is the arc in radians: 111,195 m is about
        // 1°, so going north from 0°, 0° lands near 1°, 0°.
        double earthRadius = 6371000;
        double angularDistance = distance / earthRadius;
        double bearing = Math.toRadians(angle);
        double lat1 = Math.toRadians(start.getLatitude());
        double lng1 = Math.toRadians(start.getLongitude());

        double lat2 = Math.asin(Math.sin(lat1) * Math.cos(angularDistance)
                + Math.cos(lat1) * Math.sin(angularDistance) * Math.cos(bearing));
        double lng2 = lng1 + Math.atan2(Math.sin(bearing) * Math.sin(angularDistance) * Math.cos(lat1),
                Math.cos(angularDistance) - Math.sin(lat1) * Math.sin(lat2));

        // The provider name is empty because this Location only carries computed coordinates.
        Location location = new Location("");
        location.setLatitude(Math.toDegrees(lat2));
        location.setLongitude(Math.toDegrees(lng2));
        return location;
    }

    /**
     * Centre of the points: the mean of their latitudes and longitudes.
     */
    public static Location getCenterPointFromList(ArrayList<LatLng> points) {
        // An empty list divides 0 by 0, so both coordinates become NaN.
        double latitude = 0;
        double longitude = 0;
        for (LatLng point : points) {
            latitude += point.latitude;
            longitude += point.longitude;
        }
        Location center = new Location("");
        center.setLatitude(latitude / points.size());
        center.setLongitude(longitude / points.size());
        return center;
    }

    /**
     * Decodes a Google encoded polyline (as in the Directions API's overview_polyline.points).
     */
    public static List<LatLng> decodePolyLine(String encoded) {
        List<LatLng> points = new ArrayList<>();
        int index = 0;
        int length = encoded.length();
        int latitude = 0;
        int longitude = 0;
        // Each point is a latitude delta followed by a longitude delta, both in units of 1e-5
        // degrees.
        while (index < length) {
            int shift = 0;
            int result = 0;
            int b;
            do {
                // Each character carries 5 bits after subtracting 63, lowest bits first. A chunk
                // with 0x20 set means more chunks follow.
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            // The lowest bit is the sign: odd values are negative (~(result >> 1)). Example: "A?"
            // gives 'A' - 63 = 2 → +1 and '?' → 0, so (0.00001, 0); "@?" gives (-0.00001, 0).
            latitude += ((result & 1) != 0) ? ~(result >> 1) : (result >> 1);

            // The longitude is read the same way. A string that ends between the two values runs
            // past its end and throws StringIndexOutOfBoundsException.
            shift = 0;
            result = 0;
            do {
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            longitude += ((result & 1) != 0) ? ~(result >> 1) : (result >> 1);

            // Running totals divided by 1E5 give degrees; dividing by a double keeps the fraction.
            points.add(new LatLng(latitude / 1E5, longitude / 1E5));
        }
        return points;
    }

    public static double meterToMiles(double meters) {
        // 1 m = 0.000621371192 mi, e.g. 1609.344 m gives 1.0 mi and 5000 m gives about 3.107 mi.
        return meters * 0.000621371192;
    }

    /**
     * Drawable for a map pin name. Also sets pinType to the pin's category (see pinType). Names
     * that are not a pin kind are field numbers: they get the field pin and type 5.
     */
    public static int getImageFromPinName(String pinName) {
        // equals is called on the literal, so a null name does not throw and falls through to the
        // field pin. Names must match exactly, case included.
        if ("rally".equals(pinName)) {
            pinType = 1;
            return R.drawable.rally;
        } else if ("rally_silver".equals(pinName)) {
            pinType = 1;
            return R.drawable.rally_silver;
        } else if ("parking".equals(pinName)) {
            pinType = 2;
            return R.drawable.pin_parking;
        } else if ("headquarters".equals(pinName)) {
            pinType = 3;
            return R.drawable.pin_headquarters;
        } else if ("restroom".equals(pinName)) {
            pinType = 4;
            return R.drawable.pin_restroom;
        } else if ("food".equals(pinName)) {
            pinType = 6;
            return R.drawable.pin_food;
        } else if ("first_aid".equals(pinName)) {
            pinType = 7;
            return R.drawable.pin_first_aid;
        } else if ("water".equals(pinName)) {
            pinType = 8;
            return R.drawable.pin_water;
        } else if ("trash".equals(pinName)) {
            pinType = 9;
            return R.drawable.pin_trash;
        } else if ("entrance".equals(pinName)) {
            pinType = 10;
            return R.drawable.pin_entrance;
        } else if ("main_parking".equals(pinName)) {
            pinType = 11;
            return R.drawable.pin_main_parking;
        }
        // Any other name becomes a field pin, including field numbers like "12", null and unknown
        // kinds.
        pinType = 5;
        return R.drawable.pin_field;
    }

    /**
     * Drawer icon for a server menu id.
     */
    public static int getMenuImage(String menuId) {
        // A null menuId throws NullPointerException in a String switch. Matching is
        // case-sensitive.
        switch (menuId) {
            case "eventdetails":
                return R.drawable.ic_menu_eventdetails;
            case "gallery":
                return R.drawable.ic_menu_gallery;
            case "teams_divisions":
                return R.drawable.ic_menu_division_teams;
            case "schedulescores":
                return R.drawable.ic_menu_schedule_scores;
            case "brackets":
                return R.drawable.ic_menu_brackets;
            case "standings":
                return R.drawable.ic_menu_standings;
            case "playoffs":
                return R.drawable.ic_menu_playoffs;
            case "eventmap":
                return R.drawable.ic_menu_eventmap;
            case "localsponsors":
                return R.drawable.ic_menu_sponsors;
            case "myteams":
                return R.drawable.ic_menu_my_teams;
            case "social_media":
                return R.drawable.ic_menu_social_feeds;
            case "news":
                return R.drawable.ic_menu_news;
            case "calendar":
                return R.drawable.ic_menu_calendar;
            case "announcements":
                return R.drawable.ic_menu_announcement;
            case "set_default_event":
                return R.drawable.ic_menu_set_default_event;
            case "exit_to_main_menu":
                return R.drawable.ic_menu_exit;
            case "history":
                return R.drawable.ic_history;
            case "settings":
                return R.drawable.ic_action_settings;
            case "signin":
                return R.drawable.ic_action_signin;
            case "signout":
                return R.drawable.ic_action_signout;
            case "back":
                return R.drawable.ic_action_back;
            default:
                // rules, weather, contests and any other entry: the event information icon.
                return R.drawable.ic_menu_eventdetails;
        }
    }

    /**
     * The text drawn in one line on a background colour, with a small padding around it.
     */
    public static Bitmap textAsBitmap(String text, float textSize, int textColor, Typeface typeface, int backgroundColor) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setTypeface(typeface);
        paint.setTextAlign(Paint.Align.LEFT);

        // Padding grows with the text size: size 40 gives 40/4 + 1 = 11 px on each side.
        int padding = (int) (textSize / 4) + 1;
        // ascent is negative (above the baseline), so its negation is the distance from the top to
        // the baseline.
        float baseline = -paint.ascent();
        // +0.5f rounds to the nearest pixel: text 120.6 px wide becomes 121 + 22 = 143 px.
        int width = (int) (paint.measureText(text) + 0.5f) + 2 * padding;
        int height = (int) (baseline + paint.descent() + 0.5f) + 2 * padding;

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(backgroundColor);
        canvas.drawText(text, padding, padding + baseline, paint);
        return bitmap;
    }

    /**
     * The bitmap with rounded corners, framed by a border of the given colour. Corner radius and
     * border width are in dp.
     */
    public static Bitmap setRoundedCornerBitmap(Bitmap bitmap, int color, int cornerDips, int borderDips, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // dp to px: at density 2, borderDips 3 gives 6 px and cornerDips 10 gives 20 px. The
        // border is rounded to whole pixels because it sizes the output.
        int border = (int) (borderDips * density + 0.5f);
        float corner = cornerDips * density;

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // The picture clipped to a rounded rectangle.
        Bitmap rounded = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas roundedCanvas = new Canvas(rounded);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Opaque black only supplies the shape's alpha. SRC_IN then keeps the picture's pixels
        // only where the shape was drawn.
        paint.setColor(0xFF000000);
        roundedCanvas.drawRoundRect(new RectF(0, 0, width, height), corner, corner, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        roundedCanvas.drawBitmap(bitmap, 0, 0, paint);

        // The border: a rounded rectangle of the colour, with the picture on top of it.
        Bitmap output = Bitmap.createBitmap(width + 2 * border, height + 2 * border, Bitmap.Config.ARGB_8888);
        // The output grows by the border on each side: 100×80 with a 6 px border becomes 112×92.
        Canvas canvas = new Canvas(output);
        Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(color);
        // The outer radius is corner + border (20 + 6 = 26 px), so the frame keeps an even width
        // around the inner curve.
        canvas.drawRoundRect(new RectF(0, 0, output.getWidth(), output.getHeight()),
                corner + border, corner + border, borderPaint);
        // Drawn at (border, border); the colour shows in the frame and in the corners outside the
        // picture's curve.
        canvas.drawBitmap(rounded, border, border, null);
        return output;
    }

    /**
     * The bitmap cut to a circle (its largest centred circle).
     */
    public static Bitmap getRoundedShape(Bitmap bitmap) {
        // Largest centred square: 300×200 gives size 200, left 50, top 0, so both sides are
        // cropped equally.
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFF000000);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        // Only pixels inside the black circle keep the picture; the rest stay transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        int left = (bitmap.getWidth() - size) / 2;
        int top = (bitmap.getHeight() - size) / 2;
        canvas.drawBitmap(bitmap, new Rect(left, top, left + size, top + size),
                new Rect(0, 0, size, size), paint);
        return output;
    }

    /**
     * A copy of the bitmap turned clockwise by angle degrees.
     */
    public static Bitmap rotateImage(Bitmap source, int angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // filter true smooths the rotated pixels. The result takes the rotated bounds, so 90°
        // swaps width and height and 45° makes the bitmap larger.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Downloads and decodes an image; null when it cannot be fetched.
     */
    public static Bitmap getBitmapFromURL(String src) {
        try {
            // This is blocking network I/O. On the main thread Android throws
            // NetworkOnMainThreadException, which this catch does not cover. decodeStream gives
            // null for data that is not an image.
            HttpURLConnection connection = (HttpURLConnection) new URL(src).openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The typeface of a map label/overlay font family: the font file "fonts/&lt;family&gt;.ttf" in
     * assets, or the system font of that family name when the app ships no such file.
     */
    public static Typeface setFonts(String fontFamily, Context context) {
        try {
            // createFromAsset throws a RuntimeException when the file is missing. The family name
            // is then looked up among the system fonts, and an unknown name gives the default
            // font.
            return Typeface.createFromAsset(context.getAssets(), "fonts/" + fontFamily + ".ttf");
        } catch (RuntimeException e) {
            return Typeface.create(fontFamily, Typeface.NORMAL);
        }
    }

    /**
     * Runs the action now when on the main thread, else posts it to the main thread (the HTTP
     * helpers call the dialogs and toasts from background threads).
     */
    private static void runOnMainThread(Runnable action) {
        // Dialogs and toasts need the main thread. Posting keeps calls from one thread in order,
        // so a show then a hide from a worker thread never runs the hide first.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            new Handler(Looper.getMainLooper()).post(action);
        }
    }

    /**
     * "Please sign in" dialog: Sign in opens the login screen, Cancel closes the dialog.
     */
    public static void dialogLogIn(final Activity activity) {
        loginDialog(activity, false);
    }

    /**
     * The sign-in dialog for full-screen screens: it keeps the window full screen.
     */
    public static void dialogLogInFullScreen(final Activity activity) {
        loginDialog(activity, true);
    }

    private static void loginDialog(final Activity activity, boolean fullScreen) {
        // Needs an Activity: the dialog's window needs its token, and Sign in starts LoginActivity
        // from it.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(activity.getResources().getString(R.string.login_dialog_title))
                .setMessage(activity.getResources().getString(R.string.login_dialog_message))
                .setPositiveButton(activity.getResources().getString(R.string.sign_in),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent intent = new Intent(activity, LoginActivity.class);
                                activity.startActivity(intent);
                                // A slide animation replaces the default transition into the login
                                // screen.
                                activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                            }
                        })
                .setNegativeButton(activity.getResources().getString(R.string.login_dialog_cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                .create();
        // Flags are set after create() and before show(), so the dialog window opens without the
        // status bar.
        if (fullScreen) {
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        dialog.show();
    }

    /**
     * Shows the shared progress dialog with the message (replacing one already showing).
     */
    public static void showProgressDialog(final Context context, final String message) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                openProgressDialog(context, message, false);
            }
        });
    }

    /**
     * As showProgressDialog, keeping the window full screen.
     */
    public static void showProgressDialogFullScreen(final Context context, final String message) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                openProgressDialog(context, message, true);
            }
        });
    }

    /**
     * A new dialog is built each time because the context can differ between calls.
     */
    private static void openProgressDialog(Context context, String message, boolean fullScreen) {
        // Only one dialog is referenced. Dismissing the old one first keeps it from staying on
        // screen with nothing left to hide it.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        // Not cancelable: back and outside touches do nothing, so only hideProgressDialog closes
        // it.
        progressDialog.setCancelable(false);
        if (fullScreen) {
            progressDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        progressDialog.show();
    }

    /**
     * Closes the shared progress dialog.
     */
    public static void hideProgressDialog() {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // With no dialog showing, this only clears the field.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Cleared so no closed dialog, or the context it holds, stays referenced.
                progressDialog = null;
            }
        });
    }

    /**
     * Short toast; the message comes first.
     */
    public static void showToast(final String message, final Context context) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * A message with an OK button.
     */
    public static void dialogMessage(final Context context, final String message) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Needs an Activity context for the dialog window; it is built on the main thread
                // even when called from a worker.
                new AlertDialog.Builder(context)
                        .setMessage(message)
                        .setPositiveButton(context.getResources().getString(R.string.ok),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                        .show();
            }
        });
    }

    /**
     * Tells the user why a permission is needed after it was denied; OK closes it.
     */
    public static void showPermissionDeniedDialog(String message, Activity activity) {
        // This does not go through runOnMainThread, so call it on the main thread, as
        // onRequestPermissionsResult already is.
        new AlertDialog.Builder(activity)
                .setTitle(activity.getResources().getString(R.string.permission_denied_title))
                .setMessage(message)
                .setPositiveButton(activity.getResources().getString(R.string.ok),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                .show();
    }

    /**
     * Opens the url in the browser (ACTION_VIEW).
     */
    public static void openUrlFromIntent(Context context, String url) {
        // Uri.parse does no checking, so the url needs its scheme (http or https) for a browser to
        // open it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(intent);
    }

    /**
     * Hides the soft keyboard from the focused view of the activity.
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // A new unattached View has no window token; it is used only so getWindowToken can be
        // called.
        if (view == null) {
            view = new View(activity);
        }
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
