package com.lanlenor.pabs.bean;

/**
 * One pool of a division. It extends ListData so pools can sit in a list with section rows.
 */
public class ScoreBoardPools extends ListData {
    private int id;
    private String name;

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Setters let code build a pool row by hand as well as from parsed JSON.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
