package com.lanlenor.pabs.bean;

/**
 * Element type of CountryMainObjectBean's country list. Nothing reads its members.
 */
public class CountryBeanData {
}
