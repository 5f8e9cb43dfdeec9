/*
 * Holds parallel pairs of static arrays that describe navigation menus: each String array gives
 * the localized row titles and its matching int array gives the drawable resource for the same
 * row, paired by index. Variants differ by event kind (tournament, league, other), by whether a
 * play-offs row is present, and by the winter-park sets, which end with history/settings/sign-out
 * or settings/back rows. All titles are read from the application context's resources once, when
 * the class is first initialized. Callers are expected to take one title array and its image twin
 * together and read them at the same index.
 */
package com.lanlenor.pabs.utilities;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.activity.MyApplication;

/**
 * The class has only public static fields and no methods. Java runs every initializer below, in
 * source order, the first time any field is touched, so MyApplication.getContext() must already
 * return a Context with resources by then. The titles are resolved once in the locale active at
 * that moment and are not refreshed afterwards. The fields are neither final nor copied, so a
 * write into any array is seen by every reader.
 */
public class MenuContainer {

	/**
	 * Tournament menu without play-offs: 14 titles, from index 0 (event detail) to index 13 (exit
	 * to main menu). Brackets sits at index 4 and standings at 5, and there is no calendar row. A
	 * schedules or scores row is at index 3.
	 */
	public static String 	ViewMapTournamentTitleArray[] = {
									MyApplication.getContext().getResources().getString(R.string.event_detail),
									MyApplication.getContext().getResources().getString(R.string.gallery),
									MyApplication.getContext().getResources().getString(R.string.divisions_or_teams),
									MyApplication.getContext().getResources().getString(R.string.schedules_or_scores),
									MyApplication.getContext().getResources().getString(R.string.brackets),
									MyApplication.getContext().getResources().getString(R.string.standings),
									MyApplication.getContext().getResources().getString(R.string.event_map),
									MyApplication.getContext().getResources().getString(R.string.local_sponsors),
									MyApplication.getContext().getResources().getString(R.string.my_teams),
									MyApplication.getContext().getResources().getString(R.string.social_feeds),
									MyApplication.getContext().getResources().getString(R.string.news),
									MyApplication.getContext().getResources().getString(R.string.announcements),
									MyApplication.getContext().getResources().getString(R.string.set_default_event),
									MyApplication.getContext().getResources().getString(R.string.exit_to_main_menu)};
	/**
	 * Icons for ViewMapTournamentTitleArray, in the same order and with the same length of 14, so
	 * position i here is the icon for title i there. Adding, removing or reordering a row in one
	 * array without doing the same in the other shifts every later title onto the wrong icon.
	 */
	public static int 	ViewMapTournamentImageArray[] 	= 	{
										R.drawable.ic_menu_eventdetails,
										R.drawable.ic_menu_gallery,
										R.drawable.ic_menu_division_teams,	
										R.drawable.ic_menu_schedule_scores,
										R.drawable.ic_menu_brackets,
										R.drawable.ic_menu_standings,
										R.drawable.ic_menu_eventmap,
										R.drawable.ic_menu_sponsors,
										R.drawable.ic_menu_my_teams,
										R.drawable.ic_menu_social_feeds,
										R.drawable.ic_menu_news,
										R.drawable.ic_menu_announcement,
										R.drawable.ic_menu_set_default_event,
										R.drawable.ic_menu_exit
									};
	
	/**
	 * Same as the tournament menu, with play_offs inserted at index 6, which gives 15 rows. Every
	 * row after it moves down by one: event map goes from index 6 to 7, and exit goes from index
	 * 13 to 14. A given position therefore names a different item here than in
	 * ViewMapTournamentTitleArray.
	 */
	public static String 	ViewMapTournamentTitleArrayWithPlayOff[] = {
								MyApplication.getContext().getResources().getString(R.string.event_detail),
								MyApplication.getContext().getResources().getString(R.string.gallery),
								MyApplication.getContext().getResources().getString(R.string.divisions_or_teams),
								MyApplication.getContext().getResources().getString(R.string.schedules_or_scores),
								MyApplication.getContext().getResources().getString(R.string.brackets),
								MyApplication.getContext().getResources().getString(R.string.standings),
								MyApplication.getContext().getResources().getString(R.string.play_offs),
								MyApplication.getContext().getResources().getString(R.string.event_map),
								MyApplication.getContext().getResources().getString(R.string.local_sponsors),
								MyApplication.getContext().getResources().getString(R.string.my_teams),
								MyApplication.getContext().getResources().getString(R.string.social_feeds),
								MyApplication.getContext().getResources().getString(R.string.news),
								MyApplication.getContext().getResources().getString(R.string.announcements),
								MyApplication.getContext().getResources().getString(R.string.set_default_event),
								MyApplication.getContext().getResources().getString(R.string.exit_to_main_menu)};
	
