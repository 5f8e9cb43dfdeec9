package com.lanlenor.pabs.activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.bean.EventOwnUrlsModel;
import com.lanlenor.pabs.database.PrefManager;
import com.lanlenor.pabs.fragment.AnnouncementsFragment;
import com.lanlenor.pabs.fragment.BracketsFragment;
import com.lanlenor.pabs.fragment.DivisionsTeamsFragment;
import com.lanlenor.pabs.fragment.EventDetailFragment;
import com.lanlenor.pabs.fragment.EventMapFragment;
import com.lanlenor.pabs.fragment.GalleryFragment;
import com.lanlenor.pabs.fragment.LocalSponsorsFragment;
import com.lanlenor.pabs.fragment.MyTeamsFragment;
import com.lanlenor.pabs.fragment.NewsFragment;
import com.lanlenor.pabs.fragment.ScheduleScoreBeachSoccerFragment;
import com.lanlenor.pabs.fragment.ScheduleScoreFootballHalvesFragment;
import com.lanlenor.pabs.fragment.ScheduleScoreFootballQuarterFragment;
import com.lanlenor.pabs.fragment.ScheduleScoreOtherFragment;
import com.lanlenor.pabs.fragment.ScheduleScoreOtherHalvesFragment;
import com.lanlenor.pabs.fragment.ScheduleScoreVolleyballQuarterFragment;
import com.lanlenor.pabs.fragment.SocialFeedsFragment;
import com.lanlenor.pabs.fragment.StandingsTournamentFragment;
import com.lanlenor.pabs.utilities.CompleteTaskListner;
import com.lanlenor.pabs.utilities.Utils;

/**
 * Hosts one event's screens in the single container R.id.fragment_container_viewmap. The drawer
 * position chooses the screen, and Utils.fragmentName records which one is showing so that picking
 * it again does nothing.
 */
