/*
 * Holds one page of announcements plus paging details: the current and last page numbers, the from
 * and to range within total, the page size, and the URLs of the neighbouring pages. The accessors
 * use camel case over underscored fields; for example, getCurrentPage returns current_page.
 */
package com.lanlenor.pabs.bean;

import java.util.ArrayList;

public class AnnouncementMainData {

	private int							current_page;
	/**
	 * Stored as given and null until set, so a caller reading it must handle null.
	 */
	private String						next_page_url;
	private int							from;
	private int							last_page;
	private String						path;
	/**
	 * per_page is a String while the other counts are ints, so arithmetic with it needs parsing
	 * first.
	 */
	private String						per_page;
	private String						prev_page_url;
	private int							to;
	private int							total;
	/**
	 * Null until setData is called. getData returns this same list instance, so changes made
	 * through it alter this page.
	 */
	private ArrayList<AnnouncementData>	data;

	public int getCurrentPage() {
		return current_page;
	}

	public ArrayList<AnnouncementData> getData() {
		return data;
	}

	public int getFrom() {
		return from;
	}

	public int getLastPage() {
		return last_page;
	}

	public String getNextPageUrl() {
		return next_page_url;
	}

	public String getPath() {
		return path;
	}

	public String getPerPage() {
		return per_page;
	}

	public String getPrevPageUrl() {
		return prev_page_url;
	}

	public int getTo() {
		return to;
	}

	public int getTotal() {
		return total;
	}

	public void setCurrentPage(int current_page) {
		this.current_page = current_page;
	}

	public void setData(ArrayList<AnnouncementData> data) {
		this.data = data;
	}

	public void setFrom(int from) {
		this.from = from;
	}

	public void setLastPage(int last_page) {
		this.last_page = last_page;
	}

	public void setNextPageUrl(String next_page_url) {
		this.next_page_url = next_page_url;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setPerPage(String per_page) {
		this.per_page = per_page;
	}

	public void setPrevPageUrl(String prev_page_url) {
		this.prev_page_url = prev_page_url;
	}

	public void setTo(int to) {
		this.to = to;
	}

	public void setTotal(int total) {
		this.total = total;
	}
}