	/**
	 * Index-paired icons for ViewMapTournamentTitleArrayWithPlayOff, 15 entries. The playoffs
	 * drawable is at index 6, matching the play_offs title, so both arrays must change together.
	 */
	public static int 	ViewMapTournamentImageArrayWithPlayOff[] 	= {
								R.drawable.ic_menu_eventdetails,
								R.drawable.ic_menu_gallery,
								R.drawable.ic_menu_division_teams,
								R.drawable.ic_menu_schedule_scores,
								R.drawable.ic_menu_brackets,
								R.drawable.ic_menu_standings,
								R.drawable.ic_menu_playoffs,
								R.drawable.ic_menu_eventmap,
								R.drawable.ic_menu_sponsors,
								R.drawable.ic_menu_my_teams,
								R.drawable.ic_menu_social_feeds,
								R.drawable.ic_menu_news,
								R.drawable.ic_menu_announcement,
								R.drawable.ic_menu_set_default_event,
								R.drawable.ic_menu_exit								
									};
	
	
	/**
	 * League menu with play-offs, 15 rows. Unlike the tournament menus it has no brackets row, so
	 * standings sits at index 4 and play_offs at 5. It adds a calendar row at index 11, between
	 * news and announcements.
	 */
	public static String 	ViewMapLeagueTitleArrayWithPlayOff[] = {
								MyApplication.getContext().getResources().getString(R.string.event_detail),
								MyApplication.getContext().getResources().getString(R.string.gallery),
								MyApplication.getContext().getResources().getString(R.string.divisions_or_teams),
								MyApplication.getContext().getResources().getString(R.string.schedules_or_scores),
								MyApplication.getContext().getResources().getString(R.string.standings),
								MyApplication.getContext().getResources().getString(R.string.play_offs),
								MyApplication.getContext().getResources().getString(R.string.event_map),
								MyApplication.getContext().getResources().getString(R.string.local_sponsors),
								MyApplication.getContext().getResources().getString(R.string.my_teams),
								MyApplication.getContext().getResources().getString(R.string.social_feeds),
								MyApplication.getContext().getResources().getString(R.string.news),
								MyApplication.getContext().getResources().getString(R.string.calendar),
								MyApplication.getContext().getResources().getString(R.string.announcements),
								MyApplication.getContext().getResources().getString(R.string.set_default_event),
								MyApplication.getContext().getResources().getString(R.string.exit_to_main_menu)};
	
	/**
	 * Icons for ViewMapLeagueTitleArrayWithPlayOff, 15 entries in the same order: standings at 4,
	 * playoffs at 5, calendar at 11, exit last at 14.
	 */
	public static int 	ViewMapLeagueImageArrayWithPlayOff[] 	= {
								R.drawable.ic_menu_eventdetails,
								R.drawable.ic_menu_gallery,
								R.drawable.ic_menu_division_teams,
								R.drawable.ic_menu_schedule_scores,
								R.drawable.ic_menu_standings,
								R.drawable.ic_menu_playoffs,
								R.drawable.ic_menu_eventmap,
								R.drawable.ic_menu_sponsors,
								R.drawable.ic_menu_my_teams,
								R.drawable.ic_menu_social_feeds,
								R.drawable.ic_menu_news,
								R.drawable.ic_menu_calendar,
								R.drawable.ic_menu_announcement,
								R.drawable.ic_menu_set_default_event,
								R.drawable.ic_menu_exit								
									};
	
	
	
	
	
