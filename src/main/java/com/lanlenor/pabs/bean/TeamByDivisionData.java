/*
 * Holds a team's name, seeding and checked flag, plus an id that only setId fills, so the
 * three-argument constructor leaves id at 0.
 */
package com.lanlenor.pabs.bean;

public class TeamByDivisionData {
	
	public TeamByDivisionData(){
	}
	
	public TeamByDivisionData(String team, String seeding, boolean checked) {
		super();
		this.name = team;
		this.checkbox = checked;
		this.seeding= seeding;
	}
	
	
	private int id;
	private String name;
	/**
	 * Package-private, unlike the other fields, so classes in this package can read and write it
	 * without the accessors.
	 */
	boolean checkbox;
	private String seeding;
	public int getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public String getSeeding() {
		return seeding;
	}
	public boolean isCheckbox() {
		return checkbox;
	}
	
	public void setCheckbox(boolean checkbox) {
		this.checkbox = checkbox;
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
