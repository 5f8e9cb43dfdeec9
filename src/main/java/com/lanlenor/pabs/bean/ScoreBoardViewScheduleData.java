/*
 * Holds one scheduled match row for a scoreboard view as a mutable bean, with plain fields and a
 * getter and setter for each and no validation, parsing or computation. Nearly every value,
 * including scores, points, ids and the match number, is kept as a String exactly as set, so any
 * numeric comparison or sum has to parse it in the caller. Two java.util.Date fields sit beside
 * the String scoredate, scoretime and timeupdated values, and nothing here derives one from
 * another, so whoever fills the object must keep them consistent. The referee and scorekeeper
 * lists start empty and are shared by reference through their accessors.
 */
package com.lanlenor.pabs.bean;

import com.lanlenor.pabs.model.EditScoreRefereeModel;
import com.lanlenor.pabs.model.EditScoreScoreKeeperModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

/**
 * Because it implements Serializable, Java serialization writes every field here, including both
 * lists, and it succeeds only when the list elements are serializable as well.
 */
public class ScoreBoardViewScheduleData extends ListData implements Serializable {

	/**
	 * Both Date fields are stored and returned as the same mutable instances without copying, so
	 * calling setTime on a Date after passing it in or reading it out changes this object too.
	 */
	private Date dateTime, dtScoreDate;
	/**
	 * The team1 and team2 groups mirror each other field for field. Adding a value to one side
	 * needs the matching field, getter and setter on the other side. Every String here is null
	 * until its setter runs.
	 */
	private String divisionid, divisionname, fieldname, matchnumber, poolid, poolname, 
	scoredate, scoretime, scoretype, status, team1h1, team1h2, team1id, team1image, team1name, 
	team1overtimescore, team1pkscore, team1point, team1q1, team1q2, team1q3, team1q4, team1score, 
	team1t, team1v1, team1v2, team1v3, team1v4, team1v5,team1wins ,team2h1, team2h2, team2id, 
	team2image, team2name, team2overtimescore, team2pkscore, team2point, team2q1, team2q2, team2q3, 
	team2q4, team2score, team2t, team2v1, team2v2, team2v3, team2v4, team2v5, team2wins,timeupdated, type,locks;
	/**
	 * A primitive, so an object never given an id reports 0 rather than null, and callers cannot
	 * tell an unset id from a real id of 0.
	 */
	private int id;

	/**
	 * Initialized to an empty list so getRefereeList returns a non-null list on a fresh object,
	 * though setRefereeList can still replace it with null.
	 */
	private ArrayList<EditScoreRefereeModel> referee = new ArrayList<>();
	/**
	 * Empty by default like the referee list, and replaced as a whole by setScoreKeeperList.
	 */
	private ArrayList<EditScoreScoreKeeperModel> scorekeeper = new ArrayList<>();


	public Date getDateTime() {
		return dateTime;
	}

	public String getDivisionid() {
		return divisionid;
	}

	public String getDivisionname() {
		return divisionname;
	}

	public Date getDtScoreDate() {
		return dtScoreDate;
	}

	public String getFieldname() {
		return fieldname;
	}

	public int getId() {
		return id;
	}
	public String getLocks() {
		return locks;
	}

	public String getMatchnumber() {
		return matchnumber;
	}

	public String getPoolid() {
		return poolid;
	}

	public String getPoolname() {
		return poolname;
	}

	/**
	 * Returns the internal list itself, so adding or removing referees through the result changes
	 * this object.
	 */
	public ArrayList<EditScoreRefereeModel> getRefereeList() {
		return referee;
	}

	/**
	 * Like getRefereeList, this hands out the live list rather than a copy.
	 */
	public ArrayList<EditScoreScoreKeeperModel> getScoreKeeperList() {
		return scorekeeper;
	}

	public String getScoredate() {
		return scoredate;
	}

	public String getScoretime() {
		return scoretime;
	}

	public String getScoretype() {
		return scoretype;
	}

	public String getStatus() {
		return status;
	}

	public String getTeam1h1() {
		return team1h1;
	}

	public String getTeam1h2() {
		return team1h2;
	}

