/*
 * Pairs a highlighter id with its highlighterlines text as one entry of the highlighterlines list
 * in EventDetail_Data. The accessors pass both strings through unchanged.
 */
package com.lanlenor.pabs.bean;

import java.io.Serializable;

public class EventDetail_Highlighterlines implements Serializable
{
    private String highlighterid;
    private String highlighterlines;
    public String getHighlighterid()
    {
        return highlighterid;
    }

    public String getHighlighterlines()
    {
        return highlighterlines;
    }

    public void setHighlighterid(String highlighterid)
    {
        this.highlighterid = highlighterid;
    }

    public void setHighlighterlines(String highlighterlines)
    {
        this.highlighterlines = highlighterlines;
    }
}
