/*
 * Shows one event's photo gallery. It reads the event id and name from the fragment arguments,
 * asks AdListAPI for the "Gallery" screen's ads, and posts the event id to the gallery endpoint.
 * The JSON reply comes back through completeTask, which rebuilds listImages and gives that one
 * list to both an auto-flipping header and a grid. Tapping a grid cell opens the slideshow
 * activity at that position with the whole list. A banner result shows an animated image that
 * opens a web view, and while visible the fragment locks its activity to portrait.
 */
package com.lanlenor.pabs.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterViewFlipper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.activity.EventDetailViewEventWebview;
import com.lanlenor.pabs.activity.GallerySlideShowActivity;
import com.lanlenor.pabs.activity.MyApplication;
import com.lanlenor.pabs.adapter.FlipperAdapter;
import com.lanlenor.pabs.adapter.GalleyImageAdapter;
import com.lanlenor.pabs.bean.AdListData;
import com.lanlenor.pabs.bean.GalleryMainObject;
import com.lanlenor.pabs.bean.GalleryimageData;
import com.lanlenor.pabs.database.PrefManager;
import com.lanlenor.pabs.utilities.ADListListner;
import com.lanlenor.pabs.utilities.AdListAPI;
import com.lanlenor.pabs.utilities.AsyncVolleyRequest;
import com.lanlenor.pabs.utilities.CompleteTaskListner;
import com.lanlenor.pabs.utilities.Config;
import com.lanlenor.pabs.utilities.ConnectionDetector;
import com.lanlenor.pabs.utilities.Utils;
import com.bumptech.glide.Glide;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class GalleryFragment extends Fragment implements CompleteTaskListner, ADListListner {


    /**
     * Request code given to AsyncVolleyRequest; completeTask compares methodResult with it to
     * recognise the gallery reply.
     */
    public final int RESULT_VIEW_GALLERY = 0;
    private ConnectionDetector cd;
    private PrefManager prefrence;
    private View rootView;
    private TextView eventTitle, txtGalleryMsg;
    private String eventId, eventName;
    private GridView gridview_gallery;
    private AdListAPI addList;
    private Context context;
    private AdapterViewFlipper adapterViewFlipper;
    /**
     * Request parameters for the gallery call; onCreateView appends the "eventid" pair just before
     * sending.
     */
    private List<Pair<String, String>> params = new ArrayList<Pair<String, String>>();
    /**
     * Images from the last parsed reply; the flipper, the grid and the slideshow intent all read
     * this one list.
     */
    private ArrayList<GalleryimageData> listImages = new ArrayList<GalleryimageData>();

    public GalleryFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so initUI and the request code below find context
        // already set.
        context = getActivity();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_gallery, container, false);
        // Called directly because the activity is attached by now, so the portrait lock in
        // setUserVisibleHint takes effect.
        setUserVisibleHint(true);
        // Must run before the lines below, which use cd, prefrence, addList and gridview_gallery
        // created there.
        initUI();
        // The arguments Bundle must be set; with none, getArguments() returns null and this line
        // throws.
        eventId = getArguments().getString("EVENT_ID");
        eventName = getArguments().getString("EVENT_NAME");

        MyApplication.setScreenTracking(getActivity(), getResources().getString(R.string.gallery_screen) + eventName, "GalleryFragment");
        // initUI built addList with this fragment as its ADListListner, which is why getADList and
        // getADBanner below exist.
        addList.apiCallAdList("Gallery", prefrence.getUserId(), eventId);
        /**
         * Get Gallery api call
         */
        if (cd.isConnectingToInternet()) {
            params.add(new Pair<String, String>("eventid", eventId));
            // The reply returns to completeTask with RESULT_VIEW_GALLERY. When offline nothing is
            // requested, and the grid and flipper stay empty.
            new AsyncVolleyRequest(this.context.getResources().getString(R.string.please_wait), this.context, params, this, RESULT_VIEW_GALLERY, 1, false).execute(Config.viewGallery_url);
        } else {
            Toast.makeText(context, context.getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
        }

        gridview_gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent intent = new Intent(getActivity(), GallerySlideShowActivity.class);
                // The position travels as a String, so the slideshow has to parse it back into a
                // number.
                intent.putExtra("POSITION", String.valueOf(position));
                intent.putExtra("IMAGES", listImages);
                startActivity(intent);
            }
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        MyApplication.getInstance().trackScreenView("Fragment Brackets");
    }

    public void initUI() {
        addList = new AdListAPI(getActivity(), this);
        cd = new ConnectionDetector(context);
        prefrence = new PrefManager(context);
        // eventTitle is looked up in the host activity's layout, not in rootView, so this sets a
        // title that belongs to the activity.
        eventTitle = (TextView) getActivity().findViewById(R.id.eventTitle);
        eventTitle.setText(getActivity().getResources().getString(R.string.gallery));
        gridview_gallery = (GridView) rootView.findViewById(R.id.gridview_gallery);
        txtGalleryMsg = (TextView) rootView.findViewById(R.id.txtGalleryMsg);
        adapterViewFlipper = (AdapterViewFlipper) rootView.findViewById(R.id.adapterViewFlipper);
    }

    @Override
    public void completeTask(String result, int methodResult) {
        // A reply that arrives after this fragment has left its activity (Back, rotation) is dropped.
        if (!isAdded()) return;
        if (methodResult == RESULT_VIEW_GALLERY) {
            // Cleared first so that each reply replaces the earlier images instead of adding to
            // them.
            listImages.clear();
            try {
                final GalleryMainObject galleryMainObject = new GsonBuilder().setDateFormat(Utils.apiDateFormate).setPrettyPrinting().create()
                        .fromJson(result, GalleryMainObject.class);
                // A false success flag or an empty galleryimages list shows txtGalleryMsg. For a
                // null reply, fromJson returns null and the NullPointerException is caught below,
                // so the message stays hidden.
                if (galleryMainObject.getSuccess() && galleryMainObject.getGalleryimages().size() > 0) {
                    for (int i = 0; i < galleryMainObject.getGalleryimages().size(); i++) {
                        // Only images and galleryid are copied from each parsed entry into a fresh
                        // object.
                        GalleryimageData data = new GalleryimageData();
                        data.setImages(galleryMainObject.getGalleryimages().get(i).getImages());
                        data.setGalleryid(galleryMainObject.getGalleryimages().get(i).getGalleryid());
                        listImages.add(data);
                    }
                } else {
                    txtGalleryMsg.setVisibility(View.VISIBLE);
                }
            } catch (NullPointerException | JsonParseException e) {
                e.printStackTrace();
            }
            // Adapters are set only when something parsed; otherwise the views keep whatever they
            // showed before.
            if (listImages.size() > 0) {
                FlipperAdapter flipperAdapte = new FlipperAdapter(getActivity(), listImages);
                adapterViewFlipper.setAdapter(flipperAdapte);
                // 5000 ms, so the header advances every five seconds.
                adapterViewFlipper.setFlipInterval(5000);
                adapterViewFlipper.startFlipping();
                gridview_gallery.setAdapter(new GalleyImageAdapter(getActivity(), listImages));
            }
        }
    }

    @Override
    public void getADList(ArrayList<AdListData> listAds) {
    }


    @Override
    public void getADBanner(final String imgUrl, final String websiteUrl) {
        Animation aniSlide = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_up);
        ImageView imgBannerAd = (ImageView) rootView.findViewById(R.id.imgBannerAd);
        // Glide loads the image asynchronously while the slide_up animation starts on the view.
        Glide.with(context).load(imgUrl).into(imgBannerAd);
        imgBannerAd.startAnimation(aniSlide);
        imgBannerAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The web view activity reads the target URL from the WEBSITEURL extra.
                bundle.putString("WEBSITEURL", websiteUrl);
                Intent webView = new Intent(getActivity(), EventDetailViewEventWebview.class);
                webView.putExtras(bundle);
                getActivity().startActivity(webView);
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the fragment is attached, when getActivity() is null, so the
        // lock is applied only when an activity exists.
        if (isVisibleToUser) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }


}
