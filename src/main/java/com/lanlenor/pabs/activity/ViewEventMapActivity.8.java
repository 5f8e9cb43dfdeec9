package com.lanlenor.pabs.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.bean.AddDeviceBean;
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
import com.lanlenor.pabs.fragment.AnnouncementsFragment;
import com.lanlenor.pabs.fragment.BracketsFragment;
import com.lanlenor.pabs.fragment.CalenderFragment;
import com.lanlenor.pabs.fragment.DivisionsTeamsFragment;
import com.lanlenor.pabs.fragment.EventDetailFragment;
import com.lanlenor.pabs.fragment.EventMapFragment;
import com.lanlenor.pabs.fragment.GalleryFragment;
import com.lanlenor.pabs.fragment.LocalSponsorsFragment;
import com.lanlenor.pabs.fragment.MyTeamsFragment;
import com.lanlenor.pabs.fragment.NewsFragment;
import com.lanlenor.pabs.fragment.PlayOffFragment;
import com.lanlenor.pabs.fragment.RulesFragment;
import com.lanlenor.pabs.fragment.ScheduleScoreBeachSoccerFragment;
import com.lanlenor.pabs.fragment.ScheduleScoreFootballHalvesFragment;
import com.lanlenor.pabs.fragment.ScheduleScoreFootballQuarterFragment;
import com.lanlenor.pabs.fragment.ScheduleScoreOtherFragment;
import com.lanlenor.pabs.fragment.ScheduleScoreOtherHalvesFragment;
import com.lanlenor.pabs.fragment.ScheduleScoreVolleyballQuarterFragment;
import com.lanlenor.pabs.fragment.SocialFeedsFragment;
import com.lanlenor.pabs.fragment.StandingsFootballFragment;
import com.lanlenor.pabs.fragment.StandingsFragment;
import com.lanlenor.pabs.fragment.StandingsTournamentFragment;
import com.lanlenor.pabs.fragment.WeatherFragment;
import com.lanlenor.pabs.utilities.CompleteTaskListner;
import com.lanlenor.pabs.utilities.MyConstants;
import com.lanlenor.pabs.utilities.Utils;
import com.google.gson.Gson;
import java.util.Date;
import java.util.List;

/**
 * Purpose:ViewEventMapActivity contains all fragments to show data of various menu items.
 */
public class ViewEventMapActivity extends FragmentActivity implements CompleteTaskListner, View.OnClickListener, AdapterView.OnItemClickListener {
    private String imgURL, eventScoreType, event_name, isPlayOffCreated, city, state, country, eventMethod;
    private EventOwnUrlsModel eventOwnUrlsModel;
    private String eventSportId, rules;
    private TextView publicevent_title;
    private List<EventMenuModel> eventMenuList;
    private PrefManager prefrence;
    private Date start_date, end_date;
    private Bundle bundle;
    private Boolean favourite;

