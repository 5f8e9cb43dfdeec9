/*
 * Holds one map overlay record as plain fields, each with a getter and setter: text, colours,
 * font, shadow, size, angle, bounds and a latitude/longitude position, plus an integer id, a point
 * string and a pin name string. Nothing is parsed or checked. Every value, including the
 * numeric-looking ones, comes back exactly as the setter stored it.
 */
package com.lanlenor.pabs.bean;

public class EventOverlay {
    /**
     * This is a primitive int, so it reads 0 until setId is called. The separate ovr_id string is
     * never linked to it.
     */
    private int id;
    private String ovrbounds;
    private String ovr_angle;
    private String ovr_bgcolor;
    private String ovr_fontfamily;
    private String ovr_fontsize;
    private String ovr_height;
    private String ovr_id;
    /**
     * Latitude and longitude are kept as text. Any caller that needs numbers has to parse them,
     * and a null or unparsable value reaches that caller unchanged.
     */
    private String ovr_latitude;
    private String ovr_longitude;
    private String ovr_shadowcolor;
    private String ovr_shadowsize;
    private String ovr_text;
    private String ovr_textcolor;
    private String ovr_width;
    private String point;
    private String pinname;

    public int getId() {
        return this.id;
    }

    public String getOvrAngle() {
        return this.ovr_angle;
    }

    public String getOvrBgcolor() {
        return this.ovr_bgcolor;
    }

    public String getOvrFontsize() {
        return this.ovr_fontsize;
    }

    public String getOvrHeight() {
        return this.ovr_height;
    }

    public String getOvrId() {
        return this.ovr_id;
    }

    public String getOvrLatitude() {
        return this.ovr_latitude;
    }

    public String getOvrLongitude() {
        return this.ovr_longitude;
    }

    public String getOvrShadowcolor() {
        return this.ovr_shadowcolor;
    }

    public String getOvrShadowsize() {
        return this.ovr_shadowsize;
    }

    public String getOvrText() {
        return this.ovr_text;
    }

    public String getOvrTextcolor() {
        return this.ovr_textcolor;
    }

    public String getOvrWidth() {
        return this.ovr_width;
    }

    /**
     * This accessor pair keeps the underscore from the field name, while the other accessors drop
     * it. A property lookup built from these method names therefore sees ovr_fontfamily here, not
     * the ovrFontfamily pattern the rest follow, so code that finds properties by name has to use
     * this spelling.
     */
    public String getOvr_fontfamily() {
        return this.ovr_fontfamily;
    }

    /**
     * Bounds are kept as a single opaque string, and nothing here splits them into parts.
     */
    public String getOvrbounds() {
        return this.ovrbounds;
    }

    public String getPinname() {
        return this.pinname;
    }

    public String getPoint() {
        return this.point;
    }

    public void setId(int argId) {
        this.id = argId;
    }

    public void setOvrAngle(String argOvrAngle) {
        this.ovr_angle = argOvrAngle;
    }

    public void setOvrBgcolor(String argOvrBgcolor) {
        this.ovr_bgcolor = argOvrBgcolor;
    }

    public void setOvrFontsize(String argOvrFontsize) {
        this.ovr_fontsize = argOvrFontsize;
    }

    public void setOvrHeight(String argOvrHeight) {
        this.ovr_height = argOvrHeight;
    }

    public void setOvrId(String argOvrId) {
        this.ovr_id = argOvrId;
    }

    public void setOvrLatitude(String argOvrLatitude) {
        this.ovr_latitude = argOvrLatitude;
    }

    public void setOvrLongitude(String argOvrLongitude) {
        this.ovr_longitude = argOvrLongitude;
    }

    public void setOvrShadowcolor(String argOvrShadowcolor) {
        this.ovr_shadowcolor = argOvrShadowcolor;
    }

    public void setOvrShadowsize(String argOvrShadowsize) {
        this.ovr_shadowsize = argOvrShadowsize;
    }

    public void setOvrText(String argOvrText) {
        this.ovr_text = argOvrText;
    }

    public void setOvrTextcolor(String argOvrTextcolor) {
        this.ovr_textcolor = argOvrTextcolor;
    }

    public void setOvrWidth(String argOvrWidth) {
        this.ovr_width = argOvrWidth;
    }

    public void setOvr_fontfamily(String argOvr_fontfamily) {
        this.ovr_fontfamily = argOvr_fontfamily;
    }

    public void setOvrbounds(String argOvrbounds) {
        this.ovrbounds = argOvrbounds;
    }

    /**
     * Unlike the other setters, this one takes a parameter named the same as the field. The this.
     * prefix is what makes the assignment reach the field instead of the parameter.
     */
    public void setPinname(String pinname) {
        this.pinname = pinname;
    }

    public void setPoint(String argPoint) {
        this.point = argPoint;
    }
}
