/*
 * Draws one month as a grid of day cells. refreshDays fills days with blank strings for the
 * weekday slots before the 1st, then with the day numbers. getView pads each cell's day to two
 * characters and compares it with the event, schedule, note and selected-day strings to choose
 * colours and dot visibility. The setters pad single-digit entries the same way so that matches
 * line up. refreshDays empties all three lists, so the setters must be called after it.
 */
package com.lanlenor.pabs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlenor.pabs.R;

import java.util.ArrayList;
import java.util.Calendar;

public class CalendarAdapter extends BaseAdapter {

    /**
     * Used to inflate cell layouts and look up colour resources in getView.
     */
    private Context mContext;

    /**
     * This is the caller's Calendar object, not a copy, so setting its day of month in the
     * constructor also changes the caller's instance.
     */
    private Calendar month;
    private Calendar selectedDate;
    public String[] days;
    private String selecteNewDate;
    private ArrayList<String> items;
    private ArrayList<String> itemsSchedule;
    private ArrayList<String> noteList;
    private String currendDate;

    public CalendarAdapter(Context c, Calendar monthCalendar) {
        month = monthCalendar;
        // The clone is taken before the day of month is reset to 1, so it keeps the caller's
        // original day.
        selectedDate = (Calendar) monthCalendar.clone();
        mContext = c;
        // Moving to day 1 lets refreshDays read DAY_OF_WEEK as the weekday the month starts on.
        month.set(Calendar.DAY_OF_MONTH, 1);
        items = new ArrayList<String>();
        itemsSchedule = new ArrayList<String>();
        noteList = new ArrayList<String>();
        // Builds days and clears the lists, so it must run after the three lists are allocated.
        refreshDays();

    }

    public int getCount() {
        // The count includes the leading blank cells, not only the real days.
        return days.length;
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    // create a new view for each item referenced by the Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;

        if (v == null) {
            LayoutInflater vi =(LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.calendar_item, null);

        }

        TextView dayView = (TextView) v.findViewById(R.id.date);
        // Keeps the unpadded value for the today check below; leading blank cells stay "" because
        // padding applies only to length 1.
        String day = days[position];

// pad single-digit days with a leading zero
        if (day.length() == 1) {
            day = "0" + day;
            dayView.setText("0" + days[position]);
        } else {
            dayView.setText(days[position]);
        }

        String sMonth;
        String monthNumber = (month.get(Calendar.MONTH) + 1) + "";
        if (monthNumber.length() == 1) {
            sMonth = "0" + monthNumber;
        } else {
            sMonth = monthNumber;
        }

        // Blank leading cells have length 0, so they never receive date highlights or dots.
        if (day.length() > 0) {

            if (currendDate != null && currendDate.contains(day)) {
                v.setBackgroundColor(mContext.getResources().getColor(R.color.light_grey_color));
            }
        }

        ImageView imgLeftDot = (ImageView) v.findViewById(R.id.imgOrangeDot);
        ImageView imgRightDot = (ImageView) v.findViewById(R.id.imgBlueDot);
        Calendar now = Calendar.getInstance();
        // This local shadows the field, so the code below uses this.month for the displayed month
        // and month for the current month.
        int month = now.get(Calendar.MONTH) + 1; // Note: zero based!

        if (day.length() > 0 && items != null && items.contains(day)) {

            // Today's cell compares the unpadded string with DAY_OF_MONTH, e.g. "5".equals("5"),
            // and is highlighted whether or not it has events.
            if (this.month.get(Calendar.YEAR) == now.get(Calendar.YEAR) && (this.month.get(Calendar.MONTH) + 1) == month && days[position].equals("" + now.get(Calendar.DAY_OF_MONTH))) {
                v.setBackgroundColor(mContext.getResources().getColor(R.color.light_grey_arrow_color));
                dayView.setTextColor(mContext.getResources().getColor(R.color.white_color));
            } else {

                v.setBackgroundColor(mContext.getResources().getColor(R.color.calc_cell_color));
                dayView.setTextColor(mContext.getResources().getColor(R.color.black_color));
            }


        } else {

            if (this.month.get(Calendar.YEAR) == now.get(Calendar.YEAR) && (this.month.get(Calendar.MONTH) + 1) == month && days[position].equals("" + now.get(Calendar.DAY_OF_MONTH))) {
                v.setBackgroundColor(mContext.getResources().getColor(R.color.light_grey_arrow_color));
                dayView.setTextColor(mContext.getResources().getColor(R.color.white_color));
            } else {
                v.setBackgroundColor(mContext.getResources().getColor(R.color.white_color));
                dayView.setTextColor(mContext.getResources().getColor(R.color.black_color));
                v.setFocusable(false);
            }

        }
        // Runs after the event and today styling, so the selected day's colours override them.
        if (day.length() > 0 && selecteNewDate != null && selecteNewDate.contains(day)) {

            v.setBackgroundColor(mContext.getResources().getColor(R.color.light_grey_arrow_color));
            dayView.setTextColor(mContext.getResources().getColor(R.color.white_color));
        }

        // Both dots are set in every branch because recycled views would otherwise keep a dot from
        // an earlier position.
        if (day.length() > 0 && itemsSchedule != null && itemsSchedule.contains(day)) {
            imgLeftDot.setVisibility(View.VISIBLE);
        } else {
            imgLeftDot.setVisibility(View.INVISIBLE);
        }
        if (day.length() > 0 && noteList != null && noteList.contains(day)) {
            imgRightDot.setVisibility(View.VISIBLE);
        } else {

            imgRightDot.setVisibility(View.INVISIBLE);
        }
        return v;
    }

