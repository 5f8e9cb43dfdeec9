package com.lanlenor.pabs.activity;

import android.content.Context;
import android.content.Intent;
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
import com.lanlenor.pabs.utilities.MyConstants;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

/**
 * Sign-in screen, started without extras. The welcome screen, the home drawer, the single-league
 * event screen's sign-in rows and both HTTP helpers (on a 401) start it with NEW_TASK and
 * CLEAR_TOP: they finish themselves first, are the welcome screen (whose other way in also leads
 * to HomeActivity) or failed to load, so a successful sign-in opens HomeActivity, which builds
 * its screens with the signed-in flag set. The sign-in prompt (Utils.dialogLogIn) starts it
 * without flags over the screen that needs a signed-in user; that screen is returned to.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener, CompleteTaskListner {

    /**
     * Task code passed to AsyncVolleyRequest and returned in completeTask.
     */
    public final int RESULT_LOGIN = 0;
    private ImageView backimageView;
    private TextView toolbar_title, txtLoginSignUp;
    private EditText etLoginUsername, etLoginPassword;
    private Button btnLogin;
    ConnectionDetector connectionDetector = new ConnectionDetector(this);
    List<Pair<String, String>> requestParams = new ArrayList<>();

    /**
     * Stores what the rest of the app reads about the signed-in user: the session token, the
     * user id and user name (the name is kept in both of PrefManager's user name files, one read
     * for analytics, the other for the referee and scorekeeper schedules), the profile fields,
     * the signed-in flag (ACTIVITYTYPE 1) and the static session copies in MyConstants.
     * SignUpActivity signs the new user in through this too.
     */
    public static void storeSignedInUser(Context context, UserData user) {
        PrefManager prefManager = new PrefManager(context);
        prefManager.setToken(user.getToken());
        prefManager.setUserId(user.getId());
        prefManager.setUserName(user.getUsername());
        prefManager.setDUsername(user.getUsername());
        prefManager.setfname(user.getFname());
        prefManager.setlname(user.getLname());
        prefManager.setemail(user.getEmail());
        prefManager.setUserCity(user.getCity());
        prefManager.setUserState(user.getState());
        prefManager.setUserCountry(user.getCountry());
        // 1 is the value the other screens read as signed in, e.g. FavouritesActivity loads the
        // list only on 1.
        prefManager.setEventDetailMapActivityType(1);

        // These static copies are lost when the process ends; the preferences above keep the
        // session across restarts.
        MyConstants.token = user.getToken();
        MyConstants.userId = user.getId();
        MyConstants.username = user.getUsername();
    }

    /**
     * Called back by AsyncVolleyRequest. A wrong user name or password comes back as success
     * false with the server's message, which is shown as it is.
     */
    @Override
    public void completeTask(String result, int type) {
        switch (type) {
            case RESULT_LOGIN:
                try {
                    UserMainObjectBean bean = new Gson().fromJson(result, UserMainObjectBean.class);
                    if (bean.getSuccess()) {
                        storeSignedInUser(this, bean.getData());
                        // Any starter that sets NEW_TASK gets HomeActivity on success, and any
                        // starter without it is finished back to; a new caller must choose its
                        // flags by this rule.
                        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) == 0) {
                            // Opened by the sign-in prompt over the screen that asked for it.
                            finish();
                            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
                        } else {
                            Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
                            // CLEAR_TOP without SINGLE_TOP recreates a HomeActivity already in the
                            // task, so it is rebuilt with the signed-in flag set.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                        }
                    } else {
                        Toast.makeText(this, bean.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } catch (JsonSyntaxException | NullPointerException e) {
                    e.printStackTrace();
                    Toast.makeText(this, getResources().getString(R.string.something_went_wrong_try_again), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    public void initUI() {
        backimageView = (ImageView) findViewById(R.id.backimageView);
        backimageView.setImageResource(R.drawable.ic_action_back);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText(getResources().getString(R.string.sign_in));
        etLoginUsername = (EditText) findViewById(R.id.etLoginUsername);
        etLoginPassword = (EditText) findViewById(R.id.etLoginPassword);
        btnLogin = (Button) findViewById(R.id.btnLogin);
        txtLoginSignUp = (TextView) findViewById(R.id.txtLoginSignUp);

        backimageView.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        txtLoginSignUp.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backimageView:
                final Animation animation = AnimationUtils.loadAnimation(this, R.anim.alpha);
                backimageView.startAnimation(animation);
                // Nothing is stored, so the calling screen stays signed out.
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
                break;

            case R.id.btnLogin:
                // The field takes a user name or an email; the server accepts either as username.
                String username = etLoginUsername.getText().toString().trim();
                // Unlike the user name, the password is not trimmed; its spaces are sent as typed.
                String password = etLoginPassword.getText().toString();
                if (TextUtils.isEmpty(username)) {
                    Toast.makeText(this, getResources().getString(R.string.user_enter_username_or_email), Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(password)) {
                    Toast.makeText(this, getResources().getString(R.string.user_enter_password), Toast.LENGTH_SHORT).show();
                } else if (connectionDetector.isConnectingToInternet()) {
                    KeyBoardUtils.hideKeyboard(this);
                    // Cleared on every tap, so a second attempt does not send the pairs twice.
                    requestParams.clear();
                    requestParams.add(new Pair<String, String>("username", username));
                    requestParams.add(new Pair<String, String>("password", password));
                    new AsyncVolleyRequest(getResources().getString(R.string.please_wait), this,
                            requestParams, this, RESULT_LOGIN, 1, false).execute(Config.login_url);
                } else {
                    Toast.makeText(this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.txtLoginSignUp:
                Intent intent = new Intent(LoginActivity.this, SignUpActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // This screen finishes, so leaving sign-up does not come back to it.
                finish();
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Colored status bar
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status_bar_color));
        }

        initUI();
    }

    @Override
    public void onResume() {
        super.onResume();
        MyApplication.setScreenTracking(this, getResources().getString(R.string.login_screen), LoginActivity.class.getSimpleName());
    }
}
