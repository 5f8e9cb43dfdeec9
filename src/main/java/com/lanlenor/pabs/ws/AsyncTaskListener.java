/*
 * Callback contract for AsyncHttpRequest: onTaskCompleted receives the response JSON text, or null
 * on any failure, together with the request it answers.
 */
package com.lanlenor.pabs.ws;

import com.lanlenor.pabs.utilities.Constant;

/**
 Callback for request results and progress
 **/
public interface AsyncTaskListener {

    public void onTaskCompleted(String json, Constant.REQUESTS request);
    public void onProgressUpdate(String str,int value);
    public void onProgressComplete(String outputFile,String videoName, Constant.REQUESTS request);

}
