/*
 * Holds one event line as a text value plus its line id. EventDetail_Data keeps a list of these,
 * and because the class is Serializable, both String fields are its serialized state.
 */
package com.lanlenor.pabs.bean;

import java.io.Serializable;

public class EventDetail_Eventlines implements Serializable
{
    private String eventlines;
    private String lineid;

    public String getEventlines()
    {
        return eventlines;
    }

    public String getLineid()
    {
        return lineid;
    }

    public void setEventlines(String eventlines)
    {
        this.eventlines = eventlines;
    }

    public void setLineid(String lineid)
    {
        this.lineid = lineid;
    }

}
