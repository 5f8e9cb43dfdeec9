/*
 * Wraps a list of CountryBeanData under countries; getCountries returns that same list, or null
 * before setCountries is called.
 */
package com.lanlenor.pabs.bean;

import java.util.ArrayList;

public class CountryMainObjectBean {
    private ArrayList<CountryBeanData> countries;

    public ArrayList<CountryBeanData> getCountries() {
        return countries;
    }

    public void setCountries(ArrayList<CountryBeanData> countries) {
        this.countries = countries;
    }
}
