/*
 * Shows play-off brackets for one event: it asks the server for the event's divisions, fills a
 * spinner with their names, and for the chosen division asks for its brackets and opens the first
 * bracket's URL in an embedded WebView. Both requests go through AsyncVolleyRequest and come back
 * to completeTask, told apart by the RESULT_ codes. Division names and ScoreBoardData entries are
 * kept in two lists at matching positions, which getDivisionId relies on to turn a spinner name
 * back into an id. The event id comes from the EVENT_ID argument, and the token for the bracket
 * request comes from PrefManager.
 */
package com.lanlenor.pabs.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.activity.MyApplication;
import com.lanlenor.pabs.bean.GetBracketMainObject;
import com.lanlenor.pabs.bean.GetBracketsData;
import com.lanlenor.pabs.bean.ScoreBoardData;
import com.lanlenor.pabs.bean.ScoreBoardMainObjectBean;
import com.lanlenor.pabs.bean.ScoreBoardPools;
import com.lanlenor.pabs.database.PrefManager;
import com.lanlenor.pabs.utilities.AsyncVolleyRequest;
import com.lanlenor.pabs.utilities.CompleteTaskListner;
import com.lanlenor.pabs.utilities.Config;
import com.lanlenor.pabs.utilities.ConnectionDetector;
import com.lanlenor.pabs.utilities.Utils;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;

public class FragmentPlayOff extends Fragment implements CompleteTaskListner {

