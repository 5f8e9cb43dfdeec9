/*
 * Tests of Utils helpers used by the schedule and map screens: numeric sorting of field names,
 * finding the schedule date nearest today, and decoding an encoded polyline. A further test sends
 * an AsyncVolleyRequest GET to the events endpoint and checks the reply through the listener and
 * Gson.
 */
package com.lanlenor.pabs.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Pair;

import com.android.volley.Request;
import com.google.android.gms.maps.model.LatLng;
import com.lanlenor.pabs.Host;
import com.lanlenor.pabs.activity.WelcomeActivity;
import com.lanlenor.pabs.bean.CurrentEvent_MainObjectBean;
import com.lanlenor.pabs.bean.ListData;
import com.lanlenor.pabs.bean.ScoreBoardViewScheduleData;
import com.google.gson.GsonBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** The rules the schedule, map and list screens rest on: sorting, nearest date, polylines, requests. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    /**
     * A schedule row with only its field name and score date set, which is all the sort and the
     * date search read here.
     */
    private static ScoreBoardViewScheduleData game(String field, String date) {
        ScoreBoardViewScheduleData g = new ScoreBoardViewScheduleData();
        g.setFieldname(field);
        g.setScoredate(date);
        return g;
    }

    /**
     * Dates are built relative to today, so the expected nearest day stays correct whenever the
     * test runs.
     */
    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(c.getTime());
    }

    @Test
    public void fieldsSortByNumberAndTheNearestScheduleDayIsFound() {
        ArrayList<ScoreBoardViewScheduleData> games = new ArrayList<>(Arrays.asList(
                game("10", day(-9)), game("Main", day(5)), game("2", day(-2)), game("1", day(3))));
        Utils.sortDataField(games);
        List<String> fields = new ArrayList<>();
        for (ScoreBoardViewScheduleData g : games) fields.add(g.getFieldname());
        // Numeric names sort by value, so "10" comes after "2", where a plain string sort would
        // put it first. The non-numeric "Main" comes last.
        assertEquals(Arrays.asList("1", "2", "10", "Main"), fields);

        List<ListData> rows = new ArrayList<>(games);
        // Of the offsets -9, +5, -2 and +3, the past day two days back is nearest, ahead of the
        // future day three days on.
        assertEquals(day(-2), new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(Utils.getNearestDateFromCurrent(rows)));
    }

    @Test
    public void anEncodedPolylineDecodesToItsPoints() {
        List<LatLng> points = Utils.decodePolyLine("_p~iF~ps|U_ulLnnqC_mqNvxq`@");
        assertEquals(3, points.size());
        // A tolerance of 1e-5 matches the five decimal places the polyline encoding keeps.
        assertEquals(38.5, points.get(0).latitude, 1e-5);
        assertEquals(-120.95, points.get(1).longitude, 1e-5);
        assertEquals(43.252, points.get(2).latitude, 1e-5);
    }

    @Test
    public void aGetRequestReachesTheBackendWithItsOddQueryAndAnswersItsListener() {
        Host h = Host.launch(WelcomeActivity.class);
        // A one-element array lets the lambda store the reply, since a captured local must be
        // effectively final.
        final String[] answer = new String[1];
        List<Pair<String, String>> params = new ArrayList<>();
        // The listener joins the request id 7 to the reply body, so "7{" shows both that the id
        // came back and that the body is JSON.
        new AsyncVolleyRequest("", h.top(), params, (CompleteTaskListner) (data, id) -> answer[0] = id + data,
                7, Request.Method.GET, false).execute(Config.getEvents_url + "?type=past&&eventmethod=league&&appid=1");
        // Waits for the asynchronous request to finish and its listener to run before answer[0] is
        // read.
        h.settle();
        assertTrue(answer[0], answer[0].startsWith("7{"));
        // The date format must match the API's, or enddate would not parse into a Date.
        CurrentEvent_MainObjectBean bean = new GsonBuilder().setDateFormat(Utils.apiDateFormate).create()
                .fromJson(answer[0].substring(1), CurrentEvent_MainObjectBean.class);
        assertTrue(bean.dataObject.getData().size() > 0);
        // The query asks for past events, so the first event must have ended before now.
        assertTrue(bean.dataObject.getData().get(0).getEnddate().before(new java.util.Date()));
    }
}
