/*
 * Lets the user edit the profile values kept in PrefManager and push them to the server. initUI
 * fills the form from PrefManager, and the Save branch of onClick checks the three required fields
 * and the connection before posting the token and six trimmed values through AsyncVolleyRequest.
 * The reply comes back to completeTask. PrefManager is rewritten only when that reply reports
 * success, so a rejected or unreadable reply leaves both the stored profile and the typed text as
 * they were.
 */
package com.lanlenor.pabs.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.bean.UserData;
import com.lanlenor.pabs.bean.UserMainObjectBean;
import com.lanlenor.pabs.database.PrefManager;
import com.lanlenor.pabs.utilities.AsyncVolleyRequest;
import com.lanlenor.pabs.utilities.CompleteTaskListner;
import com.lanlenor.pabs.utilities.Config;
import com.lanlenor.pabs.utilities.ConnectionDetector;
import com.lanlenor.pabs.utilities.KeyBoardUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

/**
 * Profile screen, started without extras from the settings screens' profile row, which is shown
 * only to a signed-in user. It shows the profile stored at sign-in, sends the edits with the
 * session token and, once the server accepts them, stores what it answers. An unknown token
 * gets a 401, which AsyncVolleyRequest turns into a new sign-in.
 */
public class UpdateProfileActivity extends AppCompatActivity implements View.OnClickListener, CompleteTaskListner {

    /**
     * Task code passed to AsyncVolleyRequest and returned in completeTask.
     */
    public final int RESULT_UPDATE_PROFILE = 0;
    private ImageView backimageView;
    private TextView toolbar_title, txtProfileUsername;
    private EditText etProfileFirstName, etProfileLastName, etProfileEmail;
    private EditText etProfileCity, etProfileState, etProfileCountry;
    private Button btnProfileSave;
    /**
     * Created with the activity at construction time; it is asked about connectivity only when
     * Save is tapped.
     */
    ConnectionDetector connectionDetector = new ConnectionDetector(this);
    /**
     * Reused by every save and cleared first, so a second tap sends seven pairs again rather than
     * fourteen.
     */
    List<Pair<String, String>> requestParams = new ArrayList<>();
    /**
     * Supplies the values shown in the form and the token sent with each save; completeTask
     * updates it only after the server accepts a change.
     */
    private PrefManager prefrence;

    /**
     * The PrefManager only keeps the context here; it is read from onCreate on.
     */
    public UpdateProfileActivity() {
        prefrence = new PrefManager(this);
    }

