/*
 * Holds one advertiser category: its name, an int id, and its created and updated times kept as
 * plain strings.
 */
package com.lanlenor.pabs.bean;

public class EventAdvertisersData
{
    private String catname;
    /**
     * The fields keep snake_case names while the accessors use camelCase, as in getCreatedAt, so a
     * field-based JSON mapper would match created_at, not createdAt.
     */
    private String created_at;
    private int id;
    private String updated_at;

    public String getCatname()
    {
        return catname;
    }

    public String getCreatedAt()
    {
        return created_at;
    }

    public int getId()
    {
        return id;
    }

    public String getUpdatedAt()
    {
        return updated_at;
    }

    public void setCatname(String catname)
    {
        this.catname = catname;
    }

    public void setCreatedAt(String created_at)
    {
        this.created_at = created_at;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public void setUpdatedAt(String updated_at)
    {
        this.updated_at = updated_at;
    }

}
