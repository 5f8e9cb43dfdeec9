/*
 * Shows one event's details from the event-detail answer stored in PrefManager, not from a fresh
 * request, and asks for a banner ad for the event. onCreate keeps the activity as context.
 * onCreateView then inflates the layout, wires the views in initUI, reads EVENT_ID, starts the ad
 * request and fills the views through parseDataResponse before tracking the screen under the
 * event's name. A missing value hides its view. The register button and the banner both open their
 * link in the in-app web view through openWebView, and the banner arrives through the getADBanner
 * callback.
 */
package com.lanlenor.pabs.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.activity.EventDetailViewEventWebview;
import com.lanlenor.pabs.activity.MyApplication;
import com.lanlenor.pabs.bean.AdListData;
import com.lanlenor.pabs.bean.EventDetail_Data;
import com.lanlenor.pabs.bean.EventDetail_MainObjectBean;
import com.lanlenor.pabs.database.PrefManager;
import com.lanlenor.pabs.utilities.ADListListner;
import com.lanlenor.pabs.utilities.AdListAPI;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The "eventdetails" drawer entry: the event's details from the stored event-detail answer
 * (PrefManager.getEventDetailResponse(), written by the event screen): name, logo, dates, place,
 * description, notes, contact, fees and a registration link that opens the in-app web view.
 * Arguments: "EVENT_ID" (the LoadFragment cases send only this key; the drawer sends the whole
 * menu bundle).
 */
public class EventDetailFragment extends Fragment implements ADListListner {

    /**
     * Activity captured in onCreate; initUI, the toasts and the Glide calls rely on it being set
     * first.
     */
    private Context context;
    /**
     * Source of the user id for the ad request and of the stored event-detail answer.
     */
    private PrefManager prefrence;
    private View rootView;
    private AdListAPI addList;
    /**
     * eventName is set by parseDataResponse and read for screen tracking; registerLink is also set
     * there and read when the register button is clicked, so it stays null if the answer could not
     * be shown.
     */
    private String eventId, eventName, registerLink;
    private TextView eventTitle, txtEventDetailName, txtEventDetailDate, txtEventDetailLocation, txtEventDetailAddress,
            txtEventDetailCity, txtEventDetailDescription, txtEventDetailNotes, txtEventDetailDirector,
            txtEventDetailEmail, txtEventDetailPhone, txtEventDetailWebsite, txtEventDetailPrice,
            txtEventDetailRegistrationFee;
    private ImageView imgEventDetailLogo;
    private Button btnEventDetailRegister;