	public String getTeam1id() {
		return team1id;
	}

	public String getTeam1image() {
		return team1image;
	}

	public String getTeam1name() {
		return team1name;
	}

	public String getTeam1overtimescore() {
		return team1overtimescore;
	}

	public String getTeam1pkscore() {
		return team1pkscore;
	}

	public String getTeam1point() {
		return team1point;
	}

	public String getTeam1q1() {
		return team1q1;
	}

	public String getTeam1q2() {
		return team1q2;
	}

	public String getTeam1q3() {
		return team1q3;
	}

	public String getTeam1q4() {
		return team1q4;
	}

	/**
	 * Nothing here computes team1score from team1q1 to team1q4, team1h1, team1h2 or the team1v
	 * fields, because each is set on its own and may disagree with the others.
	 */
	public String getTeam1score() {
		return team1score;
	}

	public String getTeam1t() {
		return team1t;
	}

	public String getTeam1v1() {
		return team1v1;
	}

	public String getTeam1v2() {
		return team1v2;
	}

	public String getTeam1v3() {
		return team1v3;
	}

	public String getTeam1v4() {
		return team1v4;
	}

	public String getTeam1v5() {
		return team1v5;
	}

	public String getTeam1wins() {
		return team1wins;
	}

	public String getTeam2h1() {
		return team2h1;
	}

	public String getTeam2h2() {
		return team2h2;
	}

	public String getTeam2id() {
		return team2id;
	}

	public String getTeam2image() {
		return team2image;
	}

	public String getTeam2name() {
		return team2name;
	}

	public String getTeam2overtimescore() {
		return team2overtimescore;
	}

	public String getTeam2pkscore() {
		return team2pkscore;
	}

	public String getTeam2point() {
		return team2point;
	}

	public String getTeam2q1() {
		return team2q1;
	}

	public String getTeam2q2() {
		return team2q2;
	}

	public String getTeam2q3() {
		return team2q3;
	}

	public String getTeam2q4() {
		return team2q4;
	}

	/**
	 * The same holds for team2score: it is returned as set, with no check against the other team2
	 * score fields.
	 */
	public String getTeam2score() {
		return team2score;
	}

	public String getTeam2t() {
		return team2t;
	}

	public String getTeam2v1() {
		return team2v1;
	}

	public String getTeam2v2() {
		return team2v2;
	}

	public String getTeam2v3() {
		return team2v3;
	}

	public String getTeam2v4() {
		return team2v4;
	}

	public String getTeam2v5() {
		return team2v5;
	}

	public String getTeam2wins() {
		return team2wins;
	}

	public String getTimeupdated() {
		return timeupdated;
	}

	public String getType() {
		return type;
	}

	/**
	 * Stores the given reference as is, and null is accepted and clears the value.
	 */
	public void setDateTime(Date dateTime) {
		this.dateTime = dateTime;
	}

	public void setDivisionid(String divisionid) {
		this.divisionid = divisionid;
	}

	public void setDivisionname(String divisionname) {
		this.divisionname = divisionname;
	}

	public void setDtScoreDate(Date dtScoreDate) {
		this.dtScoreDate = dtScoreDate;
	}

	public void setFieldname(String fieldname) {
		this.fieldname = fieldname;
	}

	public void setId(int id) {
		this.id = id;
	}
	public void setLocks(String locks) {
		this.locks= locks;
	}

	public void setMatchnumber(String matchnumber) {
		this.matchnumber = matchnumber;
	}

	public void setPoolid(String poolid) {
		this.poolid = poolid;
	}

	public void setPoolname(String poolname) {
		this.poolname = poolname;
	}

	/**
	 * Keeps the caller's list instance rather than copying it, so later changes the caller makes
	 * to that list show up here. Passing null makes getRefereeList return null.
	 */
	public void setRefereeList(ArrayList<EditScoreRefereeModel> referee) {
		this.referee = referee;
	}

	/**
	 * Same reference semantics as setRefereeList: the list is stored as passed, including null.
	 */
	public void setScoreKeeperList(ArrayList<EditScoreScoreKeeperModel> scorekeeper) {
		this.scorekeeper = scorekeeper;
	}

