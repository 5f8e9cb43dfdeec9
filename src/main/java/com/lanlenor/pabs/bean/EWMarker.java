/*
 * Holds one marker entry made of a pin name, a points value and that value's id, all as strings
 * with plain accessors. EventDetail_Data keeps a list of these, and because the class is
 * Serializable, these three fields are its serialized state.
 */
package com.lanlenor.pabs.bean;

import java.io.Serializable;

public class EWMarker implements Serializable
{
    private String pinname;
    private String points;
    private String pointsid;
    public String getPinname()
    {
        return pinname;
    }

    public String getPoints()
    {
        return points;
    }

    public String getPointsid()
    {
        return pointsid;
    }

    public void setPinname(String pinname)
    {
        this.pinname = pinname;
    }

    public void setPoints(String points)
    {
        this.points = points;
    }

    public void setPointsid(String pointsid)
    {
        this.pointsid = pointsid;
    }

}
