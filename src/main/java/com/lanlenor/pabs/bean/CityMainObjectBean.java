package com.lanlenor.pabs.bean;

import java.util.ArrayList;

public class CityMainObjectBean {
    /**
     * The setter's parameter is named countries but writes cities.
     */
    private ArrayList<CityBeanData> cities;

    public ArrayList<CityBeanData> getCities() {
        return cities;
    }

    public void setCities(ArrayList<CityBeanData> countries) {
        this.cities = countries;
    }
}
