/*
 * Holds one announcement: an id, an event id, the text, and a timestamp string that is stored as
 * given and never parsed. getDateTime and setDateTime read and write the underscored date_time
 * field.
 */
package com.lanlenor.pabs.bean;

public class AnnouncementData {

	private String	date_time;
	private String	eventid;
	private String	announcement;
	private int		id;

	public String getAnnouncement() {
		return announcement;
	}

	public String getDateTime() {
		return date_time;
	}

	public String getEventid() {
		return eventid;
	}

	public int getId() {
		return id;
	}

	public void setAnnouncement(String announcement) {
		this.announcement = announcement;
	}

	public void setDateTime(String date_time) {
		this.date_time = date_time;
	}

	public void setEventid(String eventid) {
		this.eventid = eventid;
	}

	public void setId(int id) {
		this.id = id;
	}
}