    @Override
    public void completeTask(String result, int requestCode) {
        switch (requestCode) {
            case 0:
                //perform this for eventdetail response

                prefrence.setEventDetailResponse(result);

                EventDetail_MainObjectBean eventDetail_mainObjectBean;
                try {
                    Gson gson = new Gson();
                    eventDetail_mainObjectBean = gson.fromJson(result, EventDetail_MainObjectBean.class);
                    // A null data list throws here and lands in the catch, so no toast is shown.
                    // The toast appears only for a present but empty list.
                    if (eventDetail_mainObjectBean.getData().size() > 0) {

                        for (int d = 0; d < eventDetail_mainObjectBean.getData().size(); d++) {
                            EventDetail_Data data = new EventDetail_Data();
                            data.setFavorite(eventDetail_mainObjectBean.getData().get(d).getFavorite());
                            data.setId(eventDetail_mainObjectBean.getData().get(d).getId());
                            data.setEventid(eventDetail_mainObjectBean.getData().get(d).getEventid());
                            data.setEventname(eventDetail_mainObjectBean.getData().get(d).getEventname());
                            data.setEmail(eventDetail_mainObjectBean.getData().get(d).getEmail());
                            data.setPhone(eventDetail_mainObjectBean.getData().get(d).getPhone());
                            data.setWebsite(eventDetail_mainObjectBean.getData().get(d).getWebsite());
                            data.setPinstatus(eventDetail_mainObjectBean.getData().get(d).getPinstatus());
                            data.setEventsportid(eventDetail_mainObjectBean.getData().get(d).getEventsportid());
                            data.setIsgroup(eventDetail_mainObjectBean.getData().get(d).getIsgroup());
                            data.setIspublic(eventDetail_mainObjectBean.getData().get(d).getIspublic());
                            data.setEventmethod(eventDetail_mainObjectBean.getData().get(d).getEventmethod());
                            data.setEventcity(eventDetail_mainObjectBean.getData().get(d).getEventcity());
                            data.setEventstate(eventDetail_mainObjectBean.getData().get(d).getEventstate());
                            data.setEventcountry(eventDetail_mainObjectBean.getData().get(d).getEventcountry());
                            data.setEventzip(eventDetail_mainObjectBean.getData().get(d).getEventzip());
                            data.setUpdatedon(eventDetail_mainObjectBean.getData().get(d).getUpdatedon());
                            data.setUsername(eventDetail_mainObjectBean.getData().get(d).getUsername());
                            data.setEventnotes(eventDetail_mainObjectBean.getData().get(d).getEventnotes());
                            data.setEventregisterlink(eventDetail_mainObjectBean.getData().get(d).getEventregisterlink());
                            data.setAddress(eventDetail_mainObjectBean.getData().get(d).getAddress());
                            data.setLocation(eventDetail_mainObjectBean.getData().get(d).getLocation());
                            data.setEventlogo(eventDetail_mainObjectBean.getData().get(d).getEventlogo());
                            data.setEventdesc(eventDetail_mainObjectBean.getData().get(d).getEventdesc());
                            data.setPrice(eventDetail_mainObjectBean.getData().get(d).getPrice());
                            data.setStartdate(eventDetail_mainObjectBean.getData().get(d).getStartdate());
                            data.setEnddate(eventDetail_mainObjectBean.getData().get(d).getEnddate());
                            data.setAttends(eventDetail_mainObjectBean.getData().get(d).getAttends());
                            data.setTeams(eventDetail_mainObjectBean.getData().get(d).getTeams());
                            data.setDirector(eventDetail_mainObjectBean.getData().get(d).getDirector());
                            data.setScoretype(eventDetail_mainObjectBean.getData().get(d).getScoretype());
                            data.setMapType(eventDetail_mainObjectBean.getData().get(d).getMapType());
                            data.setIsplayOffcreated(eventDetail_mainObjectBean.getData().get(d).getIsplayOffcreated());
                            data.setDefaultzoom(eventDetail_mainObjectBean.getData().get(d).getDefaultzoom());
                            data.setSponsslider(eventDetail_mainObjectBean.getData().get(d).getSponsslider());
                            data.setRules(eventDetail_mainObjectBean.getData().get(d).getRules());
                            data.setOwnurls(eventDetail_mainObjectBean.getData().get(d).getOwnurls());
                            // eventOwnUrlsModel is dereferenced here without a null check. It must
                            // already be assigned when this runs, and data.getOwnurls() must not
                            // be null. Otherwise the NullPointerException is caught below, and the
                            // drawer menu is never built.
                            eventOwnUrlsModel.setHasownurls(data.getOwnurls().getHasownurls());
                            eventOwnUrlsModel.setBracketurl(data.getOwnurls().getBracketurl());
                            eventOwnUrlsModel.setDivteamsurl(data.getOwnurls().getDivteamsurl());
                            eventOwnUrlsModel.setScheduleurl(data.getOwnurls().getScheduleurl());
                            eventOwnUrlsModel.setStandingurl(data.getOwnurls().getStandingurl());
                            data.setHighlighterlines(eventDetail_mainObjectBean.getData().get(d).getHighlighterlines());
                            // These loops build detail objects and then drop them. Their only
                            // lasting effect is to throw a NullPointerException, and so abort the
                            // whole parse, when one of these lists is null.
                            for (int h = 0; h < data.getHighlighterlines().size(); h++) {
                                EventDetail_Highlighterlines highlighterlines = new EventDetail_Highlighterlines();
                                highlighterlines.setHighlighterid(data.getHighlighterlines().get(h).getHighlighterid());
                                highlighterlines.setHighlighterlines(data.getHighlighterlines().get(h).getHighlighterlines());
                            }
                            data.setMeasurelines(eventDetail_mainObjectBean.getData().get(d).getMeasurelines());
                            for (int m = 0; m < data.getMeasurelines().size(); m++) {
                                EventDetail_Measurelines measurelines = new EventDetail_Measurelines();
                                measurelines.setMeasureid(data.getMeasurelines().get(m).getMeasureid());
                                measurelines.setMeasurelines(data.getMeasurelines().get(m).getMeasurelines());

                            }
                            data.setPolygons(eventDetail_mainObjectBean.getData().get(d).getPolygons());
                            for (int g = 0; g < data.getPolygons().size(); g++) {
                                EventDetail_Polygons polygons = new EventDetail_Polygons();
                                polygons.setPolygonid(data.getPolygons().get(g).getPolygonid());
                                polygons.setSportid(data.getPolygons().get(g).getSportid());
                                polygons.setSizeid(data.getPolygons().get(g).getSizeid());
                                polygons.setPolygon(data.getPolygons().get(g).getPolygon());
                                polygons.setDegree(data.getPolygons().get(g).getDegree());
                            }
                            data.setAreas(eventDetail_mainObjectBean.getData().get(d).getAreas());
                            for (int a = 0; a < data.getAreas().size(); a++) {
                                EventDetail_Areas areas = new EventDetail_Areas();
                                areas.setAreaid(data.getAreas().get(a).getAreaid());
                                areas.setArea(data.getAreas().get(a).getArea());
                                areas.setAreacolor(data.getAreas().get(a).getAreacolor());
                            }
                            data.setEventlines(eventDetail_mainObjectBean.getData().get(d).getEventlines());
                            for (int e = 0; e < data.getEventlines().size(); e++) {
                                EventDetail_Eventlines eventlines = new EventDetail_Eventlines();
                                eventlines.setLineid(data.getEventlines().get(e).getLineid());
                                eventlines.setEventlines(data.getEventlines().get(e).getEventlines());
                            }
                            data.setPoints(eventDetail_mainObjectBean.getData().get(d).getPoints());
                            for (int o = 0; o < data.getPoints().size(); o++) {
                                EventDetail_Points points = new EventDetail_Points();
                                points.setPointsid(data.getPoints().get(o).getPointsid());
                                points.setPoints(data.getPoints().get(o).getPoints());
                                points.setPinname(data.getPoints().get(o).getPinname());
                                points.setLocationid(data.getPoints().get(o).getLocationid());
                                points.setLocationname(data.getPoints().get(o).getLocationname());
                            }
                            data.setEwMarkers(eventDetail_mainObjectBean.getData().get(d).getEwMarkers());
                            for (int ew = 0; ew < data.getEwMarkers().size(); ew++) {
                                EWMarker ewMarkers = new EWMarker();
                                ewMarkers.setPointsid(data.getEwMarkers().get(ew).getPointsid());
                                ewMarkers.setPoints(data.getEwMarkers().get(ew).getPoints());
                                ewMarkers.setPinname(data.getEwMarkers().get(ew).getPinname());
                            }
                            data.setMenus(eventDetail_mainObjectBean.getData().get(d).getMenus());
                            for (int k = 0; k < data.getMenus().size(); k++) {
                                EventMenuModel menuModel = new EventMenuModel();
                                menuModel.setMenuid(data.getMenus().get(k).getMenuid());
                                menuModel.setMenulink(data.getMenus().get(k).getMenulink());
                                menuModel.setHaslink(data.getMenus().get(k).getHaslink());
                                menuModel.setMenuname(data.getMenus().get(k).getMenuname());
                                menuModel.setMenutype(data.getMenus().get(k).getMenutype());
                                menuModel.setSorting(data.getMenus().get(k).getSorting());
                                // Menus from every data element are appended to the same
                                // eventMenuList without clearing it. A second response with code 0
                                // on the same activity therefore adds duplicate entries.
                                eventMenuList.add(menuModel);
                            }
                            // addTwoMenus runs once per data element, after that element's menus
                            // have been appended. With more than one element, its entries are
                            // added again each time.
                            addTwoMenus();

                            data.setAdprice(eventDetail_mainObjectBean.getData().get(d).getAdprice());
                            data.setRegistrationfee(eventDetail_mainObjectBean.getData().get(d).getRegistrationfee());
                            data.setComissions(eventDetail_mainObjectBean.getData().get(d).getComissions());


                            // Setting score type.
                            prefrence.setScoreType(data.getScoretype());
                            // Setting event logo URL.

                            imgURL = eventDetail_mainObjectBean.getData().get(d).getEventlogo();
                            // Setting eventscore type.
                            eventScoreType = eventDetail_mainObjectBean.getData().get(d).getScoretype();

                            // Setting EventName.
                            event_name = eventDetail_mainObjectBean.getData().get(d).getEventname();

                            // Setting Sports Id.
                            eventSportId = eventDetail_mainObjectBean.getData().get(d).getEventsportid();

                            // Setting Start date.
                            start_date = eventDetail_mainObjectBean.getData().get(d).getStartdate();

                            // Setting End date.
                            end_date = eventDetail_mainObjectBean.getData().get(d).getEnddate();

                            // Setting City/State/Country.
                            city = eventDetail_mainObjectBean.getData().get(d).getEventcity();
                            state = eventDetail_mainObjectBean.getData().get(d).getEventstate();
                            country = eventDetail_mainObjectBean.getData().get(d).getEventcountry();


                            // Setting EventMethod
                            eventMethod = eventDetail_mainObjectBean.getData().get(d).getEventmethod();

                            // Setting Title for Public Event.
                            publicevent_title.setText(event_name);

                            // Setting isFavorite status.
                            favourite = eventDetail_mainObjectBean.getData().get(d).getFavorite();

                            // Setting Rules.
                            rules = eventDetail_mainObjectBean.getData().get(d).getRules();


                            // Only the last element of the data list ends up in the fields below,
                            // because every pass overwrites imgURL, event_name, eventSportId and
                            // the others. The title text and the preferences also end up holding
                            // the last element's values.
                            for (int i = 0; i < eventMenuList.size(); i++) {
                                // With an empty menu list this loop never runs, and
                                // isPlayOffCreated keeps whatever value it had before. The same
                                // holds for MyConstants.isScheduleAvailable in the next loop. A
                                // null menuid throws here and skips setDrawerMenuList.
                                if (eventMenuList.get(i).getMenuid().equalsIgnoreCase("playoffs")) {
                                    isPlayOffCreated = "true";
                                    break;
                                } else {
                                    isPlayOffCreated = "false";
                                }
                            }
                            for (int i = 0; i < eventMenuList.size(); i++) {
                                if (eventMenuList.get(i).getMenuid().
                                        equalsIgnoreCase("schedulescores")) {
                                    // This is a static flag, so it outlives this activity. Other
                                    // screens read whatever the most recently loaded event set
                                    // here.
                                    MyConstants.isScheduleAvailable = true;
                                    break;
                                } else {
                                    MyConstants.isScheduleAvailable = false;
                                }

                            }

                            // A map type that matches neither string leaves the previously stored
                            // map type in place. A null map type throws and aborts the rest of the
                            // parse.
                            String eventDetailMapType = eventDetail_mainObjectBean.getData().get(d).getMapType();
                            if (eventDetailMapType.equalsIgnoreCase(getResources().getString(R.string.map)))
                                prefrence.setEventDetailMapType(1);
                            else if (eventDetailMapType.equalsIgnoreCase(getResources().getString(R.string.satellite)))
                                prefrence.setEventDetailMapType(2);
                            // A null default zoom falls back to 18. A non-numeric string makes
                            // parseInt throw, and the exception is caught below. The preferences
                            // are then left partly updated, and the drawer is not built.
                            prefrence.setMapZoomLevel(eventDetail_mainObjectBean.getData().get(d).
                                    getDefaultzoom() != null ? Integer.parseInt(eventDetail_mainObjectBean.getData().get(d).
                                    getDefaultzoom()) : 18);

                        }
                        // The drawer is built only after all elements are processed, so it sees
                        // the full accumulated menu list, including the entries added by
                        // addTwoMenus.
                        setDrawerMenuList();

                    } else {
                        Toast.makeText(this, getResources().getString(R.string.no_data_found), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    // Every parse or null failure in this case ends here silently: nothing is
                    // shown to the user, and the drawer stays unbuilt.
                    e.printStackTrace();
                }

                break;
            case 1:
                try {
                    Gson gson = new Gson();
                    AddDeviceBean signUpBean = gson.fromJson(result, AddDeviceBean.class);
                    // A missing success field may leave getSuccess null, which would fail on
                    // unboxing to boolean here. That failure is caught below, and the add-device
                    // flag is left unchanged.
                    boolean success = signUpBean.getSuccess();
                    signUpBean.getMessage();
                    //Setting isAdd device.
                    prefrence.setAddDevice(success);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                // This local bundle hides the bundle field of the same name.
                Bundle bundle = new Bundle();
                String firstName = prefrence.getUserName();
                String userName;
                // An empty or null stored user name is logged under the guest label.
                if (TextUtils.isEmpty(firstName))
                    userName= getResources().getString(R.string.guest_user);
                else userName=firstName;

                bundle.putString(getResources().getString(R.string.username_event), userName);
                // event_name is null if this runs before a successful event detail response.
                bundle.putString(getResources().getString(R.string.eventname_event), event_name);
                MyApplication.setLogEvent(getResources().getString(R.string.add_favourite_event), bundle);
                break;
        }
    }

    /**
     * Maps a menu id to the fragment that shows it, sets which header parts are visible for that
     * screen, and logs an analytics event. The keys are the lower-case menu ids; the switch on a
     * String is case-sensitive and throws if selectedKey is null. Unknown keys fall back to the
     * event map.
     */
    public Fragment getMenuFragment(String selectedKey, int myPosition) {
        // This is the fallback fragment. It is returned when none of the schedule branches below
        // match, for example a "quater" score type with a sport other than football, or an
        // unrecognised score type.
        Fragment fragment = new EventMapFragment();
        switch (selectedKey) {
            case "eventdetails":
                fragment = new EventDetailFragment();
                setHeaderVisibility(false, true, false, false, myPosition);
                setAnalyticsEvent(getResources().getString(R.string.event_detail_event));
                break;
            case "eventmap":
                fragment = new EventMapFragment();
                setHeaderVisibility(true, false, false, false, myPosition);
                setAnalyticsEvent(getResources().getString(R.string.event_map_event));
                break;
            case "gallery":
                fragment = new GalleryFragment();
                setHeaderVisibility(false, false, true, false, myPosition);
                setAnalyticsEvent(getResources().getString(R.string.gallery_event));
                break;
            case "schedulescores":
                // The sport id is checked before the score type: beach soccer and volleyball
                // always get their own fragment, whatever the score type is. eventSportId and
                // eventScoreType are null until an event detail response has been parsed, and
                // would throw here.
                if (eventSportId.equals(Utils.event_beachsoccer)) {
                    fragment = new ScheduleScoreBeachSoccerFragment();
                } else if (eventSportId.equals(Utils.event_volleyball)) {
                    fragment = new ScheduleScoreVolleyballQuarterFragment();
                } else if (eventScoreType.equalsIgnoreCase("total")) {
                    fragment = new ScheduleScoreOtherFragment();
                } else if (eventScoreType.equalsIgnoreCase("halves")) {
                    if (eventSportId.equals(Utils.event_football) || eventSportId.equals(Utils.event_flagFootball)) {
                        fragment = new ScheduleScoreFootballHalvesFragment();
                    } else {
                        fragment = new ScheduleScoreOtherHalvesFragment();
                    }
                } else if (eventScoreType.equalsIgnoreCase("quater")) {
                    if (eventSportId.equals(Utils.event_football) || eventSportId.equals(Utils.event_flagFootball)) {
                        fragment = new ScheduleScoreFootballQuarterFragment();
                    }
                }
                setHeaderVisibility(false, false, false, true, myPosition);
                setAnalyticsEvent(getResources().getString(R.string.schedules_scores));
                break;
            case "brackets":
                fragment = new BracketsFragment();
                setHeaderVisibility(false, false, true, false, myPosition);
                setAnalyticsEvent(getResources().getString(R.string.brackets_event));
                break;
            case "news":
                fragment = new NewsFragment();
                setHeaderVisibility(false, false, true, false, myPosition);
                setAnalyticsEvent(getResources().getString(R.string.news_event));
                break;
            case "playoffs":
                fragment = new PlayOffFragment();
                setHeaderVisibility(false, false, true, false, myPosition);
                setAnalyticsEvent(getResources().getString(R.string.playoff));
                break;
            case "localsponsors":
                fragment = new LocalSponsorsFragment();
                setHeaderVisibility(false, false, true, false, myPosition);
                setAnalyticsEvent(getResources().getString(R.string.local_sponsor));
                break;
            case "standings":
                // Tournament events take priority over the football check. eventMethod must be
                // non-null here.
                if (eventMethod.equalsIgnoreCase("Tournament")) {
                    fragment = new StandingsTournamentFragment();
                } else if (eventSportId.equals(Utils.event_football) || eventSportId.equals(Utils.event_flagFootball)) {
                    fragment = new StandingsFootballFragment();
                } else {
                    fragment = new StandingsFragment();
                }
                setHeaderVisibility(false, false, true, false, myPosition);
                setAnalyticsEvent(getResources().getString(R.string.standings_event));
                break;
            case "teams_divisions":
                fragment = new DivisionsTeamsFragment();
                setHeaderVisibility(false, false, true, false, myPosition);
                setAnalyticsEvent(getResources().getString(R.string.divisions_teams));
                break;
            case "announcements":
                fragment = new AnnouncementsFragment();
                setHeaderVisibility(false, false, true, false, myPosition);
                setAnalyticsEvent(getResources().getString(R.string.announcements_event));
                break;
            case "weather":
                fragment = new WeatherFragment();
                setHeaderVisibility(false, false, true, false, myPosition);
                setAnalyticsEvent(getResources().getString(R.string.weather_event));
                break;
            case "social_media":
                fragment = new SocialFeedsFragment();
                setHeaderVisibility(false, false, true, false, myPosition);
                setAnalyticsEvent(getResources().getString(R.string.social_feeds_event));
                break;
            case "calendar":
                fragment = new CalenderFragment();
                setHeaderVisibility(false, false, true, false, myPosition);
                setAnalyticsEvent(getResources().getString(R.string.calendar_event));
                break;
            case "rules":
                fragment = new RulesFragment();
                setHeaderVisibility(false, false, true, false, myPosition);
                setAnalyticsEvent(getResources().getString(R.string.rules_event));
                break;
            case "myteams":
                // Only an activity type of 1 opens My Teams. For any other type, a login dialog is
                // shown and the default EventMapFragment is still returned. In that case no header
                // change or analytics event is recorded.
                if (prefrence.getEventDetailMapActivityType() == 1) {
                    fragment = new MyTeamsFragment();
                    setHeaderVisibility(false, false, false, true, myPosition);
                    setAnalyticsEvent(getResources().getString(R.string.my_teams_event));
                } else
                    Utils.dialogLogIn(ViewEventMapActivity.this);
                break;
            default:
                fragment = new EventMapFragment();
                setHeaderVisibility(true, false, false, false, myPosition);
                setAnalyticsEvent(getResources().getString(R.string.event_map_event));
                break;
        }
        return fragment;
    }

}
