/*
 * Holds one note's text together with its numeric id and a calendarid kept as text. The getters
 * and setters only read and write these three fields, with no checks on them.
 */
package com.lanlenor.pabs.bean;

/**
 * One note on a calendar day.
 */
public class CalenderNotes {
    private int id;
    private String calendarid;
    private String note;

    public int getId() {
        return this.id;
    }

    public String getCalendarid() {
        return this.calendarid;
    }

    public String getNote() {
        return this.note;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCalendarid(String calendarid) {
        this.calendarid = calendarid;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
