package com.lanlenor.pabs.bean;

/**
 * Element type of CityMainObjectBean's city list. Nothing reads its members.
 */
public class CityBeanData {
}
