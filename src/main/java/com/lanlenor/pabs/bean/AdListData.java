/*
 * Holds one ad-list record as plain mutable data, with no logic beyond getters and setters that
 * copy a single field in or out. Every field is public, so code can bypass the accessors, and both
 * routes touch the same storage. Most values, including lat and lng, are kept as strings; only
 * iseventimage and visibleonslider are ints. Two accessor pairs use names that differ from their
 * fields: the adbanner pair reads and writes image, and the previewlink pair reads and writes
 * fulladlink.
 */
package com.lanlenor.pabs.bean;

import java.io.Serializable;

/**
 * Implements Serializable so instances can go through Java object serialization, and every field
 * is a String or int. No serialVersionUID is declared, so the JVM computes one. Adding, removing
 * or retyping a field changes that value, and bytes written before the change then fail to read
 * back with InvalidClassException.
 */
public class AdListData implements Serializable{
    public String adtype;
    public String description;
    public String offerdescription;
    public String visible;
    public String advertiseid;
    public String advertise;
    public String adlink;
    /**
     * Reached through getPreviewlink and setPreviewlink, or directly because the field is public;
     * no accessor here carries the fulladlink name.
     */
    public String fulladlink;
    /**
     * Coordinates are kept as text. A caller that needs numbers must parse them, and
     * Double.parseDouble throws on null or on non-numeric text.
     */
    public String lat;
    public String lng;
    /**
     * One of only two int fields. An instance whose value was never set reads 0 here, not null, so
     * 0 cannot be told apart from an absent value.
     */
    public int iseventimage;
    public String viewlink;
    public String altitude;
    public String angle;
    public String diameter;
    public String width;
    public String height;
    public String imgsize;
    public String imgwidth;
    public String imgheight;
    public String bounds;
    public String shape;
    public String catid;
    public String catname;
    public String website;
    /**
     * An int here, while AdvertiseModel keeps the same-named field as a String. Copying between
     * the two therefore needs a conversion such as Integer.parseInt, which throws on non-numeric
     * text.
     */
    public int visibleonslider;
    public String imgopacity;
    public String hasoffer;
    public String size;
    public String length;
    /**
     * Text here, whereas AdvertiseModel stores both rating and bounds as ints.
     */
    public String rating;
    public String radius;
    public String rotation;
    /**
     * Backing field for getAdbanner and setAdbanner; this class has no getImage.
     */
    public String image;
    public String title;

    /**
     * Returns the image field under the adbanner name. The result is null until setAdbanner, or a
     * direct write to image, gives it a value.
     */
    public String getAdbanner() {
        return image;
    }

    public String getAdlink() {
        return adlink;
    }

    public String getAdtype() {
        return adtype;
    }

    public String getAdvertise() {
        return advertise;
    }

    public String getAdvertiseid() {
        return advertiseid;
    }

    public String getAltitude() {
        return altitude;
    }

    public String getAngle() {
        return angle;
    }

    public String getBounds() {
        return bounds;
    }

    public String getCatid() {
        return catid;
    }

    public String getCatname() {
        return catname;
    }

    public String getDescription() {
        return description;
    }

    public String getDiameter() {
        return diameter;
    }

    public String getHasoffer() {
        return hasoffer;
    }

    public String getHeight() {
        return height;
    }

    public String getImgheight() {
        return imgheight;
    }

    public String getImgopacity() {
        return imgopacity;
    }

    public String getImgsize() {
        return imgsize;
    }

    public String getImgwidth() {
        return imgwidth;
    }

    public int getIseventimage() {
        return iseventimage;
    }

    public String getLat() {
        return lat;
    }

    public String getLength() {
        return length;
    }

    public String getLng() {
        return lng;
    }

    public String getOfferdescription() {
        return offerdescription;
    }

    /**
     * Returns fulladlink, not viewlink. The two links are separate fields that are set
     * independently.
     */
    public String getPreviewlink() {
        return fulladlink;
    }

    public String getRadius() {
        return radius;
    }

    public String getRating() {
        return rating;
    }

    public String getRotation() {
        return rotation;
    }

    public String getShape() {
        return shape;
    }

    public String getSize() {
        return size;
    }

    public String getTitle() {
        return title;
    }

    public String getViewlink() {
        return viewlink;
    }

    public String getVisible() {
        return visible;
    }

    public int getVisibleonslider() {
        return visibleonslider;
    }

    public String getWebsite() {
        return website;
    }

    public String getWidth() {
        return width;
    }

    /**
     * Writes image, so a later getAdbanner returns the same reference.
     */
    public void setAdbanner(String image) {
        this.image = image;
    }

    public void setAdlink(String adlink) {
        this.adlink = adlink;
    }

    public void setAdtype(String adtype) {
        this.adtype = adtype;
    }

    public void setAdvertise(String advertise) {
        this.advertise = advertise;
    }

    public void setAdvertiseid(String advertiseid) {
        this.advertiseid = advertiseid;
    }

    public void setAltitude(String altitude) {
        this.altitude = altitude;
    }

    public void setAngle(String angle) {
        this.angle = angle;
    }

    public void setBounds(String bounds) {
        this.bounds = bounds;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiameter(String diameter) {
        this.diameter = diameter;
    }

    public void setHasoffer(String hasoffer) {
        this.hasoffer = hasoffer;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setImgheight(String imgheight) {
        this.imgheight = imgheight;
    }

    public void setImgopacity(String imgopacity) {
        this.imgopacity = imgopacity;
    }

    public void setImgsize(String imgsize) {
        this.imgsize = imgsize;
    }

    public void setImgwidth(String imgwidth) {
        this.imgwidth = imgwidth;
    }

    public void setIseventimage(int iseventimage) {
        this.iseventimage = iseventimage;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setOfferdescription(String offerdescription) {
        this.offerdescription = offerdescription;
    }

    /**
     * Writes only fulladlink and leaves viewlink unchanged.
     */
    public void setPreviewlink(String fulladlink) {
        this.fulladlink = fulladlink;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setRotation(String rotation) {
        this.rotation = rotation;
    }

    public void setShape(String shape) {
        this.shape = shape;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setViewlink(String viewlink) {
        this.viewlink = viewlink;
    }

    public void setVisible(String visible) {
        this.visible = visible;
    }

    public void setVisibleonslider(int visibleonslider) {
        this.visibleonslider = visibleonslider;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setWidth(String width) {
        this.width = width;
    }
}
