/*
 * Requests the ads for a screen and turns the JSON reply into AdListData objects for an
 * ADListListner. apiCallAdList builds form fields and starts an AsyncVolleyRequest with this
 * object as its callback. Volley later calls completeTask, which copies every ad, keeps those with
 * adtype "1" as banners, passes the full list to the listener and then shows one banner through
 * loadBanner. The banner position is static, so the rotation carries on across instances and
 * across replies.
 */
package com.lanlenor.pabs.utilities;

import android.content.Context;
import android.util.Pair;
import android.widget.Toast;

import com.android.volley.Request;
import com.lanlenor.pabs.R;
import com.lanlenor.pabs.bean.AdListData;
import com.lanlenor.pabs.bean.AdListMainObjectBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;

public class AdListAPI implements CompleteTaskListner {

    Context context;
    ConnectionDetector connectionDetector;
    ADListListner listener;
    /**
     * Holds the banner ads (adtype "1") from the latest reply only. completeTask empties it before
     * parsing, so a reply that fails to parse leaves no banners to rotate.
     */
    ArrayList<AdListData> bannerAds = new ArrayList<AdListData>();
    /**
     * Static, so every AdListAPI shares one position, and a new instance resumes where the last
     * one stopped. It is reset only when there is a single banner or when the rotation wraps.
     */
    static int currentBannerIndex = 0;

    /**
     * The listener arrives as Object and is cast here, so an argument that does not implement
     * ADListListner throws ClassCastException.
     */
    public AdListAPI(Context ctx, Object listner2) {
        this.context = ctx;
        connectionDetector = new ConnectionDetector(ctx);
        this.listener = (ADListListner) listner2;
    }

