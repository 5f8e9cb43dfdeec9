package com.lanlenor.pabs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.view.inputmethod.EditorInfo;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Plays the phone for the start and the tests: starts the backend stand-in, launches activities,
 * taps what a user sees, follows the activities the app starts and reads the screen back.
 */
public final class Host {

    public final List<Activity> stack = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    /**
     * When set before a launch (the start command does), that run answers "Allow" to permission
     * requests as a user would. Read and cleared by the next launch.
     */
    public static boolean allowAsked;
    private boolean allow;
    private final Set<ShadowActivity.PermissionsRequest> answered = new HashSet<>();
    private TextView typed;
    private final Map<PendingIntent, Long> delivered = new HashMap<>();

    /** The phone's geocoding service (robolectric.properties registers it): knows the places the runs use. */
    @Implements(Geocoder.class)
    public static class PlaceFinder {
        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            List<Address> found = new ArrayList<>();
            if (name.toLowerCase(Locale.US).contains("navy pier")) {
                Address a = new Address(Locale.US);
                a.setLatitude(41.8917);
                a.setLongitude(-87.6086);
                found.add(a);
            }
            return found;
        }
    }

    /** The phone's camcorder (robolectric.properties registers it): a stopped recording leaves its clip in the file the app named. */
    @Implements(MediaRecorder.class)
    public static class Recorder extends ShadowMediaRecorder {
        @Implementation
        @Override
        protected void stop() {
            super.stop();
            try {
                Files.write(Paths.get(getOutputPath()), ("video " + getVideoWidth() + "x" + getVideoHeight() + " " + System.nanoTime()).getBytes());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private Host() {
    }

    /** Starts the backend stand-in and launches the activity with the intent's extras. */
    public static Host launch(Intent intent) {
        backend.Backend.start();
        // What every phone has and Robolectric's lacks: a device id and shared storage holding Pictures.
        if (Settings.Secure.getString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID) == null) {
            Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f2b8c1d9e7a4360");
        }
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        if (am.getDeviceConfigurationInfo().reqGlEsVersion == 0) { // phones have OpenGL ES 3.0; Robolectric reports none
            ConfigurationInfo gl = new ConfigurationInfo();
            gl.reqGlEsVersion = 0x30000;
            shadowOf(am).setDeviceConfigurationInfo(gl);
        }
        // As on a phone, frames are drawn, and view animations run in them and tell their view when done.
        ShadowView.setUseRealViewAnimations(true);
        ShadowView.setUseRealDrawTraversals(true);
        Host host = new Host();
        host.allow = allowAsked;
        allowAsked = false;
        host.open(intent);
        return host;
    }

    public static Host launch(Class<? extends Activity> cls) {
        backend.Backend.start();
        return launch(new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    public Activity top() {
        return stack.get(stack.size() - 1);
    }

    private void open(Intent intent) {
        ActivityController<? extends Activity> below = controllers.isEmpty() ? null : controllers.get(controllers.size() - 1);
        if (below != null && !below.get().isFinishing()) below.pause();
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
            controllers.add(c);
            stack.add(c.get());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (below != null && !below.get().isFinishing()) below.stop();
        settle();
        follow();
    }

    /**
     * Runs the main looper, frame by frame as a screen would, until the app is quiet: no backend
     * request open and nothing new for a moment. Bounded (about 5 s), so a busy screen cannot hang
     * a run.
     */
    public Host settle() {
        int quiet = 0;
        int[] last = backend.Backend.traffic();
        for (int i = 0; i < 200 && quiet < 12; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
            boolean animating = !stack.isEmpty() && scroll(top().getWindow().getDecorView());
            alarms();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            int[] now = backend.Backend.traffic();
            boolean calm = Arrays.equals(now, last) && now[0] == now[1] && !animating;
            quiet = calm ? quiet + 1 : 0;
            last = now;
        }
        return this;
    }

    /**
     * Delivers the alarms that have fallen due, as a phone's alarm service does: RTC ones by the wall clock,
     * and a repeating one at most once a minute (the shortest repeat Android allows).
     */
    private void alarms() {
        ShadowAlarmManager am = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
        for (ShadowAlarmManager.ScheduledAlarm a : am.getScheduledAlarms()) {
            boolean rtc = a.type == AlarmManager.RTC || a.type == AlarmManager.RTC_WAKEUP;
            long now = rtc ? System.currentTimeMillis() : SystemClock.elapsedRealtime();
            Long last = delivered.get(a.operation);
            if (a.triggerAtTime <= now && (last == null || a.interval == 0 || now - last >= 60_000)) {
                delivered.put(a.operation, now);
                am.fireAlarm(a);
            }
        }
    }

    /** Lets scrolling and sliding views (drawers, pagers) move on, as drawing each frame does; true while a view animation runs. */
    private static boolean scroll(View v) {
        v.computeScroll();
        boolean animating = v.getAnimation() != null && !v.getAnimation().hasEnded();
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) animating |= scroll(g.getChildAt(i));
        }
        return animating;
    }

    /** Lets time pass (the clock moves on by this much), then waits for the app to be quiet. */
    public Host waitFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        settle();
        return follow();
    }

    /** Gives the phone a position, as its GPS and network providers would. */
    public static void locate(double latitude, double longitude) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location l = new Location(provider);
            l.setLatitude(latitude);
            l.setLongitude(longitude);
            l.setTime(System.currentTimeMillis());
            l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(lm).setProviderEnabled(provider, true);
            shadowOf(lm).setLastKnownLocation(provider, l);
        }
    }

    /** Answers "Allow" to the permissions an activity asked for (only when {@link #allowAsked}). */
    private void allow() {
        if (!allow) return;
        for (Activity a : new ArrayList<>(stack)) {
            ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
            if (asked == null || !answered.add(asked)) continue;
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
            int[] granted = new int[asked.requestedPermissions.length]; // all PERMISSION_GRANTED (0)
            a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        }
    }

    /** Opens every activity the app has started, dropping finished ones. */
    public Host follow() {
        allow();
        for (int i = 0; i < stack.size(); i++) {
            Intent next = shadowOf(stack.get(i)).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && (next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
                    for (ActivityController<? extends Activity> c : controllers) {
                        c.get().finish();
                        c.pause().stop().destroy();
                    }
                    controllers.clear();
                    stack.clear();
                }
                open(next);
                return this;
            }
        }
        boolean closed = false;
        while (!stack.isEmpty() && top().isFinishing()) {
            controllers.remove(controllers.size() - 1).pause().stop().destroy();
            stack.remove(stack.size() - 1);
            closed = true;
        }
        if (closed && !controllers.isEmpty()) {
            controllers.get(controllers.size() - 1).restart().resume();
            settle();
            return follow();
        }
        return this;
    }

    /** The newest dialog still showing (a finished progress dialog does not hide the one below). */
    private Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) return shown.get(i);
        }
        return null;
    }

    private View root() {
        Dialog dialog = dialog();
        return dialog != null ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    public int id(String name) {
        return top().getResources().getIdentifier(name, "id", top().getPackageName());
    }

    public <T extends View> T view(String idName) {
        View v = root().findViewById(id(idName));
        if (v == null) v = top().getWindow().getDecorView().findViewById(id(idName));
        @SuppressWarnings("unchecked") T t = (T) v;
        return t;
    }

    /** Taps the shown view whose text is exactly this (ignoring case), scrolling lists to it. */
    public Host tap(String text) {
        View v = find(root(), text);
        if (v == null && scrollTo(root(), text)) v = find(root(), text);
        if (v == null) throw new AssertionError("nothing shown reads \"" + text + "\" in: " + text());
        return click(v);
    }

    /** Scrolls the shown lists and scroll views, a screenful at a time, until the text shows. */
    private boolean scrollTo(View v, String text) {
        if (!shown(v)) return false;
        if (v instanceof AbsListView) {
            AbsListView list = (AbsListView) v;
            for (int first = 0; first < list.getCount(); first += Math.max(1, list.getChildCount() - 1)) {
                list.setSelection(first);
                settle();
                if (find(root(), text) != null) return true;
            }
            return false;
        }
        if (v instanceof ScrollView) {
            ScrollView sv = (ScrollView) v;
            for (int y = 0; y <= sv.getChildAt(0).getHeight(); y += sv.getHeight() / 2) {
                sv.scrollTo(0, y);
                settle();
                if (find(root(), text) != null) return true;
            }
            return false;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (scrollTo(g.getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Taps the view with this id name. */
    public Host tapId(String idName) {
        View v = view(idName);
        if (v == null) throw new AssertionError("no view " + idName);
        return click(v);
    }

    /** Types into an EditText, or picks the Spinner item with this text. */
    public Host type(String idName, String value) {
        View v = view(idName);
        if (v instanceof Spinner) {
            Spinner s = (Spinner) v;
            for (int i = 0; i < s.getCount(); i++) {
                if (String.valueOf(s.getItemAtPosition(i)).equals(value)) s.setSelection(i);
            }
        } else {
            typed = (EditText) v;
            typed.setText(value);
        }
        settle();
        return this;
    }

    /** Presses the keyboard's action key (search, done…) for the field last typed into. */
    public Host enter() {
        typed.onEditorAction(typed.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        settle();
        return follow();
    }

    /** Drags the shown refreshable list down with a finger, from its top. */
    public Host pull() {
        View swipe = shownOf(top().getWindow().getDecorView(), SwipeRefreshLayout.class);
        if (swipe == null) throw new AssertionError("nothing to pull in: " + text());
        int[] at = new int[2];
        swipe.getLocationInWindow(at);
        float x = at[0] + swipe.getWidth() / 2f, y = at[1] + 10, step = 40 * swipe.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        top().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 8; i++) top().dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * i, MotionEvent.ACTION_MOVE, x, y + step * i, 0));
        top().dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, y + step * 8, 0));
        settle();
        return follow();
    }

    private static View shownOf(View v, Class<?> type) {
        if (!shown(v)) return null;
        if (type.isInstance(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shownOf(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The maps shown on the top screen (the maps stand-in's fragments, nested ones too). */
    public List<GoogleMap> maps() {
        List<GoogleMap> maps = new ArrayList<>();
        if (top() instanceof FragmentActivity) maps(((FragmentActivity) top()).getSupportFragmentManager().getFragments(), maps);
        shadowOf(Looper.getMainLooper()).idle(); // the maps are handed over from the main looper
        return maps;
    }

    private static void maps(List<Fragment> fragments, List<GoogleMap> out) {
        for (Fragment f : fragments) {
            if (f instanceof SupportMapFragment && f.getView() != null && f.getView().isShown()) ((SupportMapFragment) f).getMapAsync(out::add);
            if (f.isAdded()) maps(f.getChildFragmentManager().getFragments(), out);
        }
    }

    /** Taps the n-th pin (in the order added) of the shown map, as a finger on it would. */
    public Host pin(int n) {
        List<GoogleMap> maps = maps();
        if (maps.isEmpty()) throw new AssertionError("no map shown in: " + text());
        GoogleMap map = maps.get(0);
        Marker marker = map.getMarkers().get(n - 1);
        if (!marker.isVisible()) throw new AssertionError("pin " + n + " is hidden at this zoom");
        map.performMarkerClick(marker);
        settle();
        return follow();
    }

    /** The Home key and, once the app has been away, its icon again: the top screen stops with its state saved, then resumes. */
    public Host away(Runnable meanwhile) {
        ActivityController<? extends Activity> c = controllers.get(controllers.size() - 1);
        c.pause().saveInstanceState(new Bundle()).stop();
        meanwhile.run();
        settle();
        c.restart().resume();
        settle();
        return follow();
    }

    public Host back() {
        Dialog dialog = dialog();
        if (dialog != null) dialog.onBackPressed();
        else top().onBackPressed();
        settle();
        return follow();
    }

    /** Taps as a finger would: the first clickable view from this one up, else the list row. */
    private Host click(View v) {
        View target = v;
        while (target != null) {
            ViewParent parent = target.getParent();
            if (target.hasOnClickListeners() || target.isClickable()) {
                target.performClick();
                break;
            }
            if (parent instanceof AdapterView && !(parent instanceof Spinner)) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int pos = list.getPositionForView(target);
                list.performItemClick(target, pos, list.getItemIdAtPosition(pos));
                break;
            }
            target = parent instanceof View ? (View) parent : null;
        }
        if (target == null) v.performClick();
        settle();
        return follow();
    }

    private View find(View v, String text) {
        if (!shown(v)) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().equalsIgnoreCase(text)) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static boolean shown(View v) {
        return v.isShown() && v.getGlobalVisibleRect(new Rect());
    }

    private static void collect(View v, StringBuilder out) {
        if (!shown(v)) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t.length() == 0 && v instanceof EditText && ((EditText) v).getHint() != null) t = "[" + ((EditText) v).getHint() + "]";
            if (t.toString().trim().length() > 0) out.append(t.toString().trim().replace('\n', ' ')).append(" | ");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** The shown text of the top screen, then of a showing dialog, then the latest toast. */
    public String text() {
        StringBuilder out = new StringBuilder();
        collect(top().getWindow().getDecorView(), out);
        Dialog dialog = dialog();
        if (dialog != null) {
            out.append("\n  dialog: ");
            collect(dialog.getWindow().getDecorView(), out);
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) out.append("\n  toast: ").append(toast);
        return out.toString();
    }

    /** Writes the top screen (with a showing dialog drawn over it) as a PNG. */
    public void shot(File file) {
        View decor = top().getWindow().getDecorView();
        // A first frame starts the images' fade-in; the picture is taken once it has run.
        decor.draw(new Canvas(Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888)));
        waitFor(400);
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        decor.draw(canvas);
        Dialog dialog = dialog();
        if (dialog != null) {
            View d = dialog.getWindow().getDecorView();
            canvas.translate((decor.getWidth() - d.getWidth()) / 2f, (decor.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, o);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
