/*
 * Holds one size option for a sport: a size id, a size, a display size and a user id, all plain
 * strings.
 */
package com.lanlenor.pabs.bean;

public class GetSportsSize {
    private String displaysize;
    private String size;
    private String sizeid;
    private String user_id;

    public String getDisplaysize() {
        return this.displaysize;
    }

    public String getSize() {
        return this.size;
    }

    public String getSizeid() {
        return this.sizeid;
    }

    /**
     * The accessors are named UserId while the field is user_id. A mapper that reads fields and
     * one that reads getters will therefore see different names for this value.
     */
    public String getUserId() {
        return this.user_id;
    }

    public void setDisplaysize(String argDisplaysize) {
        this.displaysize = argDisplaysize;
    }

    public void setSize(String argSize) {
        this.size = argSize;
    }

    public void setSizeid(String argSizeid) {
        this.sizeid = argSizeid;
    }

    public void setUserId(String argUserid) {
        this.user_id = argUserid;
    }
}
