/*
 * Holds one polyline: its polylines text, color and width, an int id and a separate string line
 * id. Unlike the Serializable beans beside it, this class does not implement Serializable.
 */
package com.lanlenor.pabs.bean;

public class EventDetail_Polylines
{
    private String color;
    /**
     * The int id defaults to 0 when absent, while lineid is a separate string that may be null.
     */
    private int id;
    private String lineid;
    private String polylines;
    /**
     * Width is kept as a string, so callers must parse it before using it as a number.
     */
    private String width;

    public String getColor()
    {
        return color;
    }

    public int getId()
    {
        return id;
    }

    public String getLineid()
    {
        return lineid;
    }

    public String getPolylines()
    {
        return polylines;
    }

    public String getWidth()
    {
        return width;
    }

    public void setColor(String color)
    {
        this.color = color;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public void setLineid(String lineid)
    {
        this.lineid = lineid;
    }

    public void setPolylines(String polylines)
    {
        this.polylines = polylines;
    }

    public void setWidth(String width)
    {
        this.width = width;
    }

}
