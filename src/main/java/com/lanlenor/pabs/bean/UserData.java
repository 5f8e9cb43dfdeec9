package com.lanlenor.pabs.bean;

/**
 * The user's profile as the server sends it, with the session token that the other calls send
 * back (the update call answers with the same token).
 */
public class UserData {
    /**
     * The id arrives as text, so compare it with equals rather than ==.
     */
    private String id;
    private String token;
    private String username;
    /**
     * Field names follow the server's JSON keys, so renaming fname or lname would lose those
     * values when parsed.
     */
    private String fname;
    private String lname;
    private String email;
    private String city;
    private String state;
    private String country;

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getUsername() {
        return username;
    }

    public String getFname() {
        return fname;
    }

    public String getLname() {
        return lname;
    }

    public String getEmail() {
        return email;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }
}