	public void setScoredate(String scoredate) {
		this.scoredate = scoredate;
	}

	public void setScoretime(String scoretime) {
		this.scoretime = scoretime;
	}

	public void setScoretype(String scoretype) {
		this.scoretype = scoretype;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTeam1h1(String team1h1) {
		this.team1h1 = team1h1;
	}

	public void setTeam1h2(String team1h2) {
		this.team1h2 = team1h2;
	}

	public void setTeam1id(String team1id) {
		this.team1id = team1id;
	}

	public void setTeam1image(String team1image) {
		this.team1image = team1image;
	}

	public void setTeam1name(String team1name) {
		this.team1name = team1name;
	}

	public void setTeam1overtimescore(String team1overtimescore) {
		this.team1overtimescore = team1overtimescore;
	}

	public void setTeam1pkscore(String team1pkscore) {
		this.team1pkscore = team1pkscore;
	}

	public void setTeam1point(String team1point) {
		this.team1point = team1point;
	}

	public void setTeam1q1(String team1q1) {
		this.team1q1 = team1q1;
	}

	public void setTeam1q2(String team1q2) {
		this.team1q2 = team1q2;
	}

	public void setTeam1q3(String team1q3) {
		this.team1q3 = team1q3;
	}

	public void setTeam1q4(String team1q4) {
		this.team1q4 = team1q4;
	}

	public void setTeam1score(String team1score) {
		this.team1score = team1score;
	}

	public void setTeam1t(String team1t) {
		this.team1t = team1t;
	}

	public void setTeam1v1(String team1v1) {
		this.team1v1 = team1v1;
	}

	public void setTeam1v2(String team1v2) {
		this.team1v2 = team1v2;
	}

	public void setTeam1v3(String team1v3) {
		this.team1v3 = team1v3;
	}

	public void setTeam1v4(String team1v4) {
		this.team1v4 = team1v4;
	}

	public void setTeam1v5(String team1v5) {
		this.team1v5 = team1v5;
	}

	public void setTeam1wins(String team1wins) {
		this.team1wins = team1wins;
	}

	public void setTeam2h1(String team2h1) {
		this.team2h1 = team2h1;
	}

	public void setTeam2h2(String team2h2) {
		this.team2h2 = team2h2;
	}

	public void setTeam2id(String team2id) {
		this.team2id = team2id;
	}

	public void setTeam2image(String team2image) {
		this.team2image = team2image;
	}

	public void setTeam2name(String team2name) {
		this.team2name = team2name;
	}

	public void setTeam2overtimescore(String team2overtimescore) {
		this.team2overtimescore = team2overtimescore;
	}

	public void setTeam2pkscore(String team2pkscore) {
		this.team2pkscore = team2pkscore;
	}

	public void setTeam2point(String team2point) {
		this.team2point = team2point;
	}

	public void setTeam2q1(String team2q1) {
		this.team2q1 = team2q1;
	}

	public void setTeam2q2(String team2q2) {
		this.team2q2 = team2q2;
	}

	public void setTeam2q3(String team2q3) {
		this.team2q3 = team2q3;
	}

	public void setTeam2q4(String team2q4) {
		this.team2q4 = team2q4;
	}

	public void setTeam2score(String team2score) {
		this.team2score = team2score;
	}

	public void setTeam2t(String team2t) {
		this.team2t = team2t;
	}

	public void setTeam2v1(String team2v1) {
		this.team2v1 = team2v1;
	}

	public void setTeam2v2(String team2v2) {
		this.team2v2 = team2v2;
	}

	public void setTeam2v3(String team2v3) {
		this.team2v3 = team2v3;
	}

	public void setTeam2v4(String team2v4) {
		this.team2v4 = team2v4;
	}

	public void setTeam2v5(String team2v5) {
		this.team2v5 = team2v5;
	}

	public void setTeam2wins(String team2wins) {
		this.team2wins = team2wins;
	}

	public void setTimeupdated(String timeupdated) {
		this.timeupdated = timeupdated;
	}

	public void setType(String type) {
		this.type = type;
	}


}
