/*
 * Groups notes under one date for one event: an id, an event id, a date string kept unparsed, and
 * a list of CalenderNotes. The list stays null until setNotes is called, and getNotes returns that
 * same list instance.
 */
package com.lanlenor.pabs.bean;

import java.util.ArrayList;

public class CalenderData {

	private int						id;
	private String					eventid;
	private String					date;
	private ArrayList<CalenderNotes>	notes;

	public String getDate() {
		return date;
	}

	public String getEventid() {
		return eventid;
	}

	public int getId() {
		return id;
	}

	public ArrayList<CalenderNotes> getNotes() {
		return notes;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setEventid(String eventid) {
		this.eventid = eventid;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setNotes(ArrayList<CalenderNotes> notes) {
		this.notes = notes;
	}
}
