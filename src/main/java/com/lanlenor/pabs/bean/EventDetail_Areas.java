/*
 * Holds one map area entry: its area text, color, id and an isback value, all as strings with
 * plain accessors. EventDetail_Data keeps a list of these under areas.
 */
package com.lanlenor.pabs.bean;

import java.io.Serializable;

public class EventDetail_Areas implements Serializable
{
    private String area;
    private String areacolor;
    private String areaid;
    /**
     * isback is a String rather than a boolean, so callers compare its text instead of testing a
     * flag.
     */
    private String isback;

    public String getArea()
    {
        return area;
    }

    public String getAreacolor()
    {
        return areacolor;
    }

    public String getAreaid()
    {
        return areaid;
    }

    public String getIsback()
    {
        return isback;
    }

    public void setArea(String area)
    {
        this.area = area;
    }

    public void setAreacolor(String areacolor)
    {
        this.areacolor = areacolor;
    }

    public void setAreaid(String areaid)
    {
        this.areaid = areaid;
    }

    public void setIsback(String isback)
    {
        this.isback = isback;
    }

}
