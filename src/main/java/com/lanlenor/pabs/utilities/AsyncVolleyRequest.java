/*
 * Sends one HTTP request through Volley and delivers the reply text to a CompleteTaskListner,
 * tagged with the caller's task id. The full constructor stores the settings and, for POST,
 * appends location and user id to the caller's list. onPreExecute shows the optional progress
 * dialog, or cancels when offline. doInBackground adds the same values to GET URLs, builds a
 * StringRequest, queues it and returns at once. The reply arrives later on Volley's callbacks, not
 * through onPostExecute.
 */
package com.lanlenor.pabs.utilities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Pair;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lanlenor.pabs.R;
import com.lanlenor.pabs.activity.LoginActivity;
import com.lanlenor.pabs.database.PrefManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <h1>AsyncVolleyRequest</h1>
 * The AsyncVolleyRequest class is class for Volley Requests. This class has all GET and POST requests methods
 * This basic class created for to make all api call requests. here we have to pass some parameters for app ext
 * url request for server according that method call.
 */

public class AsyncVolleyRequest extends AsyncTask<String, Void, String> {

    String url;
    List<Pair<String, String>> params;
    boolean addHeaders;
    Context context;
    CompleteTaskListner listener;
    RequestQueue requestQueue;
    List<Pair<String, String>> paramList;
    int taskId, httpMethod;
    /**
     * An empty message shows no dialog; the value "show" swaps in the no-internet text.
     */
    String message;
    ProgressDialog progressDialog;
    /**
     * Read once in the constructor and used both for POST fields and for the GET query.
     */
    double[] location;
    PrefManager prefManager;



    /**
     * Leaves every field unset, while execute relies on the context, message and listener that
     * only the full constructor assigns.
     */
    public AsyncVolleyRequest() {}

    @Override
    protected void onPreExecute() {

        // Cancelling before the background step starts means no request is queued and the listener
        // is never called.
        if (hasConnection(context)) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(message);
            progressDialog.setCancelable(false);
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    dialog.dismiss();
                    cancel(true);
                    Toast.makeText(context, context.getResources().getString(R.string.request_cancelled_by_user), Toast.LENGTH_LONG).show();
                }
            });
            if (message.equalsIgnoreCase("show")) {
                progressDialog.setMessage(context.getResources().getString(R.string.no_internet_connection));
            }
            // The dialog exists whenever there is a connection, even when it is not shown. The
            // error handler calls isShowing on it without a null check.
            if (!message.equalsIgnoreCase("")) {
                progressDialog.show();
            }
        } else {
            cancel(true);
        }
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... strings) {

       url  = strings[0];
       // GET requests carry location and user id in the query. For example, "a/get?eventid=7"
       // becomes "a/get?eventid=7&latitude=…", while "a/list" becomes "a/list?latitude=…".
       if(httpMethod == Request.Method.GET){
           if(url.contains("?")){
               url = url + "&latitude="+location[0]+"&longitude="+location[1]+"&userid="+prefManager.getUserId();
           }else{
               url = url + "?latitude="+location[0]+"&longitude="+location[1]+"&userid="+prefManager.getUserId();
           }

       }
        // The network work runs on Volley's threads; this method only builds and queues the
        // request.
        StringRequest request = new StringRequest(httpMethod,url,
                // new response listener
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String getData) {
                        if (getData != null) {
                            // The listener runs before the dialog is dismissed.
                            listener.completeTask(getData, taskId);
                            if (progressDialog != null) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                        }
                    }
                }, // new error listener
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // Stays 0 when there is no network response, for example after a timeout.
                        int statusCode = 0;
                        NetworkResponse networkResponse = error.networkResponse;
                        if (networkResponse != null) {
                            statusCode = networkResponse.statusCode;
                        }

                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        // On an auth failure or a 401 the listener is never called, and the user
                        // is sent to the login screen instead. FLAG_ACTIVITY_NEW_TASK is needed
                        // because the context may not be an Activity, as with a broadcast
                        // receiver.
                        if (error instanceof AuthFailureError || statusCode == 401) {
                            PrefManager prefManager = new PrefManager(context);
                            prefManager.setEventDetailMapActivityType(0);
                            Toast.makeText(context,context.getResources().getString(R.string.your_token_has_expired), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(context, LoginActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } else {
                            // Any other failure (a timeout, a server error) ends the caller's
                            // wait with an empty reply, which every listener treats as no data.
                            listener.completeTask("", taskId);
                        }
                    }
                }
        ) {

            // this is the relative part where you can give
            // parameters for your requests.
            @Override
            protected Map<String, String> getParams() {
                // Builds the form body for POST. Pairs are put in list order, so a repeated key
                // keeps its last value, and the constructor's latitude, longitude and userid win
                // over earlier ones.
                Map<String, String> mapParameters = new HashMap<String, String>();

                for (int i = 0; i < params.size(); i++) {
                    Pair<String, String> entry = params.get(i);
                    mapParameters.put(entry.first, entry.second);
                }
                return mapParameters;
            }

            @Override
            public Map<String, String> getHeaders()  {
                Map<String, String> mapParameters = new HashMap<String, String>();

                // With addHeaders set, the same pairs, form fields included, are also sent as
                // headers.
                if (addHeaders) {
                    for (int i = 0; i < params.size(); i++) {
                        Pair<String, String> entry = params.get(i);
                        mapParameters.put(entry.first, entry.second);
                    }
                }


                return mapParameters;
            }
        };

        // A new RequestQueue is created for every request.
        requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(request);

        return null;
    }
    /**
     * The listener must implement CompleteTaskListner or the cast throws. For POST the caller's
     * list is changed in place, so it must be mutable and holds the added pairs afterwards.
     */
    public AsyncVolleyRequest(String message, Context context, List<Pair<String, String>> list, Object listener, int taskId, int httpMethod, boolean addParms) {
        this.message = message;
        this.context = context;
        addHeaders = addParms;
        this.listener = (CompleteTaskListner) listener;
        this.taskId = taskId;
        this.paramList = paramList;
        this.params = list;
        this.httpMethod = httpMethod;
        this.location = Utils.getCurrentLocationInAPI(context);
        this.prefManager = new PrefManager(context);

        if(httpMethod == Request.Method.POST)
        {
            list.add(new Pair<String, String>("latitude", String.valueOf(location[0])));
            list.add(new Pair<String, String>("longitude", String.valueOf(location[1])));
            list.add(new Pair<String, String>("userid", prefManager.getUserId()));
        }


    }

    @Override
    protected void onPostExecute(String s) {

    }

    //Check Network Connectivity
    public static boolean hasConnection(final Context context) {
        // Tries Wi-Fi, then mobile, then the active network; any one that is connected is enough.
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        if (wifiNetwork != null && wifiNetwork.isConnected()) {
            return true;
        }

        NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobileNetwork != null && mobileNetwork.isConnected()) {
            return true;
        }

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            return true;
        }
        return false;
    }
}