	/**
	 * League menu without play-offs, 14 rows. Compared with the with-play-offs league array, every
	 * row from event map onward sits one index earlier. For example, calendar is at index 10 here
	 * but at 11 there.
	 */
	public static String 	ViewMapLeagueTitleArray[] = {
									MyApplication.getContext().getResources().getString(R.string.event_detail),
									MyApplication.getContext().getResources().getString(R.string.gallery),
									MyApplication.getContext().getResources().getString(R.string.divisions_or_teams),
									MyApplication.getContext().getResources().getString(R.string.schedules_or_scores),
									MyApplication.getContext().getResources().getString(R.string.standings),
									MyApplication.getContext().getResources().getString(R.string.event_map),
									MyApplication.getContext().getResources().getString(R.string.local_sponsors),
									MyApplication.getContext().getResources().getString(R.string.my_teams),
									MyApplication.getContext().getResources().getString(R.string.social_feeds),
									MyApplication.getContext().getResources().getString(R.string.news),
									MyApplication.getContext().getResources().getString(R.string.calendar),
									MyApplication.getContext().getResources().getString(R.string.announcements),
									MyApplication.getContext().getResources().getString(R.string.set_default_event),
									MyApplication.getContext().getResources().getString(R.string.exit_to_main_menu)};
	/**
	 * Icons paired by position with ViewMapLeagueTitleArray, 14 entries. Calendar is at index 10
	 * and exit at 13.
	 */
	public static int 	ViewMapLeagueImageArray[] 	= {
									R.drawable.ic_menu_eventdetails,
									R.drawable.ic_menu_gallery,
									R.drawable.ic_menu_division_teams,	
									R.drawable.ic_menu_schedule_scores,
									R.drawable.ic_menu_standings,
									R.drawable.ic_menu_eventmap,
									R.drawable.ic_menu_sponsors,
									R.drawable.ic_menu_my_teams,
									R.drawable.ic_menu_social_feeds,
									R.drawable.ic_menu_news,
									R.drawable.ic_menu_calendar,
									R.drawable.ic_menu_announcement,
									R.drawable.ic_menu_set_default_event,
									R.drawable.ic_menu_exit
									};
	/**
	 * Shortest main menu, 9 rows, with no divisions, schedules, brackets, standings, my-teams or
	 * calendar rows. Its order also differs from the other sets: social feeds and news come before
	 * local sponsors, so sponsors is at index 5 here instead of following event map.
	 */
	public static String 	ViewMapOtherTitleArray[] = {
									MyApplication.getContext().getResources().getString(R.string.event_detail),
									MyApplication.getContext().getResources().getString(R.string.gallery),
									MyApplication.getContext().getResources().getString(R.string.event_map),
									MyApplication.getContext().getResources().getString(R.string.social_feeds),
									MyApplication.getContext().getResources().getString(R.string.news),
									MyApplication.getContext().getResources().getString(R.string.local_sponsors),									
									MyApplication.getContext().getResources().getString(R.string.announcements),
									MyApplication.getContext().getResources().getString(R.string.set_default_event),
									MyApplication.getContext().getResources().getString(R.string.exit_to_main_menu)};

