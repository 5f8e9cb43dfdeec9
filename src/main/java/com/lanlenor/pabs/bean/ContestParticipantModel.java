/*
 * Holds one contest participant as Gson-mapped data: names, email, username, location strings, an
 * id and media references. Every field carries an explicit SerializedName, and only photoThumbnail
 * and videoThumbnail differ from their JSON keys, photo_thumbnail and video_thumbnail. Fields are
 * private, so access goes through the getter and setter pairs. toString builds a one-line dump of
 * all thirteen values.
 */
package com.lanlenor.pabs.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ContestParticipantModel implements Serializable {
    @SerializedName("photo_thumbnail")
    private String photoThumbnail;
    @SerializedName("fname")
    private String fname;
    /**
     * Typed Object, so Gson keeps whatever JSON shape arrives: a String, a Double for any number,
     * a Boolean, a List, a LinkedTreeMap for an object, or null. Callers must check the type
     * before casting.
     */
    @SerializedName("photo")
    private Object photo;
    @SerializedName("video")
    private String video;
    @SerializedName("usercountry")
    private String usercountry;
    @SerializedName("video_thumbnail")
    private String videoThumbnail;
    @SerializedName("userstate")
    private String userstate;
    @SerializedName("lname")
    private String lname;
    @SerializedName("usercity")
    private String usercity;
    /**
     * Object for the same reason as photo; a JSON value of 3 arrives as the Double 3.0.
     */
    @SerializedName("selfie")
    private Object selfie;
    /**
     * A missing id key leaves the int at its default of 0.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("email")
    private String email;
    @SerializedName("username")
    private String username;

    public String getPhotoThumbnail() {
        return photoThumbnail;
    }

    public void setPhotoThumbnail(String photoThumbnail) {
        this.photoThumbnail = photoThumbnail;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public Object getPhoto() {
        return photo;
    }

    public void setPhoto(Object photo) {
        this.photo = photo;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getUsercountry() {
        return usercountry;
    }

    public void setUsercountry(String usercountry) {
        this.usercountry = usercountry;
    }

    public String getVideoThumbnail() {
        return videoThumbnail;
    }

    public void setVideoThumbnail(String videoThumbnail) {
        this.videoThumbnail = videoThumbnail;
    }

    public String getUserstate() {
        return userstate;
    }

    public void setUserstate(String userstate) {
        this.userstate = userstate;
    }

    public String getLname() {
        return lname;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    public String getUsercity() {
        return usercity;
    }

    public void setUsercity(String usercity) {
        this.usercity = usercity;
    }

    public Object getSelfie() {
        return selfie;
    }

    public void setSelfie(Object selfie) {
        this.selfie = selfie;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String toString() {
        return
                "ContestParticipantModel{" +
                        "photo_thumbnail = '" + photoThumbnail + '\'' +
                        ",fname = '" + fname + '\'' +
                        ",photo = '" + photo + '\'' +
                        ",video = '" + video + '\'' +
                        ",usercountry = '" + usercountry + '\'' +
                        ",video_thumbnail = '" + videoThumbnail + '\'' +
                        ",userstate = '" + userstate + '\'' +
                        ",lname = '" + lname + '\'' +
                        ",usercity = '" + usercity + '\'' +
                        ",selfie = '" + selfie + '\'' +
                        ",id = '" + id + '\'' +
                        ",email = '" + email + '\'' +
                        ",username = '" + username + '\'' +
                        "}";
    }
}