    /**
     * Handles the reply to the save request. The server's message is shown whether or not the save
     * succeeded. On success, the six profile values from the reply, not the typed text, are
     * written to PrefManager and the screen closes with the slide transition. On failure the
     * screen stays open with the user's edits.
     */
    @Override
    public void completeTask(String result, int type) {
        switch (type) {
            case RESULT_UPDATE_PROFILE:
                try {
                    // Gson returns null for an empty reply, so bean.getMessage() then throws
                    // NullPointerException and the catch shows the generic error instead.
                    UserMainObjectBean bean = new Gson().fromJson(result, UserMainObjectBean.class);
                    Toast.makeText(this, bean.getMessage(), Toast.LENGTH_SHORT).show();
                    if (bean.getSuccess()) {
                        // A successful reply without data makes user null. The next line then
                        // throws after the message toast, nothing is stored, and the generic error
                        // follows.
                        UserData user = bean.getData();
                        prefrence.setfname(user.getFname());
                        prefrence.setlname(user.getLname());
                        prefrence.setemail(user.getEmail());
                        prefrence.setUserCity(user.getCity());
                        prefrence.setUserState(user.getState());
                        prefrence.setUserCountry(user.getCountry());
                        // The username and token are left as they were; only the six profile
                        // fields are replaced.
                        finish();
                        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
                    }
                } catch (JsonSyntaxException | NullPointerException e) {
                    e.printStackTrace();
                    Toast.makeText(this, getResources().getString(R.string.something_went_wrong_try_again), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Must run after setContentView. It binds the views, fills each field from PrefManager and
     * sends both click targets to onClick.
     */
    public void initUI() {
        backimageView = (ImageView) findViewById(R.id.backimageView);
        backimageView.setImageResource(R.drawable.ic_action_back);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText(getResources().getString(R.string.user_update_profile));
        txtProfileUsername = (TextView) findViewById(R.id.txtProfileUsername);
        etProfileFirstName = (EditText) findViewById(R.id.etProfileFirstName);
        etProfileLastName = (EditText) findViewById(R.id.etProfileLastName);
        etProfileEmail = (EditText) findViewById(R.id.etProfileEmail);
        etProfileCity = (EditText) findViewById(R.id.etProfileCity);
        etProfileState = (EditText) findViewById(R.id.etProfileState);
        etProfileCountry = (EditText) findViewById(R.id.etProfileCountry);
        btnProfileSave = (Button) findViewById(R.id.btnProfileSave);

        // The username is only displayed and is never part of the update request.
        txtProfileUsername.setText(prefrence.getDUsername());
        etProfileFirstName.setText(prefrence.getfname());
        etProfileLastName.setText(prefrence.getlname());
        etProfileEmail.setText(prefrence.getemail());
        etProfileCity.setText(prefrence.getUserCity());
        etProfileState.setText(prefrence.getUserState());
        etProfileCountry.setText(prefrence.getUserCountry());

        backimageView.setOnClickListener(this);
        btnProfileSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Starts the fade and finishes at once, so any unsaved edits are dropped.
            case R.id.backimageView:
                final Animation animation = AnimationUtils.loadAnimation(this, R.anim.alpha);
                backimageView.startAnimation(animation);
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
                break;

            case R.id.btnProfileSave:
                // Values are trimmed before both the check and the request, so a name of only
                // spaces counts as empty.
                String fname = etProfileFirstName.getText().toString().trim();
                String lname = etProfileLastName.getText().toString().trim();
                String email = etProfileEmail.getText().toString().trim();
                // City, state and country may stay empty.
                if (TextUtils.isEmpty(fname) || TextUtils.isEmpty(lname) || TextUtils.isEmpty(email)) {
                    Toast.makeText(this, getResources().getString(R.string.user_profile_required_fields), Toast.LENGTH_SHORT).show();
                } else if (connectionDetector.isConnectingToInternet()) {
                    // The keyboard is hidden only when the request is about to go out.
                    KeyBoardUtils.hideKeyboard(this);
                    requestParams.clear();
                    // The token is read from PrefManager at tap time and sent first. The trimmed
                    // text follows, and city, state and country may be empty strings.
                    requestParams.add(new Pair<String, String>("token", prefrence.getToken()));
                    requestParams.add(new Pair<String, String>("fname", fname));
                    requestParams.add(new Pair<String, String>("lname", lname));
                    requestParams.add(new Pair<String, String>("email", email));
                    requestParams.add(new Pair<String, String>("city", etProfileCity.getText().toString().trim()));
                    requestParams.add(new Pair<String, String>("state", etProfileState.getText().toString().trim()));
                    requestParams.add(new Pair<String, String>("country", etProfileCountry.getText().toString().trim()));
                    // The reply comes back to completeTask with RESULT_UPDATE_PROFILE as its type.
                    new AsyncVolleyRequest(getResources().getString(R.string.please_wait), this,
                            requestParams, this, RESULT_UPDATE_PROFILE, 1, false).execute(Config.updateProfile_url);
                } else {
                    // No connection: nothing is sent and the form keeps its text.
                    Toast.makeText(this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_profile);

        // setStatusBarColor exists from Lollipop on, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is
        // needed for the window to paint that color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Colored status bar
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status_bar_color));
        }

        // Called after setContentView so that findViewById can see the layout's views.
        initUI();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, passing the screen label and the class name.
        MyApplication.setScreenTracking(this, getResources().getString(R.string.update_profile_screen), UpdateProfileActivity.class.getSimpleName());
    }
}
