/*
 * Represents one route in that tree and holds its GoogleAPILegs list, which stays null until
 * setLegs runs.
 */
package com.lanlenor.pabs.bean;

import java.util.ArrayList;

public class GoogleAPIRoutes {
    private ArrayList<GoogleAPILegs> legs;

    public ArrayList<GoogleAPILegs> getLegs() {
        return this.legs;
    }

    public void setLegs(ArrayList<GoogleAPILegs> argLegs) {
        this.legs = argLegs;
    }
}
