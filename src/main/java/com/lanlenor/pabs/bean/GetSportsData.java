/*
 * Describes one sport by its id, name, colour and image strings, plus a list of GetSportsSize
 * entries. All values are stored and returned as given.
 */
package com.lanlenor.pabs.bean;

import java.util.List;

public class GetSportsData {
    /**
     * This list is null until setSizes runs. The getter returns the held list itself, not a copy.
     */
    private List<GetSportsSize> sizes;
    /**
     * The colour is kept as text, so any parsing into a colour value happens in callers.
     */
    private String sportcolor;
    private String sportid;
    private String sportimage;
    private String sportname;

    public List<GetSportsSize> getSizes() {
        return this.sizes;
    }

    public String getSportcolor() {
        return this.sportcolor;
    }

    public String getSportid() {
        return this.sportid;
    }

    public String getSportimage() {
        return this.sportimage;
    }

    public String getSportname() {
        return this.sportname;
    }

    public void setSizes(List<GetSportsSize> argSizes) {
        this.sizes = argSizes;
    }

    public void setSportcolor(String argSportcolor) {
        this.sportcolor = argSportcolor;
    }

    public void setSportid(String argSportid) {
        this.sportid = argSportid;
    }

    public void setSportimage(String argSportimage) {
        this.sportimage = argSportimage;
    }

    public void setSportname(String argSportname) {
        this.sportname = argSportname;
    }
}
