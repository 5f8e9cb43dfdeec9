/*
 * Carries a set of link strings for an event (schedule, standings, bracket and division teams)
 * plus a hasownurls flag. It is Serializable, so a whole instance can be written and read back
 * through Java serialization.
 */
package com.lanlenor.pabs.bean;

import java.io.Serializable;

public class EventOwnUrlsModel implements Serializable {
    private String bracketurl;
    private String divteamsurl;
    /**
     * The flag is a String, not a boolean, so callers compare its text. It is not kept in step
     * with whether the URL fields are actually set.
     */
    private String hasownurls;
    private String scheduleurl;
    private String standingurl;

    public String getBracketurl() {
        return this.bracketurl;
    }

    public String getDivteamsurl() {
        return this.divteamsurl;
    }

    public String getHasownurls() {
        return this.hasownurls;
    }

    public String getScheduleurl() {
        return this.scheduleurl;
    }

    public String getStandingurl() {
        return this.standingurl;
    }

    public void setBracketurl(String argBracketurl) {
        this.bracketurl = argBracketurl;
    }

    public void setDivteamsurl(String argDivteamsurl) {
        this.divteamsurl = argDivteamsurl;
    }

    public void setHasownurls(String argHasownurls) {
        this.hasownurls = argHasownurls;
    }

    public void setScheduleurl(String argScheduleurl) {
        this.scheduleurl = argScheduleurl;
    }

    public void setStandingurl(String argStandingurl) {
        this.standingurl = argStandingurl;
    }
}
