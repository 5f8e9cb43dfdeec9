/*
 * Holds one advertiser record as mutable data, with one getter and setter per field and no other
 * logic. All fields are public, so direct writes and the setters share the same storage. Every
 * field except adbannercloud has a same-named field in AdListData, but some types differ: bounds
 * and rating are ints here and strings there, and visibleonslider is a String here and an int
 * there. Here image and fulladlink are exposed under their own names.
 */
package com.lanlenor.pabs.bean;

public class AdvertiseModel {

  public  String adtype;
  public  String catid;
  public  String catname;
  public  String radius;
  public  String title;
  public  String size;
  public  String diameter;
  public  String description;
  public  String height;
  public  String advertiseid;
  public  String length;
  public  String angle;
  /**
   * Exposed as getImage and setImage, whereas AdListData reaches the same field name through
   * getAdbanner.
   */
  public  String image;
  public  String visible;
  public  String imgheight;
  public  String altitude;
  public  String imgwidth;
  public  String shape;
  public  String imgopacity;
  public  String hasoffer;
  /**
   * The only field with no same-named field in AdListData, so code converting between the two
   * types has nowhere to put it.
   */
  public  String adbannercloud;
  public  String rotation;
  public  String offerdescription;
  public  String width;
  public  String website;
  /**
   * A String here but an int in AdListData, so a conversion must parse or format it.
   */
  public  String visibleonslider;
  public  String lat;
  public  String lng;
  /**
   * An int, as in AdListData; an unset value reads 0.
   */
  public  int iseventimage;
  /**
   * Has a direct getFulladlink and setFulladlink pair, unlike AdListData, which reaches the same
   * field through the previewlink accessors.
   */
  public  String fulladlink;
  /**
   * An int, whereas AdListData keeps bounds as text. An unset value reads 0, and converting text
   * such as "12.5" with Integer.parseInt throws NumberFormatException.
   */
  public  int bounds;
  /**
   * Also an int here and a String in AdListData, so a fractional rating cannot be stored in this
   * field.
   */
  public  int rating;

    public String getAdbannercloud() {
        return adbannercloud;
    }

    public String getAdtype() {
        return adtype;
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

    public int getBounds() {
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

    /**
     * Returns fulladlink unchanged, which is null when it was never set.
     */
    public String getFulladlink() {
        return fulladlink;
    }

    public String getHasoffer() {
        return hasoffer;
    }

    public String getHeight() {
        return height;
    }

    public String getImage() {
        return image;
    }

    public String getImgheight() {
        return imgheight;
    }

    public String getImgopacity() {
        return imgopacity;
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

    public String getRadius() {
        return radius;
    }

    public int getRating() {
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

    public String getVisible() {
        return visible;
    }

    public String getVisibleonslider() {
        return visibleonslider;
    }

    public String getWebsite() {
        return website;
    }

    public String getWidth() {
        return width;
    }

    public void setAdbannercloud(String adbannercloud) {
        this.adbannercloud = adbannercloud;
    }

    public void setAdtype(String adtype) {
        this.adtype = adtype;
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

    public void setBounds(int bounds) {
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

    public void setFulladlink(String fulladlink) {
        this.fulladlink = fulladlink;
    }

    public void setHasoffer(String hasoffer) {
        this.hasoffer = hasoffer;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImgheight(String imgheight) {
        this.imgheight = imgheight;
    }

    public void setImgopacity(String imgopacity) {
        this.imgopacity = imgopacity;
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

    public void setRadius(String radius) {
        this.radius = radius;
    }

    public void setRating(int rating) {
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

    public void setVisible(String visible) {
        this.visible = visible;
    }

    public void setVisibleonslider(String visibleonslider) {
        this.visibleonslider = visibleonslider;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setWidth(String width) {
        this.width = width;
    }
}
