/*
 * Holds one news post: id, title, author name, slug, full and shortened body, publish flag,
 * several date strings and three sizes of image URL. It is Serializable. Its fields are public as
 * well as having accessors, so values can be read or written either way.
 */
package com.lanlenor.pabs.bean;

import java.io.Serializable;

public class NewsModel implements Serializable {
    /**
     * Each string field starts as the empty string, so an unset field reads as "" rather than
     * null. Only a setter call or direct assignment with null can make it null.
     */
    public String image_large_url = "";
    public String image_medium_url = "";
    public String image_thumbnail_url = "";
    /**
     * Publish state is stored as text, not a boolean, so any check on it compares strings.
     */
    public String is_published = "";
    public String post_body = "";
    /**
     * The shortened body is stored separately and is not derived from post_body. Changing one
     * leaves the other as it was.
     */
    public String post_body_limited = "";
    /**
     * The three date fields sit side by side with no conversion between them. Each holds whatever
     * string was last set.
     */
    public String posted_at = "";
    public String posted_hr_date = "";
    public String postdate = "";
    public String slug = "";
    public String title = "";
    public String username = "";

    /**
     * This is a primitive int with no initializer, so it is 0 until it is set.
     */
    public int id;

    public int getId() {
        return this.id;
    }

    public String getImage_large_url() {
        return this.image_large_url;
    }

    public String getImage_medium_url() {
        return this.image_medium_url;
    }

    public String getImage_thumbnail_url() {
        return this.image_thumbnail_url;
    }

    public String getIs_published() {
        return this.is_published;
    }

    public String getPost_body() {
        return this.post_body;
    }

    public String getPost_body_limited() {
        return this.post_body_limited;
    }

    public String getPostdate() {
        return this.postdate;
    }

    public String getPosted_at() {
        return this.posted_at;
    }

    public String getPosted_hr_date() {
        return this.posted_hr_date;
    }

    public String getSlug() {
        return this.slug;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUsername() {
        return this.username;
    }

    public void setId(int argId) {
        this.id = argId;
    }

    public void setImage_large_url(String argImage_large_url) {
        this.image_large_url = argImage_large_url;
    }

    public void setImage_medium_url(String argImage_medium_url) {
        this.image_medium_url = argImage_medium_url;
    }

    public void setImage_thumbnail_url(String argImage_thumbnail_url) {
        this.image_thumbnail_url = argImage_thumbnail_url;
    }

    public void setIs_published(String argIs_published) {
        this.is_published = argIs_published;
    }

    public void setPost_body(String argPost_body) {
        this.post_body = argPost_body;
    }

    public void setPost_body_limited(String argPost_body_limited) {
        this.post_body_limited = argPost_body_limited;
    }

    public void setPostdate(String argPostdate) {
        this.postdate = argPostdate;
    }

    public void setPosted_at(String argPosted_at) {
        this.posted_at = argPosted_at;
    }

    public void setPosted_hr_date(String argPosted_hr_date) {
        this.posted_hr_date = argPosted_hr_date;
    }

    public void setSlug(String argSlug) {
        this.slug = argSlug;
    }

    public void setTitle(String argTitle) {
        this.title = argTitle;
    }

    public void setUsername(String argUsername) {
        this.username = argUsername;
    }
}
