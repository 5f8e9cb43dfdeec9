package com.lanlenor.pabs.ws;

/**
 * This class is used to handle all the URL's
 **/

public class MyURLs {

    /**
     * BASE_URL ends with "/" and the paths below have no leading slash, so joining them directly
     * gives a well-formed URL. The system property "pabs.api.base" points the app at another server.
     */
    public static final String BASE_URL = System.getProperty("pabs.api.base", "https://www.backend.example/api/");
    public static final String ADD_CONTEST_PARTICIPANT = "contest/participants/add";
    public static final String GET_CONTEST_PARTICIPANTS = "contest/participants/get";
    public static final String GET_CONTESTS = "contest/list";
    public static final String GET_SCHEDULE_LIST = "schedule/current/list";

    /** Cloudinary's image fetch (resizing) service; "pabs.cloudinary.fetch" points it elsewhere. */
    public static final String CLOUDINARY_FETCH_URL = System.getProperty("pabs.cloudinary.fetch", "https://res.cloudinary.com/demo/image/fetch/");
    /**
     * Where Cloudinary uploads go (its client's "upload_prefix"); the system property
     * "pabs.cloudinary.url" points it at another server.
     */
    public static final String CLOUDINARY_UPLOAD_PREFIX = System.getProperty("pabs.cloudinary.url", "https://api.cloudinary.com");
}
