/*
 * Feeds a ListView with football schedule rows grouped under section headers, each row showing
 * first-half, second-half, overtime and total scores. The list passed in is shown as given and
 * also copied into searchList; filter matches team names against that copy off the UI thread, then
 * on the UI thread rebuilds the shown list through searchDataList, which sorts the rows and puts a
 * ListSection header before each new division, team, field or date. getView picks the header or
 * row layout by the item's class, and ItemViewHolder fills a row and bolds the side with the
 * higher total. The grouping mode is read from PrefManager once, when the adapter is built.
 */
package com.lanlenor.pabs.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.bean.ListData;
import com.lanlenor.pabs.bean.ListSection;
import com.lanlenor.pabs.bean.ScoreBoardViewScheduleData;
import com.lanlenor.pabs.database.PrefManager;
import com.lanlenor.pabs.utilities.Utils;
import com.bumptech.glide.Glide;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ScheduleScoreFootballHalvesAdapter extends ArrayAdapter<ListData> {

    /**
     * View type ids returned by getItemViewType; they must stay below getViewTypeCount (3) because
     * ListView uses them as indexes into its recycled-view pools.
     */
    private static final int VIEW_TYPE_ITEM = 2;
    private static final int VIEW_TYPE_SECTION = 1;
    private static final int VIEW_TYPE_NONE = 0;
	/**
	 * Formats the parsed score date back to text for the row's date label.
	 */
	SimpleDateFormat displayDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
	/**
	 * Distinct grouping keys seen by divideDataSection during its current call; cleared at the
	 * start of each call.
	 */
	ArrayList<String> sectionKeys = new ArrayList<>();
	/**
	 * Header titles already emitted by searchDataList; a key found here gets no second header.
	 */
	ArrayList<String> sectionTitles = new ArrayList<>();
	/**
	 * Copies of the filtered rows built by divideDataSection, cleared and refilled on each call.
	 */
	ArrayList<ScoreBoardViewScheduleData> scoreDataList = new ArrayList<>();
	Context context;
	/**
	 * Parses the score date and time joined by a space, in 12-hour form with an AM/PM marker.
	 */
	DateFormat dateTimeFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm aa", Locale.US);
	DateFormat scoreDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
    /**
     * The same list object handed to the ArrayAdapter superclass; filter and searchDataList clear
     * and refill it in place, and getCount and getItem read it directly.
     */
    private List<ListData> dataList;
	/**
	 * Gets the id of every score row that getView renders, once per call, so it grows as rows are
	 * scrolled back into view.
	 */
	private List<String> eventData = new ArrayList<>();
	/**
	 * Snapshot of the list's contents at construction; filter always searches this copy, and an
	 * empty query restores the shown list from it.
	 */
	private List<ListData> searchList;
	private LayoutInflater layoutInflater;
    private PrefManager prefManager;
    /**
     * Grouping mode ("Division", "Team", "Field" or "Time") read from preferences in the
     * constructor and not re-read later, so a changed preference only takes effect in a new
     * adapter.
     */
    String dataType;

	public ScheduleScoreFootballHalvesAdapter(Context context, List<ListData> list) {
		super(context, 0, list);
        this.context = context;
        this.dataList = list;
        layoutInflater = LayoutInflater.from(context);
        searchList = new ArrayList<>();
        searchList.addAll(dataList);

        // The preference is read here, so dataType is already set when the first filter call
        // passes it to searchDataList.
        prefManager = new PrefManager(context);
        dataType = prefManager.getViewScheduleDataType();
    }

	/**
	 * Builds scoreDataList by copying each row field by field into a new object and parsing its
	 * date strings, and records each row's grouping key in sectionKeys.
	 */
	private void divideDataSection(List<ScoreBoardViewScheduleData> scheduleData) {

		sectionKeys.clear();
		scoreDataList.clear();

		for (int i = 0; i < scheduleData.size(); i++) {
			String key = "";

			// Any dataType other than the three cases, including "Time", leaves key at its
			// starting value, so every row in that mode shares one key.
			switch (dataType) {
				case "Division":
					key = String.valueOf(scheduleData.get(i).getDivisionname());
					break;
				case "Team":
					key = String.valueOf(scheduleData.get(i).getTeam1name());
					break;
				case "Field":
					key = String.valueOf(scheduleData.get(i).getFieldname());
					break;
			}

			// The first row with a new key also registers the key; both branches then add the same
			// copy, so scoreDataList keeps every input row in input order.
			if (!sectionKeys.contains(key)) {
				sectionKeys.add(key);

				ScoreBoardViewScheduleData sbVSD = new ScoreBoardViewScheduleData();
				sbVSD.setId(scheduleData.get(i).getId());
				sbVSD.setScoredate(scheduleData.get(i).getScoredate());
				sbVSD.setFieldname(scheduleData.get(i).getFieldname());
				sbVSD.setTeam1id(scheduleData.get(i).getTeam1id());
				sbVSD.setTeam2id(scheduleData.get(i).getTeam2id());
				sbVSD.setScoretime(scheduleData.get(i).getScoretime());
				sbVSD.setTeam1name(scheduleData.get(i).getTeam1name());
				sbVSD.setTeam1score(scheduleData.get(i).getTeam1score());
				sbVSD.setTeam2name(scheduleData.get(i).getTeam2name());
				sbVSD.setTeam2score(scheduleData.get(i).getTeam2score());
				sbVSD.setStatus(scheduleData.get(i).getStatus());
				sbVSD.setPoolid(scheduleData.get(i).getPoolid());
				sbVSD.setPoolname(scheduleData.get(i).getPoolname());
				sbVSD.setDivisionid(scheduleData.get(i).getDivisionid());
				sbVSD.setDivisionname(scheduleData.get(i).getDivisionname());
				sbVSD.setTimeupdated(scheduleData.get(i).getTimeupdated());
				sbVSD.setTeam1overtimescore(scheduleData.get(i).getTeam1overtimescore());
				sbVSD.setTeam2overtimescore(scheduleData.get(i).getTeam2overtimescore());
				sbVSD.setTeam1pkscore(scheduleData.get(i).getTeam1pkscore());
				sbVSD.setTeam2pkscore(scheduleData.get(i).getTeam2pkscore());
				sbVSD.setTeam1point(scheduleData.get(i).getTeam1point());
				sbVSD.setTeam2point(scheduleData.get(i).getTeam2point());
				sbVSD.setType(scheduleData.get(i).getType());
				sbVSD.setTeam1image(scheduleData.get(i).getTeam1image());
				sbVSD.setTeam2image(scheduleData.get(i).getTeam2image());

				// If the date parse fails, the exception skips the date-time parse and both stay
				// unset; if only the time is malformed, the date is set and the date-time is not.
				// The row is added either way.
				try {
					sbVSD.setDtScoreDate(scoreDateFormat.parse(scheduleData.get(i).getScoredate()));
					sbVSD.setDateTime(dateTimeFormat.parse(scheduleData.get(i).getScoredate() + " " + scheduleData.get(i).getScoretime()));
				} catch (ParseException e) {
					e.printStackTrace();
				}
				scoreDataList.add(sbVSD);

			} else {
				ScoreBoardViewScheduleData sbVSD = new ScoreBoardViewScheduleData();
				sbVSD.setId(scheduleData.get(i).getId());
				sbVSD.setScoredate(scheduleData.get(i).getScoredate());
				sbVSD.setFieldname(scheduleData.get(i).getFieldname());
				sbVSD.setTeam1id(scheduleData.get(i).getTeam1id());
				sbVSD.setTeam2id(scheduleData.get(i).getTeam2id());
				sbVSD.setScoretime(scheduleData.get(i).getScoretime());
				sbVSD.setTeam1name(scheduleData.get(i).getTeam1name());
				sbVSD.setTeam1score(scheduleData.get(i).getTeam1score());
				sbVSD.setTeam2name(scheduleData.get(i).getTeam2name());
				sbVSD.setTeam2score(scheduleData.get(i).getTeam2score());
				sbVSD.setStatus(scheduleData.get(i).getStatus());
				sbVSD.setPoolid(scheduleData.get(i).getPoolid());
				sbVSD.setPoolname(scheduleData.get(i).getPoolname());
				sbVSD.setDivisionid(scheduleData.get(i).getDivisionid());
				sbVSD.setDivisionname(scheduleData.get(i).getDivisionname());
				sbVSD.setTimeupdated(scheduleData.get(i).getTimeupdated());
				sbVSD.setTeam1overtimescore(scheduleData.get(i).getTeam1overtimescore());
				sbVSD.setTeam2overtimescore(scheduleData.get(i).getTeam2overtimescore());
				sbVSD.setTeam1pkscore(scheduleData.get(i).getTeam1pkscore());
				sbVSD.setTeam2pkscore(scheduleData.get(i).getTeam2pkscore());
				sbVSD.setTeam1point(scheduleData.get(i).getTeam1point());
				sbVSD.setTeam2point(scheduleData.get(i).getTeam2point());
				sbVSD.setType(scheduleData.get(i).getType());
				sbVSD.setTeam1image(scheduleData.get(i).getTeam1image());
				sbVSD.setTeam2image(scheduleData.get(i).getTeam2image());
				try {
					sbVSD.setDtScoreDate(scoreDateFormat.parse(scheduleData.get(i).getScoredate()));
					sbVSD.setDateTime(dateTimeFormat.parse(scheduleData.get(i).getScoredate() + " " + scheduleData.get(i).getScoretime()));
				} catch (ParseException e) {
					e.printStackTrace();
				}

				scoreDataList.add(sbVSD);
				}
			}
	}

	/**
	 * Builds or reuses a score row through the view-holder pattern: a freshly inflated view stores
	 * its ItemViewHolder in its tag so a recycled view skips the findViewById lookups.
	 */
	@NonNull
	private View getItemView(int position, View convertView, final ViewGroup parent) {
		View view;
		ItemViewHolder holder;
		if (convertView == null) {
			view = layoutInflater.inflate(R.layout.listviewitem_view_schedule_football_halves, parent, false);
			holder = new ItemViewHolder(view);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ItemViewHolder) view.getTag();
		}
		// object item based on the position
		ScoreBoardViewScheduleData objectItem = (ScoreBoardViewScheduleData) getItem(position);

		try {
			// Passes the row's half, total and overtime values in the order setData expects; the
			// first two are team one's halves, matching the parameter names.
			holder.setData(objectItem.getTeam1name(),
					objectItem.getTeam2name(),
					objectItem.getScoretime(),
					objectItem.getDtScoreDate(),
					objectItem.getDivisionname(),
					objectItem.getPoolname(),
					objectItem.getFieldname(),
					objectItem.getStatus(),
					objectItem.getTeam1overtimescore(),
					objectItem.getTeam2overtimescore(),
					objectItem.getTeam1point(),
					objectItem.getTeam2point(),
					objectItem.getTeam1h1(),
					objectItem.getTeam1h2(),
					objectItem.getTeam1t(),
					objectItem.getTeam2h1(),
					objectItem.getTeam2h2(),
					objectItem.getTeam2t(),
					objectItem.getTeam1image(),
					objectItem.getTeam2image());
			// A time-updated flag of "1" gives the row a grey shade with a darker strip; any other
			// value gets white with a grey strip. Both branches set both colors, so a recycled
			// view never keeps the previous row's shading.
			if(objectItem.getTimeupdated().equals("1")){
				holder.layout.setBackgroundColor(context.getResources().getColor(R.color.light_grey_color));
				holder.backgroundView.setBackgroundColor(context.getResources().getColor(R.color.view_color));
			}else{
				holder.layout.setBackgroundColor(context.getResources().getColor(R.color.white_color));
				holder.backgroundView.setBackgroundColor(context.getResources().getColor(R.color.light_grey_color));
			}

			// The separator only shows between two score rows with different times; for example
			// two rows both at "09:00 AM" hide it on the second, while the first row under a
			// header, or at position 0, never shows it.
			if (position > 0 && getItem(position - 1) instanceof ScoreBoardViewScheduleData) {
				// hide the separator line when the time equals the previous item's time
				ScoreBoardViewScheduleData prevObjectItem = (ScoreBoardViewScheduleData) getItem(position - 1);
				if(objectItem.getScoretime().equalsIgnoreCase(prevObjectItem.getScoretime())){
					holder.lineView.setVisibility(View.GONE);
				}else{
					holder.lineView.setVisibility(View.VISIBLE);
				}
			} else {
				holder.lineView.setVisibility(View.GONE);
			}

		} catch (Exception e) {
			e.printStackTrace();
			holder.lineView.setVisibility(View.GONE);
		}
        return view;
    }

	/**
	 * Builds or reuses a header view with the same tag-based holder reuse as getItemView; the
	 * header is made clickable so that taps on it do not act as taps on a list item.
	 */
	@NonNull
	private View getSectionView(int position, View convertView, ViewGroup parent) {
		View view;
		SectionViewHolder holder;
		if (convertView == null) {
			view = layoutInflater.inflate(R.layout.listviewitem_football_edit_schedule_halves_header, parent, false);
			view.setClickable(true);
			holder = new SectionViewHolder(view);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (SectionViewHolder) view.getTag();
		}
		// object item based on the position
		ListSection objItem = (ListSection) getItem(position);

		// A null title shows as empty text; otherwise any "_white" text is stripped from the title
		// before display.
		holder.setTitle(objItem.getTitle() == null ? "" : objItem.getTitle().replace("_white", ""));
		return view;
	}

	/*
	 * FILTER OPTION FOR SECTION
	 * */
	public void filter(final String charText) {
		// The matching runs on a background thread; the list is only changed in the rebuild
		// and notify steps, which are posted back to the UI thread.
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				// Filled only on the background thread and handed to the UI-thread runnable after
				// the loop ends, so the UI thread reads it only once it is complete.
				final ArrayList<ScoreBoardViewScheduleData> filterList = new ArrayList<>();
				if (TextUtils.isEmpty(charText)) {
					((Activity) context).runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// An empty or null query drops the current filter and shows every row
							// of the snapshot again, headers included, without re-sorting.
							dataList.clear();
							dataList.addAll(searchList);
							notifyDataSetChanged();
						}
					});
				} else {
					// Header entries in the snapshot are skipped; headers are regenerated from the
					// matching rows by searchDataList.
					for (ListData dat : searchList) {
						if (dat instanceof ScoreBoardViewScheduleData) {
							ScoreBoardViewScheduleData data = (ScoreBoardViewScheduleData) dat;
							// Team names are lowercased with the default locale but charText is
							// compared as given, so a query containing uppercase letters matches
							// nothing. A row matches if either team name contains the query; rows
							// with a null name on one side can still match on the other.
							if ((data.getTeam1name() != null && data.getTeam1name().toLowerCase(Locale.getDefault()).contains(charText)) ||
									(data.getTeam2name() != null && data.getTeam2name().toLowerCase(Locale.getDefault()).contains(charText))) {
								filterList.add(data);
							}
						}
					}

					((Activity) context).runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Rebuilding and notifying run on the UI thread because they mutate
							// dataList, which the ListView reads while drawing.
							divideDataSection(filterList);
							searchDataList(dataType, filterList);
							notifyDataSetChanged();
						}
					});
				}

			}
		});
		thread.start();
	}

    @Override
    public int getCount() {
        // A null list counts as empty, and getItemViewType relies on that count being checked
        // before it calls getItem.
        if (dataList != null) {
            return dataList.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions are only looked up when the list has entries, because getItem returns null for
        // an empty list.
        if (getCount() > 0) {
            if (getItem(position) instanceof ListSection) {
                return VIEW_TYPE_SECTION;
            } else if (getItem(position) instanceof ScoreBoardViewScheduleData) {
                return VIEW_TYPE_ITEM;
            } else {
                return VIEW_TYPE_NONE;
            }
        } else {
            return VIEW_TYPE_NONE;
        }
    }

	/**
	 * Dispatches by view type; the recycled convertView passed in matches the requested type
	 * because ListView keeps a separate recycle pool per type.
	 */
	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		if (getItemViewType(position) == VIEW_TYPE_SECTION) {
			return getSectionView(position, convertView, parent);
		} else if (getItemViewType(position) == VIEW_TYPE_ITEM) {
			ScoreBoardViewScheduleData objectItem = (ScoreBoardViewScheduleData) getItem(position);
			// Records the row's id before the view is built, on every render of that row.
			eventData.add(String.valueOf(objectItem.getId()));
			return getItemView(position, convertView, parent);
		} else {
			return null;
		}
	}

	/**
	 * Clears the shown list, sorts the given rows by the chosen mode, then walks them and adds a
	 * ListSection header before the first row of each new key. For example, rows with divisions A,
	 * A, B become [header A, row, row, header B, row]. Since sectionTitles remembers every key
	 * seen, correct grouping needs the sort to keep equal keys next to each other; an unknown mode
	 * leaves the list empty.
	 */
	public void searchDataList(String data_type, ArrayList<ScoreBoardViewScheduleData> dataArrayList) {
		dataList.clear();
		sectionTitles.clear();

		switch (data_type) {
			case "Division":

				// Utils sorts the given list in place before grouping, so the caller's list is
				// reordered too.
				Utils.sortDataDivision(dataArrayList);
				for (int i = 0; i < dataArrayList.size(); i++) {
					String key = dataArrayList.get(i).getDivisionname();
					// Check if the type is already in the ArrayList
					if (!sectionTitles.contains(key)) {
						sectionTitles.add(key);
						ListSection section = new ListSection();
						section.setTitle(dataArrayList.get(i).getDivisionname());
						dataList.add(section);
						dataList.add(dataArrayList.get(i));
					} else {
						dataList.add(dataArrayList.get(i));
					}
				}
				break;

			case "Team":
				Utils.sortDataTeam(dataArrayList);
				for (int i = 0; i < dataArrayList.size(); i++) {
					// In "Team" mode only team one's name decides the group, so a team's games
					// where it is listed second appear under the other team's header.
					String key = dataArrayList.get(i).getTeam1name();
					// Check if the type is already in the ArrayList
					if (!sectionTitles.contains(key)) {
						sectionTitles.add(key);
						ListSection section = new ListSection();
						section.setTitle(dataArrayList.get(i).getTeam1name());
						dataList.add(section);

						dataList.add(dataArrayList.get(i));
					} else {
						dataList.add(dataArrayList.get(i));
					}
				}
				break;

			case "Field":

				Utils.sortDataField(dataArrayList);
				for (int i = 0; i < dataArrayList.size(); i++) {
					String key = dataArrayList.get(i).getFieldname();
					// Check if the type is already in the ArrayList
					if (!sectionTitles.contains(key)) {
						sectionTitles.add(key);
						ListSection section = new ListSection();
						section.setTitle(dataArrayList.get(i).getFieldname());
						dataList.add(section);
						dataList.add(dataArrayList.get(i));
					} else {
						dataList.add(dataArrayList.get(i));
					}
				}
				break;

			case "Time":
				// "Time" mode groups by the score date string, so each header title is a raw date
				// string and rows within it keep the order from sortAllDataList.
				Utils.sortAllDataList(dataArrayList);
				for (int i = 0; i < dataArrayList.size(); i++) {
					String key = dataArrayList.get(i).getScoredate();
					if (!sectionTitles.contains(key)) {
						sectionTitles.add(key);
						ListSection section = new ListSection();
						section.setTitle(dataArrayList.get(i).getScoredate());
						dataList.add(section);
						dataList.add(dataArrayList.get(i));
					} else {
						dataList.add(dataArrayList.get(i));
					}
				}
				break;
		}
	}

	@Override
	public ListData getItem(int position) {
		// An empty list yields null instead of an index error; a non-empty list still throws for a
		// position outside its range.
		if (dataList.isEmpty()) {
			return null;
		}
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they change whenever filtering rebuilds the list.
		return position;
	}

	/**
	 * Caches the header's title view for a recycled header layout.
	 */
	class SectionViewHolder {
		TextView title;


		public SectionViewHolder(View view) {
			title = view.findViewById(R.id.txt_scoreboard_header);
		}

		public void setTitle(String sectionData) {
			title.setText(sectionData);
		}
	}

	/**
	 * Caches every view of a score row so setData can refill a recycled row; the OT views hold
	 * overtime scores and the T views hold totals.
	 */
	class ItemViewHolder {

		TextView teamOneName;
		TextView teamTwoName;
		TextView finalScore;
		TextView time;
		TextView date;
		TextView division;
		TextView pool;
		TextView field;
		ImageView iconOne, iconTwo;
		LinearLayout layout;
		View backgroundView;

		TextView teamOneQ1, teamOneQ2, teamTwoQ1, teamTwoQ2;
		TextView teamOneOT, teamTwoOT;
		TextView teamOneT, teamTwoT;
		View lineView;


		public ItemViewHolder(View view) {
			teamOneName = view.findViewById(R.id.txt_teamOneName);
			teamTwoName = view.findViewById(R.id.txt_teamTwoName);

			finalScore = view.findViewById(R.id.txt_editscore_final);
			time = view.findViewById(R.id.txt_editscore_time);
			date = view.findViewById(R.id.txt_editscore_date);
			division = view.findViewById(R.id.txt_editscore_division);
			pool = view.findViewById(R.id.txt_editscore_pool);
			field = view.findViewById(R.id.txt_editscore_field);

			layout = view.findViewById(R.id.layout_beachscoor_Schedule);
			backgroundView = view.findViewById(R.id.view_beachscoor_Schedule);
			teamOneQ1 = view.findViewById(R.id.txt_teamOneQ1);
			teamOneQ2 = view.findViewById(R.id.txt_teamOneQ2);

			teamTwoQ1 = view.findViewById(R.id.txt_teamTwoQ1);
			teamTwoQ2 = view.findViewById(R.id.txt_teamTwoQ2);

			teamOneOT = view.findViewById(R.id.txt_teamOneOT);
			teamTwoOT = view.findViewById(R.id.txt_teamTwoOT);

			teamOneT = view.findViewById(R.id.txt_teamOneT);
			teamTwoT = view.findViewById(R.id.txt_teamTwoT);

			iconOne = view.findViewById(R.id.img_iconOne);
			iconTwo = view.findViewById(R.id.img_iconTwo);

			lineView = view.findViewById(R.id.line);
		}

		/**
		 * Fills the row in a fixed order: images, names and details, score cells, bold styling,
		 * then date. Null fields like field1 or status throw inside the try, which stops the
		 * remaining steps, so later views can keep values from a recycled row.
		 */
		public void setData(String teamOne,
							String teamTwo,
							String time1,
							Date date,
							String division1,
							String pool1,
							String field1,
							String status,
							String teamOneOtScore,
							String teamTwoOtScore,
							String teamOnePointValue,
							String teamTwoPointValue,
							String TeamOneH1_TeamOneHalf1,
							String TeamOneH2_TeamOneHalf2,
							String TeamOneT_TeamOneTotal,
							String TeamTwoH1_TeamTwoHalf1,
							String TeamTwoH2_TeamTwoHalf2,
							String TeamTwoT_TeamTwoTotal,
							String onePlayerImage,
							String twoPlayerImage) {

			// Glide shows the placeholder drawable until each team image loads and loads it into
			// its ImageView.
			Glide.with(context).load(onePlayerImage).placeholder(context.getResources().getDrawable(R.drawable.placeholder)).into(iconOne);
			Glide.with(context).load(twoPlayerImage).placeholder(context.getResources().getDrawable(R.drawable.placeholder)).into(iconTwo);

			Typeface typeBold = Typeface.defaultFromStyle(Typeface.BOLD);
			Typeface typeNormal = Typeface.defaultFromStyle(Typeface.NORMAL);

			try {
				teamOneName.setText(teamOne);
				teamTwoName.setText(teamTwo);
				this.time.setText(time1);
				this.division.setText(division1);
				this.pool.setText(pool1);
				// The field label is the field_with_dots string resource followed by the field
				// name with any "_white" text removed.
				this.field.setText(context.getResources().getString(R.string.field_with_dots) + field1.replace("_white", ""));


				// Each score cell shows "-" when its value is null or empty, so a recycled row
				// never keeps the previous game's numbers.
				if (TeamOneH1_TeamOneHalf1 != null && TeamOneH1_TeamOneHalf1.length() > 0) {
					teamOneQ1.setText(TeamOneH1_TeamOneHalf1);
				}else{
					teamOneQ1.setText("-");
				}

				if (TeamOneH2_TeamOneHalf2 != null && TeamOneH2_TeamOneHalf2.length() > 0) {
					teamOneQ2.setText(TeamOneH2_TeamOneHalf2);
				}else{
					teamOneQ2.setText("-");
				}

				if (TeamOneT_TeamOneTotal != null && TeamOneT_TeamOneTotal.length() > 0) {
					teamOneT.setText(TeamOneT_TeamOneTotal);
				}else{

					teamOneT.setText("-");
				}


				if (TeamTwoH1_TeamTwoHalf1 != null && TeamTwoH1_TeamTwoHalf1.length() > 0) {
					teamTwoQ1.setText(TeamTwoH1_TeamTwoHalf1);
				}else{
					teamTwoQ1.setText("-");
				}

				if (TeamTwoH2_TeamTwoHalf2 != null && TeamTwoH2_TeamTwoHalf2.length() > 0) {
					teamTwoQ2.setText(TeamTwoH2_TeamTwoHalf2);
				}else{
					teamTwoQ2.setText("-");
				}

				if(TeamTwoT_TeamTwoTotal != null && TeamTwoT_TeamTwoTotal.length() > 0){
					teamTwoT.setText(TeamTwoT_TeamTwoTotal);
				}else{
					teamTwoT.setText("-");
				}

				if (teamOneOtScore != null && teamOneOtScore.length() > 0) {
					teamOneOT.setText(teamOneOtScore);
				}else{
					teamOneOT.setText("-" );
				}

				if (teamTwoOtScore != null && teamTwoOtScore.length() > 0) {
					teamTwoOT.setText(teamTwoOtScore);
				}else{
					teamTwoOT.setText("-");
				}

				// set final score
				if (status.equals("0")) {

					this.finalScore.setVisibility(View.GONE);

					teamOneName.setTypeface(typeNormal);
					teamOneQ1.setTypeface(typeNormal);
					teamOneQ2.setTypeface(typeNormal);
					teamOneT.setTypeface(typeNormal);
					teamOneOT.setTypeface(typeNormal);


					teamTwoName.setTypeface(typeNormal);
					teamTwoQ1.setTypeface(typeNormal);
					teamTwoQ2.setTypeface(typeNormal);
					teamTwoT.setTypeface(typeNormal);
					teamTwoOT.setTypeface(typeNormal);

				} else {

					this.finalScore.setVisibility(View.VISIBLE);

					// bold the team with the higher total
					int total_TeamOne = 0;

					int total_TeamTwo = 0;

					// Missing totals count as 0, while a total that is not an integer throws
					// NumberFormatException, caught by the outer try, which leaves the styling and
					// date unchanged.
					if (TeamOneT_TeamOneTotal != null && TeamOneT_TeamOneTotal.length() > 0) {
						total_TeamOne = Integer.parseInt(TeamOneT_TeamOneTotal);
					}

					if (TeamTwoT_TeamTwoTotal != null && TeamTwoT_TeamTwoTotal.length() > 0) {
						total_TeamTwo = Integer.parseInt(TeamTwoT_TeamTwoTotal);
					}

					// Only a strictly higher total bolds team one; a tie, for example 2 to 2,
					// bolds team two.
					if (total_TeamOne > total_TeamTwo) {

						teamOneName.setTypeface(typeBold);
						teamOneQ1.setTypeface(typeBold);
						teamOneQ2.setTypeface(typeBold);
						teamOneT.setTypeface(typeBold);
						teamOneOT.setTypeface(typeBold);

						teamTwoName.setTypeface(typeNormal);
						teamTwoQ1.setTypeface(typeNormal);
						teamTwoQ2.setTypeface(typeNormal);
						teamTwoT.setTypeface(typeNormal);
						teamTwoOT.setTypeface(typeNormal);
					} else {
						teamOneName.setTypeface(typeNormal);
						teamOneQ1.setTypeface(typeNormal);
						teamOneQ2.setTypeface(typeNormal);
						teamOneT.setTypeface(typeNormal);
						teamOneOT.setTypeface(typeNormal);

						teamTwoName.setTypeface(typeBold);
						teamTwoQ1.setTypeface(typeBold);
						teamTwoQ2.setTypeface(typeBold);
						teamTwoT.setTypeface(typeBold);
						teamTwoOT.setTypeface(typeBold);
					}
				}

				// The date label is hidden for rows whose score date could not be parsed, and
				// shown as MM/dd/yyyy otherwise.
				if (date == null) {
					this.date.setVisibility(View.GONE);
				} else {
					this.date.setVisibility(View.VISIBLE);
					try {
						String dateText = displayDateFormat.format(date);
						this.date.setText(dateText);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}


			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
