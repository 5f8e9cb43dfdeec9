/*
 * Pairs a gallery id with an images string, both stored as given. It is Serializable, so instances
 * can travel through Java serialization.
 */
package com.lanlenor.pabs.bean;

import java.io.Serializable;

public class GalleryimageData implements Serializable {
    private String galleryid;
    private String images;

    public String getGalleryid() {
        return this.galleryid;
    }

    public String getImages() {
        return this.images;
    }

    public void setGalleryid(String argGalleryid) {
        this.galleryid = argGalleryid;
    }

    public void setImages(String argImages) {
        this.images = argImages;
    }
}
