/*
 * Shows the announcements stored in the local database for one event, whose id and name come from
 * the fragment arguments "EVENT_ID" and "EVENT_NAME". onCreate builds the database and preference
 * helpers that onCreateView relies on. onCreateView resets the announce label, finds the views in
 * initUI, asks AdListAPI for an "Announcement" banner with this fragment as listener, then keeps
 * only the stored rows whose event id matches. It binds those rows to the list, or shows a dialog
 * when none match. getADBanner loads the banner with Glide and opens its URL in
 * EventDetailViewEventWebview when tapped.
 */
package com.lanlenor.pabs.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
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
import android.widget.ListView;
import android.widget.TextView;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.activity.EventDetailViewEventWebview;
import com.lanlenor.pabs.activity.MyApplication;
import com.lanlenor.pabs.adapter.AnnouncementAdapter;
import com.lanlenor.pabs.bean.AdListData;
import com.lanlenor.pabs.bean.AnnouncementData;
import com.lanlenor.pabs.database.DatabaseHelper;
import com.lanlenor.pabs.database.PrefManager;
import com.lanlenor.pabs.utilities.ADListListner;
import com.lanlenor.pabs.utilities.AdListAPI;
import com.lanlenor.pabs.utilities.ConnectionDetector;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 */
public class AnnouncementsFragment extends Fragment implements ADListListner {


    /**
     * Host activity captured in onCreate; Glide and the adapter both use it.
     */
    Context context;
    PrefManager prefManager;
    ListView listview_announcement;
    View rootView;
    String eventId, eventName;

    /**
     * Reused across view creations, so onCreateView clears it before refilling to avoid duplicate
     * rows.
     */
    ArrayList<AnnouncementData> announcements = new ArrayList<>();
    private TextView eventTitle;
    DatabaseHelper databaseHelper;
    AdListAPI adListApi;

    public AnnouncementsFragment() {
        // Required empty public constructor
    }

    /**
     * Called only when no stored announcement matches the current event; shows the
     * announce_message text in a title-less dialog built from dialog_announcement.
     */
    public void dialogAnnouncement() {

        String message = getActivity().getResources().getString(R.string.announce_message);
        Dialog dialogAnnouncement = new Dialog(getActivity());

        Window window = dialogAnnouncement.getWindow();
        // The background resource set on the next line replaces this transparent drawable.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setBackgroundDrawableResource(R.drawable.btn_rounded_transparent);
        // Must come before setContentView, since Android rejects window feature requests once
        // content has been added.
        dialogAnnouncement.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogAnnouncement.setContentView(R.layout.dialog_announcement);

        TextView textView_alertMessage = (TextView) dialogAnnouncement.findViewById(R.id.txtDialogMessage);
        textView_alertMessage.setText(message);

        dialogAnnouncement.show();
    }

    /**
     * Intentionally empty here; this screen uses only the banner callback.
     */
    @Override
    public void getADList(ArrayList<AdListData> list) {
    }

    @Override
    public void getADBanner(String text_image, final String text_URL) {

        Animation slideUp = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_up);
        ImageView imgAD = (ImageView) rootView.findViewById(R.id.imgBannerAd);
        Glide.with(context).load(text_image).into(imgAD);
        imgAD.startAnimation(slideUp);

        imgAD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("WEBSITEURL", text_URL);
                Intent intent = new Intent(getActivity(), EventDetailViewEventWebview.class);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });
    }

    /**
     * Must run after rootView is inflated. The title view belongs to the activity layout, so it is
     * looked up through getActivity() rather than rootView; this also replaces the PrefManager
     * made in onCreate.
     */
    public void initUI() {
        adListApi = new AdListAPI(getActivity(), this);
        prefManager = new PrefManager(getActivity());

        eventTitle = (TextView) getActivity().findViewById(R.id.eventTitle);
        eventTitle.setText(getActivity().getResources().getString(R.string.announcements));
        listview_announcement = (ListView) rootView.findViewById(R.id.listview_announcement);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        new ConnectionDetector(getActivity());
        prefManager = new PrefManager(getActivity());
        databaseHelper = new DatabaseHelper(getActivity());

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_announcements, container, false);
        // Calling the override directly applies the portrait lock as soon as the view is built.
        this.setUserVisibleHint(true);
        // Resets the stored announce label value to 0 every time this view is created.
        prefManager.setAnnounceLabel(0);

        initUI();

        // Requires an arguments bundle; without one getArguments() returns null and this line
        // throws.
        eventId = getArguments().getString("EVENT_ID");
        eventName = getArguments().getString("EVENT_NAME");
        MyApplication.setScreenTracking(getActivity(), getResources().getString(R.string.announcement_screen) + eventName, "AnnouncementsFragment");

        // The ad request is started before the local list is read; any banner comes back later
        // through getADBanner.
        adListApi.apiCallAdList("Announcement", prefManager.getUserId(), eventId);

        announcements.clear();
        // Columns 1 to 4 hold id, event id, text and date-time; column 0 is read and discarded. A
        // row with event id "12" is kept only when EVENT_ID is exactly "12".
        Cursor announcementCursor = databaseHelper.getAllAnnouncementData();
        if (announcementCursor != null && announcementCursor.getCount() > 0) {
            // The cursor starts before the first row, and the count check above guarantees the
            // do-while body has a row to read.
            announcementCursor.moveToFirst();
            do {
                AnnouncementData model_announcement = new AnnouncementData();

                announcementCursor.getInt(0);
                String db_id = announcementCursor.getString(1);
                String db_eventid = announcementCursor.getString(2);
                String db_announcement = announcementCursor.getString(3);
                String db_datetime = announcementCursor.getString(4);

                if (eventId.equals(db_eventid)) {
                    // The id is stored as text and parsed here, so a non-numeric value would throw
                    // NumberFormatException.
                    model_announcement.setId(Integer.parseInt(db_id));
                    model_announcement.setEventid(db_eventid);
                    model_announcement.setAnnouncement(db_announcement);
                    model_announcement.setDateTime(db_datetime);
                    announcements.add(model_announcement);
                }

            } while (announcementCursor.moveToNext());
        }
        if (!announcementCursor.isClosed()) {
            announcementCursor.close();
        }
        // When nothing matched, no adapter is set and the dialog is shown instead.
        if (announcements.size() > 0)
            listview_announcement.setAdapter(new AnnouncementAdapter(context, announcements));
        else {
            dialogAnnouncement();
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        MyApplication.getInstance().trackScreenView("Fragment Announcements");
    }



    /**
     * getActivity() can be null when this is called before the fragment is attached, hence the
     * null check before locking the orientation.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            final Activity currentActivity = getActivity();
            if (currentActivity != null) {
                currentActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

}