    public void apiCallAdList(String screenName, String userId, String eventId) {

        List<Pair<String, String>> list = new ArrayList<Pair<String, String>>();
        double[] latlng = Utils.getCurrentLocation(context);
        String latitude = String.valueOf(latlng[0]);
        String longitude = String.valueOf(latlng[1]);


        // With no connection no request is made and the listener is never called; the user sees
        // only a toast.
        if (connectionDetector.isConnectingToInternet()) {
            list.add(new Pair<String, String>("eventid", eventId));
            list.add(new Pair<String, String>("phonedate", Utils.getCurrentDateTime()));
            list.add(new Pair<String, String>("screenname", screenName));
            if (latitude.length() > 0 && longitude.length() > 0) {
                list.add(new Pair<String, String>("latitude", latitude));
                list.add(new Pair<String, String>("longitude", longitude));
            }
            if (userId.length() > 0) {
                list.add(new Pair<String, String>("userid", userId));
            }
            // This pair goes into the same list as the form fields. The request below is built
            // with addHeaders true, so the whole list is also sent as HTTP headers, and this pair
            // reaches the server as the Accept header.
            list.add(new Pair<String, String>("Accept", "application/x.ew.v2.0.8+json"));
            // For POST, the AsyncVolleyRequest constructor appends its own latitude, longitude and
            // userid to this list. getParams fills a HashMap in list order, so those later values
            // replace the ones added above.
            AsyncVolleyRequest asyncRequest = new AsyncVolleyRequest(context.getResources().getString(R.string.please_wait), context, list, AdListAPI.this, 0, Request.Method.POST,true);
            asyncRequest.execute(Config.adlist_url);
        } else {
            Toast.makeText(context, context.getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void completeTask(String getData, int requestType) {
        ArrayList<AdListData> listAdvertise = new ArrayList<AdListData>();
        bannerAds.clear();
        try {

            Gson gson = new GsonBuilder().setDateFormat(Utils.apiDateFormate).setPrettyPrinting().create();
            AdListMainObjectBean objectBean = gson.fromJson(getData, AdListMainObjectBean.class);
            if (objectBean.getSuccess()) {

                for (int i = 0; i < objectBean.getData().size(); i++) {

                    // Each ad is copied field by field into a new object. The same copy goes into
                    // both listAdvertise and bannerAds, so a change made through one list shows in
                    // the other.
                    AdListData advertiseData = new AdListData();

                    advertiseData.setAdvertiseid(objectBean.getData().get(i).getAdvertiseid());
                    advertiseData.setAdtype(objectBean.getData().get(i).getAdtype());
                    advertiseData.setLat(objectBean.getData().get(i).getLat());
                    advertiseData.setLng(objectBean.getData().get(i).getLng());
                    advertiseData.setTitle(objectBean.getData().get(i).getTitle());

                    advertiseData.setCatid(objectBean.getData().get(i).getCatid());
                    advertiseData.setCatname(objectBean.getData().get(i).getCatname());
                    advertiseData.setAdlink(objectBean.getData().get(i).getAdlink());
                    advertiseData.setAdbanner(objectBean.getData().get(i).getAdbanner());
                    advertiseData.setViewlink(objectBean.getData().get(i).getViewlink());

                    advertiseData.setPreviewlink(objectBean.getData().get(i).getPreviewlink());
                    advertiseData.setDescription(objectBean.getData().get(i).getDescription());
                    advertiseData.setAdvertise(objectBean.getData().get(i).getAdvertise());
                    advertiseData.setHasoffer(objectBean.getData().get(i).getHasoffer());
                    advertiseData.setRating(objectBean.getData().get(i).getRating());

                    advertiseData.setOfferdescription(objectBean.getData().get(i).getOfferdescription());
                    advertiseData.setLat(objectBean.getData().get(i).getLat());
                    advertiseData.setLng(objectBean.getData().get(i).getLng());
                    advertiseData.setBounds(objectBean.getData().get(i).getBounds());
                    advertiseData.setAngle(objectBean.getData().get(i).getAngle());

                    advertiseData.setImgsize(objectBean.getData().get(i).getImgsize());
                    advertiseData.setImgopacity(objectBean.getData().get(i).getImgopacity());
                    advertiseData.setImgheight(objectBean.getData().get(i).getImgheight());
                    advertiseData.setImgwidth(objectBean.getData().get(i).getImgwidth());
                    advertiseData.setIseventimage(objectBean.getData().get(i).getIseventimage());

                    advertiseData.setVisible(objectBean.getData().get(i).getVisible());
                    advertiseData.setAltitude(objectBean.getData().get(i).getAltitude());
                    advertiseData.setShape(objectBean.getData().get(i).getShape());
                    advertiseData.setSize(objectBean.getData().get(i).getSize());
                    advertiseData.setHeight(objectBean.getData().get(i).getHeight());

                    advertiseData.setWidth(objectBean.getData().get(i).getWidth());
                    advertiseData.setLength(objectBean.getData().get(i).getLength());
                    advertiseData.setDiameter(objectBean.getData().get(i).getDiameter());
                    advertiseData.setRadius(objectBean.getData().get(i).getRadius());
                    advertiseData.setWebsite(objectBean.getData().get(i).getWebsite());
                    advertiseData.setRotation(objectBean.getData().get(i).getRotation());
                    advertiseData.setVisibleonslider(objectBean.getData().get(i).getVisibleonslider());

                    listAdvertise.add(advertiseData);

                    // A null adtype throws here, which ends the loop early through the catch and
                    // skips both listener calls.
                    if (objectBean.getData().get(i).getAdtype().equals("1")) {
                        bannerAds.add(advertiseData);
                    }
                }
                listener.getADList(listAdvertise);
                loadBanner();
            } else {
                // A reply that reports failure still gives the listener an empty list, but shows
                // no banner.
                listener.getADList(listAdvertise);
            }


        } catch (NullPointerException | JsonParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called once per reply and can be called again to advance; with no banners it does nothing.
     * For example, with two banners and the index at 0, the first call shows and stores 1. On the
     * next call tempIndex is 2, which is not below the size of 2, so banner 0 is shown and the
     * index resets.
     */
    public void loadBanner() {

        if (bannerAds.size() == 1) {
            currentBannerIndex = 0;
            listener.getADBanner(bannerAds.get(currentBannerIndex).getAdbanner(), bannerAds.get(currentBannerIndex).getAdlink());
        }
        if (bannerAds.size() > 1) {

            int tempIndex = currentBannerIndex + 1;
            // Past the last banner this shows the first and restarts at 0, so for three banners
            // the sequence is 1, 2, 0, 1, 2, 0.
            if (bannerAds.size() <= tempIndex) {
                tempIndex = 0;
                listener.getADBanner(bannerAds.get(tempIndex).getAdbanner(), bannerAds.get(tempIndex).getAdlink());
                currentBannerIndex = 0;
            } else {
                currentBannerIndex++;
                listener.getADBanner(bannerAds.get(currentBannerIndex).getAdbanner(), bannerAds.get(currentBannerIndex).getAdlink());
            }
        }
    }
}
