/*
 * Serializable pair of a score id and a referee id whose equality and hash code depend on the
 * referee id alone, so a hash-based set keeps one entry per referee whatever the score id.
 */
package com.lanlenor.pabs.model;

import java.io.Serializable;

public class EditScoreRefereeModel implements Serializable{

    private String scoreid="";
    private String refid="";

    public String getScoreid() {
        return scoreid;
    }

    public void setScoreid(String scoreid) {
        this.scoreid = scoreid;
    }

    public String getRefid() {
        return refid;
    }

    public void setRefid(String refid) {
        this.refid = refid;
    }
    @Override
    public boolean equals(Object object)
    {
        boolean isEqual= false;

        if (object != null && object instanceof EditScoreRefereeModel)
        {
            EditScoreRefereeModel ed = (EditScoreRefereeModel) object;
            isEqual = (this.refid.equals(ed.refid));
        }

        return isEqual;
    }

    @Override
    public int hashCode() {
        // Hashes the same field that equals compares, which keeps the two consistent.
        return refid.hashCode();

    }

}
