package com.lanlenor.pabs.singleleague;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.activity.MyApplication;
import com.lanlenor.pabs.bean.AddDeviceBean;
import com.lanlenor.pabs.bean.CurrentEventData;
import com.lanlenor.pabs.bean.CurrentEvent_MainObjectBean;
import com.lanlenor.pabs.bean.EWMarker;
import com.lanlenor.pabs.bean.EventDetail_Areas;
import com.lanlenor.pabs.bean.EventDetail_Data;
import com.lanlenor.pabs.bean.EventDetail_Eventlines;
import com.lanlenor.pabs.bean.EventDetail_Highlighterlines;
import com.lanlenor.pabs.bean.EventDetail_MainObjectBean;
import com.lanlenor.pabs.bean.EventDetail_Measurelines;
import com.lanlenor.pabs.bean.EventDetail_Points;
import com.lanlenor.pabs.bean.EventDetail_Polygons;
import com.lanlenor.pabs.bean.EventMenuModel;
import com.lanlenor.pabs.bean.EventOwnUrlsModel;
import com.lanlenor.pabs.database.PrefManager;
import com.lanlenor.pabs.utilities.CompleteTaskListner;
import com.lanlenor.pabs.utilities.MyConstants;
import com.lanlenor.pabs.utilities.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.util.Date;
import java.util.List;

