/*
 * Pairs a measure id with its measurelines text as one entry of the measurelines list in
 * EventDetail_Data. No serialVersionUID is declared, so Java derives one from the fields, and
 * changing them stops older serialized copies from being read.
 */
package com.lanlenor.pabs.bean;

import java.io.Serializable;

public class EventDetail_Measurelines implements Serializable
{
    private String measureid;
    private String measurelines;

    public String getMeasureid()
    {
        return measureid;
    }

    public String getMeasurelines()
    {
        return measurelines;
    }

    public void setMeasureid(String measureid)
    {
        this.measureid = measureid;
    }

    public void setMeasurelines(String measurelines)
    {
        this.measurelines = measurelines;
    }

}
