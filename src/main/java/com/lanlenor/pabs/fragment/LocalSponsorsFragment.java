/*
 * Shows an event's sponsor ads, grouped under category tabs. When its view is created, the
 * fragment reads the event id and name from its arguments and takes one location fix. It then
 * requests the category list, and the reply adds a first tab plus one tab per category. Selecting
 * a tab posts an ad-list request filtered by event, location and, for tabs past the first, a
 * category id. That reply fills the list, and tapping a row opens a web view screen. Both replies
 * arrive in completeTask and are told apart by the request code passed with each request.
 */
package com.lanlenor.pabs.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.activity.MyApplication;
import com.lanlenor.pabs.activity.WebViewAddsActivity;
import com.lanlenor.pabs.adapter.EventAdvertisersAdapter;
import com.lanlenor.pabs.bean.AdListData;
import com.lanlenor.pabs.bean.AdListMainObjectBean;
import com.lanlenor.pabs.bean.EventAdvertisersData;
import com.lanlenor.pabs.bean.EventAdvertisersMainObject;
import com.lanlenor.pabs.database.PrefManager;
import com.lanlenor.pabs.utilities.AsyncVolleyRequest;
import com.lanlenor.pabs.utilities.CompleteTaskListner;
import com.lanlenor.pabs.utilities.Config;
import com.lanlenor.pabs.utilities.ConnectionDetector;
import com.lanlenor.pabs.utilities.Utils;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;

public class LocalSponsorsFragment extends Fragment implements CompleteTaskListner ,TabLayout.OnTabSelectedListener{

    private TextView eventTitle;
    private TabLayout tablayout_event_advertisers;
    private ListView listview_advertisers;
    Context context;
    ConnectionDetector cd;
    /**
     * Request codes handed to AsyncVolleyRequest and returned as the randomNumber argument of
     * completeTask, which uses them to choose the parser.
     */
    public final int RESULT_GET_ADD = 0;
    public final int RESULT_GET_ADLIST = 1;
    String event_name;
    double lat,lng;
    /**
     * Starts empty, and that empty list is what the category request sends; each tab selection
     * replaces it with a fresh list of form fields.
     */
    List<Pair<String,String>> nameValuePairs= new ArrayList <>();
    Boolean success;
    String eventid;
    /**
     * Category records in the same order as their tabs (tab i+1 holds category i); onTabSelected
     * searches this list by name to find a category id.
     */
    List<EventAdvertisersData> categories = new ArrayList<>();
    /**
     * Backs the list adapter and is indexed by row position in the click listener, so it must hold
     * exactly the rows on screen.
     */
    ArrayList <AdListData> adverts = new ArrayList <>();
    EventAdvertisersAdapter adapter;
    View rootView;

