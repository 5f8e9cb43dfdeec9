/*
 * Shows one division's overall standings in a list, relabels the table headers by sport, and opens
 * schedule screens from a button or a tapped team row. onCreate keeps the activity as context.
 * onCreateView then binds views in initUI, reads the event id and name from the cached event
 * detail JSON, and reads event, division, sport and score type from the activity's intent extras.
 * It then posts the standings request, whose reply returns through completeTask under
 * RESULT_GET_ALLSTANDINGS and is bound to the list. The refresh icon repeats that request. Click
 * and tap handlers read eventSportId and scoreType, which are set only in onCreateView.
 */
package com.lanlenor.pabs.fragment;

import android.content.Context;
import android.content.Intent;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.activity.MyApplication;
import com.lanlenor.pabs.activity.ViewScheduleBeachSoccerActivity;
import com.lanlenor.pabs.activity.ViewScheduleFootballHalvesActivity;
import com.lanlenor.pabs.activity.ViewScheduleFootballQuarterActivity;
import com.lanlenor.pabs.activity.ViewScheduleOtherActivity;
import com.lanlenor.pabs.activity.ViewScheduleOtherHalvesActivity;
import com.lanlenor.pabs.activity.ViewScheduleVolleyballQuarterActivity;
import com.lanlenor.pabs.adapter.StandingsFootballLeagueAdapter;
import com.lanlenor.pabs.bean.EventDetail_Data;
import com.lanlenor.pabs.bean.EventDetail_MainObjectBean;
import com.lanlenor.pabs.bean.ScoreBoardAllStandingData;
import com.lanlenor.pabs.bean.ScoreBoardAllStandingsMainObject;
import com.lanlenor.pabs.database.PrefManager;
import com.lanlenor.pabs.utilities.AsyncVolleyRequest;
import com.lanlenor.pabs.utilities.CompleteTaskListner;
import com.lanlenor.pabs.utilities.Config;
import com.lanlenor.pabs.utilities.ConnectionDetector;
import com.lanlenor.pabs.utilities.MyConstants;
import com.lanlenor.pabs.utilities.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;

public class FragmentScoreBoardOverAllStandings extends Fragment implements View.OnClickListener,CompleteTaskListner{

	/**
	 * Set in onCreate to the hosting activity. It is used for toasts, resource strings, intents
	 * and the helpers built in initUI, so it must be set before onCreateView runs.
	 */
	Context context;
	ConnectionDetector connectionDetector;
	PrefManager prefManager;
	View rootView;
	
	private ListView listview_ScoreBoard_overallstandings;
	private TextView txt_overallstandings_division,tvPA,tvPF,	tvPD,txt_overallstanding_point;
	private LinearLayout layoutOverallStandings,layoutFootball;
	private Button btn_ScoreBoard_schedulesScores;
	private ImageView scoreboard_refresh;
	
	/**
	 * Form pairs handed to AsyncVolleyRequest. The same list is shared by the initial load and the
	 * refresh click, and each request appends divisionid and ispublicside to it.
	 */
	List<Pair<String, String>> requestParams = new ArrayList<Pair<String, String>>();
	/**
	 * Request code passed to AsyncVolleyRequest and handed back as serviceComplete, so
	 * completeTask can tell this reply apart. It is the only code this fragment sends.
	 */
	public final int RESULT_GET_ALLSTANDINGS=0;
	
	/**
	 * eventDetailId and eventName come from parseDataResponse and feed the schedule button.
	 * eventId, eventSportId, divisionId, divisionName and scoreType come from the intent extras.
	 * message holds the server's text when a reply reports failure.
	 */
	String  message,eventDetailId,eventName,divisionName,eventId,eventSportId,divisionId,scoreType;
	
