package com.lanlenor.pabs.bean;

/**
 * Announcement response: success flag and one page of announcements.
 */
public class AnnouncementMainObject {
    private boolean success;
    /**
     * getData() returns the field as held, which is null when it was never set.
     */
    private AnnouncementMainData data;

    public boolean getSuccess() {
        return this.success;
    }

    public AnnouncementMainData getData() {
        return this.data;
    }
}
