/*
 * Holds the addresses the app calls, as static strings set once when the class is first loaded.
 * Each backend endpoint is MyURLs.BASE_URL followed by a path. The weather and directions
 * addresses are read from system properties and fall back to built-in defaults.
 */
package com.lanlenor.pabs.utilities;

import com.lanlenor.pabs.ws.MyURLs;

/**
 * The backend's endpoints, all built on {@link MyURLs#BASE_URL}. Google's Directions API and the
 * weather service are other servers; the system properties "pabs.directions.url" and
 * "pabs.weather.url" point them elsewhere.
 */
public class Config {

    /**
     * Paths are appended as they are, with no separator added, so BASE_URL has to end with a slash
     * for these to form valid addresses.
     */
    public static String getsports_url = MyURLs.BASE_URL + "sports/get";
    public static String getApiKeys_url = MyURLs.BASE_URL + "apikeys/get";
    public static String getEvents_url = MyURLs.BASE_URL + "events/list";
    public static String event_detail_url = MyURLs.BASE_URL + "events/detail";
    public static String favourite_url = MyURLs.BASE_URL + "events/favourite";
    public static String addDevice_url = MyURLs.BASE_URL + "device/add";
    public static String adlist_url = MyURLs.BASE_URL + "ads/list";
    public static String event_advertisers_url = MyURLs.BASE_URL + "ads/categories";
    public static String getAnnouncement_url = MyURLs.BASE_URL + "announcement";
    public static String getCalender_url = MyURLs.BASE_URL + "calendar";
    public static String divisionpool_url = MyURLs.BASE_URL + "divisions/list";
    public static String allStandings_url = MyURLs.BASE_URL + "standings/overall";
    public static String poolPlay_url = MyURLs.BASE_URL + "standings/pool";
    public static String viewScheduleScore_poolplay_score_url = MyURLs.BASE_URL + "schedule/event";
    public static String viewScheduleScore_list_url = MyURLs.BASE_URL + "schedule/team";
    public static String viewScheduleScore_allStandings_score_url = MyURLs.BASE_URL + "schedule/division";
    public static String referee_getSchedule_url = MyURLs.BASE_URL + "schedule/referee";
    public static String scorekeeper_getschedule_url = MyURLs.BASE_URL + "schedule/scorekeeper";
    public static String getFieldMatches_url = MyURLs.BASE_URL + "schedule/field";
    public static String getBrackets_url = MyURLs.BASE_URL + "brackets/list";
    public static String viewBrackets_url = MyURLs.BASE_URL + "brackets/view";
    public static String getMyTeams_url = MyURLs.BASE_URL + "myteams/get";
    public static String deleteMyTeams_url = MyURLs.BASE_URL + "myteams/delete";
    public static String viewGallery_url = MyURLs.BASE_URL + "gallery/get";
    public static String getNews = MyURLs.BASE_URL + "news/get";
    public static String getSocialLinks = MyURLs.BASE_URL + "social/get";
    public static String login_url = MyURLs.BASE_URL + "user/login";
    public static String signup_url = MyURLs.BASE_URL + "user/register";
    public static String updateProfile_url = MyURLs.BASE_URL + "user/update";
    public static String getTeamsByDivision_url = MyURLs.BASE_URL + "teams/list";
    public static String addMyTeams_url = MyURLs.BASE_URL + "myteams/add";
    /**
     * The property is read only when the class loads, so setting it later has no effect. The value
     * ends with a slash because WeatherFragment appends lat,lng directly after it.
     */
    public static String weather_url = System.getProperty("pabs.weather.url", "https://api.aerisapi.com/observations/");
    /**
     * Ends with a question mark, so query parameters can be appended directly.
     */
    public static String googlemap_api_url = System.getProperty("pabs.directions.url",
            "https://maps.googleapis.com/maps/api/directions/json?");
}
