/*
 * Holds one rectangle with its angle, bounds and color as strings, an int id and a separate string
 * id. Unlike EventDetail_Points, it is not Serializable.
 */
package com.lanlenor.pabs.bean;

public class EventDetail_Rectangles
{
    private int id;
    /**
     * The fields keep snake_case names while the accessors drop the underscore, as in getRctAngle.
     * The fields, not the accessors, decide the keys that a field-based mapper reads.
     */
    private String rct_angle;
    private String rct_bounds;
    private String rct_color;
    private String rctid;

    public int getId()
    {
        return id;
    }

    public String getRctAngle()
    {
        return rct_angle;
    }

    public String getRctBounds()
    {
        return rct_bounds;
    }

    public String getRctColor()
    {
        return rct_color;
    }

    public String getRctid()
    {
        return rctid;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public void setRctAngle(String rct_angle)
    {
        this.rct_angle = rct_angle;
    }

    public void setRctBounds(String rct_bounds)
    {
        this.rct_bounds = rct_bounds;
    }

    public void setRctColor(String rct_color)
    {
        this.rct_color = rct_color;
    }

    public void setRctid(String rctid)
    {
        this.rctid = rctid;
    }

}
