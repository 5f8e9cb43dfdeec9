/*
 * Wraps a gallery response made of a success flag and a list of GalleryimageData entries.
 */
package com.lanlenor.pabs.bean;

import java.util.ArrayList;

public class GalleryMainObject {
    /**
     * This list is null until setGalleryimages runs. The getter hands back the same list, so edits
     * made to it change this object.
     */
    private ArrayList<GalleryimageData> galleryimages;
    private boolean success;

    public ArrayList<GalleryimageData> getGalleryimages() {
        return this.galleryimages;
    }

    public boolean getSuccess() {
        return this.success;
    }

    public void setGalleryimages(ArrayList<GalleryimageData> argGalleryimages) {
        this.galleryimages = argGalleryimages;
    }

    public void setSuccess(boolean argSuccess) {
        this.success = argSuccess;
    }
}
