package com.lanlenor.pabs.bean;

/**
 * Duration of a route leg: readable text (e.g. "9 mins") and the value in seconds.
 */
public class GoogleAPIDuration {
    private String text;
    /**
     * value is whole seconds, for example about 540 for "9 mins"; the text is rounded for display.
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
