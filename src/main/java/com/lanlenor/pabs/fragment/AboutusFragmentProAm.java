/*
 * Shows an about page with three active parts: a feedback line that starts an email, a site link
 * and an event-wizard row that both open web addresses. The version label is built from a string
 * resource plus a fixed suffix. The activity is cached as the context in onCreate, the views are
 * found and wired in onCreateView, and every resume reports the screen to MyApplication's
 * tracking.
 */
package com.lanlenor.pabs.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.lanlenor.pabs.utilities.Utils;

public class AboutusFragmentProAm extends Fragment implements View.OnClickListener {
    View rootView;
    Context context;
    /**
     * Only these three text views and the layout below are kept as fields, because onClick starts
     * their animations.
     */
    TextView urlText, feedbackText, versionText;
    RelativeLayout eventWizardLayout;

    /**
     * Must run after rootView is inflated, which is why onCreateView calls it right after
     * inflation.
     */
    public void initUI(){
        feedbackText = rootView.findViewById(R.id.txt_aboutus_feedback);
        urlText = rootView.findViewById(R.id.txt_aboutus_url);
        versionText= rootView.findViewById(R.id.txtVersion);
        // The label is the resource text with the fixed version suffix appended directly, with no
        // separator added here.
        versionText.setText(getResources().getString(R.string.version)+"1.6.4");
        eventWizardLayout=rootView.findViewById(R.id.relative_proam_EventWizard);
        feedbackText.setOnClickListener(this);
        urlText.setOnClickListener(this);
        eventWizardLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each tap loads a new alpha animation and plays it on the tapped view before acting.
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.alpha);
        switch (view.getId()){
            case R.id.txt_aboutus_feedback:
                feedbackText.startAnimation(anim);
                // The feedback_url resource is used as the recipient of a mailto address, not as a
                // web link.
                String feedbackUrl= context.getResources().getString(R.string.feedback_url);
                // ACTION_SENDTO with a mailto URI asks for an app that handles mailto links to
                // open a message to that address.
                final Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);
                emailIntent.setType("text/plain");
                // Subject and body are empty strings, so the message opens blank for the user to
                // fill in.
                final String subject= "";
                String body= "";
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                emailIntent.putExtra(Intent.EXTRA_STREAM, body);
                emailIntent.putExtra(Intent.EXTRA_TEXT, body);
                emailIntent.setData(Uri.parse("mailto:" + feedbackUrl));
                // The new-task flag is added before the activity is started.
                emailIntent.addFlags(emailIntent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(emailIntent);

                    break;
            case R.id.txt_aboutus_url:
                urlText.startAnimation(anim);
                String url= "https://"+ context.getResources().getString(R.string.url);
                Utils.openUrlFromIntent(context,url);
                break;
            case R.id.relative_proam_EventWizard:
                eventWizardLayout.startAnimation(anim);
                Utils.openUrlFromIntent(context,"https://www.vendor-site.example/main");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is cached so onClick can load animations, read resources and open
        // addresses.
        context = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView=inflater.inflate(R.layout.fragment_aboutus_proam,container,false);
        initUI();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same visit is reported twice, as a screen view on the application instance and
        // through the static screen-tracking helper.
        MyApplication.getInstance().trackScreenView("Fragment Aboutus");
        MyApplication.setScreenTracking(this.getActivity(), getResources().getString(R.string.about_us_screen), "AboutusFragmentChicago");

    }
}