	/**
	 * Callback from AsyncVolleyRequest. It parses the reply into ScoreBoardAllStandingsMainObject
	 * and copies each row into a fresh ScoreBoardAllStandingData. It then installs a
	 * StandingsFootballLeagueAdapter over those rows.
	 */
	@Override
	public void completeTask(String result, int serviceComplete) {
		// A reply that arrives after this fragment has left its activity (Back, rotation) is dropped.
		if (!isAdded()) return;

		if(serviceComplete==RESULT_GET_ALLSTANDINGS){		
			List<ScoreBoardAllStandingData> arrayList = new ArrayList<>();
			
			try {				

				// The date format lets Gson read the API's date fields. Pretty printing affects
				// only serialising, not this fromJson call.
				Gson gson = new GsonBuilder()
		        .setDateFormat(Utils.apiDateFormate)
		        .setPrettyPrinting()
		        .create();

			    ScoreBoardAllStandingsMainObject obj = gson.fromJson(result, ScoreBoardAllStandingsMainObject.class);	

				// A reply without a success field gives null here, and unboxing it in the test
				// below throws a NullPointerException, which the catch handles.
				Boolean isSuccess = obj.getSuccess();
				arrayList.clear();

				// On success with at least one row the rows are copied. Otherwise, including
				// success with an empty list, the server message is toasted and arrayList stays
				// empty.
				if (isSuccess && obj.getData().size() > 0)
				{

					// Each server row is copied field by field. eventSportId is taken from this
					// fragment's extras rather than the reply, so every row carries the sport
					// being shown.
					for (int i = 0; i < obj.getData().size(); i++) {

								ScoreBoardAllStandingData data = new ScoreBoardAllStandingData();
								data.setL(obj.getData().get(i).getL());
								data.setT(obj.getData().get(i).getT());
								data.setW(obj.getData().get(i).getW());
								data.setId(obj.getData().get(i).getId());
								data.setName(obj.getData().get(i).getName());
								data.setImageurl(obj.getData().get(i).getImageurl());
								data.setFinalseeding(obj.getData().get(i).getFinalseeding());
								data.setPercentage(obj.getData().get(i).getPercentage());
								data.setSeeding(obj.getData().get(i).getSeeding());
								data.setPoints(obj.getData().get(i).getPoints());
								data.setEventSportId(eventSportId);
								data.setOvertime(obj.getData().get(i).getOvertime());
								data.setPaneltykick(obj.getData().get(i).getPaneltykick());
								data.setGoalfor(obj.getData().get(i).getGoalfor());
								data.setGoalagainst(obj.getData().get(i).getGoalagainst());
								data.setGoaldifference(obj.getData().get(i).getGoaldifference());
								data.setTotal_matches(obj.getData().get(i).getTotal_matches());

								data.setPoolname(obj.getData().get(i).getPoolname());
								data.setQ1(obj.getData().get(i).getQ1());
								data.setQ2(obj.getData().get(i).getQ2());
								data.setQ3(obj.getData().get(i).getQ3());
								data.setQ4(obj.getData().get(i).getQ4());
								
								arrayList.add(data);
					}
				}
				else {

					message = obj.getMessage();

					Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
				}
				} catch (NullPointerException | JsonParseException e) {
					e.printStackTrace();
				}
			
			// Only a non-empty result replaces the adapter, so a failed refresh leaves the
			// previously shown rows on screen.
			if (arrayList.size() > 0) {
				
				if (eventSportId.equals(Utils.event_football) || eventSportId.equals(Utils.event_flagFootball)) {
					listview_ScoreBoard_overallstandings.setAdapter(new StandingsFootballLeagueAdapter(getActivity(), arrayList));
				} else {
					listview_ScoreBoard_overallstandings.setAdapter(new StandingsFootballLeagueAdapter(getActivity(), arrayList));
				}
			}
		}
	}

