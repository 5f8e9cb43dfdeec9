package com.lanlenor.pabs.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.lanlenor.pabs.database.PrefManager;
import com.lanlenor.pabs.utilities.MySharedPref;

/**
 * The application: holds the app context for static code (MenuContainer's titles), prepares the
 * shared preferences, counts launches for the sports-list refresh and records analytics. There is
 * no analytics service here, so screen views, events and exceptions are written to the log.
 */
public class MyApplication extends Application {

    private static final String TAG = "Analytics";

    /**
     * Both statics are set only in onCreate, so getInstance and getContext return null if they are
     * called before the application object has been created.
     */
    private static MyApplication mInstance;
    /**
     * This is the application context, which lives as long as the process, so keeping it in a
     * static field holds on to no activity.
     */
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        context = getApplicationContext();

        // MySharedPref's static helpers read shared/et, which this call fills.
        MySharedPref.MySharedPref(context);

        // One more launch. WelcomeActivity fetches the sports list when the count is 1 (the first
        // launch) and again once it passes Utils.getsportsAPICounter, resetting it to 1.
        PrefManager prefManager = new PrefManager(context);
        prefManager.setSportsAPICount(prefManager.getSportsAPICount() + 1);
    }

    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Records an analytics event with its parameters.
     */
    public static void setLogEvent(String eventName, Bundle params) {
        Log.i(TAG, "event " + eventName + " " + params);
    }

    /**
     * Records that a screen is showing.
     */
    public static void setScreenTracking(Activity activity, String screenName, String className) {
        Log.i(TAG, "screen " + screenName + " (" + className + ")");
    }

    /**
     * Records a screen view.
     */
    public void trackScreenView(String screenName) {
        Log.i(TAG, "screen view " + screenName);
    }

    /**
     * Records a caught exception.
     */
    public void trackException(Exception e) {
        // Passing the exception to Log.e writes its stack trace into the log as well.
        Log.e(TAG, "exception", e);
    }
}
