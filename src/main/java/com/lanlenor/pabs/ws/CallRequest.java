package com.lanlenor.pabs.ws;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.lanlenor.pabs.utilities.Constant;

import java.util.Map;

/**
 * Entry points for the app's HTTP requests
 */
public class CallRequest {
    /**
     * Every request method below passes the Fragment, when one was given, or else this Context to
     * AsyncHttpRequest, so it must implement AsyncTaskListener.
     */
    private Context ct;
    private Fragment ft;

    public CallRequest(Context ct) {
        this.ct = ct;
    }

    public void addContestParticipant(Map<String, String> dataMap) {
        // The map must be mutable, because the Context path adds latitude, longitude and userid to
        // it.
        if (ft != null) new AsyncHttpRequest(ft, Constant.REQUESTS.addContestParticipant, Constant.POST_TYPE.POST, dataMap);
        else new AsyncHttpRequest(ct, Constant.REQUESTS.addContestParticipant, Constant.POST_TYPE.POST, dataMap);
    }

    public void getContestParticipants(Map<String, String> dataMap) {
        if (ft != null) new AsyncHttpRequest(ft, Constant.REQUESTS.getContestParticipants, Constant.POST_TYPE.GET, dataMap);
        else new AsyncHttpRequest(ct, Constant.REQUESTS.getContestParticipants, Constant.POST_TYPE.GET, dataMap);
    }

    public void getContests(Map<String, String> dataMap) {
        if (ft != null) new AsyncHttpRequest(ft, Constant.REQUESTS.getContests, Constant.POST_TYPE.GET, dataMap);
        else new AsyncHttpRequest(ct, Constant.REQUESTS.getContests, Constant.POST_TYPE.GET, dataMap);
    }

    public void getScheduleList(Map<String, String> map) {
        if (ft != null) new AsyncHttpRequest(ft, Constant.REQUESTS.getScheduleList, Constant.POST_TYPE.GET, map);
        else new AsyncHttpRequest(ct, Constant.REQUESTS.getScheduleList, Constant.POST_TYPE.GET, map);
    }

    /**
     * The request methods then report to this fragment.
     */
    public CallRequest(Fragment fragment) {
        this.ft = fragment;
    }

    public CallRequest() {

    }
}
