package com.lanlenor.pabs.singleleague;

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
import com.lanlenor.pabs.activity.EventOwnUrlsActivity;
import com.lanlenor.pabs.activity.LoginActivity;
import com.lanlenor.pabs.activity.MyApplication;
import com.lanlenor.pabs.activity.WelcomeActivity;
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
import com.lanlenor.pabs.fragment.PlayOffFragment;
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

public class EventMapWinterParkActivity extends FragmentActivity implements
		AdapterView.OnItemClickListener, View.OnClickListener, CompleteTaskListner {
	private LinearLayout layout_map;
	private EventMapFragment mainFragment;
	private FragmentManager fManager;
	private FragmentTransaction fTransaction;
	private DrawerLayout drawer;
	private RelativeLayout layout_eventdetail, layout_title;
	private LinearLayout layout_TitleIcon;
	private String eventId;
	private Bundle bundle;
	private PrefManager prefrence;
	private String event_name;
	private String eventSportId;
	private String eventScoreType;
	private String isPlayOffCreated;
	private String eventMethod;
	private EventOwnUrlsModel eventOwnUrlsModel;

	// Switches the displayed fragment or screen according to the selected drawer item position.
	public void LoadFragmentTournamentsWithPlayOff(int position) {
		// The shared field is rebuilt on every call, so fragment arguments never carry keys from a
		// previously chosen item. Each case then adds its own keys to this.bundle and hands it to
		// the new fragment, while a separate local bundle holds only the analytics parameters.
		bundle = new Bundle();
		bundle.putInt("itemPosition", position);
		// The drawer is closed before any branch runs, so it also closes when the chosen item is
		// already showing.
		drawer.closeDrawer(Gravity.START);
		switch (position) {
		case 0:
			// Utils.fragmentName is static and shared, and it records which screen the container
			// shows. Choosing the item that is already shown does nothing, not even logging. Every
			// case that loads a screen must set it afterwards, or the guard stops working.
			if (!Utils.fragmentName.equals("EventDetail")) {
				Bundle bundle = new Bundle();
				String name = prefrence.getUserName();
				// An empty or null stored user name is logged as the guest string, and every other
				// case except sign-out does the same.
				if (TextUtils.isEmpty(name)) {
					name = getResources().getString(R.string.guest_user);
				}
				bundle.putString(
						getResources().getString(R.string.username_event), name);
				bundle.putString(
						getResources().getString(R.string.eventname_event),
						event_name);
				MyApplication.setLogEvent(
						getResources().getString(R.string.event_detail_event),
						bundle);
				// Only the event detail screen uses layout_eventdetail as its header. Every other
				// screen hides it.
				layout_eventdetail.setVisibility(View.VISIBLE);
				layout_title.setVisibility(View.GONE);
				layout_TitleIcon.setVisibility(View.GONE);
				Fragment eventDetailFragment = new EventDetailFragment();
				this.bundle.putString("EVENT_ID", eventId);
				eventDetailFragment.setArguments(this.bundle);
				fManager = getSupportFragmentManager();
				fTransaction = fManager.beginTransaction();
				fTransaction.replace(R.id.fragment_container_viewmap,
						eventDetailFragment);
				fTransaction.commit();
				layout_map.setVisibility(View.GONE);
				Utils.fragmentName = "EventDetail";
			}
			break;
		case 1:
			if (!Utils.fragmentName.equals("Gallery")) {
				Bundle bundle = new Bundle();
				String name = prefrence.getUserName();
				if (TextUtils.isEmpty(name)) {
					name = getResources().getString(R.string.guest_user);
				}
				bundle.putString(
						getResources().getString(R.string.username_event), name);
				bundle.putString(
						getResources().getString(R.string.eventname_event),
						event_name);
				MyApplication.setLogEvent(
						getResources().getString(R.string.gallery_event),
						bundle);
				layout_title.setVisibility(View.VISIBLE);
				layout_TitleIcon.setVisibility(View.GONE);
				layout_eventdetail.setVisibility(View.GONE);
				Fragment galleryFragment = new GalleryFragment();
				this.bundle.putString("EVENT_ID", eventId);
				this.bundle.putString("EVENT_NAME", event_name);
				galleryFragment.setArguments(this.bundle);
				fManager = getSupportFragmentManager();
				fTransaction = fManager.beginTransaction();
				fTransaction.replace(R.id.fragment_container_viewmap,
						galleryFragment);
				fTransaction.commit();
				layout_map.setVisibility(View.GONE);
				Utils.fragmentName = "Gallery";
			}

			break;

		case 2:
			// A non-null model must have a non-null hasownurls value, or equalsIgnoreCase throws.
			// When it is "1", the item opens the event's own page in EventOwnUrlsActivity instead
			// of a fragment. This path leaves Utils.fragmentName unchanged, so picking the item
			// again opens the page again.
			if (eventOwnUrlsModel != null
					&& eventOwnUrlsModel.getHasownurls()
							.equalsIgnoreCase("1")) {
				Bundle bundle = new Bundle();
				String name = prefrence.getUserName();
				if (TextUtils.isEmpty(name)) {
					name = getResources().getString(R.string.guest_user);
				}
				bundle.putString(
						getResources().getString(R.string.username_event), name);
				bundle.putString(
						getResources().getString(R.string.eventname_event),
						event_name);
				MyApplication.setLogEvent(getResources().getString(
						R.string.divisions_teams), bundle);
				Intent intent = new Intent(this, EventOwnUrlsActivity.class);
				intent.putExtra("URL", eventOwnUrlsModel.getDivteamsurl());
				intent.putExtra("EVENT_NAME", event_name);
				startActivity(intent);
				overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
			} else {
				// Without own urls, the divisions fragment gets the sport, method and score type
				// as well as the event id and name.
				if (!Utils.fragmentName.equals("DivisionTeams")) {
					Bundle bundle = new Bundle();
					String name = prefrence.getUserName();
					if (TextUtils.isEmpty(name)) {
						name = getResources().getString(R.string.guest_user);
					}
					bundle.putString(getResources().getString(
							R.string.username_event), name);
					bundle.putString(getResources().getString(
							R.string.eventname_event), event_name);
					MyApplication.setLogEvent(getResources().getString(
							R.string.divisions_teams), bundle);
					layout_title.setVisibility(View.VISIBLE);
					layout_TitleIcon.setVisibility(View.GONE);
					layout_eventdetail.setVisibility(View.GONE);
					Fragment divisionsteamsFragment = new DivisionsTeamsFragment();
					this.bundle.putString("EVENT_ID", eventId);
					this.bundle.putString("EVENT_NAME", event_name);
					this.bundle.putString("EVENT_SPOTID", eventSportId);
					this.bundle.putString("EVENT_METHOD", eventMethod);
					this.bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
					divisionsteamsFragment.setArguments(this.bundle);
					fManager = getSupportFragmentManager();
					fTransaction = fManager.beginTransaction();
					fTransaction.replace(R.id.fragment_container_viewmap,
							divisionsteamsFragment);
					fTransaction.commit();
					layout_map.setVisibility(View.GONE);
					Utils.fragmentName = "DivisionTeams";
				}
			}
			break;

		case 3:
			if (eventOwnUrlsModel != null
					&& eventOwnUrlsModel.getHasownurls()
							.equalsIgnoreCase("1")) {
				Bundle bundle = new Bundle();
				String name = prefrence.getUserName();
				if (TextUtils.isEmpty(name)) {
					name = getResources().getString(R.string.guest_user);
				}
				bundle.putString(
						getResources().getString(R.string.username_event), name);
				bundle.putString(
						getResources().getString(R.string.eventname_event),
						event_name);
				MyApplication.setLogEvent(getResources().getString(
						R.string.schedules_scores), bundle);

				Intent intent = new Intent(this, EventOwnUrlsActivity.class);
				intent.putExtra("URL", eventOwnUrlsModel.getScheduleurl());
				intent.putExtra("EVENT_NAME", event_name);
				startActivity(intent);
				overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
			} else {
				if (!Utils.fragmentName.equals("ScheduleScore")) {
					Bundle bundle = new Bundle();
					String name = prefrence.getUserName();
					if (TextUtils.isEmpty(name)) {
						name = getResources().getString(R.string.guest_user);
					}
					bundle.putString(getResources().getString(
							R.string.username_event), name);
					bundle.putString(getResources().getString(
							R.string.eventname_event), event_name);
					MyApplication.setLogEvent(getResources().getString(
							R.string.schedules_scores), bundle);
					// Schedules and scores use the icon header. The only other screen that uses it
					// is My Teams.
					layout_TitleIcon.setVisibility(View.VISIBLE);
					layout_title.setVisibility(View.GONE);
					layout_eventdetail.setVisibility(View.GONE);
					layout_map.setVisibility(View.GONE);

					// eventSportId and eventScoreType must be non-null here, because equals and
					// equalsIgnoreCase are called on them. Beach soccer is checked first, so it
					// gets its own fragment whatever the score type is. Otherwise the score type
					// picks the fragment family and the sport picks the variant within it.
					if (eventSportId.equals(Utils.event_beachsoccer)) {
						Fragment scheduleScoreFragment = new ScheduleScoreBeachSoccerFragment();
						this.bundle.putString("EVENT_ID", eventId);
						this.bundle.putString("EVENT_NAME", event_name);
						this.bundle.putString("EVENT_SPOTID", eventSportId);
						this.bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
						this.bundle.putString("PLAY_OFF", isPlayOffCreated);
						scheduleScoreFragment.setArguments(this.bundle);
						fManager = getSupportFragmentManager();
						fTransaction = fManager.beginTransaction();
						fTransaction.replace(R.id.fragment_container_viewmap,
								scheduleScoreFragment);
						fTransaction.commit();
					} else if (eventScoreType.equalsIgnoreCase("total")) {
						Fragment scheduleScoreFragment = new ScheduleScoreOtherFragment();
						this.bundle.putString("EVENT_ID", eventId);
						this.bundle.putString("EVENT_NAME", event_name);
						this.bundle.putString("EVENT_SPOTID", eventSportId);
						this.bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
						this.bundle.putString("PLAY_OFF", isPlayOffCreated);
						scheduleScoreFragment.setArguments(this.bundle);
						fManager = getSupportFragmentManager();
						fTransaction = fManager.beginTransaction();
						fTransaction.replace(R.id.fragment_container_viewmap,
								scheduleScoreFragment);
						fTransaction.commit();
					} else if (eventScoreType.equalsIgnoreCase("halves")) {
						if (eventSportId.equals(Utils.event_football) || eventSportId.equals(Utils.event_flagFootball)) {
							Fragment scheduleScoreFragment = new ScheduleScoreFootballHalvesFragment();
							this.bundle.putString("EVENT_ID", eventId);
							this.bundle.putString("EVENT_NAME", event_name);
							this.bundle.putString("EVENT_SPOTID", eventSportId);
							this.bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
							this.bundle.putString("PLAY_OFF", isPlayOffCreated);
							scheduleScoreFragment.setArguments(this.bundle);
							fManager = getSupportFragmentManager();
							fTransaction = fManager.beginTransaction();
							fTransaction.replace(
									R.id.fragment_container_viewmap,
									scheduleScoreFragment);
							fTransaction.commit();
						} else {
							Fragment scheduleScoreFragment = new ScheduleScoreOtherHalvesFragment();
							this.bundle.putString("EVENT_ID", eventId);
							this.bundle.putString("EVENT_NAME", event_name);
							this.bundle.putString("EVENT_SPOTID", eventSportId);
							this.bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
							this.bundle.putString("PLAY_OFF", isPlayOffCreated);
							scheduleScoreFragment.setArguments(this.bundle);
							fManager = getSupportFragmentManager();
							fTransaction = fManager.beginTransaction();
							fTransaction.replace(
									R.id.fragment_container_viewmap,
									scheduleScoreFragment);
							fTransaction.commit();
						}
					} else if (eventScoreType.equalsIgnoreCase("quater")) {
						if (eventSportId.equals(Utils.event_football) || eventSportId.equals(Utils.event_flagFootball)) {
							Fragment scheduleScoreFragment = new ScheduleScoreFootballQuarterFragment();
							this.bundle.putString("EVENT_ID", eventId);
							this.bundle.putString("EVENT_NAME", event_name);
							this.bundle.putString("EVENT_SPOTID", eventSportId);
							this.bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
							this.bundle.putString("PLAY_OFF", isPlayOffCreated);
							scheduleScoreFragment.setArguments(this.bundle);
							fManager = getSupportFragmentManager();
							fTransaction = fManager.beginTransaction();
							fTransaction.replace(
									R.id.fragment_container_viewmap,
									scheduleScoreFragment);
							fTransaction.commit();
						} else if (eventSportId.equals(Utils.event_volleyball)) {
							Fragment scheduleScoreFragment = new ScheduleScoreVolleyballQuarterFragment();
							this.bundle.putString("EVENT_ID", eventId);
							this.bundle.putString("EVENT_NAME", event_name);
							this.bundle.putString("EVENT_SPOTID", eventSportId);
							this.bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
							this.bundle.putString("PLAY_OFF", isPlayOffCreated);
							scheduleScoreFragment.setArguments(this.bundle);
							fManager = getSupportFragmentManager();
							fTransaction = fManager.beginTransaction();
							fTransaction.replace(
									R.id.fragment_container_viewmap,
									scheduleScoreFragment);
							fTransaction.commit();
						}
					}
					// This is set whenever the else branch runs, even if no fragment was swapped
					// in above.
					Utils.fragmentName = "ScheduleScore";
				}
			}
			break;

		case 4:
			// These locals are declared directly in the switch block, so their scope runs to the
			// end of the switch. Java forbids redeclaring a local in a nested block, so the cases
			// after this one must use other names such as standingbundle, bundle2 and name4. The
			// earlier cases can reuse these names only because their declarations come before this
			// one.
			Bundle bundle = new Bundle();
			String name = prefrence.getUserName();
			if (TextUtils.isEmpty(name)) {
				name = getResources().getString(R.string.guest_user);
			}
			bundle.putString(
					getResources().getString(R.string.username_event), name);
			bundle.putString(getResources().getString(R.string.eventname_event),
					event_name);
			// Unlike most cases, the brackets event is logged before the own-url check and without
			// the fragmentName guard, so it is logged on every selection.
			MyApplication.setLogEvent(
					getResources().getString(R.string.brackets_event), bundle);

			if (eventOwnUrlsModel != null
					&& eventOwnUrlsModel.getHasownurls()
							.equalsIgnoreCase("1")) {
				Intent intent = new Intent(this, EventOwnUrlsActivity.class);
				intent.putExtra("URL", eventOwnUrlsModel.getBracketurl());
				intent.putExtra("EVENT_NAME", event_name);
				startActivity(intent);
				overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
			} else {
				// The analytics bundle for this case was built above the own-url check, so only
				// the layout and fragment work sits behind the guard.
				if (!Utils.fragmentName.equals("Brackets")) {
					layout_title.setVisibility(View.VISIBLE);
					layout_TitleIcon.setVisibility(View.GONE);
					layout_eventdetail.setVisibility(View.GONE);
					Fragment bracketsfragment = new BracketsFragment();
					this.bundle.putString("EVENT_ID", eventId);
					this.bundle.putString("EVENT_NAME", event_name);
					this.bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
					bracketsfragment.setArguments(this.bundle);
					fManager = getSupportFragmentManager();
					fTransaction = fManager.beginTransaction();
					fTransaction.replace(R.id.fragment_container_viewmap,
							bracketsfragment);
					fTransaction.commit();
					layout_map.setVisibility(View.GONE);
					Utils.fragmentName = "Brackets";
				}
			}
			break;

		case 5:
			Bundle standingbundle = new Bundle();
			String standingname = prefrence.getUserName();
			if (TextUtils.isEmpty(standingname)) {
				standingname = getResources().getString(R.string.guest_user);
			}
			standingbundle.putString(
					getResources().getString(R.string.username_event),
					standingname);
			standingbundle.putString(
					getResources().getString(R.string.eventname_event),
					event_name);
			// Like brackets, standings is logged on every selection, whether it opens an external
			// page or the fragment is already showing.
			MyApplication.setLogEvent(
					getResources().getString(R.string.standings_event),
					standingbundle);
			if (eventOwnUrlsModel != null
					&& eventOwnUrlsModel.getHasownurls()
							.equalsIgnoreCase("1")) {
				Intent intent = new Intent(this, EventOwnUrlsActivity.class);
				intent.putExtra("URL", eventOwnUrlsModel.getStandingurl());
				intent.putExtra("EVENT_NAME", event_name);
				startActivity(intent);
				overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
			} else {
				if (!Utils.fragmentName.equals("Standings")) {
					layout_title.setVisibility(View.VISIBLE);
					layout_TitleIcon.setVisibility(View.GONE);
					layout_eventdetail.setVisibility(View.GONE);
					layout_map.setVisibility(View.GONE);
					Fragment standingsFragment = new StandingsTournamentFragment();
					this.bundle.putString("EVENT_ID", eventId);
					this.bundle.putString("EVENT_NAME", event_name);
					this.bundle.putString("EVENT_SPOTID", eventSportId);
					this.bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
					standingsFragment.setArguments(this.bundle);
					fManager = getSupportFragmentManager();
					fTransaction = fManager.beginTransaction();
					fTransaction.replace(R.id.fragment_container_viewmap,
							standingsFragment);
					// commitAllowingStateLoss does not throw if the activity state has already
					// been saved. However, the replacement may then be lost when the activity is
					// restored. The same applies to the social feeds and news cases.
					fTransaction.commitAllowingStateLoss();
					Utils.fragmentName = "Standings";
				}
			}
			break;

		case 6:
			if (!Utils.fragmentName.equals("PlayOff")) {
				Bundle playoffBundle = new Bundle();
				String playoffname = prefrence.getUserName();
				if (TextUtils.isEmpty(playoffname)) {
					playoffname = getResources().getString(R.string.guest_user);
				}
				playoffBundle.putString(
						getResources().getString(R.string.username_event),
						playoffname);
				playoffBundle.putString(
						getResources().getString(R.string.eventname_event),
						event_name);
				MyApplication.setLogEvent(
						getResources().getString(R.string.playoff), playoffBundle);
				layout_title.setVisibility(View.VISIBLE);
				layout_TitleIcon.setVisibility(View.GONE);
				layout_eventdetail.setVisibility(View.GONE);
				layout_map.setVisibility(View.GONE);
				Fragment playoffFragment = new PlayOffFragment();
				this.bundle.putString("EVENT_ID", eventId);
				this.bundle.putString("EVENT_NAME", event_name);
				this.bundle.putString("EVENT_SPOTID", eventSportId);
				this.bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
				playoffFragment.setArguments(this.bundle);
				fManager = getSupportFragmentManager();
				fTransaction = fManager.beginTransaction();
				fTransaction.replace(R.id.fragment_container_viewmap,
						playoffFragment);
				fTransaction.commit();
				Utils.fragmentName = "PlayOff";
			}
			break;

		case 7:
			if (!Utils.fragmentName.equals("EventMap")) {
				Bundle mapbundle = new Bundle();
				String mapName = prefrence.getUserName();
				if (TextUtils.isEmpty(mapName)) {
					mapName = getResources().getString(R.string.guest_user);
				}
				mapbundle.putString(
						getResources().getString(R.string.username_event),
						mapName);
				mapbundle.putString(
						getResources().getString(R.string.eventname_event),
						event_name);
				MyApplication.setLogEvent(
						getResources().getString(R.string.event_map_event),
						mapbundle);
				// The map screen is the one place that shows layout_map. Every other fragment case
				// hides it, so a new case must hide it too.
				layout_map.setVisibility(View.VISIBLE);
				layout_title.setVisibility(View.GONE);
				layout_TitleIcon.setVisibility(View.GONE);
				layout_eventdetail.setVisibility(View.GONE);
				mainFragment = new EventMapFragment();
				// The map fragment receives only the itemPosition that was put at the top of the
				// method. No event keys are added here.
				mainFragment.setArguments(this.bundle);
				fManager = getSupportFragmentManager();
				fTransaction = fManager.beginTransaction();
				fTransaction.replace(R.id.fragment_container_viewmap,
						mainFragment);
				fTransaction.commit();
				Utils.fragmentName = "EventMap";
			}
			break;

		case 8:
			if (!Utils.fragmentName.equals("LocalSponsors")) {
				Bundle bundle2 = new Bundle();
				String name2 = prefrence.getUserName();
				if (TextUtils.isEmpty(name2)) {
					name2 = getResources().getString(R.string.guest_user);
				}
				bundle2.putString(
						getResources().getString(R.string.username_event), name2);
				bundle2.putString(
						getResources().getString(R.string.eventname_event),
						event_name);
				MyApplication.setLogEvent(
						getResources().getString(R.string.local_sponsor),
						bundle2);
				layout_title.setVisibility(View.VISIBLE);
				layout_eventdetail.setVisibility(View.GONE);
				layout_TitleIcon.setVisibility(View.GONE);
				Fragment LocalSponsorsFragment = new LocalSponsorsFragment();
				this.bundle.putString("EVENT_ID", eventId);
				this.bundle.putString("EVENT_NAME", event_name);
				LocalSponsorsFragment.setArguments(this.bundle);
				fManager = getSupportFragmentManager();
				fTransaction = fManager.beginTransaction();
				fTransaction.replace(R.id.fragment_container_viewmap,
						LocalSponsorsFragment);
				fTransaction.commit();
				layout_map.setVisibility(View.GONE);
				Utils.fragmentName = "LocalSponsors";
			}
			break;

		case 9:
			if (!Utils.fragmentName.equals("MyTeams")) {
				Bundle bundle3 = new Bundle();
				String name3 = prefrence.getUserName();
				if (TextUtils.isEmpty(name3)) {
					name3 = getResources().getString(R.string.guest_user);
				}
				bundle3.putString(
						getResources().getString(R.string.username_event), name3);
				bundle3.putString(
						getResources().getString(R.string.eventname_event),
						event_name);
				MyApplication.setLogEvent(
						getResources().getString(R.string.my_teams_event),
						bundle3);
				// A type of 1 is treated as signed in, which matches the sign-out case below.
				// Guests get a login dialog instead of the fragment.
				if (prefrence.getEventDetailMapActivityType() == 1) {
					layout_TitleIcon.setVisibility(View.VISIBLE);
					layout_eventdetail.setVisibility(View.GONE);
					layout_title.setVisibility(View.GONE);
					Fragment myTeamsFragment = new MyTeamsFragment();
					this.bundle.putString("EVENT_ID", eventId);
					this.bundle.putString("EVENT_SPOTID", eventSportId);
					this.bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
					this.bundle.putString("EVENT_NAME", event_name);
					myTeamsFragment.setArguments(this.bundle);
					fManager = getSupportFragmentManager();
					fTransaction = fManager.beginTransaction();
					fTransaction.replace(R.id.fragment_container_viewmap,
							myTeamsFragment);
					fTransaction.commit();
					layout_map.setVisibility(View.GONE);
				} else {
					Utils.dialogLogIn(this);
				}
				// This is set for guests too, so choosing My Teams again right after the dialog
				// does nothing until another item has been chosen.
				Utils.fragmentName = "MyTeams";
			}
			break;

		case 10:
			if (!Utils.fragmentName.equals("SocialFeeds")) {
				Bundle bundle4 = new Bundle();
				String name4 = prefrence.getUserName();
				if (TextUtils.isEmpty(name4)) {
					name4 = getResources().getString(R.string.guest_user);
				}
				bundle4.putString(
						getResources().getString(R.string.username_event), name4);
				bundle4.putString(
						getResources().getString(R.string.eventname_event),
						event_name);
				MyApplication.setLogEvent(
						getResources().getString(R.string.social_feeds_event),
						bundle4);
				layout_title.setVisibility(View.VISIBLE);
				layout_TitleIcon.setVisibility(View.GONE);
				layout_eventdetail.setVisibility(View.GONE);
				Fragment socialFeedsFragment = new SocialFeedsFragment();
				this.bundle.putString("EVENT_ID", eventId);
				this.bundle.putString("EVENT_SPOTID", eventSportId);
				this.bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
				this.bundle.putString("EVENT_NAME", event_name);
				socialFeedsFragment.setArguments(this.bundle);
				fManager = getSupportFragmentManager();
				fTransaction = fManager.beginTransaction();
				fTransaction.replace(R.id.fragment_container_viewmap,
						socialFeedsFragment);
				fTransaction.commitAllowingStateLoss();
				layout_map.setVisibility(View.GONE);
				Utils.fragmentName = "SocialFeeds";
			}
			break;

		case 11:
			if (!Utils.fragmentName.equals("News")) {
				Bundle bundle4 = new Bundle();
				String name4 = prefrence.getUserName();
				if (TextUtils.isEmpty(name4)) {
					name4 = getResources().getString(R.string.guest_user);
				}
				bundle4.putString(
						getResources().getString(R.string.username_event), name4);
				bundle4.putString(
						getResources().getString(R.string.eventname_event),
						event_name);
				MyApplication.setLogEvent(
						getResources().getString(R.string.news_event), bundle4);
				layout_title.setVisibility(View.VISIBLE);
				layout_TitleIcon.setVisibility(View.GONE);
				layout_eventdetail.setVisibility(View.GONE);
				Fragment socialFeedsFragment = new NewsFragment();
				this.bundle.putString("EVENT_ID", eventId);
				this.bundle.putString("EVENT_SPOTID", eventSportId);
				this.bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
				this.bundle.putString("EVENT_NAME", event_name);
				socialFeedsFragment.setArguments(this.bundle);
				fManager = getSupportFragmentManager();
				fTransaction = fManager.beginTransaction();
				fTransaction.replace(R.id.fragment_container_viewmap,
						socialFeedsFragment);
				fTransaction.commitAllowingStateLoss();
				layout_map.setVisibility(View.GONE);
				Utils.fragmentName = "News";
			}
			break;
			
		case 12:
			if (!Utils.fragmentName.equals("Announcements")) {
				Bundle bundle5 = new Bundle();
				String name5 = prefrence.getUserName();
				if (TextUtils.isEmpty(name5)) {
					name5 = getResources().getString(R.string.guest_user);
				}
				bundle5.putString(
						getResources().getString(R.string.username_event), name5);
				bundle5.putString(
						getResources().getString(R.string.eventname_event),
						event_name);
				MyApplication.setLogEvent(
						getResources().getString(R.string.announcements_event),
						bundle5);
				layout_title.setVisibility(View.VISIBLE);
				layout_eventdetail.setVisibility(View.GONE);
				layout_TitleIcon.setVisibility(View.GONE);
				Fragment LocalSponsorsFragment = new AnnouncementsFragment();
				this.bundle.putString("EVENT_ID", eventId);
				this.bundle.putString("EVENT_NAME", event_name);
				LocalSponsorsFragment.setArguments(this.bundle);
				fManager = getSupportFragmentManager();
				fTransaction = fManager.beginTransaction();
				fTransaction.replace(R.id.fragment_container_viewmap,
						LocalSponsorsFragment);
				fTransaction.commit();
				layout_map.setVisibility(View.GONE);
				Utils.fragmentName = "Announcements";
			}
			break;

		case 13:
			if (!Utils.fragmentName.equals("History")) {
				Bundle historyBundle = new Bundle();
				String historyName = prefrence.getUserName();
				if (TextUtils.isEmpty(historyName)) {
					historyName = getResources().getString(R.string.guest_user);
				}
				historyBundle.putString(
						getResources().getString(R.string.username_event),
						historyName);
				historyBundle.putString(
						getResources().getString(R.string.eventname_event),
						event_name);
				MyApplication.setLogEvent(
						getResources().getString(R.string.history_event), historyBundle);
				layout_title.setVisibility(View.VISIBLE);
				layout_eventdetail.setVisibility(View.GONE);
				layout_TitleIcon.setVisibility(View.GONE);
				layout_map.setVisibility(View.GONE);
				// History is its own activity, not a fragment. The container and header layouts
				// are still switched as if a titled screen were shown, and the guard then blocks
				// reopening until another item is chosen.
				Intent intent = new Intent(this, HistoryActivity.class);
				intent.putExtra("EVENT_ID", eventId);
				startActivity(intent);
				Utils.fragmentName = "History";
			}
			break;

		case 14:
			if (!Utils.fragmentName.equals("Settings")) {
				Bundle settingsBundle = new Bundle();
				String settingsName = prefrence.getUserName();
				if (TextUtils.isEmpty(settingsName)) {
					settingsName = getResources().getString(R.string.guest_user);
				}
				settingsBundle.putString(
						getResources().getString(R.string.username_event),
						settingsName);
				settingsBundle.putString(
						getResources().getString(R.string.eventname_event),
						event_name);
				MyApplication.setLogEvent(
						getResources().getString(R.string.settings_event), settingsBundle);
				layout_title.setVisibility(View.VISIBLE);
				layout_eventdetail.setVisibility(View.GONE);
				layout_TitleIcon.setVisibility(View.GONE);
				layout_map.setVisibility(View.GONE);
				// This local shadows the mainFragment field, so the field still points to the last
				// map fragment.
				FragmentWinterParkSettings mainFragment = new FragmentWinterParkSettings();
				fManager = getSupportFragmentManager();
				fTransaction = fManager.beginTransaction();
				fTransaction.replace(R.id.fragment_container_viewmap, mainFragment);
				fTransaction.commit();
				Utils.fragmentName = "Settings";
			}
			break;
			
		case 15:
			// Sign-out has no fragmentName guard, so it runs on every selection. The service is
			// stopped before either branch starts a new activity.
			Utils.fragmentName = "SignOut";
			stopService();
			// A value of 1 means signed in. Signing out resets it to 0 and returns to the welcome
			// screen. For a guest, it is set to 1 before opening the login screen.
			if (prefrence.getEventDetailMapActivityType() == 1) {
				Bundle bundle6 = new Bundle();
				// The user name is logged as stored, with no guest-name fallback, so it may be
				// empty or null here.
				bundle6.putString(
						getResources().getString(R.string.username_event),
						prefrence.getUserName());
				MyApplication.setLogEvent(getResources().getString(R.string.logout),
						bundle6);
				prefrence.setEventDetailMapActivityType(0);
				Intent intent = new Intent(this, WelcomeActivity.class);
				// NEW_TASK together with CLEAR_TOP, followed by finish(), means this activity does
				// not stay on the back stack.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
				overridePendingTransition(R.anim.slide_in_left,
						R.anim.slide_in_right);
			} else {
				prefrence.setEventDetailMapActivityType(1);
				Intent intent = new Intent(this, LoginActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
				overridePendingTransition(R.anim.slide_in_left,
						R.anim.slide_in_right);
			}
			break;
		}
	}

}
