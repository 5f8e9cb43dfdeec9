/*
 * Serializable holder for three social profile URLs, each starting as an empty string.
 */
package com.lanlenor.pabs.model;

import java.io.Serializable;

public class SocialLinksModel implements Serializable {

    /**
     * The fields are public, so callers can read or set them directly as well as through the
     * accessors.
     */
    public String facebookurl= "";
    public String twitterurl= "";
    public String instagramurl= "";

    public String getFacebookurl() {
        return facebookurl;
    }

    public void setFacebookurl(String facebookurl) {
        this.facebookurl = facebookurl;
    }

    public String getTwitterurl() {
        return twitterurl;
    }

    public void setTwitterurl(String twitterurl) {
        this.twitterurl = twitterurl;
    }

    public String getInstagramurl() {
        return instagramurl;
    }

    public void setInstagramurl(String instagramurl) {
        this.instagramurl = instagramurl;
    }
}