    /**
     * Handles both replies on the callback path. A parse failure or NullPointerException is
     * printed and ends parsing; anything added before the failure stays.
     */
    @Override
    public void completeTask(String result, int randomNumber) {
        // A reply that arrives after this fragment has left its activity (Back, rotation) is dropped.
        if (!isAdded()) return;
        if(randomNumber==RESULT_GET_ADD){
            try{
                EventAdvertisersMainObject eventAdvertisersMainObject = new GsonBuilder().setDateFormat(Utils.apiDateFormate).setPrettyPrinting().create().fromJson(result,EventAdvertisersMainObject.class);
                success=eventAdvertisersMainObject.getSuccess();
                if(success){
                    if(eventAdvertisersMainObject.getData().size()>0){
                        // The first tab goes into an empty TabLayout, so TabLayout selects it and
                        // calls onTabSelected at position 0. That selection is what loads the
                        // first ad list, because the listener was attached in initUI.
                        tablayout_event_advertisers.addTab(tablayout_event_advertisers.newTab().setText(getResources().getString(R.string.all)));
                        for(int i=0;i<eventAdvertisersMainObject.getData().size();i++){
                            EventAdvertisersData eventAdvertisersData = new EventAdvertisersData();
                            eventAdvertisersData.setId(eventAdvertisersMainObject.getData().get(i).getId());
                            eventAdvertisersData.setCatname(eventAdvertisersMainObject.getData().get(i).getCatname());
                            eventAdvertisersData.setCreatedAt(eventAdvertisersMainObject.getData().get(i).getCreatedAt());
                            eventAdvertisersData.setUpdatedAt(eventAdvertisersMainObject.getData().get(i).getUpdatedAt());
                            categories.add(eventAdvertisersData);
                            tablayout_event_advertisers.addTab(tablayout_event_advertisers.newTab().setText(eventAdvertisersMainObject.getData().get(i).getCatname()));

                        }
                    }
                }
            }catch (NullPointerException | JsonParseException e){
                e.printStackTrace();
            }
        }else if(randomNumber==RESULT_GET_ADLIST){
            // Cleared before parsing, so a failed or unsuccessful reply ends with an empty list
            // and the no-data toast.
            adverts.clear();
            try{
            AdListMainObjectBean adCatergoryObject = new GsonBuilder().setDateFormat(Utils.apiDateFormate).setPrettyPrinting().create().fromJson(result,AdListMainObjectBean.class);
                success=adCatergoryObject.getSuccess();
                if(success){
                    for (int i=0;i<adCatergoryObject.getData().size();i++){
                        AdListData  data = new AdListData();
                        data.setAdvertiseid(adCatergoryObject.getData().get(i).getAdvertiseid());
                        data.setAdtype(adCatergoryObject.getData().get(i).getAdtype());
                        data.setLat(adCatergoryObject.getData().get(i).getLat());
                        data.setLng(adCatergoryObject.getData().get(i).getLng());
                        data.setTitle(adCatergoryObject.getData().get(i).getTitle());
                        data.setCatid(adCatergoryObject.getData().get(i).getCatid());
                        data.setCatname(adCatergoryObject.getData().get(i).getCatname());
                        data.setAdlink(adCatergoryObject.getData().get(i).getAdlink());
                        data.setAdbanner(adCatergoryObject.getData().get(i).getAdbanner());
                        data.setViewlink(adCatergoryObject.getData().get(i).getViewlink());
                        data.setPreviewlink(adCatergoryObject.getData().get(i).getPreviewlink());
                        data.setDescription(adCatergoryObject.getData().get(i).getDescription());
                        data.setOfferdescription(adCatergoryObject.getData().get(i).getOfferdescription());
                        data.setAdvertise(adCatergoryObject.getData().get(i).getAdvertise());
                        data.setHasoffer(adCatergoryObject.getData().get(i).getHasoffer());
                        data.setRating(adCatergoryObject.getData().get(i).getRating());
                        data.setIseventimage(adCatergoryObject.getData().get(i).getIseventimage());

                        // Only items whose adtype is "3" and whose iseventimage is not 1 are kept.
                        // Every other built item is discarded; for example, an adtype "1" banner
                        // or a type "3" event image never reaches the list.
                        if(adCatergoryObject.getData().get(i).getAdtype().equals("3")){
                            if(adCatergoryObject.getData().get(i).getIseventimage()!=1){
                                adverts.add(data);
                            }
                        }
                    }
                }
            }catch (NullPointerException | JsonParseException e){
                e.printStackTrace();
            }
            // A new adapter is built on each reply. Setting a null adapter clears rows left over
            // from the previous tab when nothing matched.
            if(adverts.size()>0){
                 adapter = new EventAdvertisersAdapter(getActivity(),adverts);
                listview_advertisers.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }else{
                listview_advertisers.setAdapter(null);
                Toast.makeText(getActivity(), getResources().getString(R.string.no_data_found),Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Needs rootView inflated first. The title view is looked up in the host activity's layout,
     * not in this fragment's view.
     */
    public void initUI(){

        eventTitle = (TextView) getActivity().findViewById(R.id.eventTitle);
        eventTitle.setText(getActivity().getResources().getString(R.string.event_advertisers));
        tablayout_event_advertisers=(TabLayout)rootView.findViewById(R.id.tablayout_event_advertisers);
        listview_advertisers = (ListView) rootView.findViewById(R.id.listview_advertisers);
        // Attached before any tab exists, so the automatic selection of the first added tab
        // reaches onTabSelected.
        tablayout_event_advertisers.addOnTabSelectedListener(this);

    }

    /**
     * Stores the context and connection checker that the later network calls use; no view exists
     * yet.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        cd = new ConnectionDetector(getActivity());
        new PrefManager(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_local_sponsors, container, false);
        // Called directly so the portrait lock applies even when no pager sets the hint.
        setUserVisibleHint(true);
        initUI();
        // Arguments must be present with these keys; the event id is sent with every ad-list
        // request and passed on to the web view screen.
        eventid = getArguments().getString("EVENT_ID");
        event_name = getArguments().getString("EVENT_NAME");
        MyApplication.setScreenTracking(getActivity(),getResources().getString(R.string.local_sponsor_screen)+event_name,"LocalSponsorsFragment");
        this.tablayout_event_advertisers.setTabTextColors(getActivity().getResources().getColor(R.color.light_grey_arrow_color), getActivity().getResources().getColor(R.color.white_color));
        // Location is read once; index 0 is latitude and index 1 is longitude. The same pair is
        // sent with every tab's request until the view is recreated.
        double[] coords = Utils.getCurrentLocation(context);
        lat = coords[0];
        lng = coords[1];
        if (cd.isConnectingToInternet()) {
            // Sent with the still-empty nameValuePairs. If the device is offline, no tabs are
            // created, so no list request ever happens on this screen.
            AsyncVolleyRequest asyncVolleyRequest = new AsyncVolleyRequest(getActivity().getResources().getString(R.string.please_wait), getActivity(), nameValuePairs, this, RESULT_GET_ADD, 0,false);
            asyncVolleyRequest.execute(Config.event_advertisers_url);
        } else {
            Toast.makeText(getActivity(),getActivity().getResources().getString(R.string.check_internet_connection),Toast.LENGTH_SHORT).show();
        }
        // The position maps straight into adverts, which is the same list the current adapter was
        // built from.
        listview_advertisers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView <?> parent, View view, int position, long id) {
                // Fades the tapped row from 30% to full opacity over 1000 ms as touch feedback
                // while the next screen opens.
                AlphaAnimation buttonClick = new AlphaAnimation(0.3F, 1.0F);
                buttonClick.setDuration(1000);
                view.startAnimation(buttonClick);
                Bundle bundle=new Bundle();
                bundle.putString("WEBSITEEVENTID",eventid);
                bundle.putString("WEBSITEURL",adverts.get(position).getPreviewlink());
                bundle.putString("WEBSITELAT",adverts.get(position).getLat());
                bundle.putString("WEBSITELNG",adverts.get(position).getLng());
                Intent intent = new Intent(getActivity(),WebViewAddsActivity.class);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
                // Called after startActivity so the custom slide animation replaces the default
                // transition for this launch.
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });
        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
        MyApplication.getInstance().trackScreenView("Fragment LocalSponsors");
    }

    /**
     * Position 0 requests ads for the whole event. Any other tab resolves its category id by
     * matching the tab text against categories. With categories [{4,"Food"},{9,"Music"}], the
     * "Music" tab sends catid "9". If no name matches, catid stays 0 and "0" is sent. If two
     * categories share a name, the later one wins because the loop does not stop at the first
     * match.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int catid = 0;
        if(tab.getPosition()==0){
            if (cd.isConnectingToInternet()) {
                nameValuePairs = new ArrayList<>();
                nameValuePairs.add(new Pair<String, String>("eventid",eventid));
                nameValuePairs.add(new Pair<String, String>("latitude",String.valueOf(lat)));
                nameValuePairs.add(new Pair<String, String>("longitude",String.valueOf(lng)));
                nameValuePairs.add(new Pair<String, String>("phonedate", Utils.getCurrentDateTime()));
                // Sent as another entry in the same pair list as the form fields.
                nameValuePairs.add(new Pair<String, String>("Accept", "application/x.ew.v2.0.8+json"));

                AsyncVolleyRequest asyncVolleyRequest = new AsyncVolleyRequest(getActivity().getResources().getString(R.string.please_wait), getActivity(), nameValuePairs, this,RESULT_GET_ADLIST, 1,true);
                asyncVolleyRequest.execute(Config.adlist_url);
            } else {
                Toast.makeText(getActivity(),getActivity().getResources().getString(R.string.check_internet_connection),Toast.LENGTH_SHORT).show();
            }
        }else{
            // Searches by name rather than by tab index.
            for(int i =0 ;i< categories.size() ;i++ ){
                if(categories.get(i).getCatname().equals(tab.getText().toString())){
                    catid=categories.get(i).getId();
                }
            }
            if (cd.isConnectingToInternet()) {
                nameValuePairs = new ArrayList<>();
                nameValuePairs.add(new Pair<String, String>("catid",String.valueOf(catid)));
                nameValuePairs.add(new Pair<String, String>("eventid",eventid));
                nameValuePairs.add(new Pair<String, String>("latitude",String.valueOf(lat)));
                nameValuePairs.add(new Pair<String, String>("longitude",String.valueOf(lng)));
                nameValuePairs.add(new Pair<String, String>("phonedate", Utils.getCurrentDateTime()));
                nameValuePairs.add(new Pair<String, String>("Accept", "application/x.ew.v2.0.8+json"));


                AsyncVolleyRequest asyncVolleyRequest = new AsyncVolleyRequest(getActivity().getResources().getString(R.string.please_wait), getActivity(), nameValuePairs, this, RESULT_GET_ADLIST, 1,true);
                asyncVolleyRequest.execute(Config.adlist_url);
            } else {
                Toast.makeText(getActivity(),getActivity().getResources().getString(R.string.check_internet_connection),Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * No cleanup is needed; the next selection's reply replaces the list.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Reselecting the current tab does not reload its ads.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Locks the host activity to portrait whenever this fragment is marked visible. The activity
     * can be null when the hint arrives before the fragment is attached, so the lock is skipped in
     * that case.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {

            Activity activity = getActivity();
            if (activity != null) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }


    }

}
