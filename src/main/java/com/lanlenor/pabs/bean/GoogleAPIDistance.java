package com.lanlenor.pabs.bean;

/**
 * Distance of a route leg: readable text (e.g. "3.2 mi") and the value in metres.
 */
public class GoogleAPIDistance {
    private String text;
    /**
     * value is whole metres, for example about 5150 for "3.2 mi". Use it rather than text for sums
     * and comparisons.
     */
    private int value;

    public String getText() {
        return this.text;
    }

    public int getValue() {
        return this.value;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
