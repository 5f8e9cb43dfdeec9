/*
 * Holds one map text label: its text, colors, font size and family, shadow, width and height, and
 * latitude and longitude, plus an int id, a string label id, a pin name and a point value. Every
 * value except id is a String passed through unchanged, so callers parse sizes, colors and
 * coordinates themselves. EventDetail_Data keeps a list of these under labels.
 */
package com.lanlenor.pabs.bean;

public class EventLabels
{
    /**
     * Defaults to 0 when absent and is separate from lbl_id, which is a string that may be null.
     */
    private int id;
    private String lbl_bgcolor;
    private String lbl_fontsize;
    private String lbl_height;
    private String lbl_id;
    /**
     * Latitude and longitude are stored as separate strings, so using them as a position means
     * parsing both to numbers, and nothing here checks their ranges.
     */
    private String lbl_latitude;
    private String lbl_longitude;
    private String lbl_shadowcolor;
    private String lbl_shadowsize;
    private String lbl_text;
    private String lbl_textcolor;
    private String lbl_width;
    private String pinname;
    /**
     * point and lbl_fontfamily share one declaration. point is held apart from the latitude and
     * longitude fields, and nothing keeps those values consistent.
     */
    private String point, lbl_fontfamily;

    public int getId()
    {
        return id;
    }

    public String getLblBgcolor()
    {
        return lbl_bgcolor;
    }

    public String getLblFontsize()
    {
        return lbl_fontsize;
    }

    public String getLblHeight()
    {
        return lbl_height;
    }

    public String getLblId()
    {
        return lbl_id;
    }

    public String getLblLatitude()
    {
        return lbl_latitude;
    }

    public String getLblLongitude()
    {
        return lbl_longitude;
    }

    public String getLblShadowcolor()
    {
        return lbl_shadowcolor;
    }

    public String getLblShadowsize()
    {
        return lbl_shadowsize;
    }

    public String getLblText()
    {
        return lbl_text;
    }

    public String getLblTextcolor()
    {
        return lbl_textcolor;
    }

    public String getLblWidth()
    {
        return lbl_width;
    }

    /**
     * Keeps the underscore in its name, unlike the other label accessors, so callers must use
     * getLbl_fontfamily exactly.
     */
    public String getLbl_fontfamily()
    {
        return lbl_fontfamily;
    }

    public String getPinname()
    {
        return pinname;
    }

    public String getPoint()
    {
        return point;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public void setLblBgcolor(String lbl_bgcolor)
    {
        this.lbl_bgcolor = lbl_bgcolor;
    }

    public void setLblFontsize(String lbl_fontsize)
    {
        this.lbl_fontsize = lbl_fontsize;
    }

    public void setLblHeight(String lbl_height)
    {
        this.lbl_height = lbl_height;
    }

    public void setLblId(String lbl_id)
    {
        this.lbl_id = lbl_id;
    }

    public void setLblLatitude(String lbl_latitude)
    {
        this.lbl_latitude = lbl_latitude;
    }

    public void setLblLongitude(String lbl_longitude)
    {
        this.lbl_longitude = lbl_longitude;
    }

    public void setLblShadowcolor(String lbl_shadowcolor)
    {
        this.lbl_shadowcolor = lbl_shadowcolor;
    }

    public void setLblShadowsize(String lbl_shadowsize)
    {
        this.lbl_shadowsize = lbl_shadowsize;
    }

    public void setLblText(String lbl_text)
    {
        this.lbl_text = lbl_text;
    }

    public void setLblTextcolor(String lbl_textcolor)
    {
        this.lbl_textcolor = lbl_textcolor;
    }

    public void setLblWidth(String lbl_width)
    {
        this.lbl_width = lbl_width;
    }

    public void setLbl_fontfamily(String lbl_fontfamily)
    {
        this.lbl_fontfamily = lbl_fontfamily;
    }

    public void setPinname(String pinname)
    {
        this.pinname = pinname;
    }

    public void setPoint(String point)
    {
        this.point = point;
    }

}