	/**
	 * Icons for ViewMapOtherTitleArray, 9 entries. The sponsors drawable is at index 5 to follow
	 * the reordered sponsors title, which shows that these arrays are matched only by position.
	 */
	public static int 		ViewMapOtherImageArray[] 	= {
									R.drawable.ic_menu_eventdetails,
									R.drawable.ic_menu_gallery,
									R.drawable.ic_menu_eventmap,
									R.drawable.ic_menu_social_feeds,
									R.drawable.ic_menu_news,
									R.drawable.ic_menu_sponsors,									
									R.drawable.ic_menu_announcement,
									R.drawable.ic_menu_set_default_event,
									R.drawable.ic_menu_exit
									};
	
	
	/**
	 * Winter-park tournament menu without play-offs. Rows 0 to 11 are the same as
	 * ViewMapTournamentTitleArray, then set-default-event and exit are replaced by three rows:
	 * history, settings and sign-out. That gives 15 rows, with sign-out at index 14.
	 */
	public static String 	ViewMapTournamentTitleArrayWinterPark[] = {
									MyApplication.getContext().getResources().getString(R.string.event_detail),
									MyApplication.getContext().getResources().getString(R.string.gallery),
									MyApplication.getContext().getResources().getString(R.string.divisions_or_teams),
									MyApplication.getContext().getResources().getString(R.string.schedules_or_scores),
									MyApplication.getContext().getResources().getString(R.string.brackets),
									MyApplication.getContext().getResources().getString(R.string.standings),
									MyApplication.getContext().getResources().getString(R.string.event_map),
									MyApplication.getContext().getResources().getString(R.string.local_sponsors),
									MyApplication.getContext().getResources().getString(R.string.my_teams),
									MyApplication.getContext().getResources().getString(R.string.social_feeds),
									MyApplication.getContext().getResources().getString(R.string.news),
									MyApplication.getContext().getResources().getString(R.string.announcements),
									MyApplication.getContext().getResources().getString(R.string.history),
									MyApplication.getContext().getResources().getString(R.string.settings),
									MyApplication.getContext().getResources().getString(R.string.signout_menu)};
	/**
	 * Icons for ViewMapTournamentTitleArrayWinterPark, 15 entries. The last three use the history,
	 * settings and sign-out drawables instead of the set-default and exit menu icons, matching the
	 * three replaced titles.
	 */
	public static int 	ViewMapTournamentImageArrayWinterPark[] 	= {
									R.drawable.ic_menu_eventdetails,
									R.drawable.ic_menu_gallery,
									R.drawable.ic_menu_division_teams,	
									R.drawable.ic_menu_schedule_scores,
									R.drawable.ic_menu_brackets,
									R.drawable.ic_menu_standings,
									R.drawable.ic_menu_eventmap,
									R.drawable.ic_menu_sponsors,
									R.drawable.ic_menu_my_teams,
									R.drawable.ic_menu_social_feeds,
									R.drawable.ic_menu_news,
									R.drawable.ic_menu_announcement,
									R.drawable.ic_history,
									R.drawable.ic_action_settings,
									R.drawable.ic_action_signout
									};
	
	
	/**
	 * Winter-park tournament menu with play-offs, 16 rows. The play_offs row is at index 6, as in
	 * the plain tournament play-off menu, followed by history, settings and sign-out at indices 13
	 * to 15.
	 */
	public static String 	ViewMapTournamentTitleArrayWinterParkWithPlayOff[] = {
									MyApplication.getContext().getResources().getString(R.string.event_detail),
									MyApplication.getContext().getResources().getString(R.string.gallery),
									MyApplication.getContext().getResources().getString(R.string.divisions_or_teams),
									MyApplication.getContext().getResources().getString(R.string.schedules_or_scores),
									MyApplication.getContext().getResources().getString(R.string.brackets),
									MyApplication.getContext().getResources().getString(R.string.standings),
									MyApplication.getContext().getResources().getString(R.string.play_offs),
									MyApplication.getContext().getResources().getString(R.string.event_map),
									MyApplication.getContext().getResources().getString(R.string.local_sponsors),
									MyApplication.getContext().getResources().getString(R.string.my_teams),
									MyApplication.getContext().getResources().getString(R.string.social_feeds),
									MyApplication.getContext().getResources().getString(R.string.news),
									MyApplication.getContext().getResources().getString(R.string.announcements),
									MyApplication.getContext().getResources().getString(R.string.history),
									MyApplication.getContext().getResources().getString(R.string.settings),
									MyApplication.getContext().getResources().getString(R.string.signout_menu)};
	/**
	 * Icons for ViewMapTournamentTitleArrayWinterParkWithPlayOff, 16 entries. The playoffs
	 * drawable is at 6 and the trailing history, settings and sign-out drawables are at 13 to 15.
	 */
	public static int 	ViewMapTournamentImageArrayWinterParkWithPlayOff[] 	= {
									R.drawable.ic_menu_eventdetails,
									R.drawable.ic_menu_gallery,
									R.drawable.ic_menu_division_teams,	
									R.drawable.ic_menu_schedule_scores,
									R.drawable.ic_menu_brackets,
									R.drawable.ic_menu_standings,
									R.drawable.ic_menu_playoffs,
									R.drawable.ic_menu_eventmap,
									R.drawable.ic_menu_sponsors,
									R.drawable.ic_menu_my_teams,
									R.drawable.ic_menu_social_feeds,
									R.drawable.ic_menu_news,
									R.drawable.ic_menu_announcement,
									R.drawable.ic_history,
									R.drawable.ic_action_settings,
									R.drawable.ic_action_signout
									};
	
	
	/**
	 * Winter-park league menu with play-offs, 16 rows. It has no brackets row, play_offs is at
	 * index 5, calendar is at 11 and announcements at 12, followed by history, settings and
	 * sign-out at 13 to 15.
	 */
	public static String 	ViewMapLeagueTitleArrayWinterParkWithPlayOff[] = {
									MyApplication.getContext().getResources().getString(R.string.event_detail),
									MyApplication.getContext().getResources().getString(R.string.gallery),
									MyApplication.getContext().getResources().getString(R.string.divisions_or_teams),
									MyApplication.getContext().getResources().getString(R.string.schedules_or_scores),
									MyApplication.getContext().getResources().getString(R.string.standings),
									MyApplication.getContext().getResources().getString(R.string.play_offs),
									MyApplication.getContext().getResources().getString(R.string.event_map),
									MyApplication.getContext().getResources().getString(R.string.local_sponsors),
									MyApplication.getContext().getResources().getString(R.string.my_teams),
									MyApplication.getContext().getResources().getString(R.string.social_feeds),
									MyApplication.getContext().getResources().getString(R.string.news),
									MyApplication.getContext().getResources().getString(R.string.calendar),
									MyApplication.getContext().getResources().getString(R.string.announcements),
									MyApplication.getContext().getResources().getString(R.string.history),
									MyApplication.getContext().getResources().getString(R.string.settings),
									MyApplication.getContext().getResources().getString(R.string.signout_menu)};
	/**
	 * Icons for ViewMapLeagueTitleArrayWinterParkWithPlayOff, 16 entries in the same order, with
	 * playoffs at 5 and calendar at 11.
	 */
	public static int 	ViewMapLeagueImageArrayWinterParkWithPlayOff[] 	= {
									R.drawable.ic_menu_eventdetails,
									R.drawable.ic_menu_gallery,
									R.drawable.ic_menu_division_teams,	
									R.drawable.ic_menu_schedule_scores,
									R.drawable.ic_menu_standings,
									R.drawable.ic_menu_playoffs,
									R.drawable.ic_menu_eventmap,
									R.drawable.ic_menu_sponsors,
									R.drawable.ic_menu_my_teams,
									R.drawable.ic_menu_social_feeds,
									R.drawable.ic_menu_news,
									R.drawable.ic_menu_calendar,
									R.drawable.ic_menu_announcement,
									R.drawable.ic_history,
									R.drawable.ic_action_settings,
									R.drawable.ic_action_signout
									};
	
	
/**
 * Winter-park league menu without play-offs, 15 rows. It follows ViewMapLeagueTitleArray up to
 * announcements at index 11, then history, settings and sign-out take indices 12 to 14.
 */
public static String 	ViewMapLeagueTitleArrayWinterPark[] = {
									MyApplication.getContext().getResources().getString(R.string.event_detail),
									MyApplication.getContext().getResources().getString(R.string.gallery),
									MyApplication.getContext().getResources().getString(R.string.divisions_or_teams),
									MyApplication.getContext().getResources().getString(R.string.schedules_or_scores),
									MyApplication.getContext().getResources().getString(R.string.standings),
									MyApplication.getContext().getResources().getString(R.string.event_map),
									MyApplication.getContext().getResources().getString(R.string.local_sponsors),
									MyApplication.getContext().getResources().getString(R.string.my_teams),
									MyApplication.getContext().getResources().getString(R.string.social_feeds),
									MyApplication.getContext().getResources().getString(R.string.news),
									MyApplication.getContext().getResources().getString(R.string.calendar),
									MyApplication.getContext().getResources().getString(R.string.announcements),
									MyApplication.getContext().getResources().getString(R.string.history),
									MyApplication.getContext().getResources().getString(R.string.settings),
									MyApplication.getContext().getResources().getString(R.string.signout_menu)};
	/**
	 * Icons for ViewMapLeagueTitleArrayWinterPark, 15 entries. The calendar drawable is at 10 and
	 * the trailing history, settings and sign-out drawables are at 12 to 14.
	 */
	public static int 	ViewMapLeagueImageArrayWinterPark[] 	= {
									R.drawable.ic_menu_eventdetails,
									R.drawable.ic_menu_gallery,
									R.drawable.ic_menu_division_teams,	
									R.drawable.ic_menu_schedule_scores,
									R.drawable.ic_menu_standings,
									R.drawable.ic_menu_eventmap,
									R.drawable.ic_menu_sponsors,
									R.drawable.ic_menu_my_teams,
									R.drawable.ic_menu_social_feeds,
									R.drawable.ic_menu_news,
									R.drawable.ic_menu_calendar,
									R.drawable.ic_menu_announcement,
									R.drawable.ic_history,
									R.drawable.ic_action_settings,
									R.drawable.ic_action_signout
									};


