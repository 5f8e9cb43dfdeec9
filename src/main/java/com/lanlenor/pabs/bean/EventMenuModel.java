/*
 * Holds one event menu entry: name, type, link, a has-link value, an id and a sorting value, all
 * as strings with plain accessors. EventDetail_Data keeps a list of these under menus.
 */
package com.lanlenor.pabs.bean;

import java.io.Serializable;

public class EventMenuModel implements Serializable
{
    /**
     * haslink is text rather than a boolean, so callers compare its value instead of testing it.
     */
    private String haslink;
    private String menuid;
    private String menulink;
    private String menuname;
    private String menutype;
    /**
     * sorting is a String, so ordering by it as text puts "10" before "9". Parse it to a number to
     * sort numerically.
     */
    private String sorting;

    public String getHaslink()
    {
        return haslink;
    }

    public String getMenuid()
    {
        return menuid;
    }

    public String getMenulink()
    {
        return menulink;
    }

    public String getMenuname()
    {
        return menuname;
    }

    public String getMenutype()
    {
        return menutype;
    }

    public String getSorting()
    {
        return sorting;
    }

    public void setHaslink(String haslink)
    {
        this.haslink = haslink;
    }

    public void setMenuid(String menuid)
    {
        this.menuid = menuid;
    }

    public void setMenulink(String menulink)
    {
        this.menulink = menulink;
    }

    public void setMenuname(String menuname)
    {
        this.menuname = menuname;
    }

    public void setMenutype(String menutype)
    {
        this.menutype = menutype;
    }

    public void setSorting(String sorting)
    {
        this.sorting = sorting;
    }

}
