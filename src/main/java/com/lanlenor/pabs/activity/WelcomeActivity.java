/*
 * Shows the welcome screen, sends taps to the home, login or sign-up screens, and starts
 * background requests when it is created. onCreate reads a stored counter from PrefManager to
 * decide whether to fetch the sports list, and always asks for API keys when a connection is
 * detected. Each request passes this activity as its listener, so completeTask receives the raw
 * response text together with the type code the request was started with. Sports responses are
 * parsed with Gson, and each sport and each of its sizes is written to the local database through
 * saveSportsData and saveSportsSize. On Android 6.0 and above, location and storage permissions
 * are requested at the end of onCreate.
 */
package com.lanlenor.pabs.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Pair;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.bean.ApiKeysResponseBean;
import com.lanlenor.pabs.bean.GetSportsData;
import com.lanlenor.pabs.bean.GetSportsMainObjectBean;
import com.lanlenor.pabs.bean.GetSportsSize;
import com.lanlenor.pabs.database.DatabaseHelper;
import com.lanlenor.pabs.database.PrefManager;
import com.lanlenor.pabs.utilities.AsyncVolleyRequest;
import com.lanlenor.pabs.utilities.CompleteTaskListner;
import com.lanlenor.pabs.utilities.Config;
import com.lanlenor.pabs.utilities.ConnectionDetector;
import com.lanlenor.pabs.utilities.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends AppCompatActivity implements View.OnClickListener, CompleteTaskListner {

    /**
     * Request code 99 marks this permission request in the permission result callback, and one
     * request covers all three permissions.
     */
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    /**
     * Static, so it is shared by every instance of the activity, and onCreate overwrites it from
     * the stored preference count each time.
     */
    public static int apiCount = 0;
    /**
     * Type codes handed to AsyncVolleyRequest and returned to completeTask, which switches on
     * them, so the two values must stay distinct. They are final with constant initializers, which
     * is what lets them serve as case labels.
     */
    public final int RESULT_GET_SPORTS = 0, RESULT_GET_APIKEYS = 1;
    private TextView txtWelcomeSignUp, btnWelcomeSignIn, btnViewEvents, tvNoRegistrationRequired;
    /**
     * Set from the latest sports response and read only inside completeTask.
     */
    boolean success;
    /**
     * Built in field initializers with the activity as context, so these helpers exist before
     * onCreate runs.
     */
    DatabaseHelper databaseHelper = new DatabaseHelper(this);
    ConnectionDetector connectionDetector = new ConnectionDetector(this);
    /**
     * The same empty parameter list is passed to all three requests, and nothing is ever added to
     * it.
     */
    List<Pair<String, String>> requestParams = new ArrayList<>();
    private PrefManager prefrence;

    /**
     * PrefManager is created here, before onCreate, because onCreate needs it to read the sports
     * API counter.
     */
    public WelcomeActivity() {
        prefrence = new PrefManager(this);
    }

    /**
     * Returns true only when fine location is already granted. Otherwise it starts an asynchronous
     * request for location and both storage permissions and returns false at once, without waiting
     * for the user's answer. Only fine location is checked, so storage permissions that are
     * missing on their own never trigger a request. onCreate ignores the returned value.
     */
    public boolean checkLocationPermission() {

        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            // Both branches request the same permissions.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_FINE_LOCATION) &&
                    ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.READ_EXTERNAL_STORAGE) &&
                    ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        MY_PERMISSIONS_REQUEST_LOCATION);
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        MY_PERMISSIONS_REQUEST_LOCATION);
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Called by AsyncVolleyRequest with the response body in result and the request's type code in
     * type. The Gson instance parses any date fields using the app's API date format.
     */
    @Override
    public void completeTask(String result, int type) {

        Gson gson = new GsonBuilder().setDateFormat(Utils.apiDateFormate).setPrettyPrinting().create();
        switch (type) {

            case RESULT_GET_SPORTS:

                try {
                    // If result is null or the JSON is malformed, an exception is thrown on this
                    // line or the next one, and the catch below logs it. In that case nothing is
                    // saved.
                    GetSportsMainObjectBean bean = gson.fromJson(result, GetSportsMainObjectBean.class);

                    success = bean.getSuccess();

                    if (success) {

                        // Each sport row is inserted before its sizes. Insert results are not
                        // checked, so a failed insert does not stop the loop.
                        for (int i = 0; i < bean.getData().size(); i++) {

                            GetSportsData entity = new GetSportsData();

                            entity.setSportid(bean.getData().get(i).getSportid());
                            entity.setSportname(bean.getData().get(i).getSportname());
                            entity.setSportcolor(bean.getData().get(i).getSportcolor());
                            entity.setSportimage(bean.getData().get(i).getSportimage());
                            saveSportsData(bean.getData().get(i).getSportid(),
                                    bean.getData().get(i).getSportname(),
                                    bean.getData().get(i).getSportcolor(),
                                    bean.getData().get(i).getSportimage());

                            entity.setSizes(bean.getData().get(i).getSizes());

                            // If a sport has a null sizes list, size() throws and the catch ends
                            // the loop. Sports that were already inserted stay in the database,
                            // and the remaining sports are skipped.
                            for (int j = 0; j < entity.getSizes().size(); j++) {
                                GetSportsSize entity1 = new GetSportsSize();
                                entity1.setSizeid(entity.getSizes().get(j).getSizeid());
                                entity1.setSize(entity.getSizes().get(j).getSize());
                                entity1.setDisplaysize(entity.getSizes().get(j).getDisplaysize());
                                entity1.setUserId(entity.getSizes().get(j).getUserId());
                                saveSportsSize(entity.getSizes().get(j).getSizeid(),
                                        entity.getSizes().get(j).getSize(),
                                        entity.getSizes().get(j).getDisplaysize(),
                                        entity.getSizes().get(j).getUserId());
                            }
                        }
                    } else {
                        // When success is false, only a toast is shown and nothing is written to
                        // the database.
                        Toast.makeText(this, getResources().getString(R.string.no_data_found), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Unparseable JSON or a null result is caught and logged, as in the sports branch.
            // The getter results are discarded.
            case RESULT_GET_APIKEYS:
                try {
                    ApiKeysResponseBean apiKeysResponseBean = gson.fromJson(result,
                            ApiKeysResponseBean.class);
                    apiKeysResponseBean.getGoogle_map();
                    apiKeysResponseBean.getGoogle_geocoder();
                    apiKeysResponseBean.getGoogle_route();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }



    /**
     * Must run after setContentView, because findViewById looks up views in that layout. All four
     * views share this activity's onClick handler.
     */
    public void initUI() {
        txtWelcomeSignUp = (TextView) findViewById(R.id.txtWelcomeSignUp);
        btnWelcomeSignIn = (TextView) findViewById(R.id.btnWelcomeSignIn);
        btnViewEvents = (TextView) findViewById(R.id.btnViewEvents);
        tvNoRegistrationRequired = (TextView) findViewById(R.id.tvNoRegistrationRequired);

        btnViewEvents.setOnClickListener(this);
        btnWelcomeSignIn.setOnClickListener(this);
        txtWelcomeSignUp.setOnClickListener(this);
        tvNoRegistrationRequired.setOnClickListener(this);
    }


    @Override
    public void onBackPressed() {
        // Closes only this activity instead of using the default back behaviour.
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnViewEvents:
                // Sets the stored event detail map activity type to 0 before opening the home
                // screen.
                prefrence.setEventDetailMapActivityType(0);
                Intent intent = new Intent(WelcomeActivity.this, HomeActivity.class);
                // With NEW_TASK and CLEAR_TOP, an existing HomeActivity in the task is brought
                // forward and the activities above it are closed.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                break;

            case R.id.tvNoRegistrationRequired:
                // Runs the btnViewEvents branch, so both views open HomeActivity in exactly the
                // same way.
                btnViewEvents.performClick();
                break;

            case R.id.btnWelcomeSignIn:
                Intent intentLogin = new Intent(WelcomeActivity.this, LoginActivity.class);
                intentLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentLogin);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                break;

            case R.id.txtWelcomeSignUp:
                Intent intent1 = new Intent(WelcomeActivity.this, SignUpActivity.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent1);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        // Resets the shared static flag each time the welcome screen is created.
        Utils.defaultEventFlag = false;

        // setStatusBarColor exists only from API 21, and the status bar colour takes effect only
        // once FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Colored status bar
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status_bar_color));
        }

        initUI();

        // The counter decides whether sports are fetched. A value of 1 fetches into the existing
        // tables. A value above Utils.getsportsAPICounter first clears the stored sports and then
        // fetches. Any other value skips the fetch. For example, with a limit of 5, a stored 6
        // clears and refetches, 3 does nothing, and 1 fetches.
        apiCount = prefrence.getSportsAPICount();

        if (apiCount == 1) {
            if (connectionDetector.isConnectingToInternet()) {
                // The response comes back through completeTask tagged with RESULT_GET_SPORTS.
                new AsyncVolleyRequest(getResources().getString(
                        R.string.please_wait),
                        this, requestParams, this, RESULT_GET_SPORTS, 1, false)
                        .execute(Config.getsports_url);
            } else {
                Toast.makeText(this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
            }
        } else if (apiCount > Utils.getsportsAPICounter) {
            // Old rows are cleared before the fetch so that completeTask's inserts do not pile up
            // on them. The counter is reset to 1 even when offline, so the next launch takes the
            // apiCount == 1 branch and retries.
            databaseHelper.deleteSportsData();
            prefrence.setSportsAPICount(1);
            if (connectionDetector.isConnectingToInternet()) {
                new AsyncVolleyRequest(getResources().getString(
                        R.string.please_wait),
                        this, requestParams, this, RESULT_GET_SPORTS, 1, false)
                        .execute(Config.getsports_url);
            } else {
                Toast.makeText(this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
            }
        }

        // Sent on every creation while connected, whatever the counter says. When offline with
        // apiCount 1, this toast follows the sports toast, so two toasts are shown.
        if (connectionDetector.isConnectingToInternet()) {
            new AsyncVolleyRequest(getResources().getString(
                    R.string.please_wait),
                    this, requestParams, this, RESULT_GET_APIKEYS, 1, false)
                    .execute(Config.getApiKeys_url);
        } else {
            Toast.makeText(this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
        }

        // Runtime permissions exist only from API 23. Below that level, permissions are granted at
        // install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkLocationPermission();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only on creation, so each return to this screen is tracked
        // again.
        MyApplication.setScreenTracking(this, getResources().getString(R.string.welcome_screen), WelcomeActivity.class.getSimpleName());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Returns DatabaseHelper's insert result, which completeTask does not check.
     */
    public boolean saveSportsData(String sportid, String sportname, String sportcolor, String sportimage) {
        boolean insertData = databaseHelper.insertSportsData(sportid, sportname, sportcolor, sportimage);
        return insertData;
    }

    public boolean saveSportsSize(String sizeid, String size, String displaysize, String userid) {
        boolean insertSizeData = databaseHelper.insertSportsSizeData(sizeid, size, displaysize, userid);
        return insertSizeData;
    }

}
