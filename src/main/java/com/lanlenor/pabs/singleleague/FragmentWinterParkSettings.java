/*
 * Settings screen fragment that offers a profile link and a map type picker, and also receives ad
 * banner callbacks. onCreate captures the activity as context and builds the PrefManager;
 * onCreateView then inflates the layout, and initUI wires the two rows, hiding the profile row
 * unless the stored map activity type is 1. Tapping the map type row opens a dialog of three radio
 * images whose clicks store map type 1, 2 or 3 in PrefManager and close the dialog. A banner
 * callback loads an image into the layout and opens the ad URL in a web view activity when tapped.
 */
package com.lanlenor.pabs.singleleague;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.activity.EventDetailViewEventWebview;
import com.lanlenor.pabs.activity.MyApplication;
import com.lanlenor.pabs.activity.UpdateProfileActivity;
import com.lanlenor.pabs.bean.AdListData;
import com.lanlenor.pabs.database.PrefManager;
import com.lanlenor.pabs.utilities.ADListListner;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class FragmentWinterParkSettings extends Fragment implements ADListListner, View.OnClickListener {
    /**
     * Loaded once in initUI and reused by every map type dialog click for the tap feedback.
     */
    Animation alphaAnimation;
    View rootView;
    PrefManager prefManager;
    Context context;
    // toolBar
    private TextView eventTitle;
    private RelativeLayout layoutMaptype, layoutProfile;


    /**
     * Runs before onCreateView, so context and prefManager are set by the time initUI reads them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        prefManager = new PrefManager(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_winterpark_settings, container, false);
        // initUI looks views up in rootView, so it must run after the inflate assigns it.
        initUI();
        return rootView;
    }

    @Override
    public void onResume() {
        // Both trackers run on every resume, not only the first, so each return to this screen
        // records another view.
        super.onResume();

        MyApplication.getInstance().trackScreenView("Fragment Announcements");
        MyApplication.setScreenTracking(getActivity(), getResources().getString(R.string.settings_event), "FragmentWinterParkSettings");

    }

    public void initUI() {
        //ToolBar title

        eventTitle = (TextView) getActivity().findViewById(R.id.eventTitle);
        // eventTitle is looked up in the hosting activity, not in rootView, so the activity's
        // layout must already hold the toolbar view.
        eventTitle.setText(getActivity().getResources().getString(R.string.settings));

        alphaAnimation = AnimationUtils.loadAnimation(context, R.anim.alpha);

        layoutMaptype = (RelativeLayout) rootView.findViewById(R.id.layoutMaptype);
        layoutProfile = (RelativeLayout) rootView.findViewById(R.id.layoutProfile);

        // Both rows share this fragment as click listener, and onClick tells them apart by view
        // id.
        layoutProfile.setOnClickListener(this);
        layoutMaptype.setOnClickListener(this);

        //show profile only for map activity type 1
        if(prefManager.getEventDetailMapActivityType() == 1)
        {
            layoutProfile.setVisibility(View.VISIBLE);
        }
        else {
            layoutProfile.setVisibility(View.GONE);
        }

    }

    /**
     * Glide loads the banner from url into imgBannerAd in rootView, so onCreateView must have run
     * first; a tap passes weburl under the key WEBSITEURL to the web view activity.
     */
    @Override
    public void getADBanner(String url, final String weburl) {
        Animation slide = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_up);
        ImageView imgBannerAd = (ImageView) rootView.findViewById(R.id.imgBannerAd);
        Glide.with(context).load(url).into(imgBannerAd);
        imgBannerAd.startAnimation(slide);
        imgBannerAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                bundle.putString("WEBSITEURL", weburl);
                Intent intent = new Intent(getActivity(), EventDetailViewEventWebview.class);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });

    }

    /**
     * The ad list callback is left empty here, and only the single banner is shown.
     */
    @Override
    public void getADList(ArrayList<AdListData> adList) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layoutMaptype:
                dialogMapType();
                break;

            case R.id.layoutProfile:
                Intent intent = new Intent(context,UpdateProfileActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in,R.anim.slide_out);
                break;
        }
    }


    /**
     * Builds a new dialog on each call, marks the stored choice, and makes each image both save
     * its type and dismiss the dialog.
     */
    public void dialogMapType() {
        int maptype = prefManager.getEventDetailMapType();
        final Dialog mapTypeDialog = new Dialog(context);
        Window window = mapTypeDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setBackgroundDrawableResource(R.drawable.btn_rounded_transparent);
        // Window features must be requested before setContentView, so this order cannot be
        // swapped.
        mapTypeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mapTypeDialog.setContentView(R.layout.dialog_eventdetail_maptype);
        final ImageView normalImage = (ImageView) mapTypeDialog.findViewById(R.id.imgMapType_normal);
        final ImageView satelliteImage = (ImageView) mapTypeDialog.findViewById(R.id.imgMapType_satellite);
        final ImageView hybridImage = (ImageView) mapTypeDialog.findViewById(R.id.imgMapType_hybrid);

        // Stored values 1, 2 and 3 pick the filled radio image; for example, a stored 2 fills
        // satellite and outlines the other two, while any other value leaves all three as the
        // layout draws them.
        if (maptype == 1)// Normal
        {
            normalImage.setImageResource(R.drawable.ic_action_radio);
            satelliteImage.setImageResource(R.drawable.ic_action_outerradiobtn);
            hybridImage.setImageResource(R.drawable.ic_action_outerradiobtn);

        } else if (maptype == 2)// Satellite
        {
            normalImage.setImageResource(R.drawable.ic_action_outerradiobtn);
            satelliteImage.setImageResource(R.drawable.ic_action_radio);
            hybridImage.setImageResource(R.drawable.ic_action_outerradiobtn);

        } else if (maptype == 3) {
            normalImage.setImageResource(R.drawable.ic_action_outerradiobtn);
            satelliteImage.setImageResource(R.drawable.ic_action_outerradiobtn);
            hybridImage.setImageResource(R.drawable.ic_action_radio);
        }
        normalImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                normalImage.startAnimation(alphaAnimation);
                // The choice is saved at once, with no separate confirm step, and the dialog is
                // cancelled right after.
                prefManager.setEventDetailMapType(1);
                normalImage.setImageResource(R.drawable.ic_action_radio);
                satelliteImage.setImageResource(R.drawable.ic_action_outerradiobtn);
                hybridImage.setImageResource(R.drawable.ic_action_outerradiobtn);
                mapTypeDialog.cancel();
            }
        });


        satelliteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                satelliteImage.startAnimation(alphaAnimation);
                prefManager.setEventDetailMapType(2);
                normalImage.setImageResource(R.drawable.ic_action_outerradiobtn);
                satelliteImage.setImageResource(R.drawable.ic_action_radio);
                hybridImage.setImageResource(R.drawable.ic_action_outerradiobtn);
                mapTypeDialog.cancel();
            }
        });

        hybridImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hybridImage.startAnimation(alphaAnimation);
                // Stores hybrid as type 3, which the next opening of the dialog reads back to mark
                // hybrid.
                prefManager.setEventDetailMapType(3);
                normalImage.setImageResource(R.drawable.ic_action_outerradiobtn);
                satelliteImage.setImageResource(R.drawable.ic_action_outerradiobtn);
                mapTypeDialog.cancel();
            }
        });

        mapTypeDialog.show();
    }
}