public class ViewEventMapActivity extends FragmentActivity implements
		AdapterView.OnItemClickListener, View.OnClickListener, CompleteTaskListner {

	private Bundle bundle;
	private DrawerLayout drawer;
	private String eventId;
	private String eventMethod;
	private String eventScoreType;
	private String eventSportId;
	private String event_name;
	private FragmentManager fManager;
	private FragmentTransaction fTransaction;
	private LinearLayout layout_TitleIcon;
	private RelativeLayout layout_eventdetail;
	private LinearLayout layout_map;
	private RelativeLayout layout_title;
	private EventMapFragment mainFragment;
	private PrefManager prefrence;
	private EventOwnUrlsModel eventOwnUrlsModel;

	/**
	 * LoadFragment Function is use to load the fragment
	 * 
	 * @param position
	 *            - position of selected item
	 */

	public void LoadFragmentTournaments(final int position) {
		// A new Bundle is made on every call so that keys put for one screen never carry over to
		// the next. Every fragment gets "itemPosition" plus only the keys its own case adds.
		bundle = new Bundle();
		bundle.putInt("itemPosition", position);
		// The drawer closes for every position, including positions that start another activity or
		// change nothing.
		drawer.closeDrawer(Gravity.START);
		switch (position) {
		case 0:
			// Utils.fragmentName is static and shared outside this activity. Any code that sets it
			// to "EventDetail" makes this branch skip the reload, the analytics event and the
			// layout changes.
			if (!Utils.fragmentName.equals("EventDetail")) {
				
				
				// Every analytics event in this method carries the same two values. An empty or
				// null user name is sent as the guest_user string, so a logged-out user is still
				// counted.
				Bundle params = new Bundle();
				String userName = prefrence.getUserName();
				if (TextUtils.isEmpty(userName)) {
					userName = getResources().getString(R.string.guest_user);

				}
				params.putString(getResources().getString(R.string.username_event), userName);
				params.putString(getResources().getString(R.string.eventname_event), event_name);
				MyApplication.setLogEvent(getResources().getString(R.string.event_detail_event), params);
				
				
				// Each screen shows exactly one of the header layouts (eventdetail, title or
				// TitleIcon) and hides the others. layout_map is visible only for the map screen,
				// so any new case must set all four.
				layout_eventdetail.setVisibility(View.VISIBLE);
				layout_title.setVisibility(View.GONE);
				layout_TitleIcon.setVisibility(View.GONE);
				Fragment fragment = new EventDetailFragment();
				bundle.putString("EVENT_ID", eventId);
				fragment.setArguments(bundle);
				fManager = getSupportFragmentManager();
				fTransaction = fManager.beginTransaction();
				// replace rather than add, so at most one fragment is in the container. The
				// transaction is never added to the back stack, so Back does not return to the
				// previous screen.
				fTransaction.replace(R.id.fragment_container_viewmap, fragment);
				fTransaction.commit();
				layout_map.setVisibility(View.GONE);
				// The name is set only after the commit, so the guard at the top of the branch
				// stops a second tap from replacing the fragment again.
				Utils.fragmentName = "EventDetail";
			}
			break;
		case 1:

			if (!Utils.fragmentName.equals("Gallery")) {
				
				Bundle params = new Bundle();
				String userName = prefrence.getUserName();
				if (TextUtils.isEmpty(userName)) {
					userName = getResources().getString(R.string.guest_user);

				}

				params.putString(getResources().getString(R.string.username_event), userName);
				params.putString(getResources().getString(R.string.eventname_event), event_name);
				MyApplication.setLogEvent(getResources().getString(R.string.gallery_event), params);
				
				
				layout_title.setVisibility(View.VISIBLE);
				layout_TitleIcon.setVisibility(View.GONE);
				layout_eventdetail.setVisibility(View.GONE);
				Fragment fragment = new GalleryFragment();
				bundle.putString("EVENT_ID", eventId);
				bundle.putString("EVENT_NAME", event_name);
				fragment.setArguments(bundle);
				fManager = getSupportFragmentManager();
				fTransaction = fManager.beginTransaction();
				fTransaction.replace(R.id.fragment_container_viewmap, fragment);
				fTransaction.commit();
				layout_map.setVisibility(View.GONE);
				Utils.fragmentName = "Gallery";
			}

			break;
		case 2:

			// When the event has its own URLs ("1", any case), this position opens
			// EventOwnUrlsActivity with the division/teams URL in place of the in-app fragment.
			// That path has no fragmentName guard and does not change fragmentName, so each tap
			// starts a new activity.
			if (eventOwnUrlsModel != null
					&& eventOwnUrlsModel.getHasownurls()
							.equalsIgnoreCase("1")) {
				
				Bundle params = new Bundle();
				String userName = prefrence.getUserName();
				if (TextUtils.isEmpty(userName)) {
					userName = getResources().getString(R.string.guest_user);

				}

				params.putString(getResources().getString(R.string.username_event), userName);
				params.putString(getResources().getString(R.string.eventname_event), event_name);
				MyApplication.setLogEvent(getResources().getString(R.string.divisions_teams), params);
				
				
				Intent eventSponsors = new Intent(this,
						EventOwnUrlsActivity.class);
				eventSponsors.putExtra("URL",
						eventOwnUrlsModel.getDivteamsurl());
				eventSponsors.putExtra("EVENT_NAME", event_name);
				startActivity(eventSponsors);
				overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

			} else {
				if (!Utils.fragmentName.equals("DivisionTeams")) {
					
					Bundle params = new Bundle();
					String userName = prefrence.getUserName();
					if (TextUtils.isEmpty(userName)) {
						userName = getResources().getString(R.string.guest_user);

					}

					params.putString(getResources().getString(R.string.username_event), userName);
					params.putString(getResources().getString(R.string.eventname_event), event_name);
					MyApplication.setLogEvent(getResources().getString(R.string.divisions_teams), params);
					
					
					layout_title.setVisibility(View.VISIBLE);
					layout_TitleIcon.setVisibility(View.GONE);
					layout_eventdetail.setVisibility(View.GONE);
					Fragment fragment = new DivisionsTeamsFragment();
					bundle.putString("EVENT_ID", eventId);
					bundle.putString("EVENT_NAME", event_name);
					// "EVENT_SPOTID" is the key spelling the receiving fragments read; the value
					// is eventSportId.
					bundle.putString("EVENT_SPOTID", eventSportId);
					bundle.putString("EVENT_METHOD", eventMethod);
					bundle.putString("EVENT_SCORE_TYPE", eventScoreType);

					fragment.setArguments(bundle);
					fManager = getSupportFragmentManager();
					fTransaction = fManager.beginTransaction();
					fTransaction
							.replace(R.id.fragment_container_viewmap, fragment);
					fTransaction.commit();
					layout_map.setVisibility(View.GONE);
					Utils.fragmentName = "DivisionTeams";
				}
			}
			break;
		case 3:

			// The same own-URL switch as position 2, here using the schedule URL.
			if (eventOwnUrlsModel != null
					&& eventOwnUrlsModel.getHasownurls()
							.equalsIgnoreCase("1")) {
				
				Bundle params = new Bundle();
				String userName = prefrence.getUserName();
				if (TextUtils.isEmpty(userName)) {
					userName = getResources().getString(R.string.guest_user);

				}

				params.putString(getResources().getString(R.string.username_event), userName);
				params.putString(getResources().getString(R.string.eventname_event), event_name);
				MyApplication.setLogEvent(getResources().getString(R.string.schedules_scores), params);
				
				
				Intent eventSponsors = new Intent(this,
						EventOwnUrlsActivity.class);
				eventSponsors.putExtra("URL",
						eventOwnUrlsModel.getScheduleurl());
				eventSponsors.putExtra("EVENT_NAME", event_name);
				startActivity(eventSponsors);
				overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

			} else {
				if (!Utils.fragmentName.equals("ScheduleScore")) {
					
					Bundle params = new Bundle();
					String userName = prefrence.getUserName();
					if (TextUtils.isEmpty(userName)) {
						userName = getResources().getString(R.string.guest_user);

					}

					params.putString(getResources().getString(R.string.username_event), userName);
					params.putString(getResources().getString(R.string.eventname_event), event_name);
					MyApplication.setLogEvent(getResources().getString(R.string.schedules_scores), params);
					
					
					
					// The schedule screens use the title-with-icon header; the other in-app
					// screens use the plain title header.
					layout_TitleIcon.setVisibility(View.VISIBLE);
					layout_title.setVisibility(View.GONE);
					layout_eventdetail.setVisibility(View.GONE);
					layout_map.setVisibility(View.GONE);
					// The schedule fragment is chosen in this order: beach soccer first, whatever
					// its score type; then by score type. "total" gives the generic fragment.
					// "halves" splits football and flag football from all other sports. "quater"
					// (spelled as the data sends it) gives football or volleyball.
					if (eventSportId.equals(Utils.event_beachsoccer)) {
						Fragment fragment = new ScheduleScoreBeachSoccerFragment();
						bundle.putString("EVENT_ID", eventId);
						bundle.putString("EVENT_NAME", event_name);
						fragment.setArguments(bundle);
						fManager = getSupportFragmentManager();
						fTransaction = fManager.beginTransaction();
						fTransaction.replace(R.id.fragment_container_viewmap,
								fragment);
						fTransaction.commit();
					} else {

						// Score-type matching ignores case, but sport ids must match exactly with
						// equals.
						if (eventScoreType.equalsIgnoreCase("total")) {
							Fragment fragment = new ScheduleScoreOtherFragment();
							bundle.putString("EVENT_ID", eventId);
							bundle.putString("EVENT_NAME", event_name);
							fragment.setArguments(bundle);
							fManager = getSupportFragmentManager();
							fTransaction = fManager.beginTransaction();
							fTransaction.replace(
									R.id.fragment_container_viewmap, fragment);
							fTransaction.commit();
						} else if (eventScoreType.equalsIgnoreCase("halves")) {

							if (eventSportId.equals(Utils.event_football)
									|| eventSportId
											.equals(Utils.event_flagFootball)) {
								Fragment fragment = new ScheduleScoreFootballHalvesFragment();
								bundle.putString("EVENT_ID", eventId);
								bundle.putString("EVENT_NAME", event_name);
								fragment.setArguments(bundle);
								fManager = getSupportFragmentManager();
								fTransaction = fManager.beginTransaction();
								fTransaction.replace(
										R.id.fragment_container_viewmap, fragment);
								fTransaction.commit();
							} else {
								Fragment fragment = new ScheduleScoreOtherHalvesFragment();
								bundle.putString("EVENT_ID", eventId);
								bundle.putString("EVENT_NAME", event_name);
								fragment.setArguments(bundle);
								fManager = getSupportFragmentManager();
								fTransaction = fManager.beginTransaction();
								fTransaction.replace(
										R.id.fragment_container_viewmap, fragment);
								fTransaction.commit();
							}
						} else if (eventScoreType.equalsIgnoreCase("quater")) {

							if (eventSportId.equals(Utils.event_football)
									|| eventSportId
											.equals(Utils.event_flagFootball)) {
								Fragment fragment = new ScheduleScoreFootballQuarterFragment();
								bundle.putString("EVENT_ID", eventId);
								bundle.putString("EVENT_NAME", event_name);
								fragment.setArguments(bundle);
								fManager = getSupportFragmentManager();
								fTransaction = fManager.beginTransaction();
								fTransaction.replace(
										R.id.fragment_container_viewmap, fragment);
								fTransaction.commit();

							} else if (eventSportId.equals(Utils.event_volleyball)) {
								Fragment fragment = new ScheduleScoreVolleyballQuarterFragment();
								bundle.putString("EVENT_ID", eventId);
								bundle.putString("EVENT_NAME", event_name);
								fragment.setArguments(bundle);
								fManager = getSupportFragmentManager();
								fTransaction = fManager.beginTransaction();
								fTransaction.replace(
										R.id.fragment_container_viewmap, fragment);
								fTransaction.commit();
							}

						}
					}
					// This is set even when no schedule fragment was committed, so a later tap on
					// this position does nothing until another screen is chosen.
					Utils.fragmentName = "ScheduleScore";
				}
			}

			break;
		case 4: {

			// Unlike the other positions, Brackets and Standings log their analytics event before
			// the own-URL check. The event is sent on every tap, including repeat taps on the
			// screen already showing.
			Bundle params1 = new Bundle();
			String userName = prefrence.getUserName();
			if (TextUtils.isEmpty(userName)) {
				userName = getResources().getString(R.string.guest_user);

			}

			params1.putString(getResources().getString(R.string.username_event), userName);
			params1.putString(getResources().getString(R.string.eventname_event), event_name);
			MyApplication.setLogEvent(getResources().getString(R.string.brackets_event), params1);

			if (eventOwnUrlsModel != null
					&& eventOwnUrlsModel.getHasownurls()
							.equalsIgnoreCase("1")) {
				
				Intent eventSponsors = new Intent(this,
						EventOwnUrlsActivity.class);
				eventSponsors.putExtra("URL",
						eventOwnUrlsModel.getBracketurl());
				eventSponsors.putExtra("EVENT_NAME", event_name);
				startActivity(eventSponsors);
				overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

			} else {
				if (!Utils.fragmentName.equals("Brackets")) {
					
					layout_title.setVisibility(View.VISIBLE);
					layout_TitleIcon.setVisibility(View.GONE);
					layout_eventdetail.setVisibility(View.GONE);
					Fragment fragment = new BracketsFragment();
					bundle.putString("EVENT_ID", eventId);
					bundle.putString("EVENT_NAME", event_name);

					fragment.setArguments(bundle);
					fManager = getSupportFragmentManager();
					fTransaction = fManager.beginTransaction();
					fTransaction
							.replace(R.id.fragment_container_viewmap, fragment);
					fTransaction.commit();
					layout_map.setVisibility(View.GONE);
					Utils.fragmentName = "Brackets";
				}
			}

			break;
		}
		case 5: {
			
			Bundle params2 = new Bundle();
			String userName1 = prefrence.getUserName();
			if (TextUtils.isEmpty(userName1)) {
				userName1 = getResources().getString(R.string.guest_user);

			}

			params2.putString(getResources().getString(R.string.username_event), userName1);
			params2.putString(getResources().getString(R.string.eventname_event), event_name);
			MyApplication.setLogEvent(getResources().getString(R.string.standings_event), params2);
			
			if (eventOwnUrlsModel != null
					&& eventOwnUrlsModel.getHasownurls()
							.equalsIgnoreCase("1")) {
				Intent eventSponsors = new Intent(this,
						EventOwnUrlsActivity.class);
				eventSponsors.putExtra("URL",
						eventOwnUrlsModel.getStandingurl());
				eventSponsors.putExtra("EVENT_NAME", event_name);
				startActivity(eventSponsors);
				overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

			} else {
				if (!Utils.fragmentName.equals("Standings")) {
					layout_title.setVisibility(View.VISIBLE);
					layout_TitleIcon.setVisibility(View.GONE);
					layout_eventdetail.setVisibility(View.GONE);
					layout_map.setVisibility(View.GONE);
					Fragment fragment = new StandingsTournamentFragment();
					bundle.putString("EVENT_ID", eventId);
					bundle.putString("EVENT_NAME", event_name);
					bundle.putString("EVENT_SPOTID", eventSportId);
					bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
					fragment.setArguments(bundle);
					fManager = getSupportFragmentManager();
					fTransaction = fManager.beginTransaction();
					fTransaction
							.replace(R.id.fragment_container_viewmap, fragment);
					// commitAllowingStateLoss lets the replace go through after the activity state
					// has been saved, instead of throwing. That state change can be lost if the
					// activity is restored. Social feeds and news do the same; the other screens
					// use commit.
					fTransaction.commitAllowingStateLoss();
					Utils.fragmentName = "Standings";
				}

			}
			break;
		}
		case 6:

			if (!Utils.fragmentName.equals("EventMap")) {
				
				Bundle params = new Bundle();
				String userName = prefrence.getUserName();
				if (TextUtils.isEmpty(userName)) {
					userName = getResources().getString(R.string.guest_user);

				}

				params.putString(getResources().getString(R.string.username_event), userName);
				params.putString(getResources().getString(R.string.eventname_event), event_name);
				MyApplication.setLogEvent(getResources().getString(R.string.event_map_event), params);
				
				layout_map.setVisibility(View.VISIBLE);
				layout_title.setVisibility(View.GONE);
				layout_TitleIcon.setVisibility(View.GONE);
				layout_eventdetail.setVisibility(View.GONE);
				mainFragment = new EventMapFragment();
				// The map fragment receives only "itemPosition", with no event id or name. It is
				// kept in mainFragment, unlike the other screens' local fragments.
				mainFragment.setArguments(bundle);
				fManager = getSupportFragmentManager();
				fTransaction = fManager.beginTransaction();
				fTransaction.replace(R.id.fragment_container_viewmap, mainFragment);
				fTransaction.commit();
				Utils.fragmentName = "EventMap";
			}

			break;
		case 7:

			if (!Utils.fragmentName.equals("LocalSponsors")) {
				
				Bundle params = new Bundle();
				String userName = prefrence.getUserName();
				if (TextUtils.isEmpty(userName)) {
					userName = getResources().getString(R.string.guest_user);

				}

				params.putString(getResources().getString(R.string.username_event), userName);
				params.putString(getResources().getString(R.string.eventname_event), event_name);
				MyApplication.setLogEvent(getResources().getString(R.string.local_sponsor), params);
				
				layout_title.setVisibility(View.VISIBLE);
				layout_eventdetail.setVisibility(View.GONE);
				layout_TitleIcon.setVisibility(View.GONE);
				Fragment fragment = new LocalSponsorsFragment();
				bundle.putString("EVENT_ID", eventId);
				bundle.putString("EVENT_NAME", event_name);
				fragment.setArguments(bundle);
				fManager = getSupportFragmentManager();
				fTransaction = fManager.beginTransaction();
				fTransaction.replace(R.id.fragment_container_viewmap, fragment);
				fTransaction.commit();
				layout_map.setVisibility(View.GONE);
				Utils.fragmentName = "LocalSponsors";
			}

			break;
		case 8:

			if (!Utils.fragmentName.equals("MyTeams")) {
				
				Bundle params = new Bundle();
				String userName = prefrence.getUserName();
				if (TextUtils.isEmpty(userName)) {
					userName = getResources().getString(R.string.guest_user);

				}

				params.putString(getResources().getString(R.string.username_event), userName);
				params.putString(getResources().getString(R.string.eventname_event), event_name);
				MyApplication.setLogEvent(getResources().getString(R.string.my_teams_event), params);
				
				
				// My Teams is shown only when getEventDetailMapActivityType() returns 1. Any other
				// value opens the login dialog and leaves the current fragment and headers as they
				// were.
				if (prefrence.getEventDetailMapActivityType() == 1) {
					layout_TitleIcon.setVisibility(View.VISIBLE);
					layout_eventdetail.setVisibility(View.GONE);
					layout_title.setVisibility(View.GONE);
					Fragment fragment = new MyTeamsFragment();
					bundle.putString("EVENT_ID", eventId);
					bundle.putString("EVENT_SPOTID", eventSportId);
					bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
					bundle.putString("EVENT_NAME", event_name);
					fragment.setArguments(bundle);
					fManager = getSupportFragmentManager();
					fTransaction = fManager.beginTransaction();
					fTransaction.replace(R.id.fragment_container_viewmap, fragment);
					fTransaction.commit();
					layout_map.setVisibility(View.GONE);
				} else {
					Utils.dialogLogIn(this);

				}
				// "MyTeams" is recorded even when the login dialog was shown and no fragment was
				// loaded. Tapping the same position again will not reopen the dialog until another
				// screen has been chosen.
				Utils.fragmentName = "MyTeams";
			}

			break;
		case 9:

			if (!Utils.fragmentName.equals("SocialFeeds")) {
				
				Bundle params = new Bundle();
				String userName = prefrence.getUserName();
				if (TextUtils.isEmpty(userName)) {
					userName = getResources().getString(R.string.guest_user);

				}

				params.putString(getResources().getString(R.string.username_event), userName);
				params.putString(getResources().getString(R.string.eventname_event), event_name);
				MyApplication.setLogEvent(getResources().getString(R.string.social_feeds_event), params);
				
				layout_title.setVisibility(View.VISIBLE);
				layout_TitleIcon.setVisibility(View.GONE);
				layout_eventdetail.setVisibility(View.GONE);
				Fragment fragment = new SocialFeedsFragment();
				bundle.putString("EVENT_ID", eventId);
				bundle.putString("EVENT_SPOTID", eventSportId);
				bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
				bundle.putString("EVENT_NAME", event_name);
				fragment.setArguments(bundle);
				fManager = getSupportFragmentManager();
				fTransaction = fManager.beginTransaction();
				fTransaction.replace(R.id.fragment_container_viewmap, fragment);
				fTransaction.commitAllowingStateLoss();
				layout_map.setVisibility(View.GONE);
				Utils.fragmentName = "SocialFeeds";
			}

			break;
		case 10:

			if (!Utils.fragmentName.equals("News")) {
				
				Bundle params = new Bundle();
				String userName = prefrence.getUserName();
				if (TextUtils.isEmpty(userName)) {
					userName = getResources().getString(R.string.guest_user);

				}

				params.putString(getResources().getString(R.string.username_event), userName);
				params.putString(getResources().getString(R.string.eventname_event), event_name);
				MyApplication.setLogEvent(getResources().getString(R.string.news_event), params);
				
				layout_title.setVisibility(View.VISIBLE);
				layout_TitleIcon.setVisibility(View.GONE);
				layout_eventdetail.setVisibility(View.GONE);
				Fragment fragment = new NewsFragment();
				bundle.putString("EVENT_ID", eventId);
				bundle.putString("EVENT_SPOTID", eventSportId);
				bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
				bundle.putString("EVENT_NAME", event_name);
				fragment.setArguments(bundle);
				fManager = getSupportFragmentManager();
				fTransaction = fManager.beginTransaction();
				fTransaction.replace(R.id.fragment_container_viewmap, fragment);
				fTransaction.commitAllowingStateLoss();
				layout_map.setVisibility(View.GONE);
				Utils.fragmentName = "News";
			}

			break;
		case 11:
			if (!Utils.fragmentName.equals("Announcements")) {
				
				Bundle params = new Bundle();
				String userName = prefrence.getUserName();
				if (TextUtils.isEmpty(userName)) {
					userName = getResources().getString(R.string.guest_user);

				}

				params.putString(getResources().getString(R.string.username_event), userName);
				params.putString(getResources().getString(R.string.eventname_event), event_name);
				MyApplication.setLogEvent(getResources().getString(R.string.announcements_event), params);
				
				layout_title.setVisibility(View.VISIBLE);
				layout_eventdetail.setVisibility(View.GONE);
				layout_TitleIcon.setVisibility(View.GONE);
				Fragment fragment = new AnnouncementsFragment();
				bundle.putString("EVENT_ID", eventId);
				bundle.putString("EVENT_NAME", event_name);
				fragment.setArguments(bundle);
				fManager = getSupportFragmentManager();
				fTransaction = fManager.beginTransaction();
				fTransaction.replace(R.id.fragment_container_viewmap, fragment);
				fTransaction.commit();
				layout_map.setVisibility(View.GONE);
				Utils.fragmentName = "Announcements";
			}
			break;
		case 12:
			// Set Default Events
			Utils.fragmentName = "setDefaultEvent";
			setDefaultEventDialog();

			break;
		case 13:
			// logout
			Utils.fragmentName = "SignOut";
			// The service is stopped before finish() so it does not keep running after the
			// activity is gone.
			stopService();
			finish();
			// The transition is overridden right after finish() so that it applies to this
			// activity's exit.
			overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
			break;

		// Positions outside 0–13 only close the drawer.
		default:
			break;
		}

	}



}
