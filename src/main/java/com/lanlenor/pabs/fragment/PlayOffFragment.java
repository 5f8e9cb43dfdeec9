/*
 * Shows one event's playoffs as a tabbed pager with a banner ad. onCreateView runs the steps in a
 * fixed order: it reads the event arguments, finds the tab widgets, builds helpers and sets the
 * activity's title, then fills the pager and requests ads. The sport id and score type decide
 * which schedule screen fills the first tab. Each child page gets the event id and name plus an
 * ISPLAYOFF flag of "1". The ad helper reports back through getADBanner, which shows the banner
 * image and opens its link in a web view when tapped.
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
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.activity.EventDetailViewEventWebview;
import com.lanlenor.pabs.activity.MyApplication;
import com.lanlenor.pabs.bean.AdListData;
import com.lanlenor.pabs.database.PrefManager;
import com.lanlenor.pabs.utilities.ADListListner;
import com.lanlenor.pabs.utilities.AdListAPI;
import com.lanlenor.pabs.utilities.CompleteTaskListner;
import com.lanlenor.pabs.utilities.ConnectionDetector;
import com.lanlenor.pabs.utilities.Utils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own listener for AdListAPI, so ad results arrive in the three callback methods at
 * the bottom; only getADBanner does any work.
 */
public class PlayOffFragment extends Fragment implements ADListListner,CompleteTaskListner {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private Context context;
    private TextView eventTitle;
    private ConnectionDetector cd;
    private View view;
    /**
     * Copied from the arguments by getBundleData; setupViewPager calls equals on eventSportId and
     * eventScoreType, so both must be in the arguments before the tabs are built.
     */
    private String eventId, eventName, eventSportId,eventScoreType;
    private PrefManager prefrence;
    private AdListAPI addList;
    /**
     * Starts empty and is replaced only when the arguments carry an ISPLAYOFF key.
     */
    private String isPlayOff="";



    public PlayOffFragment() {
        // Required empty public constructor
    }

    private void bindWidgetReference() {
        tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
    }

