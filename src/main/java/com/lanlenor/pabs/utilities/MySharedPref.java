/*
 * Wraps the Android SharedPreferences file "MiniApps" to store a login flag, booleans, ints,
 * strings and string lists. There are two access styles. Static helpers take a Context, open the
 * file on every call and commit each write synchronously. The other methods go through the static
 * shared/et pair, which the static MySharedPref(Context) method must fill first. Instance getters
 * and setters for date, next date and password also use those static fields, so every instance
 * reads and writes the same store.
 */
package com.lanlenor.pabs.utilities;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class MySharedPref {

    /**
     * Shared by getIsLogin, setIsLogin and every instance accessor. It stays null until
     * MySharedPref(Context) runs, so calling those methods earlier throws NullPointerException.
     */
    public static SharedPreferences shared;
    public static SharedPreferences.Editor et;

    /**
     * Key under which getdate and setdate keep their value. getFirst_name returns this key text
     * itself, not a stored value.
     */
    public String date = "first_name";

    public String nextdate = "date";

    public static String isLogin = "isLoggedIn";


    /**
     * Package-private key used by getIsFirstTime and setIsFirstTime.
     */
    String isFirstTime = "isFirstTime";
    public String password = "pass";

    /**
     * Get shared preferences and editor
     *
     * @param context
     */
    public static void MySharedPref(Context context) {
        // Despite its name this is a static method, not a constructor, so new MySharedPref() does
        // not run it and it must be called explicitly.
        shared = context.getSharedPreferences("MiniApps", Context.MODE_PRIVATE);
        et = shared.edit();
    }


    /**
     * Returns the current state of is login
     *
     * @return
     */
    public static boolean getIsLogin() {
        // Returns false both when the key was never written and when it holds false.
        return shared.contains(isLogin) && shared.getBoolean(isLogin, false);
    }

    /**
     * Sets the state of the user. Set it to true when a user has logged in and back  to false when logged out.
     *
     * @param isLoggedIn isLoggedIn
     */
    public static void setIsLogin(boolean isLoggedIn) {
        et.putBoolean(isLogin, isLoggedIn);
        // commit writes to disk before returning, so a later getIsLogin sees the new state.
        et.commit();
    }

    public static boolean getBoolean(Context context, String SHARED_KEY, boolean defValue) {
        SharedPreferences prefs = context.getSharedPreferences("MiniApps", Context.MODE_PRIVATE);
        boolean value = prefs.getBoolean(SHARED_KEY, defValue);
        return value;
    }

    public static void setBoolean(Context context, String SHARED_KEY, boolean value) {
        SharedPreferences prefs = context.getSharedPreferences("MiniApps", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(SHARED_KEY, value);
        editor.commit();
    }



    public static String getString(Context context, String SHARED_KEY, String defValue) {
        SharedPreferences prefs = context.getSharedPreferences("MiniApps", Context.MODE_PRIVATE);
        String value = prefs.getString(SHARED_KEY, defValue);
        return value;
    }

    public static void setString(Context context, String SHARED_KEY, String value) {
        SharedPreferences prefs = context.getSharedPreferences("MiniApps", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(SHARED_KEY, value);
        editor.commit();
    }

    public static Set<String> getArrayListAsSet(Context context, String SHARED_KEY) {
        SharedPreferences prefs = context.getSharedPreferences("MiniApps", Context.MODE_PRIVATE);
        // A missing key yields a fresh empty HashSet rather than null.
        Set<String> values = prefs.getStringSet(SHARED_KEY, new HashSet<String>());
        return values;
    }

    public static void setArrayListAsSet(Context context, String SHARED_KEY, ArrayList<String> value) {
        SharedPreferences prefs = context.getSharedPreferences("MiniApps", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Copying into a HashSet drops order and duplicates, so ["a","b","a"] is stored as a
        // two-element set.
        Set<String> valueSet = new HashSet<String>();
        valueSet.addAll(value);
        editor.putStringSet(SHARED_KEY, valueSet);
        editor.commit();
    }


    public static ArrayList<String> getList(Context context, String SHARED_KEY) {
        SharedPreferences prefs = context.getSharedPreferences("MiniApps", Context.MODE_PRIVATE);
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        // A missing key yields "". Gson returns null for empty input, so callers get null rather
        // than an empty list.
        ArrayList<String> myList = new Gson().fromJson(prefs.getString(SHARED_KEY, ""), type);
        return myList;
    }


    public static void setList(Context context, String SHARED_KEY, ArrayList<String> value) {
        SharedPreferences prefs = context.getSharedPreferences("MiniApps", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Stored as JSON array text such as ["a","b"], which keeps order and duplicates, unlike
        // setArrayListAsSet.
        editor.putString(SHARED_KEY, new Gson().toJson(value));
        editor.commit();
    }


    public static int getInt(Context context, String SHARED_KEY, int defValue) {
        SharedPreferences prefs = context.getSharedPreferences("MiniApps", Context.MODE_PRIVATE);
        int value = prefs.getInt(SHARED_KEY, defValue);
        return value;
    }

    public static void setInt(Context context, String SHARED_KEY, int value) {
        SharedPreferences prefs = context.getSharedPreferences("MiniApps", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(SHARED_KEY, value);
        editor.commit();
    }

    public static void sharedPrefClear(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("MiniApps", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Removes every key in "MiniApps", including the login flag and the values saved by the
        // instance setters.
        editor.clear();
        editor.apply();
        editor.commit();
    }



    public String getIsFirstTime() {
        // Gives the text "true" or "false" rather than a boolean; an unset key gives "false".
        return String.valueOf(shared.contains(isFirstTime) && shared.getBoolean(isFirstTime, false));
    }

    public void setIsFirstTime(boolean isFirstTime) {
        et.putBoolean(this.isFirstTime, isFirstTime);
        et.commit();
    }

    public String getdate() {
        // An unset key gives an empty string, never null.
        return (shared.contains(date)) ? shared.getString(date, "") : "";
    }

    public void setdate(String value) {
        et.putString(date, value);
        et.commit();
    }

    public String getFirst_name() {
        // Returns the key name "first_name", not anything read from preferences.
        return date;
    }

    public void setNextdate(String value) {
        et.putString(nextdate, value);
        et.commit();
    }

    public String getNextdate() {
        // Same rule as getdate: an unset key gives "".
        return (shared.contains(nextdate)) ? shared.getString(nextdate, "") : "";
    }

    public void setPassword(String value) {
        et.putString(password, value);
        et.commit();
    }

    public String getPassword() {
        // Reads the value saved by setPassword as plain text under the "pass" key, or "" if none
        // was saved.
        return (shared.contains(password)) ? shared.getString(password, "") : "";
    }


}
