package com.lanlenor.pabs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part: runs the app in Robolectric the way a phone would. It starts the backend
 * stand-in, launches the manifest's LAUNCHER activity (or -Dactivity=Name), then performs the
 * taps in -Dsteps ("; "-separated: a visible text to click, "#id" to click a view by id name,
 * "idname=value" to type into an EditText or pick a Spinner item, "back"), follows each started
 * activity, and after each step prints the visible text and writes target/screens/NN-Name.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    private final List<Activity> stack = new ArrayList<>();
    private int shot;

    @Test
    public void run() throws Exception {
        backend.Backend.start();
        String name = System.getProperty("activity", "");
        Class<?> launcher = name.isEmpty() ? launcher() : Class.forName(activityClass(name));
        open(new Intent(RuntimeEnvironment.getApplication(), launcher));
        show("start");
        for (String step : System.getProperty("steps", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            perform(step);
            follow();
            show(step);
        }
    }

    private Class<?> launcher() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ActivityInfo info = pm.queryIntentActivities(main, 0).get(0).activityInfo;
        return Class.forName(info.name);
    }

    private String activityClass(String name) {
        if (name.contains(".")) return name;
        for (String pkg : new String[]{"activity", "singleleague"}) {
            try {
                return Class.forName("com.lanlenor.pabs." + pkg + "." + name).getName();
            } catch (ClassNotFoundException ignored) {
            }
        }
        return name;
    }

    private Activity top() {
        return stack.get(stack.size() - 1);
    }

    private void open(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        stack.add(Robolectric.buildActivity(cls, intent).setup().get());
        settle();
    }

    /** Lets the looper, Volley's threads and Glide finish: a bounded wait, no open-ended sleep. */
    private void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(60);
        }
    }

    private void follow() throws Exception {
        while (!stack.isEmpty() && top().isFinishing()) {
            stack.remove(stack.size() - 1);
        }
        for (int i = 0; i < stack.size(); i++) {
            Intent next = shadowOf(stack.get(i)).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
                    for (Activity a : stack) a.finish();
                    stack.clear();
                }
                open(next);
                i = -1;
            }
        }
        while (!stack.isEmpty() && top().isFinishing()) {
            stack.remove(stack.size() - 1);
        }
        if (stack.isEmpty()) throw new IllegalStateException("the app has no screen left");
    }

    private View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) return dialog.getWindow().getDecorView();
        return top().getWindow().getDecorView();
    }

    private void perform(String step) throws Exception {
        System.out.println("> " + step);
        if (step.equalsIgnoreCase("back")) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) dialog.onBackPressed();
            else top().onBackPressed();
        } else if (step.startsWith("#")) {
            View v = root().findViewById(id(step.substring(1)));
            if (v == null) v = top().getWindow().getDecorView().findViewById(id(step.substring(1)));
            click(v, step);
        } else if (step.matches("\\w+=.*")) {
            int eq = step.indexOf('=');
            View v = root().findViewById(id(step.substring(0, eq)));
            String value = step.substring(eq + 1);
            if (v instanceof Spinner) {
                Spinner s = (Spinner) v;
                for (int i = 0; i < s.getCount(); i++) {
                    if (String.valueOf(s.getItemAtPosition(i)).equals(value)) s.setSelection(i);
                }
            } else {
                ((EditText) v).setText(value);
            }
        } else {
            click(find(root(), step), step);
        }
        settle();
    }

    private int id(String name) {
        return top().getResources().getIdentifier(name, "id", top().getPackageName());
    }

    private void click(View v, String step) {
        if (v == null) throw new IllegalArgumentException("nothing to tap for \"" + step + "\"");
        View target = v;
        while (target != null) {
            ViewParent parent = target.getParent();
            if (parent instanceof AdapterView && !(parent instanceof Spinner)) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int pos = list.getPositionForView(target);
                list.performItemClick(target, pos, list.getItemIdAtPosition(pos));
                return;
            }
            if (target.hasOnClickListeners()) {
                target.performClick();
                return;
            }
            target = parent instanceof View ? (View) parent : null;
        }
        v.performClick();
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

    private boolean shown(View v) {
        return v.isShown() && v.getGlobalVisibleRect(new Rect());
    }

    private void text(View v, StringBuilder out) {
        if (!shown(v)) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t.length() == 0 && v instanceof EditText) t = "[" + ((EditText) v).getHint() + "]";
            if (t != null && t.toString().trim().length() > 0) out.append(t.toString().trim().replace('\n', ' ')).append(" | ");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) text(g.getChildAt(i), out);
        }
    }

    private void show(String step) throws Exception {
        Activity a = top();
        StringBuilder out = new StringBuilder();
        text(a.getWindow().getDecorView(), out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        boolean withDialog = dialog != null && dialog.isShowing();
        if (withDialog) {
            out.append("\n  dialog: ");
            text(dialog.getWindow().getDecorView(), out);
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) out.append("\n  toast: ").append(toast);
        ShadowToast.reset();
        System.out.println("[" + a.getClass().getSimpleName() + "] " + out);

        View decor = a.getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        decor.draw(canvas);
        if (withDialog) {
            View d = dialog.getWindow().getDecorView();
            canvas.translate((decor.getWidth() - d.getWidth()) / 2f, (decor.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        String file = String.format("%02d-%s.png", shot++, a.getClass().getSimpleName());
        try (FileOutputStream o = new FileOutputStream(new File(dir, file))) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }
}
