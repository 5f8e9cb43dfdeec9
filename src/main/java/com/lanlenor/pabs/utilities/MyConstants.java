package com.lanlenor.pabs.utilities;

/**
 * Session values shared between screens. token, userId and username are copies of the stored
 * login (PrefManager getToken/getUserId/getDUsername) that the event hosts and HomeActivity write
 * in onCreate.
 */
public class MyConstants {

    /**
     * These are static and kept in memory only. They reset when the process restarts and are
     * filled again by the hosts' onCreate.
     */
    public static String token = "";
    public static String userId = "";
    public static String username = "";

    /**
     * True when the open event has a schedule (shows the calendar's view-schedules button).
     */
    public static boolean isScheduleAvailable = false;

    /**
     * True while the event screen's drawer is open.
     */
    public static boolean isDrawerOpen = false;

    /**
     * True once the single-league history has been loaded.
     */
    public static boolean isWinterparkHistoryLoaded = false;
}
