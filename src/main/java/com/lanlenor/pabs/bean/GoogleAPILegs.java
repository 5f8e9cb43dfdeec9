/*
 * Describes one leg of a route: its distance, its duration and an ordered list of GoogleAPISteps.
 */
package com.lanlenor.pabs.bean;

import java.util.ArrayList;

public class GoogleAPILegs {
    private GoogleAPIDistance distance;
    private GoogleAPIDuration duration;
    /**
     * This list starts empty, so getSteps never returns null unless setSteps is given null. Every
     * other list holder in this package starts as null instead.
     */
    private ArrayList<GoogleAPISteps> steps = new ArrayList();

    public GoogleAPIDistance getDistance() {
        return this.distance;
    }

    public GoogleAPIDuration getDuration() {
        return this.duration;
    }

    public ArrayList<GoogleAPISteps> getSteps() {
        return this.steps;
    }

    public void setDistance(GoogleAPIDistance argDistance) {
        this.distance = argDistance;
    }

    public void setDuration(GoogleAPIDuration arg) {
        this.duration = arg;
    }

    public void setSteps(ArrayList<GoogleAPISteps> argSteps) {
        this.steps = argSteps;
    }
}