	/**
	 * Builds the connection and preference helpers from context, then binds views. rootView must
	 * already be inflated. The refresh icon is looked up in the activity's layout, not rootView,
	 * so the activity must contain it when onCreateView runs. This fragment becomes the click
	 * listener for both the icon and the schedule button.
	 */
	public void initUI(){

		connectionDetector = new ConnectionDetector(context);
		prefManager = new PrefManager(context);

		
		listview_ScoreBoard_overallstandings = (ListView) rootView.findViewById(R.id.listview_ScoreBoard_overallstandings);
		txt_overallstandings_division = (TextView) rootView.findViewById(R.id.txt_overallstandings_division);
		tvPA = (TextView) rootView.findViewById(R.id.tvPA);
		tvPF = (TextView) rootView.findViewById(R.id.tvPF);
		tvPD = (TextView) rootView.findViewById(R.id.tvPD);
		
		btn_ScoreBoard_schedulesScores = (Button) rootView.findViewById(R.id.btn_ScoreBoard_schedulesScores);
		scoreboard_refresh = (ImageView) getActivity().findViewById(R.id.scoreboard_refresh);
		scoreboard_refresh.setOnClickListener(this);

		btn_ScoreBoard_schedulesScores.setOnClickListener(this);

		
		// The same MyConstants.isScheduleAvailable flag also decides, in onCreateView, whether
		// list rows react to taps.
		if(MyConstants.isScheduleAvailable){
			btn_ScoreBoard_schedulesScores.setVisibility(View.VISIBLE);
		}else{
			btn_ScoreBoard_schedulesScores.setVisibility(View.GONE);
		}

		
		layoutOverallStandings= (LinearLayout) rootView.findViewById(R.id.layoutOverallStandings);
		layoutFootball= (LinearLayout) rootView.findViewById(R.id.layoutFootball);
	}