	/**
	 * Winter-park variant of the other-event menu, 10 rows. It keeps the reordered head of
	 * ViewMapOtherTitleArray, with sponsors at index 5 and announcements at 6, then history,
	 * settings and sign-out at 7 to 9.
	 */
	public static String 	ViewMapOtherTitleArrayWinterPark[] = {
									MyApplication.getContext().getResources().getString(R.string.event_detail),
									MyApplication.getContext().getResources().getString(R.string.gallery),
									MyApplication.getContext().getResources().getString(R.string.event_map),
									MyApplication.getContext().getResources().getString(R.string.social_feeds),
									MyApplication.getContext().getResources().getString(R.string.news),
									MyApplication.getContext().getResources().getString(R.string.local_sponsors),									
									MyApplication.getContext().getResources().getString(R.string.announcements),
									MyApplication.getContext().getResources().getString(R.string.history),
									MyApplication.getContext().getResources().getString(R.string.settings),
									MyApplication.getContext().getResources().getString(R.string.signout_menu) };

	/**
	 * Icons for ViewMapOtherTitleArrayWinterPark, 10 entries in matching order.
	 */
	public static int 		ViewMapOtherImageArrayWinterPark[] 	= {
									R.drawable.ic_menu_eventdetails,
									R.drawable.ic_menu_gallery,
									R.drawable.ic_menu_eventmap,
									R.drawable.ic_menu_social_feeds,
									R.drawable.ic_menu_news,
									R.drawable.ic_menu_sponsors,									
									R.drawable.ic_menu_announcement,
									R.drawable.ic_history,
									R.drawable.ic_action_settings,
									R.drawable.ic_action_signout
									};



/**
 * Second winter-park tournament menu, 14 rows. Rows 0 to 11 match ViewMapTournamentTitleArray,
 * then settings is at 12 and back at 13; there is no history or sign-out row. It has the same
 * length as the non-winter-park tournament menu, but the last two rows hold different items.
 */
public static String 	winterParkTournamentTitleArray[] = {
								MyApplication.getContext().getResources().getString(R.string.event_detail),
								MyApplication.getContext().getResources().getString(R.string.gallery),
								MyApplication.getContext().getResources().getString(R.string.divisions_or_teams),
								MyApplication.getContext().getResources().getString(R.string.schedules_or_scores),
								MyApplication.getContext().getResources().getString(R.string.brackets),
								MyApplication.getContext().getResources().getString(R.string.standings),
								MyApplication.getContext().getResources().getString(R.string.event_map),
								MyApplication.getContext().getResources().getString(R.string.local_sponsors),
								MyApplication.getContext().getResources().getString(R.string.my_teams),
								MyApplication.getContext().getResources().getString(R.string.social_feeds),
								MyApplication.getContext().getResources().getString(R.string.news),
								MyApplication.getContext().getResources().getString(R.string.announcements),
								MyApplication.getContext().getResources().getString(R.string.settings),
								MyApplication.getContext().getResources().getString(R.string.back)};


/**
 * Icons for winterParkTournamentTitleArray, 14 entries. Index 12 is the settings drawable. Index
 * 13 pairs the back title with the exit menu drawable, the same icon the non-winter-park menus use
 * for exit to main menu.
 */
public static int 	winterParkTournamentImageArray[] 	= 	{
									R.drawable.ic_menu_eventdetails,
									R.drawable.ic_menu_gallery,
									R.drawable.ic_menu_division_teams,	
									R.drawable.ic_menu_schedule_scores,
									R.drawable.ic_menu_brackets,
									R.drawable.ic_menu_standings,
									R.drawable.ic_menu_eventmap,
									R.drawable.ic_menu_sponsors,
									R.drawable.ic_menu_my_teams,
									R.drawable.ic_menu_social_feeds,
									R.drawable.ic_menu_news,
									R.drawable.ic_menu_announcement,
									R.drawable.ic_action_settings,
									R.drawable.ic_menu_exit
								};

/**
 * Play-off version of winterParkTournamentTitleArray, 15 rows. The play_offs row is inserted at
 * index 6, so settings moves to 13 and back to 14.
 */
public static String 	winterParkTournamentTitleArrayWithPlayOff[] = {
								MyApplication.getContext().getResources().getString(R.string.event_detail),
								MyApplication.getContext().getResources().getString(R.string.gallery),
								MyApplication.getContext().getResources().getString(R.string.divisions_or_teams),
								MyApplication.getContext().getResources().getString(R.string.schedules_or_scores),
								MyApplication.getContext().getResources().getString(R.string.brackets),
								MyApplication.getContext().getResources().getString(R.string.standings),
								MyApplication.getContext().getResources().getString(R.string.play_offs),
								MyApplication.getContext().getResources().getString(R.string.event_map),
								MyApplication.getContext().getResources().getString(R.string.local_sponsors),
								MyApplication.getContext().getResources().getString(R.string.my_teams),
								MyApplication.getContext().getResources().getString(R.string.social_feeds),
								MyApplication.getContext().getResources().getString(R.string.news),
								MyApplication.getContext().getResources().getString(R.string.announcements),
								MyApplication.getContext().getResources().getString(R.string.settings),
								MyApplication.getContext().getResources().getString(R.string.back)};

/**
 * Icons for winterParkTournamentTitleArrayWithPlayOff, 15 entries. The playoffs drawable is at 6,
 * settings at 13 and exit at 14, paired with the back title.
 */
public static int 	winterParkTournamentImageArrayWithPlayOff[] 	= {
								R.drawable.ic_menu_eventdetails,
								R.drawable.ic_menu_gallery,
								R.drawable.ic_menu_division_teams,
								R.drawable.ic_menu_schedule_scores,
								R.drawable.ic_menu_brackets,
								R.drawable.ic_menu_standings,
								R.drawable.ic_menu_playoffs,
								R.drawable.ic_menu_eventmap,
								R.drawable.ic_menu_sponsors,
								R.drawable.ic_menu_my_teams,
								R.drawable.ic_menu_social_feeds,
								R.drawable.ic_menu_news,
								R.drawable.ic_menu_announcement,
								R.drawable.ic_action_settings,
								R.drawable.ic_menu_exit
								};


/**
 * League counterpart with play-offs, 15 rows. It has no brackets row, play_offs is at index 5 and
 * calendar at 11, then announcements, settings and back at 12 to 14.
 */
public static String 	winterParkLeagueTitleArrayWithPlayOff[] = {
								MyApplication.getContext().getResources().getString(R.string.event_detail),
								MyApplication.getContext().getResources().getString(R.string.gallery),
								MyApplication.getContext().getResources().getString(R.string.divisions_or_teams),
								MyApplication.getContext().getResources().getString(R.string.schedules_or_scores),
								MyApplication.getContext().getResources().getString(R.string.standings),
								MyApplication.getContext().getResources().getString(R.string.play_offs),
								MyApplication.getContext().getResources().getString(R.string.event_map),
								MyApplication.getContext().getResources().getString(R.string.local_sponsors),
								MyApplication.getContext().getResources().getString(R.string.my_teams),
								MyApplication.getContext().getResources().getString(R.string.social_feeds),
								MyApplication.getContext().getResources().getString(R.string.news),
								MyApplication.getContext().getResources().getString(R.string.calendar),
								MyApplication.getContext().getResources().getString(R.string.announcements),
								MyApplication.getContext().getResources().getString(R.string.settings),
								MyApplication.getContext().getResources().getString(R.string.back)};

/**
 * Icons for winterParkLeagueTitleArrayWithPlayOff, 15 entries in the same positions. The exit
 * drawable at 14 pairs with the back title.
 */
public static int 	winterParkLeagueImageArrayWithPlayOff[] 	= {
								R.drawable.ic_menu_eventdetails,
								R.drawable.ic_menu_gallery,
								R.drawable.ic_menu_division_teams,
								R.drawable.ic_menu_schedule_scores,
								R.drawable.ic_menu_standings,
								R.drawable.ic_menu_playoffs,
								R.drawable.ic_menu_eventmap,
								R.drawable.ic_menu_sponsors,
								R.drawable.ic_menu_my_teams,
								R.drawable.ic_menu_social_feeds,
								R.drawable.ic_menu_news,
								R.drawable.ic_menu_calendar,
								R.drawable.ic_menu_announcement,
								R.drawable.ic_action_settings,
								R.drawable.ic_menu_exit
								};

/**
 * League counterpart without play-offs, 14 rows. Calendar is at index 10, announcements at 11,
 * settings at 12 and back at 13.
 */
public static String 	winterParkLeagueTitleArray[] = {
								MyApplication.getContext().getResources().getString(R.string.event_detail),
								MyApplication.getContext().getResources().getString(R.string.gallery),
								MyApplication.getContext().getResources().getString(R.string.divisions_or_teams),
								MyApplication.getContext().getResources().getString(R.string.schedules_or_scores),
								MyApplication.getContext().getResources().getString(R.string.standings),
								MyApplication.getContext().getResources().getString(R.string.event_map),
								MyApplication.getContext().getResources().getString(R.string.local_sponsors),
								MyApplication.getContext().getResources().getString(R.string.my_teams),
								MyApplication.getContext().getResources().getString(R.string.social_feeds),
								MyApplication.getContext().getResources().getString(R.string.news),
								MyApplication.getContext().getResources().getString(R.string.calendar),
								MyApplication.getContext().getResources().getString(R.string.announcements),
								MyApplication.getContext().getResources().getString(R.string.settings),
								MyApplication.getContext().getResources().getString(R.string.back)};
/**
 * Icons for winterParkLeagueTitleArray, 14 entries. Settings is at 12 and exit at 13, pairing with
 * the back title.
 */
public static int 	winterParkLeagueImageArray[] 	= 	{
									R.drawable.ic_menu_eventdetails,
									R.drawable.ic_menu_gallery,
									R.drawable.ic_menu_division_teams,	
									R.drawable.ic_menu_schedule_scores,
									R.drawable.ic_menu_standings,
									R.drawable.ic_menu_eventmap,
									R.drawable.ic_menu_sponsors,
									R.drawable.ic_menu_my_teams,
									R.drawable.ic_menu_social_feeds,
									R.drawable.ic_menu_news,
									R.drawable.ic_menu_calendar,
									R.drawable.ic_menu_announcement,
									R.drawable.ic_action_settings,
									R.drawable.ic_menu_exit
									};


/**
 * Other-event counterpart, 9 rows. It keeps the reordered head of ViewMapOtherTitleArray, with
 * sponsors at 5 and announcements at 6, then settings at 7 and back at 8.
 */
public static String 	winterParkOtherTitleArray[] = {
									MyApplication.getContext().getResources().getString(R.string.event_detail),
									MyApplication.getContext().getResources().getString(R.string.gallery),
									MyApplication.getContext().getResources().getString(R.string.event_map),
									MyApplication.getContext().getResources().getString(R.string.social_feeds),
									MyApplication.getContext().getResources().getString(R.string.news),
									MyApplication.getContext().getResources().getString(R.string.local_sponsors),
									MyApplication.getContext().getResources().getString(R.string.announcements),
									MyApplication.getContext().getResources().getString(R.string.settings),
									MyApplication.getContext().getResources().getString(R.string.back)};

/**
 * Icons for winterParkOtherTitleArray, 9 entries. Settings is at 7 and exit at 8.
 */
public static int 		winterParkOtherImageArray[] 	= {
									R.drawable.ic_menu_eventdetails,
									R.drawable.ic_menu_gallery,
									R.drawable.ic_menu_eventmap,
									R.drawable.ic_menu_social_feeds,
									R.drawable.ic_menu_news,
									R.drawable.ic_menu_sponsors,
									R.drawable.ic_menu_announcement,
									R.drawable.ic_action_settings,
									R.drawable.ic_menu_exit
									};



	/**
	 * Three-row sub-menu made only of schedules or scores, brackets and standings, in that order
	 * at indices 0 to 2. These strings are resolved at class initialization like every other title
	 * array.
	 */
	public static String 	PlayoffTitleArray[] = {	MyApplication.getContext().getResources().getString(R.string.schedules_or_scores),
													MyApplication.getContext().getResources().getString(R.string.brackets),
													MyApplication.getContext().getResources().getString(R.string.standings)
									};

	/**
	 * Icons for PlayoffTitleArray, paired by position: schedule at 0, brackets at 1, standings at
	 * 2. Both arrays must stay length 3 and in the same order.
	 */
	public static int 	PlayoffImageArray[] 	= {	R.drawable.ic_menu_schedule_scores,
													R.drawable.ic_menu_brackets,
													R.drawable.ic_menu_standings	
									};
	
}
