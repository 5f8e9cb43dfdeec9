/*
 * Wraps a list of CityBeanData under cities; getCities returns null until setCities is called.
 */
package com.lanlenor.pabs.bean;

import java.util.ArrayList;

public class CityMainObjectBean {
    private ArrayList<CityBeanData> cities;

    public ArrayList<CityBeanData> getCities() {
        return cities;
    }

    public void setCities(ArrayList<CityBeanData> cities) {
        this.cities = cities;
    }
}