	@Override
	public void onClick(View v) {

		// A fresh alpha animation is loaded on each click and played on whichever view was
		// pressed.
		final Animation animation = AnimationUtils.loadAnimation(context, R.anim.alpha);

		switch (v.getId()) {

		case R.id.btn_ScoreBoard_schedulesScores:
			
			btn_ScoreBoard_schedulesScores.startAnimation(animation);
			
			// The schedule target is chosen by sport first, then by score type,
			// case-insensitively. Beach soccer and volleyball go to their own screens, and
			// volleyball also gets the score type. Otherwise "total" goes to the other-sports
			// screen, "halves" splits football or flag football from the rest, and "quater" opens
			// a screen only for football or flag football. Any other combination starts nothing.
			// Example: soccer with scoreType "Halves" opens ViewScheduleOtherHalvesActivity with
			// eventDetailId from the cached event detail.
			if (eventSportId.equals(Utils.event_beachsoccer)) {

				Intent intent= new Intent(getActivity(), ViewScheduleBeachSoccerActivity.class);
				intent.putExtra("SCOREBOARD_TYPE", "PoolPlay");
				intent.putExtra("EVENT_ID", eventDetailId);
				intent.putExtra("EVENT_NAME", eventName);
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

			}else if (eventSportId.equals(Utils.event_volleyball)) {

				Intent intent= new Intent(context, ViewScheduleVolleyballQuarterActivity.class);
				intent.putExtra("SCOREBOARD_TYPE", "PoolPlay");
				intent.putExtra("EVENT_ID", eventDetailId);
				intent.putExtra("EVENT_NAME", eventName);
				intent.putExtra("SCORE_TYPE_VOLLEYBALL", scoreType);
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

			}else if (scoreType.equalsIgnoreCase("total")) {

				Intent intent= new Intent(context, ViewScheduleOtherActivity.class);
				intent.putExtra("SCOREBOARD_TYPE", "PoolPlay");
				intent.putExtra("EVENT_ID", eventDetailId);
				intent.putExtra("EVENT_NAME", eventName);
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
			} else if (scoreType.equalsIgnoreCase("halves")) {

				if (eventSportId.equals(Utils.event_football) || eventSportId.equals(Utils.event_flagFootball)) {
					Intent intent= new Intent(context, ViewScheduleFootballHalvesActivity.class);
					intent.putExtra("SCOREBOARD_TYPE", "PoolPlay");
					intent.putExtra("EVENT_ID", eventDetailId);
					intent.putExtra("EVENT_NAME", eventName);
					startActivity(intent);
					getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
				} else {
					Intent intent= new Intent(context, ViewScheduleOtherHalvesActivity.class);
					intent.putExtra("SCOREBOARD_TYPE", "PoolPlay");
					intent.putExtra("EVENT_ID", eventDetailId);
					intent.putExtra("EVENT_NAME", eventName);
					startActivity(intent);
					getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
				}
			}
			else if (scoreType.equalsIgnoreCase("quater")) {
				if (eventSportId.equals(Utils.event_football) || eventSportId.equals(Utils.event_flagFootball)) {
					Intent intent= new Intent(context, ViewScheduleFootballQuarterActivity.class);
					intent.putExtra("SCOREBOARD_TYPE", "PoolPlay");
					intent.putExtra("EVENT_ID", eventDetailId);
					intent.putExtra("EVENT_NAME", eventName);
					startActivity(intent);
					getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
				}
			}
			break;
		// Sends the same request as onCreateView, and its reply arrives in completeTask under the
		// same code. When offline, only a toast is shown and no request is made.
		case R.id.scoreboard_refresh:
			scoreboard_refresh.startAnimation(animation);

			if (connectionDetector.isConnectingToInternet()) {
				requestParams.add(new Pair<String, String>("divisionid",divisionId));
				requestParams.add(new Pair<String, String>("ispublicside","1"));

				new AsyncVolleyRequest(context.getResources().getString(R.string.please_wait), this.context,requestParams,this, RESULT_GET_ALLSTANDINGS, 
						1,false).execute(new String[]{Config.allStandings_url});	
			}
			else {
				Toast.makeText(context, context.getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		rootView = inflater.inflate(R.layout.fragment_scoreboard_overallstandings, container, false);

		initUI();
		
		// Must follow initUI, because prefManager is created there.
		parseDataResponse(prefManager.getEventDetailResponse());	
		
		// These keys must match the ones the launching activity puts on its intent. The bundle has
		// to be present, because its values are read straight away.
		Bundle bundle = getActivity().getIntent().getExtras();

		eventId = bundle.getString("EVENT_ID");
		eventSportId = bundle.getString("EVENT_SPOTID");
		divisionId = bundle.getString("DIVISION_ID");
		divisionName = bundle.getString("DIVISION_NAME");
		scoreType = bundle.getString("EVENT_SCORE_TYPE");
		
		
		txt_overallstandings_division.setText(divisionName);

		// Football and flag football use a separate header layout. Every other sport uses the
		// general header, whose three columns are relabelled below.
		if (eventSportId.equals(Utils.event_football) || eventSportId.equals(Utils.event_flagFootball)) {
			layoutFootball.setVisibility(View.VISIBLE);

			layoutOverallStandings.setVisibility(View.GONE);
		} else {
			layoutOverallStandings.setVisibility(View.VISIBLE);

			layoutFootball.setVisibility(View.GONE);

			// Column headers: points, goals or runs depending on the sport
			if (eventSportId.equals(Utils.event_football) || eventSportId.equals(Utils.event_flagFootball)
					|| eventSportId.equals(Utils.event_ultimate) || eventSportId.equals(Utils.event_beach_ultimate)|| eventSportId.equals(Utils.event_volleyball)|| eventSportId.equals(Utils.event_other)||eventSportId.equals(Utils.event_basketball)) {
				// Example: an ultimate event shows PA, PF and PD, soccer or beach soccer shows GA,
				// GF and GD, and softball or baseball shows RA, RF and RD.
				tvPA.setVisibility(View.VISIBLE);
				tvPF.setVisibility(View.VISIBLE);
				tvPD.setVisibility(View.VISIBLE);
				
				tvPA.setText(context.getResources().getString(R.string.pa));
				tvPF.setText(context.getResources().getString(R.string.pf));
				tvPD.setText(context.getResources().getString(R.string.pd));
			}	else if (eventSportId.equals(Utils.event_soccer) || eventSportId.equals(Utils.event_beachsoccer)) {
				tvPA.setVisibility(View.VISIBLE);
				tvPF.setVisibility(View.VISIBLE);
				tvPD.setVisibility(View.VISIBLE);
				
				tvPA.setText(context.getResources().getString(R.string.ga));
				tvPF.setText(context.getResources().getString(R.string.gf));
				tvPD.setText(context.getResources().getString(R.string.gd));
			} else if (eventSportId.equals(Utils.event_softball) ||	eventSportId.equals(Utils.event_baseball)) {
				tvPA.setVisibility(View.VISIBLE);
				tvPF.setVisibility(View.VISIBLE);
				tvPD.setVisibility(View.VISIBLE);

				tvPA.setText(context.getResources().getString(R.string.ra));
				tvPF.setText(context.getResources().getString(R.string.rf));
				tvPD.setText(context.getResources().getString(R.string.rd));
			} else {
				// INVISIBLE rather than GONE keeps the space of the three columns, so the other
				// header labels stay aligned for sports not listed.
				tvPA.setVisibility(View.INVISIBLE);
				tvPF.setVisibility(View.INVISIBLE);
				tvPD.setVisibility(View.INVISIBLE);
			}
		}


		// Initial load. Without a connection the list stays empty until a refresh succeeds.
		if (connectionDetector.isConnectingToInternet()) {
			requestParams.add(new Pair<String, String>("divisionid",divisionId));
			requestParams.add(new Pair<String, String>("ispublicside","1"));			
			new AsyncVolleyRequest(context.getResources().getString(R.string.please_wait), this.context,requestParams,this, RESULT_GET_ALLSTANDINGS, 
					1,false).execute(new String[]{Config.allStandings_url});	
		}
		else {
			Toast.makeText(context, context.getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
		}
		
		if(MyConstants.isScheduleAvailable){
			
			// Row taps are wired only when schedule data exists. Each tap opens a team's schedule
			// chosen by the same sport and score type rules as the schedule button.
			listview_ScoreBoard_overallstandings.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

					try{
						
						// The item is the ScoreBoardAllStandingData built in completeTask. Its
						// numeric id is sent as the TEAM_ID string, and "ScheduleList" asks the
						// target screen for that one team's games.
						ScoreBoardAllStandingData	schduleNCRData =(ScoreBoardAllStandingData) parent.getItemAtPosition(position);
						
						if (eventSportId.equals(Utils.event_beachsoccer)) {
							
							Intent intent2 = new Intent(getActivity(), ViewScheduleBeachSoccerActivity.class);
							intent2.putExtra("SCOREBOARD_TYPE", "ScheduleList");
							// Row taps pass eventId from the intent extras, while the schedule
							// button passes eventDetailId from the cached event detail.
							intent2.putExtra("EVENT_ID", eventId);
							intent2.putExtra("TEAM_ID", String.valueOf(schduleNCRData.getId()));
							intent2.putExtra("TEAM_NAME",schduleNCRData.getName());
							startActivity(intent2);
							getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
						}else if (eventSportId.equals(Utils.event_volleyball)) {
							
							Intent intent2 = new Intent(context, ViewScheduleVolleyballQuarterActivity.class);
							intent2.putExtra("SCOREBOARD_TYPE", "ScheduleList");
							intent2.putExtra("EVENT_ID", eventId);
							intent2.putExtra("TEAM_ID", String.valueOf(schduleNCRData.getId()));
							intent2.putExtra("TEAM_NAME", schduleNCRData.getName());
							intent2.putExtra("SCORE_TYPE_VOLLEYBALL", scoreType);
							startActivity(intent2);
							getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
						}else if (scoreType.equalsIgnoreCase("total")) {

							Intent intent2 = new Intent(context, ViewScheduleOtherActivity.class);
							intent2.putExtra("SCOREBOARD_TYPE", "ScheduleList");
							intent2.putExtra("EVENT_ID", eventId);
							intent2.putExtra("TEAM_ID", String.valueOf(schduleNCRData.getId()));
							intent2.putExtra("TEAM_NAME", schduleNCRData.getName());
							startActivity(intent2);
							getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
						} else if (scoreType.equalsIgnoreCase("halves")) {

							if (eventSportId.equals(Utils.event_football) || eventSportId.equals(Utils.event_flagFootball)) {
								Intent intent2 = new Intent(context, ViewScheduleFootballHalvesActivity.class);
								intent2.putExtra("SCOREBOARD_TYPE", "ScheduleList");
								intent2.putExtra("EVENT_ID", eventId);
								intent2.putExtra("TEAM_ID", String.valueOf(schduleNCRData.getId()));
								intent2.putExtra("TEAM_NAME", schduleNCRData.getName());
								startActivity(intent2);
								getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);	
							} else {
								Intent intent2 = new Intent(context, ViewScheduleOtherHalvesActivity.class);
								intent2.putExtra("SCOREBOARD_TYPE", "ScheduleList");
								intent2.putExtra("EVENT_ID", eventId);
								intent2.putExtra("TEAM_ID", String.valueOf(schduleNCRData.getId()));
								intent2.putExtra("TEAM_NAME", schduleNCRData.getName());
								startActivity(intent2);
								getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
							}

						}

						else if (scoreType.equalsIgnoreCase("quater")) {
							if (eventSportId.equals(Utils.event_football) || eventSportId.equals(Utils.event_flagFootball)) {
								Intent intent2 = new Intent(context, ViewScheduleFootballQuarterActivity.class);
								intent2.putExtra("SCOREBOARD_TYPE", "ScheduleList");
								intent2.putExtra("EVENT_ID", eventId);
								intent2.putExtra("TEAM_ID", String.valueOf(schduleNCRData.getId()));
								intent2.putExtra("TEAM_NAME", schduleNCRData.getName());
								startActivity(intent2);
								getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
							}
						}
						}catch(NullPointerException e){
							e.printStackTrace();
						}
				}
			});
		}
		return rootView;
	}	
	@Override
	public void onResume() {
		// Each resume reports the screen to analytics twice: once by a fixed label and once by a
		// resource string plus the class name.
		super.onResume();
		
        MyApplication.getInstance().trackScreenView("Fragment ScoreBoard OverAllStandings");
        MyApplication.setScreenTracking(getActivity(), getResources().getString(R.string.scoreboard_overall_standings_screen), "FragmentScoreBoardOverAllStandings");
	}


	/**
	 * Reads the cached event detail JSON. Each pass of the loop overwrites eventDetailId and
	 * eventName, so with three entries both end up holding the third entry's values. Any
	 * exception, such as a null response or a missing data list, is swallowed, leaving both fields
	 * unchanged (null on first load).
	 */
	public void parseDataResponse(String response) {
		try {

			Gson gson = new Gson();
			EventDetail_MainObjectBean obj = gson.fromJson(response,
					EventDetail_MainObjectBean.class);
			Boolean isSuccess = obj.getSuccess();

			// The size test comes first, so a missing data list throws before the success flag is
			// unboxed, and the empty catch absorbs it.
			if (obj.getData().size() > 0 && isSuccess) {

				for (int i = 0; i < obj.getData().size(); i++) {

					new EventDetail_Data();
					eventDetailId = ((EventDetail_Data) obj.getData().get(i))
							.getEventid();
					eventName = ((EventDetail_Data) obj.getData().get(i))
							.getEventname();

				}

			}
		} catch (Exception e) {
		}
	}

}
