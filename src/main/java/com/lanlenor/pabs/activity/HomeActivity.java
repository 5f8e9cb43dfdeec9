/*
 * Hosts the home screen: a left navigation drawer whose rows swap one fragment at a time into a
 * single container and restyle the shared toolbar to match. On creation it loads the stored token,
 * user id and name into MyConstants, shows AllEventsFragment, and, unless preferences record that
 * this device is already registered, posts device and location details to the add-device endpoint.
 * That request answers through completeTask, which saves the success flag so later launches skip
 * the call. The back key closes an open drawer first and otherwise asks for confirmation before
 * leaving, while the sign-in/sign-out row picks its target from a stored login type.
 */
package com.lanlenor.pabs.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.bean.AddDeviceBean;
import com.lanlenor.pabs.database.PrefManager;
import com.lanlenor.pabs.fragment.AboutusFragmentChicago;
import com.lanlenor.pabs.fragment.AboutusFragmentProAm;
import com.lanlenor.pabs.fragment.AllEventsFragment;
import com.lanlenor.pabs.fragment.EventsFragment;
import com.lanlenor.pabs.fragment.LeagueFragment;
import com.lanlenor.pabs.fragment.OtherEventsFragment;
import com.lanlenor.pabs.fragment.SettingsFragment;
import com.lanlenor.pabs.fragment.TournamentsFragment;
import com.lanlenor.pabs.utilities.AsyncVolleyRequest;
import com.lanlenor.pabs.utilities.CompleteTaskListner;
import com.lanlenor.pabs.utilities.Config;
import com.lanlenor.pabs.utilities.ConnectionDetector;
import com.lanlenor.pabs.utilities.MyConstants;
import com.lanlenor.pabs.utilities.Utils;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends AppCompatActivity implements View.OnClickListener, CompleteTaskListner {
    private DrawerLayout drawer;
    private RelativeLayout relativeEvents, relativeSettings, relativeAboutus, relativeSignout,layout_toolbar;
    private RelativeLayout relativeLeagues, relativeTournaments, relativeOtherEvents, relativeAllEvents;
    private LeagueFragment leagueFragment;
    private TournamentsFragment tournamentsFragment;
    private OtherEventsFragment otherEventsFragment;
    private ImageView backimageView, imgHeaderView;
    private TextView toolbar_title,toolbar_title_chicago;
    private EventsFragment eventsFragment;
    private SettingsFragment settingsFragment;
    private AboutusFragmentProAm aboutusFragment;
    private AllEventsFragment allEventsFragment;

    /**
     * Reassigned by every navigation case and by onCreate; each replace begins a fresh transaction
     * rather than reusing an earlier one.
     */
    private FragmentTransaction fTransaction;
    private FragmentManager fManager;
    private TextView txtDrawerSignIn;
    private ImageView imgSignOut;
    /**
     * Two alternative drawer menus; initUI always shows the first and hides the second.
     */
    private LinearLayout layoutMenuChicago, layoutMenuProAm;
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    /**
     * Request code handed to AsyncVolleyRequest and matched in completeTask to recognise the
     * add-device reply.
     */
    public final int RESULT_ADD_DEVICE = 0;
    private PrefManager prefrence = new PrefManager(this);
    private ConnectionDetector cd = new ConnectionDetector(this);
    /**
     * Request body for the add-device call, filled as name/value pairs by addDeviceApiCall.
     */
    private List<Pair<String, String>> params = new ArrayList<>();

    /**
     * Builds the device-registration request and sends it in the background; the reply arrives
     * later in completeTask under RESULT_ADD_DEVICE.
     */
    public void addDeviceApiCall() {
        // The location is read before the connectivity check, with index 0 used as latitude and
        // index 1 as longitude.
        double[] currentLocation = Utils.getCurrentLocation(this);
        String latitude = String.valueOf(currentLocation[0]);
        String longitude = String.valueOf(currentLocation[1]);
        // With no connection nothing is sent and only a toast appears, so the stored add-device
        // flag stays unchanged and onCreate will try again on the next launch.
        if (cd.isConnectingToInternet()) {
            params.add(new Pair<>("latitude", latitude));
            params.add(new Pair<>("longitude", longitude));
            params.add(new Pair<>("deviceToken", prefrence.getFCMDeviceToken()));
            params.add(new Pair<>("deviceName", Build.MODEL));
            params.add(new Pair<>("deviceType", "android"));
            params.add(new Pair<>("userid", prefrence.getUserId()));
            params.add(new Pair<>("keychain", Utils.getDeviceUniqueId(HomeActivity.this)));
            params.add(new Pair<>("companyname", Build.BRAND));
            // Reflection: take the name of the VERSION_CODES public field whose value equals
            // SDK_INT, or an empty string when no field matches.
            params.add(new Pair<>("devicemodel", getVersionCodeName()));
            params.add(new Pair<>("osversion", String.valueOf(Build.VERSION.SDK_INT)));
            // Sent empty because this registration is not tied to any event.
            params.add(new Pair<>("eventid", ""));
            params.add(new Pair<>("devicedatetime", Utils.getCurrentDateTime()));
            params.add(new Pair<>("appid", getResources().getString(R.string.app_id)));

            new AsyncVolleyRequest(getResources().getString(R.string.please_wait), HomeActivity.this, params, HomeActivity.this, RESULT_ADD_DEVICE, 1, false).execute(Config.addDevice_url);
        } else {
            Toast.makeText(this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Walks the public fields of Build.VERSION_CODES and returns the name of the first int field
     * equal to the running SDK level, e.g. "P" when SDK_INT is 28. Non-int fields are skipped, and
     * a field that cannot be read is ignored so the loop continues. When several fields share the
     * value, the result depends on getFields order, which reflection does not guarantee.
     */
    public static String getVersionCodeName() {
        for (Field field : Build.VERSION_CODES.class.getFields()) {
            try {
                if (field.getType() == int.class && field.getInt(null) == Build.VERSION.SDK_INT) {
                    return field.getName();
                }
            } catch (IllegalAccessException e) {
            }
        }
        return "";
    }

    /**
     * Returns true only when fine location is already granted. Otherwise it asks for fine location
     * plus external storage read and write under request code 99 and returns false at once,
     * because the user's answer arrives later. A false result means not granted yet, not refused.
     */
    public boolean checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    && ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    && ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                ActivityCompat.requestPermissions(HomeActivity.this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        MY_PERMISSIONS_REQUEST_LOCATION);
            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(HomeActivity.this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        MY_PERMISSIONS_REQUEST_LOCATION);
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Receives the network reply; only the add-device code is handled here.
     */
    @Override
    public void completeTask(String result, int responseCode) {
        if (responseCode == RESULT_ADD_DEVICE) {
            try {
                Gson gson = new Gson();
                // Parses the JSON into AddDeviceBean and stores its success flag. For example, a
                // reply with success true makes getAddDevice return true, so onCreate skips
                // registration on the next launch. If parsing throws, the exception is swallowed
                // and the stored flag stays as it was.
                AddDeviceBean bean = gson.fromJson(result, AddDeviceBean.class);
                boolean responseCode1 = bean.getSuccess();
                String message = bean.getMessage();
                prefrence.setAddDevice(responseCode1);
            } catch (Exception e) {

            }

        }
    }

    /**
     * Shows a modal yes/no dialog before leaving the home screen; it is reached from onBackPressed
     * when the drawer is closed.
     */
    public void dialogExit() {
        final Dialog dialog = new Dialog(HomeActivity.this);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Replaces the transparent drawable set on the line above, so the rounded resource is the
        // background that finally applies.
        window.setBackgroundDrawableResource(R.drawable.btn_rounded_transparent);
        // The title feature must be requested before setContentView, or the dialog throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_delete_brackets);
        TextView text = (TextView) dialog.findViewById(R.id.txtDialogBrackets);
        text.setText(getResources().getString(R.string.exit_msg));

        TextView txtno = (TextView) dialog.findViewById(R.id.txtBracket_no);
        txtno.setText(getResources().getString(R.string.no));


        TextView txtyes = (TextView) dialog.findViewById(R.id.txtBracket_yes);
        txtyes.setText(getResources().getString(R.string.yes));

        // if button is clicked, close the custom dialog
        txtyes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                // Finishes this activity and then moves the whole task to the background rather
                // than only closing the screen.
                finish();
                moveTaskToBack(true);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);

            }
        });

        txtno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });
        // Back and outside touches cannot dismiss the dialog, so the user must tap yes or no.
        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * Binds the views and click listeners that onClick and onCreate depend on; it must run after
     * setContentView, or findViewById returns null and later calls fail.
     */
    public void initUI() {
        backimageView = (ImageView) findViewById(R.id.backimageView);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title_chicago = (TextView) findViewById(R.id.toolbar_title_chicago);

        backimageView.setImageResource(R.drawable.ic_action_slidemenu);
        drawer = (DrawerLayout) findViewById(R.id.drawerlayout);

        relativeEvents = (RelativeLayout) findViewById(R.id.relativeEvents);
        relativeSettings = (RelativeLayout) findViewById(R.id.relativeSettings);
        relativeAboutus = (RelativeLayout) findViewById(R.id.relativeAboutus);

        relativeSignout = (RelativeLayout) findViewById(R.id.relativeSignout);
        txtDrawerSignIn = (TextView) findViewById(R.id.txtDrawerSignIn);
        imgSignOut = (ImageView) findViewById(R.id.imgSignOut);
        layout_toolbar=(RelativeLayout)findViewById(R.id.layout_toolbar);

        // Login type 1 means signed in, so the row offers sign out; any other value shows sign in.
        // onClick checks the same flag to pick the destination.
        if (prefrence.getEventDetailMapActivityType() == 1) {
            txtDrawerSignIn.setText(getResources().getString(R.string.signout));
            imgSignOut.setImageResource(R.drawable.ic_action_signout);
        } else {
            txtDrawerSignIn.setText(getResources().getString(R.string.signin_text));
            imgSignOut.setImageResource(R.drawable.ic_action_signin);
        }

        backimageView.setOnClickListener(this);
        relativeEvents.setOnClickListener(this);
        relativeSettings.setOnClickListener(this);

        relativeAboutus.setOnClickListener(this);
        relativeSignout.setOnClickListener(this);

        //Buttons Under Events

        relativeLeagues = (RelativeLayout) findViewById(R.id.relativeLeagues);
        relativeTournaments = (RelativeLayout) findViewById(R.id.relativeTournaments);
        relativeOtherEvents = (RelativeLayout) findViewById(R.id.relativeOtherEvents);
        relativeAllEvents = (RelativeLayout) findViewById(R.id.relativeAllEvents);

        layoutMenuChicago = (LinearLayout) findViewById(R.id.layoutMenuChicago);
        layoutMenuProAm = (LinearLayout) findViewById(R.id.layoutMenuProAm);

        relativeLeagues.setOnClickListener(this);
        relativeTournaments.setOnClickListener(this);
        relativeOtherEvents.setOnClickListener(this);
        relativeAllEvents.setOnClickListener(this);


        imgHeaderView = (ImageView) findViewById(R.id.imgHeaderView);
        imgHeaderView.setOnClickListener(this);

        // The first menu is always shown at start and the second always hidden.
        layoutMenuChicago.setVisibility(View.VISIBLE);
        layoutMenuProAm.setVisibility(View.GONE);

    }

    @Override
    public void onBackPressed() {
        // The first back press only closes an open drawer; a back press with the drawer closed
        // opens the exit dialog instead of calling super, so this screen never finishes directly
        // on back.
        if (drawer.isDrawerOpen(Gravity.LEFT)) {
            drawer.closeDrawers();
        } else {
            dialogExit();
        }
    }


    /**
     * Routes every click from the toolbar, the drawer header and the drawer rows. Rows that show
     * content close the drawer, restyle the toolbar and replace the container's fragment. No
     * transaction is added to the back stack, so the back key never returns to a previous
     * fragment.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backimageView:
                Utils.hideSoftKeyboard(HomeActivity.this);
                drawer.openDrawer(Gravity.LEFT);
                break;

            case R.id.imgHeaderView:
                drawer.closeDrawers();
                break;

            case R.id.relativeEvents:
                drawer.closeDrawers();
                // Event-type screens use the status-bar colour with the plain title. About Us
                // instead uses a black bar with the second title view, so each case must set both
                // title views to keep only one visible.
                layout_toolbar.setBackgroundColor(getResources().getColor(R.color.status_bar_color));
                toolbar_title.setVisibility(View.VISIBLE);
                toolbar_title.setText(getResources().getString(R.string.events));
                toolbar_title_chicago.setVisibility(View.GONE);


                eventsFragment = new EventsFragment();
                fManager = getSupportFragmentManager();
                fTransaction = fManager.beginTransaction();
                fTransaction.replace(R.id.fragment_container, eventsFragment);
                fTransaction.commit();
                break;

            case R.id.relativeSettings:
                drawer.closeDrawers();
                layout_toolbar.setBackgroundColor(getResources().getColor(R.color.status_bar_color));
                toolbar_title.setVisibility(View.VISIBLE);
                toolbar_title.setText(getResources().getString(R.string.settings));
                toolbar_title_chicago.setVisibility(View.GONE);



                settingsFragment = new SettingsFragment();
                fManager = getSupportFragmentManager();
                fTransaction = fManager.beginTransaction();
                fTransaction.replace(R.id.fragment_container, settingsFragment);
                fTransaction.commit();
                break;

            case R.id.relativeAboutus:
                drawer.closeDrawers();
                // About Us always opens the first variant; the other about fragment is declared
                // but not created here.
                layout_toolbar.setBackgroundColor(Color.BLACK);
                toolbar_title.setVisibility(View.GONE);
                toolbar_title_chicago.setVisibility(View.VISIBLE);

                AboutusFragmentChicago chicago = new AboutusFragmentChicago();
                fManager = getSupportFragmentManager();
                fTransaction = fManager.beginTransaction();
                fTransaction.replace(R.id.fragment_container, chicago);
                fTransaction.commit();
                break;


            case R.id.relativeSignout:
                // A signed-in user (type 1) is signed out and sent to the welcome screen; a guest
                // is sent to LoginActivity.
                if (prefrence.getEventDetailMapActivityType() == 1) {
                    // The login type is reset to 0 before navigating, so a later visit to this
                    // screen shows the sign-in label.
                    prefrence.setEventDetailMapActivityType(0);
                    Bundle bundle1 = new Bundle();
                    bundle1.putString(getResources().getString(R.string.username_event), prefrence.getUserName());
                    MyApplication.setLogEvent(getResources().getString(R.string.logout), bundle1);
                    Intent intent = new Intent(HomeActivity.this, WelcomeActivity.class);
                    // Clearing top plus a new task removes this screen from the stack, and finish
                    // follows so it cannot be reached again with back.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }
                break;


            // Buttons events

            case R.id.relativeLeagues:
                drawer.closeDrawers();
                layout_toolbar.setBackgroundColor(getResources().getColor(R.color.status_bar_color));
                toolbar_title.setVisibility(View.VISIBLE);
                // Leagues, Tournaments, Other Events and All Events all keep the same "events"
                // title; only the fragment placed in the container differs.
                toolbar_title.setText(getResources().getString(R.string.events));
                toolbar_title_chicago.setVisibility(View.GONE);


                leagueFragment = new LeagueFragment();
                fManager = getSupportFragmentManager();
                fTransaction = fManager.beginTransaction();
                fTransaction.replace(R.id.fragment_container, leagueFragment);
                fTransaction.commit();
                break;

            case R.id.relativeTournaments:

                drawer.closeDrawers();
                layout_toolbar.setBackgroundColor(getResources().getColor(R.color.status_bar_color));
                toolbar_title.setVisibility(View.VISIBLE);
                toolbar_title.setText(getResources().getString(R.string.events));
                toolbar_title_chicago.setVisibility(View.GONE);


                tournamentsFragment = new TournamentsFragment();
                fManager = getSupportFragmentManager();
                fTransaction = fManager.beginTransaction();
                fTransaction.replace(R.id.fragment_container, tournamentsFragment);
                fTransaction.commit();
                break;

            case R.id.relativeOtherEvents:
                drawer.closeDrawers();
                layout_toolbar.setBackgroundColor(getResources().getColor(R.color.status_bar_color));
                toolbar_title.setVisibility(View.VISIBLE);
                toolbar_title.setText(getResources().getString(R.string.events));
                toolbar_title_chicago.setVisibility(View.GONE);


                otherEventsFragment = new OtherEventsFragment();
                fManager = getSupportFragmentManager();
                fTransaction = fManager.beginTransaction();
                fTransaction.replace(R.id.fragment_container, otherEventsFragment);
                fTransaction.commit();
                break;

            case R.id.relativeAllEvents:
                drawer.closeDrawers();
                layout_toolbar.setBackgroundColor(getResources().getColor(R.color.status_bar_color));
                toolbar_title.setVisibility(View.VISIBLE);
                toolbar_title.setText(getResources().getString(R.string.events));
                toolbar_title_chicago.setVisibility(View.GONE);


                allEventsFragment = new AllEventsFragment();
                fManager = getSupportFragmentManager();
                fTransaction = fManager.beginTransaction();
                fTransaction.replace(R.id.fragment_container, allEventsFragment);
                fTransaction.commit();
                break;


        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Colouring the status bar needs API 21 or later, and the system-bar flag must be set for
        // setStatusBarColor to take effect.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(getResources().getColor(R.color.status_bar_color));

        }
        // Must follow setContentView; the toolbar fields used just below are assigned inside
        // initUI.
        initUI();

        // Copies the saved session values into MyConstants' static fields so code elsewhere can
        // read them without preferences; they are refreshed each time this activity is created.
        MyConstants.token = prefrence.getToken();
        MyConstants.userId = prefrence.getUserId();
        MyConstants.username = prefrence.getDUsername();


        // Starts in the same state as tapping All Events in the drawer: status-bar colour, the
        // events title, and AllEventsFragment in the container.
        layout_toolbar.setBackgroundColor(getResources().getColor(R.color.status_bar_color));
        toolbar_title.setVisibility(View.VISIBLE);
        toolbar_title.setText(getResources().getString(R.string.events));
        toolbar_title_chicago.setVisibility(View.GONE);

        allEventsFragment = new AllEventsFragment();
        fManager = getSupportFragmentManager();
        fTransaction = fManager.beginTransaction();
        fTransaction.replace(R.id.fragment_container, allEventsFragment);
        fTransaction.commit();

        // Registration runs only until a successful reply is stored by completeTask; a failed or
        // unparsable reply leaves the flag false, so the call repeats on later launches.
        if (!prefrence.getAddDevice()) {
            addDeviceApiCall();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen view on every resume, including returns from other activities, not
        // only on first creation.
        String name = getResources().getString(R.string.home_screen);
        MyApplication.setScreenTracking(this, name, "HomeActivity");
    }

}
