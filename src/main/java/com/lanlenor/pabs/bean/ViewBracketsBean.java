/*
 * Holds a bracket's settings together with a success flag and a message in one mutable bean, with
 * every field except id and success kept as a String. Several accessor names differ from their
 * field names, for example getIsPublish reads is_publish and getModuleUrl reads module_url, so
 * anything that maps by field name sees different keys than anything that maps by getter and
 * setter name.
 */
package com.lanlenor.pabs.bean;

public class ViewBracketsBean {

	private String bracket_name;
	private String bracketType;
	/**
	 * Kept as a String rather than a boolean, so callers decide whether a bracket is published by
	 * comparing its text.
	 */
	private String is_publish;
	private String match_3rd_place;
	private String message;
	private String module_url;
	/**
	 * A String as well, so it must be parsed before any arithmetic.
	 */
	private String no_of_games;
	private String roundrobin_subtype;
	private boolean success;
	private int id;
	
	public String getBracketName() {
		return bracket_name;
	}
	public String getBracketType() {
		return bracketType;
	}
	public int getId() {
		return id;
	}

	public String getIsPublish() {
		return is_publish;
	}
	public String getMatch_3rd_place() {
		return match_3rd_place;
	}
	public String getMessage() {
		return message;
	}
	public String getModuleUrl() {
		return module_url;
	}
	public String getNoOfGames() {
		return no_of_games;
	}
	public String getRoundrobin_subtype() {
		return roundrobin_subtype;
	}
	public boolean getSuccess() {
		return success;
	}

	public void setBracketName(String bracket_name) {
		this.bracket_name = bracket_name;
	}
	public void setBracketType(String bracketType) {
		this.bracketType = bracketType;
	}
	public void setId(int id) {
		this.id = id;
	}

	public void setIsPublish(String is_publish) {
		this.is_publish = is_publish;
	}
	public void setMatch_3rd_place(String match_3rd_place) {
		this.match_3rd_place = match_3rd_place;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setModuleUrl(String module_url) {
		this.module_url = module_url;
	}
	public void setNoOfGames(String no_of_games) {
		this.no_of_games = no_of_games;
	}
	public void setRoundrobin_subtype(String roundrobin_subtype) {
		this.roundrobin_subtype = roundrobin_subtype;
	}
	public void setSuccess(boolean success) {
		this.success = success;
	}


}
