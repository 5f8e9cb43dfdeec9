/*
 * Carries one event's full detail as fetched data: scalar text fields, start and end dates, a
 * favorite flag, lists of map shapes, markers, labels, menus and overlays, and one own-URLs
 * object. EventDetail_MainObjectBean holds a list of these under its data key, and the
 * SerializedName annotation shows that Gson fills them through the fields. Every getter returns
 * the stored field as it is, and every setter replaces it. Nothing validates or converts values,
 * so callers read numbers, flags and coordinates as text and parse them themselves.
 */
package com.lanlenor.pabs.bean;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class EventDetail_Data
{
    /**
     * Primitive int, so a response without this key leaves it at 0 rather than null, and callers
     * cannot tell a missing id from a real 0.
     */
    private int id;
    private String username;
    /**
     * Values such as adprice and defaultzoom are kept as strings, so a zoom like "15" must be
     * parsed by the caller before use. A missing key leaves the field null.
     */
    private String isplayOffcreated,eventid,eventname,eventsportid,eventdesc,eventlogo,maptype,defaultzoom,adprice,pinstatus;
    private String location, ispublic, director, website, email, price, phone, attends, eventcity, eventstate, eventzip, eventcountry, registrationfee;
    private String teams, eventmethod, eventnotes, eventregisterlink, isgroup, scoretype, comissions, rules, address, updatedon,sponsslider;
    /**
     * Gson builds these java.util.Date values from the JSON, and which text formats it accepts
     * depends on how the parsing Gson instance is set up.
     */
    private Date enddate, startdate;
    /**
     * Primitive boolean, so a response without this key means false.
     */
    private boolean favorite;
    /**
     * None of the list fields has an initializer, so each one stays null when its key is missing,
     * and readers must check for null before iterating.
     */
    private List<EventDetail_Areas> areas;
    private List<EventDetail_Highlighterlines> highlighterlines;
    private List<EventDetail_Measurelines> measurelines;
    private List<EventDetail_Points> points;

    /**
     * The annotation names the same key as the field, so it changes nothing today. It does keep
     * the JSON key fixed at "polygons" if the field is renamed or a naming policy is applied.
     */
    @SerializedName("polygons")
    private List<EventDetail_Polygons> polygons;

    private List<EventDetail_Polylines> polylines;
    private List<EventDetail_Rectangles> rectangles;
    /**
     * Under Gson's default naming the JSON key is the field name ewmarker, not the ewMarkers
     * spelling used by its accessors.
     */
    private List<EWMarker> ewmarker;
    private List<EventLabels> labels;

    private List<EventMenuModel> menus;
    private List<EventOverlay> overlays;
    /**
     * A single object rather than a list, and it is null when the response has no ownurls key.
     */
    private EventOwnUrlsModel ownurls;

    private List<EventDetail_Eventlines> eventlines;

    public String getAddress()
    {
        return address;
    }

    public String getAdprice()
    {
        return adprice;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this object.
     */
    public List<EventDetail_Areas> getAreas()
    {
        return areas;
    }

    public String getAttends()
    {
        return attends;
    }

    public String getComissions()
    {
        return comissions;
    }

    public String getDefaultzoom()
    {
        return defaultzoom;
    }

    public String getDirector()
    {
        return director;
    }

    public String getEmail()
    {
        return email;
    }

    /**
     * May be null when no enddate was received. It returns the stored Date object, so mutating it
     * changes this bean.
     */
    public Date getEnddate()
    {
        return enddate;
    }

    public String getEventcity()
    {
        return eventcity;
    }

    public String getEventcountry()
    {
        return eventcountry;
    }

    public String getEventdesc()
    {
        return eventdesc;
    }

    public String getEventid()
    {
        return eventid;
    }

    public List<EventDetail_Eventlines> getEventlines()
    {
        return eventlines;
    }

    public String getEventlogo()
    {
        return eventlogo;
    }

    public String getEventmethod()
    {
        return eventmethod;
    }

    public String getEventname()
    {
        return eventname;
    }

    public String getEventnotes()
    {
        return eventnotes;
    }

    public String getEventregisterlink()
    {
        return eventregisterlink;
    }

    public String getEventsportid()
    {
        return eventsportid;
    }

    public String getEventstate()
    {
        return eventstate;
    }

    public String getEventzip()
    {
        return eventzip;
    }

    public List<EWMarker> getEwMarkers()
    {
        return ewmarker;
    }

    /**
     * Named getFavorite rather than isFavorite. It returns false when the flag was never set or
     * sent.
     */
    public boolean getFavorite()
    {
        return favorite;
    }

    public List<EventDetail_Highlighterlines> getHighlighterlines()
    {
        return highlighterlines;
    }

    public int getId()
    {
        return id;
    }

    /**
     * Flag-like values such as isgroup and ispublic are strings here, so callers compare their
     * text instead of testing a boolean.
     */
    public String getIsgroup()
    {
        return isgroup;
    }

    /**
     * Returns the isplayOffcreated text as received. It is a String, not a boolean, so callers
     * compare its text.
     */
    public String getIsplayOffcreated()
    {
        return isplayOffcreated;
    }

    public String getIspublic()
    {
        return ispublic;
    }

    public List<EventLabels> getLabels()
    {
        return labels;
    }

    public String getLocation()
    {
        return location;
    }

    /**
     * The accessor is camel-cased as MapType while the field, and so the JSON key, stays maptype.
     */
    public String getMapType()
    {
        return maptype;
    }

    public List<EventDetail_Measurelines> getMeasurelines()
    {
        return measurelines;
    }

    /**
     * Menus come back in the order they were received; nothing here sorts them by their sorting
     * value.
     */
    public List<EventMenuModel> getMenus()
    {
        return menus;
    }

    public List<EventOverlay> getOverlays()
    {
        return overlays;
    }

    public EventOwnUrlsModel getOwnurls()
    {
        return ownurls;
    }

    public String getPhone()
    {
        return phone;
    }

    public String getPinstatus()
    {
        return pinstatus;
    }

    public List<EventDetail_Points> getPoints()
    {
        return points;
    }

    public List<EventDetail_Polygons> getPolygons()
    {
        return polygons;
    }

    public List<EventDetail_Polylines> getPolylines()
    {
        return polylines;
    }

    public String getPrice()
    {
        return price;
    }

    public List<EventDetail_Rectangles> getRectangles()
    {
        return rectangles;
    }

    public String getRegistrationfee()
    {
        return registrationfee;
    }

    public String getRules()
    {
        return rules;
    }

    public String getScoretype()
    {
        return scoretype;
    }

    public String getSponsslider()
    {
        return sponsslider;
    }

    public Date getStartdate()
    {
        return startdate;
    }

    public String getTeams()
    {
        return teams;
    }

    public String getUpdatedon()
    {
        return updatedon;
    }

    public String getUsername()
    {
        return username;
    }

    public String getWebsite()
    {
        return website;
    }

    public void setAddress(String address)
    {
        this.address = address;
    }

    public void setAdprice(String adprice)
    {
        this.adprice = adprice;
    }

    public void setAreas(List<EventDetail_Areas> areas)
    {
        this.areas = areas;
    }

    public void setAttends(String attends)
    {
        this.attends = attends;
    }

    public void setComissions(String comissions)
    {
        this.comissions = comissions;
    }

    public void setDefaultzoom(String defaultzoom)
    {
        this.defaultzoom = defaultzoom;
    }

    public void setDirector(String director)
    {
        this.director = director;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public void setEnddate(Date enddate)
    {
        this.enddate = enddate;
    }

    public void setEventcity(String eventcity)
    {
        this.eventcity = eventcity;
    }

    public void setEventcountry(String eventcountry)
    {
        this.eventcountry = eventcountry;
    }

    public void setEventdesc(String eventdesc)
    {
        this.eventdesc = eventdesc;
    }

    public void setEventid(String eventid)
    {
        this.eventid = eventid;
    }

    public void setEventlines(List<EventDetail_Eventlines> eventlines)
    {
        this.eventlines = eventlines;
    }

    public void setEventlogo(String eventlogo)
    {
        this.eventlogo = eventlogo;
    }

    public void setEventmethod(String eventmethod)
    {
        this.eventmethod = eventmethod;
    }

    public void setEventname(String eventname)
    {
        this.eventname = eventname;
    }

    public void setEventnotes(String eventnotes)
    {
        this.eventnotes = eventnotes;
    }

    public void setEventregisterlink(String eventregisterlink)
    {
        this.eventregisterlink = eventregisterlink;
    }

    public void setEventsportid(String eventsportid)
    {
        this.eventsportid = eventsportid;
    }

    public void setEventstate(String eventstate)
    {
        this.eventstate = eventstate;
    }

    public void setEventzip(String eventzip)
    {
        this.eventzip = eventzip;
    }

    /**
     * Replaces the whole marker list, and the list passed in is stored by reference.
     */
    public void setEwMarkers(List<EWMarker> ewmarker)
    {
        this.ewmarker = ewmarker;
    }

    public void setFavorite(boolean favorite)
    {
        this.favorite = favorite;
    }

    public void setHighlighterlines(List<EventDetail_Highlighterlines> highlighterlines)
    {
        this.highlighterlines = highlighterlines;
    }

    /**
     * Overwrites the numeric id. It is independent of the eventid string field, and nothing keeps
     * the two in step.
     */
    public void setId(int id)
    {
        this.id = id;
    }

    public void setIsgroup(String isgroup)
    {
        this.isgroup = isgroup;
    }

    public void setIsplayOffcreated(String isplayOffcreated)
    {
        this.isplayOffcreated = isplayOffcreated;
    }

    public void setIspublic(String ispublic)
    {
        this.ispublic = ispublic;
    }

    public void setLabels(List<EventLabels> labels)
    {
        this.labels = labels;
    }

    public void setLocation(String location)
    {
        this.location = location;
    }

    public void setMapType(String maptype)
    {
        this.maptype = maptype;
    }

    public void setMeasurelines(List<EventDetail_Measurelines> measurelines)
    {
        this.measurelines = measurelines;
    }

    public void setMenus(List<EventMenuModel> menus)
    {
        this.menus = menus;
    }

    public void setOverlays(List<EventOverlay> overlays)
    {
        this.overlays = overlays;
    }

    public void setOwnurls(EventOwnUrlsModel ownurls)
    {
        this.ownurls = ownurls;
    }

    public void setPhone(String phone)
    {
        this.phone = phone;
    }

    public void setPinstatus(String pinstatus)
    {
        this.pinstatus = pinstatus;
    }

    public void setPoints(List<EventDetail_Points> points)
    {
        this.points = points;
    }

    public void setPolygons(List<EventDetail_Polygons> polygons)
    {
        this.polygons = polygons;
    }

    public void setPolylines(List<EventDetail_Polylines> polylines)
    {
        this.polylines = polylines;
    }

    public void setPrice(String price)
    {
        this.price = price;
    }

    public void setRectangles(List<EventDetail_Rectangles> rectangles)
    {
        this.rectangles = rectangles;
    }

    public void setRegistrationfee(String registrationfee)
    {
        this.registrationfee = registrationfee;
    }

    public void setRules(String rules)
    {
        this.rules = rules;
    }

    public void setScoretype(String scoretype)
    {
        this.scoretype = scoretype;
    }

    public void setSponsslider(String sponsslider)
    {
        this.sponsslider = sponsslider;
    }

    /**
     * Nothing here checks that startdate comes before enddate.
     */
    public void setStartdate(Date startdate)
    {
        this.startdate = startdate;
    }

    public void setTeams(String teams)
    {
        this.teams = teams;
    }

    public void setUpdatedon(String updatedon)
    {
        this.updatedon = updatedon;
    }

    public void setUsername(String username)
    {
        this.username = username;
    }

    public void setWebsite(String website)
    {
        this.website = website;
    }

}
