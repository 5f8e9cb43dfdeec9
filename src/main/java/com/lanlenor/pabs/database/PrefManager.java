/*
 * Saves single settings and cached user-profile fields on the device with Android
 * SharedPreferences, using one setter and one getter per value. Each pair opens a private
 * preferences file by name and reads or writes one key in it. In most pairs the file name and the
 * key are the same string, so each value sits alone in its own file. Setters use commit(), so the
 * write has reached storage by the time the call returns. Getters return a fixed default when the
 * key was never written. The class holds only the Context and keeps no copy of any value.
 */
package com.lanlenor.pabs.database;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {
    /**
     * Every method uses this context to open its preferences file, so it must be set before any
     * getter or setter is called.
     */
    Context context;
    public PrefManager(Context context){
        this.context= context;
    }
    /**
     * Kept in its own DEFAULTEVENT file, apart from the EVENTID value that setEventId writes, so
     * the two event ids can differ.
     */
    public void setDefaultEventId(String defaultEventId) {
        SharedPreferences preferences = context.getSharedPreferences("DEFAULTEVENT", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("DEFAULTEVENT", defaultEventId);
        // commit() writes synchronously and returns whether it succeeded; that result is ignored,
        // and on the main thread this call blocks until the disk write finishes.
        editor.commit();
    }
    /**
     * Returns "" until setDefaultEventId has run once, so callers must treat an empty string as
     * "not set".
     */
    public String getDefaultEventId() {
        SharedPreferences preferences = context.getSharedPreferences("DEFAULTEVENT", context.MODE_PRIVATE);
        String ret = preferences.getString("DEFAULTEVENT", "");
        return ret;
    }

    /**
     * File and key are both "user_id"; this is separate from the "id" value that setId writes.
     */
    public void setUserId(String Userid) {
        SharedPreferences preferences = context.getSharedPreferences("user_id", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("user_id", Userid);
        editor.commit();
    }
    /**
     * Returns "" when no user id has been saved.
     */
    public String getUserId() {
        SharedPreferences preferences = context.getSharedPreferences("user_id", context.MODE_PRIVATE);
        String ret = preferences.getString("user_id", "");
        return ret;
    }

    /**
     * Kept in the FCMTOKEN file, which is separate from the device_token and token files written
     * elsewhere in this class.
     */
    public void setFCMDeviceToken(String value) {
        SharedPreferences preferences = context.getSharedPreferences("FCMTOKEN", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("FCMTOKEN", value);
        editor.commit();
    }
    /**
     * Returns "" until a value has been saved.
     */
    public String getFCMDeviceToken() {
        SharedPreferences preferences = context.getSharedPreferences("FCMTOKEN", context.MODE_PRIVATE);
        String ret = preferences.getString("FCMTOKEN", "");
        return ret;
    }

    /**
     * LOGINUSERNAME is one of three separate user-name stores, the others being setUserName
     * ("user_name") and setDUsername ("username"). Writing one does not change the other two.
     */
    public void setLoginUserName(String userName) {
        SharedPreferences preferences = context.getSharedPreferences("LOGINUSERNAME", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("LOGINUSERNAME", userName);
        editor.commit();
    }
    public String getLoginUserName() {
        SharedPreferences preferences = context.getSharedPreferences("LOGINUSERNAME", context.MODE_PRIVATE);
        String ret = preferences.getString("LOGINUSERNAME", "");
        return ret;
    }

    /**
     * City, state and country each sit in their own file, so updating one leaves the others as
     * they were.
     */
    public void setUserCity(String value) {
        SharedPreferences preferences = context.getSharedPreferences("USERCITY", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("USERCITY", value);
        editor.commit();
    }
    /**
     * Returns "" when no city has been stored.
     */
    public String getUserCity() {
        SharedPreferences preferences = context.getSharedPreferences("USERCITY", context.MODE_PRIVATE);
        String ret = preferences.getString("USERCITY", "");
        return ret;
    }

    public void setUserState(String value) {
        SharedPreferences preferences = context.getSharedPreferences("USERSTATE", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("USERSTATE", value);
        editor.commit();
    }
    public String getUserState() {
        SharedPreferences preferences = context.getSharedPreferences("USERSTATE", context.MODE_PRIVATE);
        String ret = preferences.getString("USERSTATE", "");
        return ret;
    }

    public void setUserCountry(String value) {
        SharedPreferences preferences = context.getSharedPreferences("USERCOUNTRY", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("USERCOUNTRY", value);
        editor.commit();
    }
    /**
     * Returns "" when no country has been stored.
     */
    public String getUserCountry() {
        SharedPreferences preferences = context.getSharedPreferences("USERCOUNTRY", context.MODE_PRIVATE);
        String ret = preferences.getString("USERCOUNTRY", "");
        return ret;
    }

    /**
     * Here the file is "user_name" but the key is "USER_NAME"; getUserName must use the same pair,
     * or it will read back "".
     */
    public void setUserName(String value) {
        SharedPreferences preferences = context.getSharedPreferences("user_name", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("USER_NAME", value);
        editor.commit();
    }
    public String getUserName() {
        SharedPreferences preferences = context.getSharedPreferences("user_name", context.MODE_PRIVATE);
        String ret = preferences.getString("USER_NAME", "");
        return ret;
    }

    /**
     * File "password" with key "PASSWORD"; the value is stored as the plain string passed in.
     */
    public void setPassword(String value) {
        SharedPreferences preferences = context.getSharedPreferences("password", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PASSWORD", value);
        editor.commit();
    }
    public String getPassword() {
        SharedPreferences preferences = context.getSharedPreferences("password", context.MODE_PRIVATE);
        String ret = preferences.getString("PASSWORD", "");
        return ret;
    }

    /**
     * Held as an int in the "remember_login" file under key "REMEMBER_LOGIN".
     */
    public void setRemember_Login(int value) {
        SharedPreferences preferences = context.getSharedPreferences("remember_login", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("REMEMBER_LOGIN", value);
        editor.commit();
    }
    /**
     * Returns 0 when nothing has been stored.
     */
    public int getRemember_Login() {
        SharedPreferences preferences = context.getSharedPreferences("remember_login", context.MODE_PRIVATE);
        int ret = preferences.getInt("REMEMBER_LOGIN", 0);
        return ret;
    }

    /**
     * getMapZoomLevel returns 16 until this has been called.
     */
    public void setMapZoomLevel(int value) {
        SharedPreferences preferences = context.getSharedPreferences("ZOOMLEVEL", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("ZOOMLEVEL", value);
        editor.commit();
    }
    /**
     * The fallback 16 is returned whenever the ZOOMLEVEL key is missing.
     */
    public int getMapZoomLevel() {
        SharedPreferences preferences = context.getSharedPreferences("ZOOMLEVEL", context.MODE_PRIVATE);
        int ret = preferences.getInt("ZOOMLEVEL", 16);
        return ret;
    }

    /**
     * Defaults to 1 in the getter, so a fresh install reads 1, not 0.
     */
    public void setEventDetailMapType(int value) {
        SharedPreferences preferences = context.getSharedPreferences("MAPTYPE", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("MAPTYPE", value);
        editor.commit();
    }
    public int getEventDetailMapType() {
        SharedPreferences preferences = context.getSharedPreferences("MAPTYPE", context.MODE_PRIVATE);
        int ret = preferences.getInt("MAPTYPE", 1);
        return ret;
    }

    public void setMeasureType(int value) {
        SharedPreferences preferences = context.getSharedPreferences("MEASURETYPE", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("MEASURETYPE", value);
        editor.commit();
    }
    /**
     * Also defaults to 1 when MEASURETYPE was never written.
     */
    public int getMeasureType() {
        SharedPreferences preferences = context.getSharedPreferences("MEASURETYPE", context.MODE_PRIVATE);
        int ret = preferences.getInt("MEASURETYPE", 1);
        return ret;
    }

    /**
     * Stored as a free-form string; the getter returns "" when unset.
     */
    public void setScoreType(String scoreType) {
        SharedPreferences preferences = context.getSharedPreferences("SCORE_TYPE", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("SCORE_TYPE", scoreType);
        editor.commit();
    }
    public String getScoreType() {
        SharedPreferences preferences = context.getSharedPreferences("SCORE_TYPE", context.MODE_PRIVATE);
        String ret = preferences.getString("SCORE_TYPE", "");
        return ret;
    }

    /**
     * Coordinates are stored as strings, not numbers, so callers parse them; a value that is not
     * numeric is saved without any check.
     */
    public void setTargetLatitude(String targetLatitude) {
        SharedPreferences preferences = context.getSharedPreferences("TARGETLATITUDE", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("TARGETLATITUDE", targetLatitude);
        editor.commit();
    }
    /**
     * When unset, returns the fixed string "28.347240", not "", so callers always get a parseable
     * latitude.
     */
    public String getTargetLatitude() {
        SharedPreferences preferences = context.getSharedPreferences("TARGETLATITUDE", context.MODE_PRIVATE);
        String ret = preferences.getString("TARGETLATITUDE", "28.347240");
        return ret;
    }

    public void setTargetLongitude(String targetLongitude) {
        SharedPreferences preferences = context.getSharedPreferences("TARGETLONGITUDE", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("TARGETLONGITUDE", targetLongitude);
        editor.commit();
    }
    /**
     * When unset, returns "-81.552720"; it pairs with the default latitude above.
     */
    public String getTargetLongitude() {
        SharedPreferences preferences = context.getSharedPreferences("TARGETLONGITUDE", context.MODE_PRIVATE);
        String ret = preferences.getString("TARGETLONGITUDE", "-81.552720");
        return ret;
    }

    /**
     * Stored as an int; getTilt returns 0 when unset.
     */
    public void setTilt(int tilt) {
        SharedPreferences preferences = context.getSharedPreferences("TILT", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("TILT", tilt);
        editor.commit();
    }
    public int getTilt() {
        SharedPreferences preferences = context.getSharedPreferences("TILT", context.MODE_PRIVATE);
        int ret = preferences.getInt("TILT", 0);
        return ret;
    }

    /**
     * Stored under its own BEARING file and key.
     */
    public void setBearing(int bearing) {
        SharedPreferences preferences = context.getSharedPreferences("BEARING", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("BEARING", bearing);
        editor.commit();
    }
    /**
     * Returns 0 when no bearing has been saved.
     */
    public int getBearing() {
        SharedPreferences preferences = context.getSharedPreferences("BEARING", context.MODE_PRIVATE);
        int ret = preferences.getInt("BEARING", 0);
        return ret;
    }

    /**
     * Kept apart from the DEFAULTEVENT value; each id has its own file.
     */
    public void setEventId(String eventId) {
        SharedPreferences preferences = context.getSharedPreferences("EVENTID", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("EVENTID", eventId);
        editor.commit();
    }
    public String getEventId() {
        SharedPreferences preferences = context.getSharedPreferences("EVENTID", context.MODE_PRIVATE);
        String ret = preferences.getString("EVENTID", "");
        return ret;
    }

    /**
     * Caches a whole response string in preferences, so very large responses are held in a
     * preferences file and loaded with the rest of that file.
     */
    public void setEventDetailResponse(String response) {
        SharedPreferences preferences = context.getSharedPreferences("EVENTDETAILRESPONSE", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("EVENTDETAILRESPONSE", response);
        editor.commit();
    }
    /**
     * Returns "" when no response has been cached.
     */
    public String getEventDetailResponse() {
        SharedPreferences preferences = context.getSharedPreferences("EVENTDETAILRESPONSE", context.MODE_PRIVATE);
        String ret = preferences.getString("EVENTDETAILRESPONSE", "");
        return ret;
    }

    /**
     * Stored under LASTID.
     */
    public void setAnnounceLastId(int lastId) {
        SharedPreferences preferences = context.getSharedPreferences("LASTID", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("LASTID", lastId);
        editor.commit();
    }
    /**
     * Returns 0 when no last id has been stored.
     */
    public int getAnnounceLastId() {
        SharedPreferences preferences = context.getSharedPreferences("LASTID", context.MODE_PRIVATE);
        int ret = preferences.getInt("LASTID", 0);
        return ret;
    }

    /**
     * Its getter, getAnnounceLabel, appears further down and reads the same ANNOUNCEMENTLABEL file
     * and key.
     */
    public void setAnnounceLabel(int label) {
        SharedPreferences preferences = context.getSharedPreferences("ANNOUNCEMENTLABEL", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("ANNOUNCEMENTLABEL", label);
        editor.commit();
    }

    /**
     * Stored as a boolean; getAddDevice returns false until this is called with true.
     */
    public void setAddDevice(boolean added) {
        SharedPreferences preferences = context.getSharedPreferences("ADDDEVICE", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("ADDDEVICE", added);
        editor.commit();
    }
    public boolean getAddDevice() {
        SharedPreferences preferences = context.getSharedPreferences("ADDDEVICE", context.MODE_PRIVATE);
        boolean ret = preferences.getBoolean("ADDDEVICE", false);
        return ret;
    }

    /**
     * A plain string in the DATATYPE file.
     */
    public void setViewScheduleDataType(String value) {
        SharedPreferences preferences = context.getSharedPreferences("DATATYPE", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("DATATYPE", value);
        editor.commit();
    }
    /**
     * When unset, returns "Time", not "".
     */
    public String getViewScheduleDataType() {
        SharedPreferences preferences = context.getSharedPreferences("DATATYPE", context.MODE_PRIVATE);
        String ret = preferences.getString("DATATYPE", "Time");
        return ret;
    }

    /**
     * Returns 0 when no label has been stored.
     */
    public int getAnnounceLabel() {
        SharedPreferences preferences = context.getSharedPreferences("ANNOUNCEMENTLABEL", context.MODE_PRIVATE);
        int ret = preferences.getInt("ANNOUNCEMENTLABEL", 0);
        return ret;
    }
    /**
     * Stored as an int; the getter returns 0 when unset.
     */
    public void setAnnouncementSize(int size) {
        SharedPreferences preferences = context.getSharedPreferences("ANNOUNCEMENTSIZE", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("ANNOUNCEMENTSIZE", size);
        editor.commit();
    }
    public int getAnnouncementSize() {
        SharedPreferences preferences = context.getSharedPreferences("ANNOUNCEMENTSIZE", context.MODE_PRIVATE);
        int ret = preferences.getInt("ANNOUNCEMENTSIZE", 0);
        return ret;
    }

    // api count
    public void setSportsAPICount(int api_count) {
        SharedPreferences preferences = context.getSharedPreferences("api_count", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("api_count", api_count);
        editor.commit();
    }
    /**
     * Returns 0 until setSportsAPICount has stored a value.
     */
    public int getSportsAPICount() {
        SharedPreferences preferences = context.getSharedPreferences("api_count", context.MODE_PRIVATE);
        int ret = preferences.getInt("api_count", 0);
        return ret;
    }

    /**
     * Stored as an int in the ACTIVITYTYPE file.
     */
    public void setEventDetailMapActivityType(int value) {
        SharedPreferences preferences = context.getSharedPreferences("ACTIVITYTYPE", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("ACTIVITYTYPE", value);
        editor.commit();
    }
    /**
     * Returns 0 when unset, unlike MAPTYPE and MEASURETYPE, which return 1.
     */
    public int getEventDetailMapActivityType() {
        SharedPreferences preferences = context.getSharedPreferences("ACTIVITYTYPE", context.MODE_PRIVATE);
        int ret = preferences.getInt("ACTIVITYTYPE", 0);
        return ret;
    }

    /**
     * Reads the "id" file, which is separate from "user_id"; returns "" when unset.
     */
    public String getId() {
        SharedPreferences preferences = context.getSharedPreferences("id", context.MODE_PRIVATE);
        String ret = preferences.getString("id", "");
        return ret;
    }

    public void setId(String value) {
        SharedPreferences preferences = context.getSharedPreferences("id", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("id", value);
        editor.commit();
    }

    /**
     * The "name" file is separate from fname, lname and the three user-name stores above.
     */
    public String getName() {
        SharedPreferences preferences = context.getSharedPreferences("name", context.MODE_PRIVATE);
        String ret = preferences.getString("name", "");
        return ret;
    }
    public void setName(String value) {
        SharedPreferences preferences = context.getSharedPreferences("name", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("name", value);
        editor.commit();
    }
    /**
     * From here on each profile field uses a lowercase file and key of the same name, and every
     * getter returns "" when its field was never saved.
     */
    public String getfname() {
        SharedPreferences preferences = context.getSharedPreferences("fname", context.MODE_PRIVATE);
        String ret = preferences.getString("fname", "");
        return ret;
    }
    public void setfname(String value) {
        SharedPreferences preferences = context.getSharedPreferences("fname", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("fname", value);
        editor.commit();
    }
    public String getlname() {
        SharedPreferences preferences = context.getSharedPreferences("lname", context.MODE_PRIVATE);
        String ret = preferences.getString("lname", "");
        return ret;
    }
    public void setlname(String value) {
        SharedPreferences preferences = context.getSharedPreferences("lname", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("lname", value);
        editor.commit();
    }
    public String getemail() {
        SharedPreferences preferences = context.getSharedPreferences("email", context.MODE_PRIVATE);
        String ret = preferences.getString("email", "");
        return ret;
    }
    public void setemail(String value) {
        SharedPreferences preferences = context.getSharedPreferences("email", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("email", value);
        editor.commit();
    }
    /**
     * Returns "" when unset, like every string getter in this group.
     */
    public String getrecruiterid() {
        SharedPreferences preferences = context.getSharedPreferences("recruiterid", context.MODE_PRIVATE);
        String ret = preferences.getString("recruiterid", "");
        return ret;
    }
    public void setrecruiterid(String value) {
        SharedPreferences preferences = context.getSharedPreferences("recruiterid", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("recruiterid", value);
        editor.commit();
    }
    public String getrole() {
        SharedPreferences preferences = context.getSharedPreferences("role", context.MODE_PRIVATE);
        String ret = preferences.getString("role", "");
        return ret;
    }
    public void setrole(String value) {
        SharedPreferences preferences = context.getSharedPreferences("role", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("role", value);
        editor.commit();
    }
    /**
     * Holds whatever string the caller passes; nothing here compares or checks it.
     */
    public String getversion() {
        SharedPreferences preferences = context.getSharedPreferences("version", context.MODE_PRIVATE);
        String ret = preferences.getString("version", "");
        return ret;
    }
    public void setversion(String value) {
        SharedPreferences preferences = context.getSharedPreferences("version", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("version", value);
        editor.commit();
    }
    public String getgender() {
        SharedPreferences preferences = context.getSharedPreferences("gender", context.MODE_PRIVATE);
        String ret = preferences.getString("gender", "");
        return ret;
    }
    public void setgender(String value) {
        SharedPreferences preferences = context.getSharedPreferences("gender", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("gender", value);
        editor.commit();
    }
    /**
     * The birth date is stored as a plain string with no format check.
     */
    public String getbirthdate() {
        SharedPreferences preferences = context.getSharedPreferences("birthdate", context.MODE_PRIVATE);
        String ret = preferences.getString("birthdate", "");
        return ret;
    }
    public void setbirthdate(String value) {
        SharedPreferences preferences = context.getSharedPreferences("birthdate", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("birthdate", value);
        editor.commit();
    }
    public String getaddress() {
        SharedPreferences preferences = context.getSharedPreferences("address", context.MODE_PRIVATE);
        String ret = preferences.getString("address", "");
        return ret;
    }
    public void setaddress(String value) {
        SharedPreferences preferences = context.getSharedPreferences("address", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("address", value);
        editor.commit();
    }
    /**
     * A plain string in the "keychain" file; the getter returns "" until it is set.
     */
    public String getkeychain() {
        SharedPreferences preferences = context.getSharedPreferences("keychain", context.MODE_PRIVATE);
        String ret = preferences.getString("keychain", "");
        return ret;
    }
    public void setkeychain(String value) {
        SharedPreferences preferences = context.getSharedPreferences("keychain", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("keychain", value);
        editor.commit();
    }
    /**
     * contact_no and phone are separate files, so saving one leaves the other as it was.
     */
    public String getcontact_no() {
        SharedPreferences preferences = context.getSharedPreferences("contact_no", context.MODE_PRIVATE);
        String ret = preferences.getString("contact_no", "");
        return ret;
    }
    public void setcontact_no(String value) {
        SharedPreferences preferences = context.getSharedPreferences("contact_no", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("contact_no", value);
        editor.commit();
    }
    public String getprofile_pic() {
        SharedPreferences preferences = context.getSharedPreferences("profile_pic", context.MODE_PRIVATE);
        String ret = preferences.getString("profile_pic", "");
        return ret;
    }
    public void setprofile_pic(String value) {
        SharedPreferences preferences = context.getSharedPreferences("profile_pic", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("profile_pic", value);
        editor.commit();
    }
    public String getstatus() {
        SharedPreferences preferences = context.getSharedPreferences("status", context.MODE_PRIVATE);
        String ret = preferences.getString("status", "");
        return ret;
    }
    public void setstatus(String value) {
        SharedPreferences preferences = context.getSharedPreferences("status", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("status", value);
        editor.commit();
    }
    public String getphone() {
        SharedPreferences preferences = context.getSharedPreferences("phone", context.MODE_PRIVATE);
        String ret = preferences.getString("phone", "");
        return ret;
    }
    public void setphone(String value) {
        SharedPreferences preferences = context.getSharedPreferences("phone", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("phone", value);
        editor.commit();
    }
    public String getlast_login() {
        SharedPreferences preferences = context.getSharedPreferences("last_login", context.MODE_PRIVATE);
        String ret = preferences.getString("last_login", "");
        return ret;
    }
    public void setlast_login(String value) {
        SharedPreferences preferences = context.getSharedPreferences("last_login", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("last_login", value);
        editor.commit();
    }
    /**
     * pass_token, remember_token, tokenCode and token are four separate stores; none of them is
     * set or cleared when another changes.
     */
    public String getpass_token() {
        SharedPreferences preferences = context.getSharedPreferences("pass_token", context.MODE_PRIVATE);
        String ret = preferences.getString("pass_token", "");
        return ret;
    }
    public void setpass_token(String value) {
        SharedPreferences preferences = context.getSharedPreferences("pass_token", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("pass_token", value);
        editor.commit();
    }
    public String getremember_token() {
        SharedPreferences preferences = context.getSharedPreferences("remember_token", context.MODE_PRIVATE);
        String ret = preferences.getString("remember_token", "");
        return ret;
    }
    public void setremember_token(String value) {
        SharedPreferences preferences = context.getSharedPreferences("remember_token", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("remember_token", value);
        editor.commit();
    }
    /**
     * created_at and updated_at are stored as strings as given, with no date parsing.
     */
    public String getcreated_at() {
        SharedPreferences preferences = context.getSharedPreferences("created_at", context.MODE_PRIVATE);
        String ret = preferences.getString("created_at", "");
        return ret;
    }
    public void setcreated_at(String value) {
        SharedPreferences preferences = context.getSharedPreferences("created_at", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("created_at", value);
        editor.commit();
    }
    public String getupdated_at() {
        SharedPreferences preferences = context.getSharedPreferences("updated_at", context.MODE_PRIVATE);
        String ret = preferences.getString("updated_at", "");
        return ret;
    }
    public void setupdated_at(String value) {
        SharedPreferences preferences = context.getSharedPreferences("updated_at", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("updated_at", value);
        editor.commit();
    }
    /**
     * Stored as a String, not a boolean, so callers compare the text they saved; the getter
     * returns "" when unset.
     */
    public String getIsDeleted() {
        SharedPreferences preferences = context.getSharedPreferences("isDeleted", context.MODE_PRIVATE);
        String ret = preferences.getString("isDeleted", "");
        return ret;
    }
    public void setIsDeleted(String value) {
        SharedPreferences preferences = context.getSharedPreferences("isDeleted", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("isDeleted", value);
        editor.commit();
    }
    public String gettokenCode() {
        SharedPreferences preferences = context.getSharedPreferences("tokenCode", context.MODE_PRIVATE);
        String ret = preferences.getString("tokenCode", "");
        return ret;
    }
    public void settokenCode(String value) {
        SharedPreferences preferences = context.getSharedPreferences("tokenCode", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("tokenCode", value);
        editor.commit();
    }
    public String getfacebook_id() {
        SharedPreferences preferences = context.getSharedPreferences("facebook_id", context.MODE_PRIVATE);
        String ret = preferences.getString("facebook_id", "");
        return ret;
    }
    public void setfacebook_id(String value) {
        SharedPreferences preferences = context.getSharedPreferences("facebook_id", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("facebook_id", value);
        editor.commit();
    }
    /**
     * Separate from the FCMTOKEN value; saving one does not update the other.
     */
    public String getdevice_token() {
        SharedPreferences preferences = context.getSharedPreferences("device_token", context.MODE_PRIVATE);
        String ret = preferences.getString("device_token", "");
        return ret;
    }
    public void setdevice_token(String value) {
        SharedPreferences preferences = context.getSharedPreferences("device_token", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("device_token", value);
        editor.commit();
    }
    public String getdevice_type() {
        SharedPreferences preferences = context.getSharedPreferences("device_type", context.MODE_PRIVATE);
        String ret = preferences.getString("device_type", "");
        return ret;
    }
    public void setdevice_type(String value) {
        SharedPreferences preferences = context.getSharedPreferences("device_type", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("device_type", value);
        editor.commit();
    }
    /**
     * One of the few int values in this group; getStar returns 0 when unset.
     */
    public void setStar(int value) {
        SharedPreferences preferences = context.getSharedPreferences("star", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("star", value);
        editor.commit();
    }
    public int getStar() {
        SharedPreferences preferences = context.getSharedPreferences("star", context.MODE_PRIVATE);
        int ret = preferences.getInt("star", 0);
        return ret;
    }
    /**
     * Writes the "username" file, which is different from both LOGINUSERNAME and user_name.
     */
    public void setDUsername(String value) {
        SharedPreferences preferences = context.getSharedPreferences("username", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("username", value);
        editor.commit();
    }
    public String getDUsername() {
        SharedPreferences preferences = context.getSharedPreferences("username", context.MODE_PRIVATE);
        String ret = preferences.getString("username", "");
        return ret;
    }
    /**
     * Stored under "token"; the getter returns "" when unset.
     */
    public void setToken(String value) {
        SharedPreferences preferences = context.getSharedPreferences("token", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("token", value);
        editor.commit();
    }
    public String getToken() {
        SharedPreferences preferences = context.getSharedPreferences("token", context.MODE_PRIVATE);
        String ret = preferences.getString("token", "");
        return ret;
    }
    /**
     * Holds one string in the "history" file; each call replaces the previous value instead of
     * adding to it.
     */
    public void sethistory(String value) {
        SharedPreferences preferences = context.getSharedPreferences("history", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("history", value);
        editor.commit();
    }
    /**
     * Returns "" when no history string has been saved.
     */
    public String gethistory() {
        SharedPreferences preferences = context.getSharedPreferences("history", context.MODE_PRIVATE);
        String ret = preferences.getString("history", "");
        return ret;
    }

}