    /**
     * Reads what the hosting screen passed in. Any exception inside the try is printed, and the
     * fields it had not reached stay unset.
     */
    private void getBundleData() {

        try {
            eventId = getArguments().getString("EVENT_ID");
            eventName = getArguments().getString("EVENT_NAME");
            eventSportId = getArguments().getString("EVENT_SPOTID");
            eventScoreType = getArguments().getString("EVENT_SCORE_TYPE");

            // The tracked screen name is the playoff screen string with the event name appended
            // directly; no separator is added here.
            MyApplication.setScreenTracking(getActivity(), getResources().getString(R.string.playoff_screen) + eventName, "PlayOffFragment");

            Bundle arg = getArguments();
            if (arg != null) {
                if(arg.containsKey("ISPLAYOFF"))
                {
                    isPlayOff = arg.getString("ISPLAYOFF");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses context, which onCreate sets, so it must run after onCreate. The title view is looked
     * up in the hosting activity, not in this fragment's layout, so the activity must already show
     * a layout with an eventTitle view.
     */
    private void initData() {

        cd = new ConnectionDetector(context);
        prefrence = new PrefManager(context);
        addList = new AdListAPI(getActivity(), this);

        eventTitle = (TextView) getActivity().findViewById(R.id.eventTitle);
        eventTitle.setText(getActivity().getResources().getString(R.string.play_offs));
    }

    private void setUpTabs() {
        // The adapter is set on the pager first, so setupWithViewPager can build the tabs from the
        // adapter's page titles.
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Builds the pages in order: at most one schedule page, chosen by sport and score type, then
     * the Bracket page. Beach soccer and volleyball are matched by sport id first. For other
     * sports the score type is compared ignoring case, so "Total" matches "total". Football and
     * flag football get their own halves and quarter screens. If the score type is none of total,
     * halves or quater, or is quater for any other sport, no schedule page is added and the pager
     * holds only Bracket.
     */
    private void setupViewPager(ViewPager viewPager1) {
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        Fragment fragment;
        Bundle bundle;

        if (eventSportId.equals(Utils.event_beachsoccer)) {
            fragment = new ScheduleScoreBeachSoccerFragment();
            bundle = new Bundle();
            bundle.putString("EVENT_ID", eventId);
            bundle.putString("EVENT_NAME", eventName);
            bundle.putString("ISPLAYOFF","1");
            fragment.setArguments(bundle);
            viewPagerAdapter.addFragment(fragment, "Schedule");
        }else if (eventSportId.equals(Utils.event_volleyball)) {
            fragment = new ScheduleScoreVolleyballQuarterFragment();
            bundle = new Bundle();
            bundle.putString("EVENT_ID", eventId);
            bundle.putString("EVENT_NAME", eventName);
            bundle.putString("ISPLAYOFF","1");
            // Volleyball is the only schedule page that also receives the score type.
            bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
            fragment.setArguments(bundle);
            viewPagerAdapter.addFragment(fragment, "Schedule");
        }else {
            if (eventScoreType.equalsIgnoreCase("total")) {
                fragment = new ScheduleScoreOtherFragment();
                bundle = new Bundle();
                bundle.putString("EVENT_ID", eventId);
                bundle.putString("EVENT_NAME", eventName);
                bundle.putString("ISPLAYOFF","1");
                fragment.setArguments(bundle);
                viewPagerAdapter.addFragment(fragment, "Schedule");
            } else if (eventScoreType.equalsIgnoreCase("halves")) {
                if (eventSportId.equals(Utils.event_football) || eventSportId.equals(Utils.event_flagFootball)){
                    fragment = new ScheduleScoreFootballHalvesFragment();
                    bundle = new Bundle();
                    bundle.putString("EVENT_ID", eventId);
                    bundle.putString("EVENT_NAME", eventName);
                    bundle.putString("ISPLAYOFF","1");
                    fragment.setArguments(bundle);
                    viewPagerAdapter.addFragment(fragment, "Schedule");
                }else
                {
                    fragment = new ScheduleScoreOtherHalvesFragment();
                    bundle = new Bundle();
                    bundle.putString("EVENT_ID", eventId);
                    bundle.putString("EVENT_NAME", eventName);
                    bundle.putString("ISPLAYOFF","1");
                    fragment.setArguments(bundle);
                    viewPagerAdapter.addFragment(fragment, "Schedule");
                }
            } else if (eventScoreType.equalsIgnoreCase("quater")) {
                if (eventSportId.equals(Utils.event_football)|| eventSportId.equals(Utils.event_flagFootball)) {
                    fragment = new ScheduleScoreFootballQuarterFragment();
                    bundle = new Bundle();
                    bundle.putString("EVENT_ID", eventId);
                    bundle.putString("EVENT_NAME", eventName);
                    fragment.setArguments(bundle);
                    bundle.putString("ISPLAYOFF","1");
                    viewPagerAdapter.addFragment(fragment, "Schedule");
                }
            }
        }
        // The bracket page is added for every sport and also receives the score type.
        BracketsFragment bracketsFragment = new BracketsFragment();
        bundle = new Bundle();
        bundle.putString("EVENT_ID", eventId);
        bundle.putString("EVENT_NAME", eventName);
        bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
        bundle.putString("ISPLAYOFF","1");
        bracketsFragment.setArguments(bundle);

        viewPagerAdapter.addFragment(bracketsFragment, "Bracket");
        // The adapter is attached only after every page is added, because it reports its list size
        // as the page count.
        viewPager1.setAdapter(viewPagerAdapter);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_play_off, container, false);
        // Marks the fragment visible at once, and the override below then locks the activity to
        // portrait.
        setUserVisibleHint(true);
        // Order matters: arguments are read before the pager is built from them, and widgets are
        // found before use. initData also creates the ad helper and preferences before
        // callAdListAPI needs them.
        getBundleData();
        bindWidgetReference();
        initData();
        setUpTabs();

        callAdListAPI();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        MyApplication.getInstance().trackScreenView("Playoff Fragment");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for initData, which runs later in onCreateView.
        context = getActivity();
    }

    /**
     * Holds pages and titles in two parallel lists, so the title at index i belongs to the page at
     * index i. addFragment is the only way to add and keeps both lists in step.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Each time the fragment becomes visible while attached to an activity, the host is locked to
     * portrait; hiding the fragment does not undo the lock.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Activity activity = getActivity();
            if (activity != null)
            {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }


    /**
     * Requests ads under the "PlayOff" key for the current user and event; results come back
     * through this class's listener methods.
     */
    private void callAdListAPI() {

        addList.apiCallAdList("PlayOff", prefrence.getUserId(), eventId);
    }


    @Override
    public void getADList(ArrayList<AdListData> alAdListData) {

    }

    @Override
    public void completeTask(String taskName, int statusCode) {

    }

    /**
     * AdListAPI calls this with an image URL and a link. It finds the banner in this fragment's
     * layout, so view must already be inflated. Glide loads the image, tied to this fragment's
     * lifecycle, and the banner slides up into place.
     */
    @Override
    public void getADBanner(String argAdImageUrl, String websiteUrl) {

        Animation slideUpAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_up);

        final ImageView imgBannerAd = (ImageView) view.findViewById(R.id.imgBannerAd);
        Glide.with(this).load(argAdImageUrl).into(imgBannerAd);

        imgBannerAd.startAnimation(slideUpAnimation);
        // A tap opens the link in EventDetailViewEventWebview, passed under the WEBSITEURL key,
        // with the slide transition.
        imgBannerAd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Bundle dataBundle = new Bundle();
                dataBundle.putString("WEBSITEURL", websiteUrl);
                Intent intent2 = new Intent(getActivity(), EventDetailViewEventWebview.class);
                intent2.putExtras(dataBundle);
                startActivity(intent2);

                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });

    }
}
