/*
 * Shows the Chicago about page: it inflates the layout, fills the about text from a string
 * resource and makes two views open web addresses through Utils.openUrlFromIntent. The activity is
 * kept as the context in onCreate, the views are found and wired in onCreateView, and each resume
 * reports the screen to MyApplication's tracking.
 */
package com.lanlenor.pabs.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.activity.MyApplication;
import com.lanlenor.pabs.utilities.TextViewEx;
import com.lanlenor.pabs.utilities.Utils;

/**
 * Acts as the click listener for both tappable views it owns, so onClick tells them apart by view
 * id.
 */
public class AboutusFragmentChicago extends Fragment implements View.OnClickListener {
    View rootView;
    Context context;
    TextView urlView;
    TextViewEx aboutusText;
    RelativeLayout eventWizardLayout;

    /**
     * Needs rootView already inflated, so it is only called from onCreateView right after
     * inflation.
     */
    public void initUI() {
        urlView = rootView.findViewById(R.id.txtChicago_aboutus_url);
        aboutusText = rootView.findViewById(R.id.txtaboutus_chicago);
        eventWizardLayout=rootView.findViewById(R.id.relative_chicago_EventWizard);
        // The about text goes through TextViewEx's two-argument setText rather than a plain
        // TextView.
        aboutusText.setText(getResources().getString(R.string.str_aboutus), true);
        urlView.setOnClickListener(this);
        eventWizardLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A fresh alpha animation is loaded on every tap and played on whichever view was tapped
        // before the address opens.
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.alpha);
        switch (view.getId()) {
            case R.id.txtChicago_aboutus_url:
                urlView.startAnimation(anim);
                // The Chicago address comes from a string resource, while the event-wizard row
                // below uses a fixed address.
                String url = getActivity().getResources().getString(R.string.url_chicago);
                Utils.openUrlFromIntent(context, url);
                break;
            case R.id.relative_chicago_EventWizard:
                eventWizardLayout.startAnimation(anim);
                Utils.openUrlFromIntent(context,"https://www.vendor-site.example/main");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is cached here because onClick needs a context for loading the animation
        // and opening the address.
        context = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_aboutus_chicago, container, false);
        initUI();
        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The same visit is reported twice, once as a screen view on the application instance and
        // once through the static screen-tracking helper.
        MyApplication.getInstance().trackScreenView("Fragment Aboutus");
        MyApplication.setScreenTracking(this.getActivity(), getResources().getString(R.string.about_us_screen), "AboutusFragmentChicago");
    }
}
