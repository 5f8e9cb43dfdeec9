/*
 * Shows the signed-in user's teams for one event, lets the user delete a team or open the add-team
 * screen, and opens a schedule screen when a team row is tapped. The event id, name, sport id and
 * score type come from the fragment arguments in onCreateView. The list is fetched again on every
 * onResume, and each delete is posted to the server. Both requests come back through completeTask,
 * which tells them apart by request code and rebuilds the shared teams list. An empty result shows
 * a message dialog instead of rows, and an ad banner is filled in through the ADListListner
 * callbacks.
 */
package com.lanlenor.pabs.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.lanlenor.pabs.R;
import com.lanlenor.pabs.activity.EventDetailViewEventWebview;
import com.lanlenor.pabs.activity.MyApplication;
import com.lanlenor.pabs.activity.TeamDivisionActivity;
import com.lanlenor.pabs.activity.ViewScheduleBeachSoccerActivity;
import com.lanlenor.pabs.activity.ViewScheduleFootballHalvesActivity;
import com.lanlenor.pabs.activity.ViewScheduleFootballQuarterActivity;
import com.lanlenor.pabs.activity.ViewScheduleOtherActivity;
import com.lanlenor.pabs.activity.ViewScheduleOtherHalvesActivity;
import com.lanlenor.pabs.activity.ViewScheduleVolleyballQuarterActivity;
import com.lanlenor.pabs.bean.AdListData;
import com.lanlenor.pabs.bean.MyTeamsData;
import com.lanlenor.pabs.bean.MyTeamsMainObject;
import com.lanlenor.pabs.database.PrefManager;
import com.lanlenor.pabs.utilities.ADListListner;
import com.lanlenor.pabs.utilities.AdListAPI;
import com.lanlenor.pabs.utilities.AsyncVolleyRequest;
import com.lanlenor.pabs.utilities.CompleteTaskListner;
import com.lanlenor.pabs.utilities.Config;
import com.lanlenor.pabs.utilities.ConnectionDetector;
import com.lanlenor.pabs.utilities.MyConstants;
import com.lanlenor.pabs.utilities.Utils;
import com.bumptech.glide.Glide;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;

public class MyTeamsFragment extends Fragment implements CompleteTaskListner, View.OnClickListener, ADListListner {
    Context context;
    ConnectionDetector connectionDetector;
    PrefManager prefManager;
    View rootView;
    AdListAPI adListApi;
    /**
     * Set from the fragment arguments in onCreateView. eventSpotId and scoreType together choose
     * which schedule screen a row tap opens.
     */
    String eventId, eventName, eventSpotId, scoreType;
    private ListView listview_myteams;
    /**
     * Request codes handed to AsyncVolleyRequest and passed back as request_type in completeTask,
     * so one callback can serve both the fetch and the delete.
     */
    public final int RESULT_GET_MYTEAMS = 0, RESULT_DELETE_MYTEAMS = 1;
    /**
     * Form pairs for the delete POST. The GET in onResume passes the same list, while its query
     * values travel in the URL.
     */
    List<Pair<String, String>> requestParams = new ArrayList<>();
    /**
     * This same list object is handed to every MyTeamsAdapter, so clearing or refilling it changes
     * the adapter's backing data too.
     */
    ArrayList<MyTeamsData> teams = new ArrayList<>();
    private TextView txtTitle;
    private ImageView txtIcon;

