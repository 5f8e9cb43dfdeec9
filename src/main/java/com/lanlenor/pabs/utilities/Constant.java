package com.lanlenor.pabs.utilities;

/**
 * Keys shared by ws.CallRequest / ws.AsyncHttpRequest and their listeners: which request an answer
 * belongs to, and how the request is sent.
 */
public class Constant {

    /**
     * Listeners compare against these values to tell which call an answer belongs to.
     */
    public enum REQUESTS {
        addContestParticipant, getContestParticipants, getContests, getScheduleList
    }

    public enum POST_TYPE {
        GET, POST, POST_WITH_IMAGE, DELETE
    }
}