    /**
     * firstDay counts from 1 for Sunday. For a 30-day month starting on Wednesday (4), the array
     * holds 33 entries. Indices 0 to 3 are set blank, then filling starts at j-1=3 and overwrites
     * index 3 with "1", which leaves 3 blanks and days 1 to 30.
     */
    public void refreshDays() {
// clear items
        items.clear();
        itemsSchedule.clear();
        noteList.clear();

        int lastDay = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        int firstDay = month.get(Calendar.DAY_OF_WEEK);

// figure size of the array
        if (firstDay == 1) {

            days = new String[lastDay];
        } else {
            days = new String[lastDay + firstDay - 1];
        }

        int j;

// populate empty days before first real day
        if (firstDay > 1) {
            for (j = 0; j < firstDay; j++) {
                days[j] = "";
            }
        } else {
            // With no leading blanks, j=1 makes the fill loop below start at index 0.
            j = 1;
        }

// populate days
        int dayNumber = 1;
        for (int i = j - 1; i < days.length; i++) {
            days[i] = "" + dayNumber;
            dayNumber++;
        }

    }

    /**
     * Pads entries in place in the caller's list and then keeps that same list, so later changes
     * the caller makes to it affect which cells match.
     */
    public void setEvent(ArrayList<String> items) {
        for (int i = 0; i != items.size(); i++) {
            if (items.get(i).length() == 1) {
                items.set(i, "0" + items.get(i));
            }
        }
        this.items = items;
    }

    public void setNotes(ArrayList<String> noteList) {
        for (int i = 0; i != noteList.size(); i++) {
            if (noteList.get(i).length() == 1) {
                noteList.set(i, "0" + noteList.get(i));
            }
        }
        this.noteList = noteList;
    }

    public void setSchedule(ArrayList<String> event) {

        for (int i = 0; i != event.size(); i++) {
            if (event.get(i).length() == 1) {
                event.set(i, "0" + event.get(i));
            }
        }

        this.itemsSchedule = event;
    }

    /**
     * Matched in getView with contains on the padded cell day, so "7" becomes "07".
     */
    public void setSelectedDate(String date) {
        if (date.length() == 1) {

            selecteNewDate = "0" + date;
        } else {
            selecteNewDate = date;
        }
    }


}
