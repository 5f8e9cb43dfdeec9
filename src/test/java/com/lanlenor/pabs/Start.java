package com.lanlenor.pabs;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The README's start command: launches the manifest's LAUNCHER activity (or -Dactivity=Name),
 * performs the ";"-separated -Dsteps (a visible text to tap, "#id" to tap a view by id name,
 * "idname=value" to type, "back", "wait N" to let N ms pass), and after each step prints the visible text and writes
 * target/screens/NN-Screen.png (under the build folder).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void run() throws Exception {
        // A phone in the city where the events take place, whose user allows what the app asks.
        Host.allowAsked = true;
        Host.locate(41.8827, -87.6233);
        Host host = Host.launch(new Intent(RuntimeEnvironment.getApplication(), first()));
        int n = 0;
        show(host, n++, "start");
        for (String step : System.getProperty("steps", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            System.out.println("> " + step);
            if (step.equalsIgnoreCase("back")) host.back();
            else if (step.matches("wait \\d+")) host.waitFor(Long.parseLong(step.substring(5)));
            else if (step.startsWith("#")) host.tapId(step.substring(1));
            else if (step.matches("\\w+=.*")) host.type(step.substring(0, step.indexOf('=')), step.substring(step.indexOf('=') + 1));
            else host.tap(step);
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
            name = pm.queryIntentActivities(main, 0).get(0).activityInfo.name;
        }
        for (String n : new String[]{name, "com.lanlenor.pabs.activity." + name, "com.lanlenor.pabs.singleleague." + name}) {
            try {
                return Class.forName(n).asSubclass(Activity.class);
            } catch (ClassNotFoundException ignored) {
            }
        }
        throw new ClassNotFoundException(name);
    }

    private static void show(Host host, int n, String step) {
        System.out.println("[" + host.top().getClass().getSimpleName() + "] " + host.text());
        ShadowToast.reset();
        host.shot(new File(System.getProperty("screens.dir", "target/screens"), String.format("%02d-%s.png", n, host.top().getClass().getSimpleName())));
    }
}