    public MyTeamsFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The context is kept here so initUI and the adapter can use it, because onCreate runs
        // before onCreateView.
        context = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_myteams, container, false);
        // Locks the host activity to portrait as soon as the view is built, not only when a pager
        // reports visibility.
        setUserVisibleHint(true);
        // initUI must run before the lines below, because it creates prefManager and adListApi,
        // which the ad-list call needs.
        initUI();
        // Arguments are required. A missing bundle, or a missing EVENT_SPOTID or EVENT_SCORE_TYPE,
        // would fail later when a row is tapped.
        Bundle bundle = this.getArguments();
        eventId = bundle.getString("EVENT_ID");
        eventName = bundle.getString("EVENT_NAME");
        eventSpotId = bundle.getString("EVENT_SPOTID");
        scoreType = bundle.getString("EVENT_SCORE_TYPE");
        // The tracked screen name is the my-teams label with the event name appended, so each
        // event is reported separately.
        MyApplication.setScreenTracking(getActivity(), getResources().getString(R.string.my_teams_screen) + eventName, "MyTeamsFragment");
        adListApi.apiCallAdList("MyTeams", prefManager.getUserId(), eventId);
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Activity activity = getActivity();
            if (activity != null) {
                // Only the portrait request is made here. Hiding the fragment does not restore the
                // previous orientation.
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    @Override
    public void getADList(ArrayList<AdListData> bannerData) {

    }


    public void initUI() {
        connectionDetector = new ConnectionDetector(context);
        prefManager = new PrefManager(context);
        adListApi = new AdListAPI(getActivity(), this);
        // The title and the plus icon are looked up in the host activity's layout, not in
        // rootView. The icon becomes this fragment's add button.
        txtTitle = (TextView) getActivity().findViewById(R.id.txtTitle);
        txtTitle.setText(getActivity().getResources().getString(R.string.my_teams));
        txtIcon = (ImageView) getActivity().findViewById(R.id.txtIcon);
        txtIcon.setImageResource(R.drawable.ic_action_plus);
        // The list is found in rootView, so this method must run after the layout has been
        // inflated.
        listview_myteams = (ListView) rootView.findViewById(R.id.listview_myteams);
        txtIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A short alpha animation gives feedback on the toolbar icon before the add-team screen
        // opens.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.alpha);
        switch (view.getId()) {
            case R.id.txtIcon:
                txtIcon.startAnimation(animation);
                Bundle bundle = new Bundle();
                // The event id goes under the key "EVENTID", not the "EVENT_ID" key used for the
                // schedule screens.
                bundle.putString("EVENTID", eventId);
                Intent intent = new Intent(context, TeamDivisionActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in,
                        R.anim.slide_out);
                break;
        }
    }

    @Override
    public void getADBanner(String url, final String webSiteUrl) {
        // Loads the banner image into the view with Glide, slides it in, and makes a tap open the
        // advertiser's site inside the app's web view screen.
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_up);
        ImageView imageView = (ImageView) rootView.findViewById(R.id.imgBannerAd);
        Glide.with(context).load(url).into(imageView);
        imageView.startAnimation(animation);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View paramAnonymousView) {
                Bundle localBundle = new Bundle();
                // webSiteUrl is captured by the listener, so each tap opens the address from the
                // most recent banner callback.
                localBundle.putString("WEBSITEURL", webSiteUrl);
                Intent localIntent = new Intent(getActivity(), EventDetailViewEventWebview.class);
                localIntent.putExtras(localBundle);
                getActivity().startActivity(localIntent);
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        MyApplication.getInstance().trackScreenView("Fragment MyTeams");
        // Because this runs on every resume, coming back from the add-team screen or a schedule
        // screen fetches the list again. With no connection, a toast appears and the old rows
        // stay.
        if (connectionDetector.isConnectingToInternet()) {
            // The event id, session token and user id come from this fragment and PrefManager and
            // are sent as query parameters. The reply goes to completeTask with
            // RESULT_GET_MYTEAMS.
            String url = Config.getMyTeams_url + "?eventId=" + eventId + "&&token=" + prefManager.getToken() + "&&userId=" + prefManager.getUserId();
            new AsyncVolleyRequest(context.getResources().getString(R.string.please_wait), context,
                    requestParams, this, RESULT_GET_MYTEAMS,
                    Request.Method.GET, false).execute(url);
        } else {
            Toast.makeText(context, context.getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void completeTask(String result, int request_type) {
        // A reply that arrives after this fragment has left its activity (Back, rotation) is dropped.
        if (!isAdded()) return;
        switch (request_type) {
            case RESULT_GET_MYTEAMS:
                // The list is emptied before parsing, so a failed or unsuccessful reply ends with
                // zero teams and the dialog below.
                teams.clear();
                try {
                    // A null or empty result makes fromJson return null, and obj.getSuccess() then
                    // throws; the catch below covers NullPointerException. A malformed body
                    // raises a Gson exception, which is caught as well.
                    MyTeamsMainObject obj = new GsonBuilder().setDateFormat(Utils.apiDateFormate).setPrettyPrinting().create().fromJson(result, MyTeamsMainObject.class);
                    Boolean success = obj.getSuccess();
                    if (success == true) {
                        // Only id, name and seeding are copied into fresh MyTeamsData objects. For
                        // example, success true with three entries gives three rows.
                        for (int i = 0; i < obj.getData().size(); i++) {
                            MyTeamsData data = new MyTeamsData();
                            data.setId(obj.getData().get(i).getId());
                            data.setName(obj.getData().get(i).getName());
                            data.setSeeding(obj.getData().get(i).getSeeding());
                            teams.add(data);
                        }
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
                // The adapter is only replaced when teams exist. Otherwise the message dialog
                // explains that the user has no teams.
                if (teams.size() > 0) {
                    listview_myteams.setAdapter(new MyTeamsAdapter(getActivity(), teams));
                } else {
                    dialogMyTeams();
                }
                break;
            // Handles the reply to deleteApiCall. Its data is taken as the new full team list.
            case RESULT_DELETE_MYTEAMS:
                teams.clear();
                try {
                    MyTeamsMainObject obj = new GsonBuilder().setDateFormat(Utils.apiDateFormate).setPrettyPrinting().create().fromJson(result, MyTeamsMainObject.class);
                    Boolean success = obj.getSuccess();
                    String message = obj.getMessage();
                    // The server's message is shown whether or not success is true.
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    if (success == true) {
                        for (int i = 0; i < obj.getData().size(); i++) {
                            MyTeamsData data = new MyTeamsData();
                            data.setId(obj.getData().get(i).getId());
                            data.setName(obj.getData().get(i).getName());
                            data.setSeeding(obj.getData().get(i).getSeeding());
                            teams.add(data);
                        }
                    }
                    if (teams.size() > 0) {
                        listview_myteams.setAdapter(new MyTeamsAdapter(getActivity(), teams));
                        // Defers the change notice until the list view next lays itself out.
                        listview_myteams.deferNotifyDataSetChanged();
                    } else {
                        // With no teams left, an adapter over the empty list is still set so the
                        // removed rows disappear before the dialog shows.
                        listview_myteams.setAdapter(new MyTeamsAdapter(getActivity(), teams));
                        dialogMyTeams();
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
        }
    }

    /**
     * Posts userId, eventId, teamId and token to the delete endpoint. The reply comes back as
     * RESULT_DELETE_MYTEAMS. It is called from each row's delete icon with that row's id as a
     * string.
     */
    public void deleteApiCall(String teamId) {
        if (connectionDetector.isConnectingToInternet()) {
            requestParams.add(new Pair<>("userId", prefManager.getUserId()));  // Request Parameter1
            requestParams.add(new Pair<>("eventId", eventId));  // Request Parameter2
            requestParams.add(new Pair<>("teamId", teamId));  // Request Parameter3
            requestParams.add(new Pair<>("token", prefManager.getToken()));
            new AsyncVolleyRequest(getActivity().getResources().getString(R.string.please_wait), getActivity(),
                    requestParams, this, RESULT_DELETE_MYTEAMS,
                    Request.Method.POST, false).execute(Config.deleteMyTeams_url);
        } else {
            Toast.makeText(context, context.getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the no-teams message in a title-less dialog that uses the shared announcement layout.
     */
    public void dialogMyTeams() {
        String str = getActivity().getResources().getString(R.string.myteams_message);
        final Dialog localDialog = new Dialog(getActivity());
        Window window = localDialog.getWindow();
        // A transparent color is set first, then the rounded drawable replaces it as the window
        // background.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setBackgroundDrawableResource(R.drawable.btn_rounded_transparent);
        // Android requires window features to be requested before content is set, so this call
        // must stay ahead of setContentView.
        localDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        localDialog.setContentView(R.layout.dialog_announcement);
        TextView localTextView = (TextView) localDialog.findViewById(R.id.txtDialogMessage);
        localTextView.setText(str);
        localDialog.show();
    }

    /**
     * Binds team rows for the list. The delete icon and the row tap both call back into the outer
     * fragment.
     */
    class MyTeamsAdapter extends ArrayAdapter<MyTeamsData> {

        Context context;
        /**
         * This field hides the fragment's own teams field. After the constructor it points to the
         * same list passed in.
         */
        List<MyTeamsData> teams = new ArrayList<>();

        public MyTeamsAdapter(Context context, List<MyTeamsData> teams) {
            // Resource id 0 is passed because getView inflates its own row layout rather than
            // relying on ArrayAdapter's default view.
            super(context, 0, teams);
            this.context = context;
            this.teams = teams;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            MyTeamsAdapter.ViewHolder holder;
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // New views get a ViewHolder stored in their tag. Recycled views reuse it, so
            // findViewById runs once per inflated row.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.listviewitem_myteams, null);
                holder = new MyTeamsAdapter.ViewHolder();
                holder.titleText = (TextView) convertView.findViewById(R.id.txtMyTeams);
                holder.deleteIcon = (ImageView) convertView.findViewById(R.id.imgMyTeamsDelete);
                convertView.setTag(holder);
            } else {
                holder = (MyTeamsAdapter.ViewHolder) convertView.getTag();
            }

            // Seeding is appended in parentheses when it is not empty, for example name "Lions"
            // with seeding "2" shows "Lions (2)". A null seeding would throw here.
            if (teams.get(position).getSeeding().length() > 0) {
                holder.titleText.setText(teams.get(position).getName() + " (" + teams.get(position).getSeeding() + ")");
            } else {
                holder.titleText.setText(teams.get(position).getName());
            }
            // Listeners are set again on every bind, so a recycled row always acts on its current
            // position, not the one it first showed.
            holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteApiCall(String.valueOf(teams.get(position).getId()));
                }
            });

            // The flag is read at bind time. Rows bound while it is false get no tap listener, and
            // a recycled row keeps any listener it was given earlier.
            if (MyConstants.isScheduleAvailable) {
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sport is checked before score type, so beach soccer and volleyball
                        // events always open their own screens whatever scoreType holds.
                        if (eventSpotId.equals(Utils.event_beachsoccer)) {
                            Intent localIntent = new Intent(getActivity(), ViewScheduleBeachSoccerActivity.class);
                            // Every schedule screen gets the same extras: "ScheduleList" as the
                            // scoreboard type, the event id, and the tapped team's id as a string
                            // and its name.
                            localIntent.putExtra("SCOREBOARD_TYPE", "ScheduleList");
                            localIntent.putExtra("EVENT_ID", eventId);
                            localIntent.putExtra("TEAM_ID", String.valueOf(teams.get(position).getId()));
                            localIntent.putExtra("TEAM_NAME", teams.get(position).getName());
                            startActivity(localIntent);
                            getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                        } else if (eventSpotId.equals(Utils.event_volleyball)) {
                            Intent localIntent2 = new Intent(context,
                                    ViewScheduleVolleyballQuarterActivity.class);
                            localIntent2.putExtra("SCOREBOARD_TYPE", "ScheduleList");
                            localIntent2.putExtra("EVENT_ID", eventId);
                            localIntent2.putExtra("TEAM_ID", String.valueOf(teams.get(position).getId()));
                            localIntent2.putExtra("TEAM_NAME", teams.get(position).getName());
                            // Only the volleyball screen also receives the score type, under its
                            // own key.
                            localIntent2.putExtra("SCORE_TYPE_VOLLEYBALL", scoreType);
                            startActivity(localIntent2);
                            getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                        } else if (scoreType.equalsIgnoreCase("total")) {
                            Intent localIntent = new Intent(context, ViewScheduleOtherActivity.class);
                            localIntent.putExtra("SCOREBOARD_TYPE", "ScheduleList");
                            localIntent.putExtra("EVENT_ID", eventId);
                            localIntent.putExtra("TEAM_ID", String.valueOf(teams.get(position).getId()));
                            localIntent.putExtra("TEAM_NAME", teams.get(position).getName());
                            startActivity(localIntent);
                            getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                        } else if (scoreType.equalsIgnoreCase("halves")) {
                            // Football and flag football share the football halves screen. Every
                            // other sport with halves uses the generic halves screen.
                            if (eventSpotId.equals(Utils.event_football) || eventSpotId.equals(Utils.event_flagFootball)) {
                                Intent localIntent = new Intent(context,
                                        ViewScheduleFootballHalvesActivity.class);
                                localIntent.putExtra("SCOREBOARD_TYPE", "ScheduleList");
                                localIntent.putExtra("EVENT_ID", eventId);
                                localIntent.putExtra("TEAM_ID", String.valueOf(teams.get(position).getId()));
                                localIntent.putExtra("TEAM_NAME", teams.get(position).getName());
                                startActivity(localIntent);
                                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                            } else {
                                Intent localIntent = new Intent(context, ViewScheduleOtherHalvesActivity.class);
                                localIntent.putExtra("SCOREBOARD_TYPE", "ScheduleList");
                                localIntent.putExtra("EVENT_ID", eventId);
                                localIntent.putExtra("TEAM_ID", String.valueOf(teams.get(position).getId()));
                                localIntent.putExtra("TEAM_NAME", teams.get(position).getName());
                                startActivity(localIntent);
                                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                            }
                        } else if (scoreType.equalsIgnoreCase("quater")) {
                            // The quarter screen is opened only for football and flag football.
                            // Other sports with this score type match no branch here.
                            if (eventSpotId.equals(Utils.event_football) || eventSpotId.equals(Utils.event_flagFootball)) {
                                Intent localIntent = new Intent(context,
                                        ViewScheduleFootballQuarterActivity.class);
                                localIntent.putExtra("SCOREBOARD_TYPE", "ScheduleList");
                                localIntent.putExtra("EVENT_ID", eventId);
                                localIntent.putExtra("TEAM_ID", String.valueOf(teams.get(position).getId()));
                                localIntent.putExtra("TEAM_NAME", teams.get(position).getName());
                                startActivity(localIntent);
                                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                            }
                        }
                    }
                });
            }
            return convertView;
        }
        /**
         * Holds a row's views so that rebinding a recycled row skips the lookups.
         */
        private class ViewHolder {
            public TextView titleText;
            public ImageView deleteIcon;
        }
    }

}
