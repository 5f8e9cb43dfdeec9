/*
 * Wraps a success flag and a list of TeamByDivisionData. The data stays null until setData runs,
 * and the list is stored and returned by reference.
 */
package com.lanlenor.pabs.bean;

import java.util.ArrayList;

public class TeamByDivisionMainObject {
	
	private boolean success;
	private ArrayList<TeamByDivisionData> data;
	public ArrayList<TeamByDivisionData> getData() {
		return data;
	}
	public boolean getSuccess() {
		return success;
	}
	public void setData(ArrayList<TeamByDivisionData> data) {
		this.data = data;
	}
	public void setSuccess(boolean success) {
		this.success = success;
	}
	

}
