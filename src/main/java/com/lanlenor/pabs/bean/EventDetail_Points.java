/*
 * Describes one map point: a location id and name, a pin name, and a points value with its own id,
 * all kept as text. It repeats the pinname, points and pointsid fields of EWMarker and adds the
 * two location fields. EventDetail_Data holds a list of these.
 */
package com.lanlenor.pabs.bean;

import java.io.Serializable;

public class EventDetail_Points implements Serializable
{
    private String locationid;
    private String locationname;
    private String pinname;
    /**
     * The points value stays one unparsed string, and any structure inside it is left to callers
     * to read.
     */
    private String points;
    private String pointsid;

    public String getLocationid()
    {
        return locationid;
    }

    public String getLocationname()
    {
        return locationname;
    }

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

    public void setLocationid(String locationid)
    {
        this.locationid = locationid;
    }

    public void setLocationname(String locationname)
    {
        this.locationname = locationname;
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