    View rootView;
    private WebView webviewPlayOff;
    private Spinner spn_playoff;
    String eventId;
    Context context;
    ProgressDialog progressDialog;
    AlertDialog alertDialog;
    private TextView eventTitle;
    PrefManager prefManager;
    ConnectionDetector connectionDetector;
    /**
     * Request codes handed to AsyncVolleyRequest and passed back as methodName in completeTask to
     * pick the parsing branch.
     */
    public final int RESULT_GET_DIVISION_POOL = 0;
    public final int RESULT_GET_BRACKETS = 1;
    /**
     * Form parameters for the division request; the bracket request is given the same list, while
     * its own values are built into its URL.
     */
    List<Pair<String, String>> requestParams = new ArrayList<>();
    /**
     * Brackets of the division last fetched; emptied at the start of every bracket reply.
     */
    ArrayList<GetBracketsData> brackets = new ArrayList<>();
    /**
     * divisionNames and scoreBoards are filled together in completeTask, so index i of one matches
     * index i of the other; divisionNames backs the spinner.
     */
    ArrayList<String> divisionNames = new ArrayList<>();
    ArrayList<ScoreBoardData> scoreBoards = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity serves as context for the connection check, preferences, requests and
        // toasts.
        context = getActivity();
        connectionDetector = new ConnectionDetector(context);
        prefManager = new PrefManager(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_playoff, container, false);
        // initUI reads views from rootView, so it must run after the inflate above.
        initUI();
        // The arguments must hold EVENT_ID; if the fragment has no arguments at all, this line
        // throws.
        eventId = getArguments().getString("EVENT_ID");
        if (connectionDetector.isConnectingToInternet()) {
            requestParams.add(new Pair("eventid", eventId));
            requestParams.add(new Pair("type", "1"));
            requestParams.add(new Pair("ispublicside", "1"));
            // The reply returns to completeTask with RESULT_GET_DIVISION_POOL; without a
            // connection nothing is requested and the spinner stays empty.
            new AsyncVolleyRequest(context.getResources().getString(R.string.please_wait), context, requestParams, FragmentPlayOff.this, RESULT_GET_DIVISION_POOL, 1, false).execute(Config.divisionpool_url);

        } else {
            Toast.makeText(context, context.getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
        }

        spn_playoff.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Each selection asks for the brackets of the division with the selected name.
                getDivisionId(spn_playoff.getSelectedItem().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        return rootView;
    }

    @Override
    public void completeTask(String result, int methodName) {
        // A reply that arrives after this fragment has left its activity (Back, rotation) is dropped.
        if (!isAdded()) return;

        switch (methodName) {

            case RESULT_GET_DIVISION_POOL:
                try {
                    // A malformed reply or a missing field is caught below, and the lists keep
                    // whatever was added before the failure.
                    ScoreBoardMainObjectBean scoreBoardMainObjectBean = new GsonBuilder().setDateFormat(Utils.apiDateFormate).setPrettyPrinting().create().fromJson(result, ScoreBoardMainObjectBean.class);
                    // A reply with success false changes neither list.
                    if (scoreBoardMainObjectBean.getSuccess()) {
                        divisionNames.clear();
                        if (scoreBoardMainObjectBean.getData().size() > 0) {
                            for (int i = 0; i < scoreBoardMainObjectBean.getData().size(); i++) {
                                ScoreBoardData scoreBoardData = new ScoreBoardData();
                                scoreBoardData.setId(scoreBoardMainObjectBean.getData().get(i).getId());
                                scoreBoardData.setName(scoreBoardMainObjectBean.getData().get(i).getName());
                                scoreBoardData.setPools(scoreBoardMainObjectBean.getData().get(i).getPools());
                                for (int j = 0; j < scoreBoardData.getPools().size(); j++) {
                                    ScoreBoardPools scoreBoardPools = new ScoreBoardPools();
                                    scoreBoardPools.setId(scoreBoardData.getPools().get(j).getId());
                                    scoreBoardPools.setName(scoreBoardData.getPools().get(j).getName());
                                }

                                // Name and entry are appended together so getDivisionId can match
                                // them by index.
                                divisionNames.add(scoreBoardMainObjectBean.getData().get(i).getName());
                                scoreBoards.add(scoreBoardData);
                            }
                        }
                    }
                } catch (NullPointerException | JsonParseException e) {
                    e.printStackTrace();
                }
                // Runs even after a caught failure; when names are present the spinner is refilled
                // and the first division's brackets are requested at once.
                if (divisionNames.size() > 0) {
                    ArrayAdapter adapter = new ArrayAdapter(context, R.layout.spinner_item, R.id.txtSpinner, divisionNames);
                    spn_playoff.setAdapter(adapter);
                    getDivisionId(divisionNames.get(0));
                }
                break;

            case RESULT_GET_BRACKETS:
                brackets.clear();
                try {
                    GetBracketMainObject bracketMainObject = new GsonBuilder().setDateFormat(Utils.apiDateFormate).setPrettyPrinting().create().fromJson(result, GetBracketMainObject.class);
                    bracketMainObject.getSuccess();
                    String message = bracketMainObject.getMessage();
                    // A reply without data loads nothing; with data, the server message is shown
                    // first.
                    if (bracketMainObject.getData() != null) {
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();

                        for (int i = 0; i < bracketMainObject.getData().size(); i++) {
                            GetBracketsData getBracketsData = new GetBracketsData();
                            getBracketsData.setId(bracketMainObject.getData().get(i).getId());
                            getBracketsData.setUrl(bracketMainObject.getData().get(i).getUrl());
                            getBracketsData.setName(bracketMainObject.getData().get(i).getName());
                            getBracketsData.setType(bracketMainObject.getData().get(i).getType());
                            getBracketsData.setIsPublish(bracketMainObject.getData().get(i).getIsPublish());
                            brackets.add(getBracketsData);
                        }

                        // A division without brackets loads no page.
                        if (!brackets.isEmpty()) {
                            // Only the first bracket is displayed; the others stay in brackets.
                            loadURL(brackets.get(0).getUrl());
                        }
                    }

                } catch (NullPointerException | JsonParseException e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    /**
     * Finds the id by comparing the name with each scoreBoards entry at the positions
     * divisionNames covers; there is no break, so with duplicate names the last match wins, and
     * with no match Id stays empty.
     */
    public void getDivisionId(String divisionname) {
        String Id = "";
        for (int i = 0; i < divisionNames.size(); i++) {
            if (scoreBoards.get(i).getName().equals(divisionname))
                Id = String.valueOf(scoreBoards.get(i).getId());
        }

        if (connectionDetector.isConnectingToInternet()) {
            // For eventId 7 and division id 3 this gives Config.getBrackets_url followed by
            // ?eventid=7&&id=3&&token= and the saved token, then &&type=division&&ispublicside=1.
            String urlGetBrackets = Config.getBrackets_url + "?eventid=" + eventId + "&&id=" + Id + "&&token=" + prefManager.getToken() + "&&type=division&&ispublicside=1";
            // The reply returns to completeTask as RESULT_GET_BRACKETS.
            new AsyncVolleyRequest(getActivity().getResources().getString(R.string.please_wait), getActivity(), requestParams, FragmentPlayOff.this, RESULT_GET_BRACKETS, 0, false).execute(urlGetBrackets);

        } else {
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    public void initUI() {
        // The title view is looked up in the activity's layout, not in rootView, so the hosting
        // activity must contain eventTitle.
        eventTitle = (TextView) getActivity().findViewById(R.id.eventTitle);
        eventTitle.setText(getActivity().getResources().getString(R.string.play_offs));
        spn_playoff = (Spinner) rootView.findViewById(R.id.spn_playoff);
        webviewPlayOff = (WebView) rootView.findViewById(R.id.webviewPlayOff);
    }

    public void loadURL(String url) {

        if (!url.contains("http")) {
            url = "http://" + url;
        }
        webviewPlayOff.getSettings().setJavaScriptEnabled(true);
        webviewPlayOff.getSettings().setBuiltInZoomControls(true);
        webviewPlayOff.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        //Making Android Alert Dialog Instance
        alertDialog = new AlertDialog.Builder(getActivity()).create();

        //Make Progress Dailog Instance
        progressDialog = new ProgressDialog(getActivity());
        // Both dialogs are created anew on every call; the progress dialog can be cancelled by the
        // user and is otherwise closed in onPageFinished.
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setCancelable(true);
        progressDialog.show();
        //Dismiss the progress dialog when loading finishes and report load errors
        webviewPlayOff.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {

                //Dismicc Progress Dialog When Finish Loading
                if (progressDialog.isShowing()) {
                    // The isShowing check skips a dialog the user already cancelled or one closed
                    // by an earlier finish callback.
                    progressDialog.dismiss();
                }

            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {


                // Errors are reported twice, as a short toast and as a dialog, both carrying the
                // WebView's error description.
                Toast.makeText(getActivity(), getResources().getString(R.string.oh_no) + description, Toast.LENGTH_SHORT).show();


                alertDialog.setTitle(getResources().getString(R.string.error));
                alertDialog.setMessage(description);
                alertDialog.setButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The OK button only closes the dialog.
                        return;
                    }
                });
                alertDialog.show();

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links open inside this WebView; returning true keeps the system from handing
                // them to an outside browser.
                view.loadUrl(url);
                return true;
            }
        });

        webviewPlayOff.loadUrl(url);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes this screen's name to MyApplication's trackScreenView each time the fragment
        // resumes.
        MyApplication.getInstance().trackScreenView("Fragment PlayOff");
    }
}
