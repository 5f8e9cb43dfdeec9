/*
 * Holds one polygon from an event map: its polygon text, id, degree, size id and sport id, all as
 * strings with plain accessors. EventDetail_Data keeps a list of these under the key polygons.
 */
package com.lanlenor.pabs.bean;

import java.io.Serializable;

public class EventDetail_Polygons implements Serializable
{
    /**
     * degree is text, so any numeric use needs the caller to parse it first, and a missing value
     * stays null.
     */
    private String degree;
    private String polygon;
    private String polygonid;
    private String sizeid;
    private String sportid;

    public String getDegree()
    {
        return degree;
    }

    public String getPolygon()
    {
        return polygon;
    }

    public String getPolygonid()
    {
        return polygonid;
    }

    public String getSizeid()
    {
        return sizeid;
    }

    public String getSportid()
    {
        return sportid;
    }

    public void setDegree(String degree)
    {
        this.degree = degree;
    }

    public void setPolygon(String polygon)
    {
        this.polygon = polygon;
    }

    public void setPolygonid(String polygonid)
    {
        this.polygonid = polygonid;
    }

    public void setSizeid(String sizeid)
    {
        this.sizeid = sizeid;
    }

    public void setSportid(String sportid)
    {
        this.sportid = sportid;
    }

}
