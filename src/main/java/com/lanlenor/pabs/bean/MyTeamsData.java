/*
 * Holds a followed team's numeric id, name and seeding, with accessors that only read and write
 * them.
 */
package com.lanlenor.pabs.bean;

/**
 * One followed team; seeding is text and may be empty.
 */
public class MyTeamsData {
    private int id;
    private String name;
    /**
     * Seeding is text rather than a number, so an empty value is kept as it is instead of failing
     * to parse.
     */
    private String seeding;

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getSeeding() {
        return this.seeding;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSeeding(String seeding) {
        this.seeding = seeding;
    }
}
