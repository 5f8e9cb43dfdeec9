/*
 * Holds one contest entry as mutable data: status, id, description, winningprice, the winner's
 * name and id, image and photo links, a purchased string, and an embedded AdvertiseModel. Fields
 * are public and each has a getter and setter. The only renamed pair is getImage and setImage,
 * which read and write imageurl. videoThumbnail carries a Gson SerializedName, so it maps to the
 * JSON key video_thumbnail.
 */
package com.lanlenor.pabs.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ContestListModel implements Serializable {

    public String status;
    public int id;
    public String description;
    public String winningprice;
    /**
     * adid and advertiseid are separate strings, and nothing here keeps them consistent with
     * advertise.advertiseid.
     */
    public String adid;
    public String advertiseid;
    /**
     * A nested object, which Gson fills from a JSON object under the advertise key unless the Gson
     * instance applies a naming policy. It stays null when that key is absent.
     */
    public AdvertiseModel advertise;
    public String title;
    public String winnername;
    @SerializedName("video_thumbnail")
    public String videoThumbnail;
    public String imageurl;
    public String advertiseweb;
    public String photo;
    public String purchased;


    public String getAdid() {
        return adid;
    }

    public void setAdid(String adid) {
        this.adid = adid;
    }

    public AdvertiseModel getAdvertise() {
        return advertise;
    }

    public void setAdvertise(AdvertiseModel advertise) {
        this.advertise = advertise;
    }

    public String getAdvertiseid() {
        return advertiseid;
    }

    public void setAdvertiseid(String advertiseid) {
        this.advertiseid = advertiseid;
    }

    public String getAdvertiseweb() {
        return advertiseweb;
    }

    public void setAdvertiseweb(String advertiseweb) {
        this.advertiseweb = advertiseweb;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns imageurl; this class has no field named image.
     */
    public String getImage() {
        return imageurl;
    }

    public void setImage(String image) {
        this.imageurl = image;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }


    public String getPurchased() {
        return purchased;
    }

    public void setPurchased(String purchased) {
        this.purchased = purchased;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideoThumbnail() {
        return videoThumbnail;
    }

    public void setVideoThumbnail(String videoThumbnail) {
        this.videoThumbnail = videoThumbnail;
    }

    public String getWinnerid() {
        return winnerid;
    }

    public void setWinnerid(String winnerid) {
        this.winnerid = winnerid;
    }

    public String getWinnername() {
        return winnername;
    }

    public void setWinnername(String winnername) {
        this.winnername = winnername;
    }

    public String getWinningprice() {
        return winningprice;
    }

    public void setWinningprice(String winningprice) {
        this.winningprice = winningprice;
    }

    /**
     * Declared last but behaves like any other field; getWinnerid and setWinnerid above use it.
     */
    public String winnerid;

}
