package com.lanlenor.pabs;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.service.notification.StatusBarNotification;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * The README's start command: launches the manifest's LAUNCHER activity (or -Dactivity=Name),
 * performs the ";"-separated -Dsteps (a visible text to tap, "#id" to tap a view by id name,
 * "idname=value" to type, "enter" for the keyboard's action key, "pull" to pull a list down, "pin N" to tap a map's N-th pin,
 * "back", "wait N" to let N ms pass), and after each step prints the visible text, each shown map (camera, shapes, pins) and
 * newly posted notifications, and writes target/screens/NN-Screen.png (under the build folder).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    /**
     * Notifications already printed. A second add of the same object returns false, so each step
     * lists only newly posted ones.
     */
    private final Set<Notification> printed = new HashSet<>();

    @Test
    public void run() throws Exception {
        // A phone in the city where the events take place, whose user allows what the app asks.
        Host.allowAsked = true;
        Host.locate(41.8827, -87.6233);
        Host host = Host.launch(new Intent(RuntimeEnvironment.getApplication(), first()));
        int n = 0;
        show(host, n++, "start");
        // No -Dsteps splits into one empty string, which is skipped below, so only the start
        // screen is shown.
        for (String step : System.getProperty("steps", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            System.out.println("> " + step);
            // Order matters: the fixed words and "wait N"/"pin N" are checked before "#id" and
            // "name=value", and anything left is tapped as visible text. Text reading "back" or
            // "pull", or a word followed by "=", can't be tapped by text.
            if (step.equalsIgnoreCase("back")) host.back();
            else if (step.matches("wait \\d+")) host.waitFor(Long.parseLong(step.substring(5)));
            else if (step.matches("pin \\d+")) host.pin(Integer.parseInt(step.substring(4)));
            else if (step.equalsIgnoreCase("enter")) host.enter();
            else if (step.equalsIgnoreCase("pull")) host.pull();
            else if (step.startsWith("#")) host.tapId(step.substring(1));
            else if (step.matches("\\w+=.*")) host.type(step.substring(0, step.indexOf('=')), step.substring(step.indexOf('=') + 1));
            else host.tap(step);
            // A "back" on the last screen empties the stack, and show would then have no top
            // activity to read, so the run stops here.
            if (host.stack.isEmpty()) {
                System.out.println("[the app has closed]");
                return;
            }
            show(host, n++, step);
        }
    }

    private static Class<? extends Activity> first() throws ClassNotFoundException {
        String name = System.getProperty("activity", "");
        if (name.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
            // Takes the first launcher match; with none, get(0) throws.
            name = pm.queryIntentActivities(main, 0).get(0).activityInfo.name;
        }
        // The name is tried as given, then under the two activity packages, so a bare simple name
        // is enough.
        for (String n : new String[]{name, "com.lanlenor.pabs.activity." + name, "com.lanlenor.pabs.singleleague." + name}) {
            try {
                return Class.forName(n).asSubclass(Activity.class);
            } catch (ClassNotFoundException ignored) {
            }
        }
        throw new ClassNotFoundException(name);
    }

    private void show(Host host, int n, String step) {
        System.out.println("[" + host.top().getClass().getSimpleName() + "] " + host.text());
        for (GoogleMap map : host.maps()) {
            StringBuilder line = new StringBuilder("  map: camera " + map.getCameraPosition().target + " zoom " + map.getCameraPosition().zoom + ", "
                    + (map.getPolygons().size() + map.getPolylines().size() + map.getGroundOverlays().size()) + " shapes, pins:");
            for (int i = 0; i < map.getMarkers().size(); i++) {
                Marker m = map.getMarkers().get(i);
                // A pin prints "default" for no icon or for an icon with neither bitmap nor
                // resource, "image" for a bitmap, else the resource's entry name.
                line.append(' ').append(i + 1).append(' ').append(m.getIcon() == null ? "default" : m.getIcon().bitmap != null ? "image"
                        : m.getIcon().resourceId != 0 ? host.top().getResources().getResourceEntryName(m.getIcon().resourceId) : "default")
                        .append(m.isVisible() ? "," : " (hidden),");
            }
            // Drops the last character: the comma after the last pin, or the colon of "pins:" when
            // the map has none.
            System.out.println(line.substring(0, line.length() - 1));
        }
        NotificationManager nm = (NotificationManager) host.top().getSystemService(Context.NOTIFICATION_SERVICE);
        for (StatusBarNotification s : nm.getActiveNotifications()) {
            if (printed.add(s.getNotification())) {
                System.out.println("  notification: " + s.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE)
                        + " | " + s.getNotification().extras.getCharSequence(Notification.EXTRA_TEXT));
            }
        }
        // Toasts are cleared after printing, so the next step's text shows only toasts raised
        // since.
        ShadowToast.reset();
        // Step 3 on HomeActivity is written as 03-HomeActivity.png; the two-digit index keeps
        // files in step order up to 99.
        host.shot(new File(System.getProperty("screens.dir", "target/screens"), String.format("%02d-%s.png", n, host.top().getClass().getSimpleName())));
    }
}