// Receives the results of background requests for the event map screen and applies them:
// event details, menus, favourites, device registration and the current event.
public class EventMapWinterParkActivity extends FragmentActivity
        implements AdapterView.OnItemClickListener, View.OnClickListener, CompleteTaskListner {

    private PrefManager prefrence;
    private String rules;
    private String eventId;
    private String eventSportId;
    private List<EventMenuModel> eventMenuList;
    private EventOwnUrlsModel eventOwnUrlsModel;
    private String eventScoreType;
    private Bundle bundle;
    private String isPlayOffCreated;
    private String imgURL;
    private String event_name;
    private TextView publicevent_title;
    private String eventMethod;
    private Boolean favourite;
    private Date start_date, end_date;
    private String city, state, country;

    /**
     * Dispatches a background response by its task code: 0 event detail, 1 device registration, 2
     * favourite added, 4 current event. Any other code, including 3, is ignored. Parse failures in
     * cases 0, 1 and 4 are caught and only printed, so the screen keeps whatever state it had
     * before.
     */
    @Override
    public void completeTask(String response, int currentTask) {
        switch (currentTask) {
            case 0:
                // The menu list is emptied before parsing, so a failed or empty response leaves
                // the drawer with no server menus rather than stale ones from an earlier event.
                eventMenuList.clear();
                // The raw response is stored before parsing, so it is kept even when parsing later
                // throws.
                prefrence.setEventDetailResponse(response);
                try {/*----------All Detail parsing*/
                    Gson gson = new Gson();
                    EventDetail_MainObjectBean mainObjectBean = gson.fromJson(response, EventDetail_MainObjectBean.class);
                    // With no data entries, nothing below runs, the drawer is not rebuilt and only
                    // the no-data toast is shown.
                    if (mainObjectBean.getData().size() > 0) {
                        // Each entry overwrites the same fields, so with several entries the
                        // screen ends up showing the last one.
                        for (int i = 0; i < mainObjectBean.getData().size(); i++) {/*--Event Detail*/
                            EventDetail_Data eventDetailData = new EventDetail_Data();
                            eventDetailData.setFavorite(mainObjectBean.getData().get(i).getFavorite());
                            eventDetailData.setId(mainObjectBean.getData().get(i).getId());
                            eventDetailData.setEventid(mainObjectBean.getData().get(i).getEventid());
                            eventDetailData.setEventname(mainObjectBean.getData().get(i).getEventname());
                            eventDetailData.setEmail(mainObjectBean.getData().get(i).getEmail());
                            eventDetailData.setPhone(mainObjectBean.getData().get(i).getPhone());
                            eventDetailData.setWebsite(mainObjectBean.getData().get(i).getWebsite());
                            eventDetailData.setPinstatus(mainObjectBean.getData().get(i).getPinstatus());
                            eventDetailData.setEventsportid(mainObjectBean.getData().get(i).getEventsportid());
                            eventDetailData.setIsgroup(mainObjectBean.getData().get(i).getIsgroup());
                            eventDetailData.setIspublic(mainObjectBean.getData().get(i).getIspublic());
                            eventDetailData.setEventmethod(mainObjectBean.getData().get(i).getEventmethod());
                            eventDetailData.setEventcity(mainObjectBean.getData().get(i).getEventcity());
                            eventDetailData.setEventstate(mainObjectBean.getData().get(i).getEventstate());
                            eventDetailData.setEventcountry(mainObjectBean.getData().get(i).getEventcountry());
                            eventDetailData.setEventzip(mainObjectBean.getData().get(i).getEventzip());
                            eventDetailData.setUpdatedon(mainObjectBean.getData().get(i).getUpdatedon());
                            eventDetailData.setUsername(mainObjectBean.getData().get(i).getUsername());
                            eventDetailData.setEventnotes(mainObjectBean.getData().get(i).getEventnotes());
                            eventDetailData.setEventregisterlink(mainObjectBean.getData().get(i).getEventregisterlink());
                            eventDetailData.setAddress(mainObjectBean.getData().get(i).getAddress());
                            eventDetailData.setLocation(mainObjectBean.getData().get(i).getLocation());
                            eventDetailData.setEventlogo(mainObjectBean.getData().get(i).getEventlogo());
                            eventDetailData.setEventdesc(mainObjectBean.getData().get(i).getEventdesc());
                            eventDetailData.setPrice(mainObjectBean.getData().get(i).getPrice());
                            eventDetailData.setStartdate(mainObjectBean.getData().get(i).getStartdate());
                            eventDetailData.setEnddate(mainObjectBean.getData().get(i).getEnddate());
                            eventDetailData.setAttends(mainObjectBean.getData().get(i).getAttends());
                            eventDetailData.setTeams(mainObjectBean.getData().get(i).getTeams());
                            eventDetailData.setDirector(mainObjectBean.getData().get(i).getDirector());
                            eventDetailData.setScoretype(mainObjectBean.getData().get(i).getScoretype());
                            eventDetailData.setMapType(mainObjectBean.getData().get(i).getMapType());
                            eventDetailData
                                    .setIsplayOffcreated(mainObjectBean.getData().get(i).getIsplayOffcreated());
                            eventDetailData.setDefaultzoom(mainObjectBean.getData().get(i).getDefaultzoom());
                            eventDetailData.setSponsslider(mainObjectBean.getData().get(i).getSponsslider());
                            eventDetailData.setRules(mainObjectBean.getData().get(i).getRules());
                            eventDetailData.setOwnurls(mainObjectBean.getData().get(i).getOwnurls());

                            // The shared own-URLs model is filled from this entry. A missing
                            // ownurls object throws here and abandons the rest of the parsing for
                            // this response.
                            eventOwnUrlsModel.setHasownurls(eventDetailData.getOwnurls().getHasownurls());
                            eventOwnUrlsModel.setBracketurl(eventDetailData.getOwnurls().getBracketurl());
                            eventOwnUrlsModel.setDivteamsurl(eventDetailData.getOwnurls().getDivteamsurl());
                            eventOwnUrlsModel.setScheduleurl(eventDetailData.getOwnurls().getScheduleurl());
                            eventOwnUrlsModel.setStandingurl(eventDetailData.getOwnurls().getStandingurl());

                            eventDetailData
                                    .setHighlighterlines(mainObjectBean.getData().get(i).getHighlighterlines());
                            // The loop builds a copy of each highlighter line and then drops it,
                            // so this and the loops below only read the lists. A null list throws
                            // and ends parsing.
                            for (int l = 0; l < eventDetailData.getHighlighterlines().size(); l++) {/*----Highlighter Lines*/
                                EventDetail_Highlighterlines eventDetailHighilighterLines = new EventDetail_Highlighterlines();
                                eventDetailHighilighterLines.setHighlighterid(eventDetailData.getHighlighterlines()
                                        .get(l).getHighlighterid());
                                eventDetailHighilighterLines.setHighlighterlines(eventDetailData
                                        .getHighlighterlines().get(l).getHighlighterlines());

                            }


                            eventDetailData.setMeasurelines(mainObjectBean.getData().get(i).getMeasurelines());
                            for (int l = 0; l < eventDetailData.getMeasurelines().size(); l++) {/*----Measure Lines*/
                                EventDetail_Measurelines measureLines = new EventDetail_Measurelines();
                                measureLines.setMeasureid(
                                        eventDetailData.getMeasurelines().get(l).getMeasureid());
                                measureLines.setMeasurelines(eventDetailData.getMeasurelines().get(l)
                                        .getMeasurelines());
                            }

                            eventDetailData.setPolygons(mainObjectBean.getData().get(i).getPolygons());
                            for (int l = 0; l < eventDetailData.getPolygons().size(); l++) {
                                EventDetail_Polygons eventDetailPolygons = new EventDetail_Polygons();
                                eventDetailPolygons.setPolygonid(
                                        eventDetailData.getPolygons().get(l).getPolygonid());
                                eventDetailPolygons.setSportid(eventDetailData.getPolygons().get(l).getSportid());
                                eventDetailPolygons.setSizeid(eventDetailData.getPolygons().get(l).getSizeid());
                                eventDetailPolygons.setPolygon(eventDetailData.getPolygons().get(l).getPolygon());
                                eventDetailPolygons.setDegree(eventDetailData.getPolygons().get(l).getDegree());
                            }

                            eventDetailData.setAreas(mainObjectBean.getData().get(i).getAreas());
                            for (int l = 0; l < eventDetailData.getAreas().size(); l++) {/*----Areas*/
                                EventDetail_Areas eventDetailAreas = new EventDetail_Areas();
                                eventDetailAreas.setAreaid(eventDetailData.getAreas().get(l).getAreaid());
                                eventDetailAreas.setArea(eventDetailData.getAreas().get(l).getArea());
                                eventDetailAreas.setAreacolor(eventDetailData.getAreas().get(l).getAreacolor());
                            }

                            eventDetailData.setEventlines(mainObjectBean.getData().get(i).getEventlines());
                            for (int l = 0; l < eventDetailData.getEventlines().size(); l++) {
                                EventDetail_Eventlines eventDetailEventLines = new EventDetail_Eventlines();
                                eventDetailEventLines.setLineid(eventDetailData.getEventlines().get(l).getLineid());
                                eventDetailEventLines
                                        .setEventlines(eventDetailData.getEventlines().get(l).getEventlines());

                            }

                            eventDetailData.setPoints(mainObjectBean.getData().get(i).getPoints());
                            for (int l = 0; l < eventDetailData.getPoints().size(); l++) {/*--Points*/
                                EventDetail_Points eventDetailPoints = new EventDetail_Points();
                                eventDetailPoints.setPointsid(eventDetailData.getPoints().get(l).getPointsid());
                                eventDetailPoints.setPoints(eventDetailData.getPoints().get(l).getPoints());
                                eventDetailPoints.setPinname(eventDetailData.getPoints().get(l).getPinname());
                                eventDetailPoints.setLocationid(eventDetailData.getPoints().get(l).getLocationid());
                                eventDetailPoints
                                        .setLocationname(eventDetailData.getPoints().get(l).getLocationname());

                            }

                            eventDetailData.setEwMarkers(mainObjectBean.getData().get(i).getEwMarkers());
                            for (int l = 0; l < eventDetailData.getEwMarkers().size(); l++) {/*--Points_Markers*/
                                EWMarker pointMarkers = new EWMarker();
                                pointMarkers.setPointsid(eventDetailData.getEwMarkers().get(l).getPointsid());
                                pointMarkers.setPoints(eventDetailData.getEwMarkers().get(l).getPoints());
                                pointMarkers.setPinname(eventDetailData.getEwMarkers().get(l).getPinname());

                            }

                            eventDetailData.setMenus(mainObjectBean.getData().get(i).getMenus());
                            // Server menus are appended in response order. This is the only loop
                            // whose copies are kept.
                            for (int l = 0; l < eventDetailData.getMenus().size(); l++) {/*----Menu*/
                                EventMenuModel menu = new EventMenuModel();
                                menu.setMenuid(eventDetailData.getMenus().get(l).getMenuid());
                                menu.setMenulink(eventDetailData.getMenus().get(l).getMenulink());
                                menu.setHaslink(eventDetailData.getMenus().get(l).getHaslink());
                                menu.setMenuname(eventDetailData.getMenus().get(l).getMenuname());
                                menu.setMenutype(eventDetailData.getMenus().get(l).getMenutype());
                                menu.setSorting(eventDetailData.getMenus().get(l).getSorting());
                                eventMenuList.add(menu);
                            }
                            // Called once per data entry after that entry's menus. With several
                            // entries the extra menus are added again after each entry's menus.
                            addThreeMenus();
                            eventDetailData.setAdprice(mainObjectBean.getData().get(i).getAdprice());
                            eventDetailData
                                    .setRegistrationfee(mainObjectBean.getData().get(i).getRegistrationfee());
                            eventDetailData.setComissions(mainObjectBean.getData().get(i).getComissions());

                            imgURL = mainObjectBean.getData().get(i).getEventlogo();
                            // The score type is stored in preferences from the copied bean and
                            // also kept in a field from the response. Both hold the same value.
                            prefrence.setScoreType(eventDetailData.getScoretype());
                            eventScoreType = mainObjectBean.getData().get(i).getScoretype();
                            event_name = mainObjectBean.getData().get(i).getEventname();
                            eventSportId = mainObjectBean.getData().get(i).getEventsportid();
                            start_date = mainObjectBean.getData().get(i).getStartdate();
                            end_date = mainObjectBean.getData().get(i).getEnddate();
                            city = mainObjectBean.getData().get(i).getEventcity();
                            state = mainObjectBean.getData().get(i).getEventstate();
                            country = mainObjectBean.getData().get(i).getEventcountry();
                            eventMethod = mainObjectBean.getData().get(i).getEventmethod();
                            // The title is updated on every entry, so it ends up showing the last
                            // entry's name.
                            publicevent_title.setText(event_name);

                            favourite = mainObjectBean.getData().get(i).getFavorite();
                            rules = mainObjectBean.getData().get(i).getRules();
                            // The flag becomes "true" if any menu id equals "playoffs", ignoring
                            // case. Otherwise it becomes "false". An empty list leaves the
                            // previous value unchanged. A null menu id throws.
                            for (int l = 0; l < eventMenuList.size(); l++) {
                                // The check runs after the extra menus are added, so a "playoffs"
                                // id among them also sets the flag.
                                if (eventMenuList.get(l).getMenuid().equalsIgnoreCase("playoffs")) {
                                    isPlayOffCreated = "true";
                                    break;
                                } else {
                                    isPlayOffCreated = "false";
                                }
                            }
                            // Sets the global flag the same way for "schedulescores". It is a
                            // static constant, so the value stays in effect for other screens.
                            for (int j = 0; j < eventMenuList.size(); j++) {
                                if (eventMenuList.get(j).getMenuid().equalsIgnoreCase("schedulescores")) {
                                    MyConstants.isScheduleAvailable = true;
                                    break;
                                } else {
                                    MyConstants.isScheduleAvailable = false;
                                }
                            }

                            String mapType = mainObjectBean.getData().get(i).getMapType();
                            // The map type maps to 1 for the map string and 2 for the satellite
                            // string, compared ignoring case. Any other value leaves the stored
                            // type unchanged. A null map type throws.
                            if (mapType.equalsIgnoreCase(getResources().getString(R.string.map))) {
                                prefrence.setEventDetailMapType(1);
                            } else if (mapType.equalsIgnoreCase(getResources().getString(R.string.satellite))) {
                                prefrence.setEventDetailMapType(2);
                            }

                            // Zoom falls back to 18 only when the value is null. A non-numeric
                            // string throws NumberFormatException, which skips this entry's
                            // remaining work and the drawer rebuild.
                            prefrence.setMapZoomLevel(mainObjectBean.getData().get(i).getDefaultzoom() != null ? Integer
                                    .parseInt(mainObjectBean.getData().get(i).getDefaultzoom()) : 18);


                        }/*---------All Detail Parsing End*/

                        // The drawer is rebuilt once, after all entries, from the accumulated menu
                        // list.
                        setDrawerMenuList();
                    } else {

                        Toast.makeText(this, getResources().getString(R.string.no_data_found), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case 1:
                try {
                    Gson gson = new Gson();
                    // Only the success flag is kept. A missing success value throws when it is
                    // unboxed, and then nothing is stored.
                    AddDeviceBean adddeviceBean = gson.fromJson(response, AddDeviceBean.class);
                    boolean success = adddeviceBean.getSuccess();
                    adddeviceBean.getMessage();
                    prefrence.setAddDevice(success);


                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:

                // This local bundle shadows the field of the same name. The field stays untouched.
                Bundle bundle = new Bundle();
                String username = prefrence.getUserName();

                // A signed-out or empty user name is logged as the guest string, so the analytics
                // event always has a user name.
                if (TextUtils.isEmpty(username)) {
                    username = getResources().getString(R.string.guest_user);
                }
                bundle.putString(getResources().getString(R.string.username_event), username);
                // The event name is taken from the last event-detail parse. It is null if case 0
                // has not yet run.
                bundle.putString(getResources().getString(R.string.eventname_event), event_name);
                MyApplication.setLogEvent(getResources().getString(R.string.add_favourite_event), bundle);
                break;

            case 4:
                try {
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    // The date format must match the API's date format. Otherwise the start and
                    // end dates fail to parse and the whole response is discarded by the catch.
                    gsonBuilder.setDateFormat(Utils.apiDateFormate);
                    // Pretty printing only affects serialization, so it has no effect when parsing
                    // a response.
                    gsonBuilder.setPrettyPrinting();
                    Gson gson = gsonBuilder.create();
                    CurrentEvent_MainObjectBean currentEventMainBean = gson.fromJson(response, CurrentEvent_MainObjectBean.class);
                    // Only the first current event is used. An empty list changes nothing, and
                    // setData is not called.
                    if (currentEventMainBean.dataObject.getData().size() > 0) {
                        CurrentEventData currentEvent = currentEventMainBean.dataObject.getData().get(0);
                        eventId = currentEvent.getEventid();
                        // The event id is saved to preferences before setData runs, so setData and
                        // anything it starts see the new id.
                        prefrence.setEventId(eventId);
                        setData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