    public EventDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_event_detail, container, false);
        // Marks the fragment visible so the override below locks the activity to portrait; the
        // activity is attached by now, so the lock takes effect.
        setUserVisibleHint(true);
        // initUI must come before the ad call and the parse, since it creates addList and
        // prefrence and finds the views they fill.
        initUI();

        eventId = getArguments().getString("EVENT_ID");
        // The event id comes from the arguments, not from the stored answer, and is used only for
        // this ad request; the banner is delivered later through getADBanner.
        addList.apiCallAdList("EventDetail", prefrence.getUserId(), eventId);

        // Parsed before screen tracking because parsing is what sets eventName.
        parseDataResponse(prefrence.getEventDetailResponse());
        MyApplication.setScreenTracking(getActivity(), getResources().getString(R.string.event_detail_screen) + eventName, "EventDetailFragment");
        return rootView;
    }

    public void initUI() {
        addList = new AdListAPI(getActivity(), this);
        prefrence = new PrefManager(context);
        // eventTitle belongs to the hosting activity's layout, not this fragment's, so it is
        // looked up on the activity.
        eventTitle = (TextView) getActivity().findViewById(R.id.eventTitle);
        eventTitle.setText(getActivity().getResources().getString(R.string.event_detail));
        imgEventDetailLogo = (ImageView) rootView.findViewById(R.id.imgEventDetailLogo);
        txtEventDetailName = (TextView) rootView.findViewById(R.id.txtEventDetailName);
        txtEventDetailDate = (TextView) rootView.findViewById(R.id.txtEventDetailDate);
        txtEventDetailLocation = (TextView) rootView.findViewById(R.id.txtEventDetailLocation);
        txtEventDetailAddress = (TextView) rootView.findViewById(R.id.txtEventDetailAddress);
        txtEventDetailCity = (TextView) rootView.findViewById(R.id.txtEventDetailCity);
        txtEventDetailDescription = (TextView) rootView.findViewById(R.id.txtEventDetailDescription);
        txtEventDetailNotes = (TextView) rootView.findViewById(R.id.txtEventDetailNotes);
        txtEventDetailDirector = (TextView) rootView.findViewById(R.id.txtEventDetailDirector);
        txtEventDetailEmail = (TextView) rootView.findViewById(R.id.txtEventDetailEmail);
        txtEventDetailPhone = (TextView) rootView.findViewById(R.id.txtEventDetailPhone);
        txtEventDetailWebsite = (TextView) rootView.findViewById(R.id.txtEventDetailWebsite);
        txtEventDetailPrice = (TextView) rootView.findViewById(R.id.txtEventDetailPrice);
        txtEventDetailRegistrationFee = (TextView) rootView.findViewById(R.id.txtEventDetailRegistrationFee);
        btnEventDetailRegister = (Button) rootView.findViewById(R.id.btnEventDetailRegister);

        // The listener reads registerLink at click time, so it uses the value parseDataResponse
        // sets after initUI returns.
        btnEventDetailRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWebView(registerLink);
            }
        });
    }

    /**
     * Reads the stored event-detail answer the way the other event fragments do (plain Gson) and
     * shows its first event.
     */
    public void parseDataResponse(String result) {
        try {
            Gson gson = new Gson();
            EventDetail_MainObjectBean eventDetailMainObject = gson.fromJson(result, EventDetail_MainObjectBean.class);

            // Only the first event of data is shown; a false success flag or an empty list shows
            // the no-data toast instead.
            if (eventDetailMainObject.getSuccess() && eventDetailMainObject.getData().size() > 0) {
                EventDetail_Data data = eventDetailMainObject.getData().get(0);
                eventName = data.getEventname();

                txtEventDetailName.setText(eventName);
                Glide.with(context)
                        .load(data.getEventlogo())
                        .placeholder(getResources().getDrawable(R.drawable.placeholder))
                        .into(imgEventDetailLogo);

                // Locale.US keeps the digits and separators fixed whatever the device locale; the
                // two dates are joined as MM/dd/yyyy to MM/dd/yyyy.
                SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                txtEventDetailDate.setText(dateFormat.format(data.getStartdate()) + " to " + dateFormat.format(data.getEnddate()));

                setText(txtEventDetailLocation, data.getLocation());
                setText(txtEventDetailAddress, data.getAddress());
                // With a state the line reads like Austin, TX USA; without one it is Austin USA.
                // The line always holds at least a space, so setText never hides the city view.
                String cityLine;
                if (!TextUtils.isEmpty(data.getEventstate())) {
                    cityLine = data.getEventcity() + ", " + data.getEventstate() + " " + data.getEventcountry();
                } else {
                    cityLine = data.getEventcity() + " " + data.getEventcountry();
                }
                setText(txtEventDetailCity, cityLine);

                // The description may carry HTML markup, so it is rendered through Html.fromHtml
                // rather than set as plain text.
                if (!TextUtils.isEmpty(data.getEventdesc())) {
                    txtEventDetailDescription.setText(Html.fromHtml(data.getEventdesc()));
                } else {
                    txtEventDetailDescription.setVisibility(View.GONE);
                }
                // Each labelled row reads label, colon, value; for example, a price of 25 shows as
                // the price label followed by ": 25". An empty or null value hides the row.
                setLabelText(txtEventDetailNotes, R.string.event_notes, data.getEventnotes());
                setLabelText(txtEventDetailDirector, R.string.event_director, data.getDirector());
                setLabelText(txtEventDetailEmail, R.string.event_email, data.getEmail());
                setLabelText(txtEventDetailPhone, R.string.event_phone, data.getPhone());
                setLabelText(txtEventDetailWebsite, R.string.event_website, data.getWebsite());
                setLabelText(txtEventDetailPrice, R.string.event_price, data.getPrice());
                setLabelText(txtEventDetailRegistrationFee, R.string.event_registration_fee, data.getRegistrationfee());

                registerLink = data.getEventregisterlink();
                // Without a link the button is hidden, so the register click never reaches
                // openWebView with an empty address.
                if (TextUtils.isEmpty(registerLink)) {
                    btnEventDetailRegister.setVisibility(View.GONE);
                }
            } else {
                Toast.makeText(context, context.getResources().getString(R.string.no_data_found), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows value in the view, or hides the view when the event has no such value.
     */
    private void setText(TextView textView, String value) {
        // TextUtils.isEmpty treats null and empty alike; the value is trimmed before display,
        // unlike in setLabelText.
        if (!TextUtils.isEmpty(value)) {
            textView.setText(value.trim());
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows "Label: value", or hides the view when the event has no such value.
     */
    private void setLabelText(TextView textView, int labelId, String value) {
        if (!TextUtils.isEmpty(value)) {
            textView.setText(getResources().getString(labelId) + ": " + value);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Used by both the register button and the banner; the target activity receives the address as
     * the WEBSITEURL extra.
     */
    private void openWebView(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("WEBSITEURL", url);
        Intent intent = new Intent(getActivity(), EventDetailViewEventWebview.class);
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
        // Must follow startActivity so the slide animation applies to that transition.
        getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    @Override
    public void getADList(ArrayList<AdListData> listAds) {
    }

    @Override
    public void getADBanner(final String imgUrl, final String websiteUrl) {
        // The banner view lives in this fragment's layout; the image loads through Glide while the
        // view slides up, and a click opens the advertiser's site in the same web view.
        Animation aniSlide = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_up);
        ImageView imgBannerAd = (ImageView) rootView.findViewById(R.id.imgBannerAd);
        Glide.with(context).load(imgUrl).into(imgBannerAd);
        imgBannerAd.startAnimation(aniSlide);
        imgBannerAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWebView(websiteUrl);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counted on every resume, unlike setScreenTracking in onCreateView, which runs once per
        // view creation.
        MyApplication.getInstance().trackScreenView("Fragment EventDetail");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Locks to portrait whenever the fragment is shown; getActivity is null before attach,
        // hence the check.
        if (isVisibleToUser) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }
}
