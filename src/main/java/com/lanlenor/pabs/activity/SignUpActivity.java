/*
 * Checks the five required fields, packs all eight into POST parameters and sends them through
 * AsyncVolleyRequest; the reply comes back to completeTask tagged RESULT_SIGNUP. On success the
 * returned user is stored, HomeActivity opens and this screen closes. On failure the server's
 * message or a generic error is shown, and the form stays filled for another try.
 */
package com.lanlenor.pabs.activity;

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
import com.lanlenor.pabs.bean.UserMainObjectBean;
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
 * Sign-up screen, started by the welcome screen and the sign-in screen. It creates the account
 * and, as the server answers a new account with its session, signs the user in the same way
 * LoginActivity does and opens HomeActivity.
 */
public class SignUpActivity extends AppCompatActivity implements View.OnClickListener, CompleteTaskListner {

    /**
     * Task code passed to AsyncVolleyRequest and returned in completeTask.
     */
    public final int RESULT_SIGNUP = 0;
    private ImageView backimageView;
    private TextView toolbar_title;
    private EditText etSignUpFirstName, etSignUpLastName, etSignUpUsername, etSignUpEmail, etSignUpPassword;
    private EditText etSignUpCity, etSignUpState, etSignUpCountry;
    private Button btnSignUp;
    /**
     * Checked before every request; with no connection nothing is sent and a toast says so.
     */
    ConnectionDetector connectionDetector = new ConnectionDetector(this);
    /**
     * Reused across taps, so it is cleared before each request is built.
     */
    List<Pair<String, String>> requestParams = new ArrayList<>();

    /**
     * A taken user name or email comes back as success false with the server's message.
     */
    @Override
    public void completeTask(String result, int type) {
        // Only one request code exists here; any other code matches no case and is ignored.
        switch (type) {
            case RESULT_SIGNUP:
                try {
                    // Gson returns null for an empty reply, and the getSuccess call then throws
                    // the NullPointerException caught below.
                    UserMainObjectBean bean = new Gson().fromJson(result, UserMainObjectBean.class);
                    if (bean.getSuccess()) {
                        // Runs before HomeActivity is started, so the stored sign-in is in place
                        // when that screen opens.
                        LoginActivity.storeSignedInUser(this, bean.getData());
                        Toast.makeText(this, bean.getMessage(), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(SignUpActivity.this, HomeActivity.class);
                        // With CLEAR_TOP, if HomeActivity is already in the task, the screens
                        // above it are closed instead of a second copy being stacked; the finish
                        // below also removes this screen.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                        // Forward slide, the opposite of the slide_in_left pair used when going
                        // back.
                        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    } else {
                        // Failure messages, such as a taken user name or email, stay up for the
                        // long duration.
                        Toast.makeText(this, bean.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } catch (JsonSyntaxException | NullPointerException e) {
                    // Both a malformed reply and a missing field end here with the generic
                    // message; the form keeps its input.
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
        toolbar_title.setText(getResources().getString(R.string.user_sign_up));
        etSignUpFirstName = (EditText) findViewById(R.id.etSignUpFirstName);
        etSignUpLastName = (EditText) findViewById(R.id.etSignUpLastName);
        etSignUpUsername = (EditText) findViewById(R.id.etSignUpUsername);
        etSignUpEmail = (EditText) findViewById(R.id.etSignUpEmail);
        etSignUpPassword = (EditText) findViewById(R.id.etSignUpPassword);
        etSignUpCity = (EditText) findViewById(R.id.etSignUpCity);
        etSignUpState = (EditText) findViewById(R.id.etSignUpState);
        etSignUpCountry = (EditText) findViewById(R.id.etSignUpCountry);
        btnSignUp = (Button) findViewById(R.id.btnSignUp);

        backimageView.setOnClickListener(this);
        btnSignUp.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backimageView:
                final Animation animation = AnimationUtils.loadAnimation(this, R.anim.alpha);
                backimageView.startAnimation(animation);
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
                break;

            case R.id.btnSignUp:
                String fname = etSignUpFirstName.getText().toString().trim();
                String lname = etSignUpLastName.getText().toString().trim();
                String username = etSignUpUsername.getText().toString().trim();
                String email = etSignUpEmail.getText().toString().trim();
                // The password is not trimmed, so leading or trailing spaces are sent as typed,
                // and a password of only spaces passes the empty check.
                String password = etSignUpPassword.getText().toString();
                // City, state and country may stay empty.
                if (TextUtils.isEmpty(fname) || TextUtils.isEmpty(lname) || TextUtils.isEmpty(username)
                        || TextUtils.isEmpty(email) || TextUtils.isEmpty(password)) {
                    // Shown when any required field is empty; no request is sent.
                    Toast.makeText(this, getResources().getString(R.string.user_sign_up_required_fields), Toast.LENGTH_SHORT).show();
                } else if (connectionDetector.isConnectingToInternet()) {
                    KeyBoardUtils.hideKeyboard(this);
                    requestParams.clear();
                    requestParams.add(new Pair<String, String>("fname", fname));
                    requestParams.add(new Pair<String, String>("lname", lname));
                    requestParams.add(new Pair<String, String>("username", username));
                    requestParams.add(new Pair<String, String>("email", email));
                    requestParams.add(new Pair<String, String>("password", password));
                    // Optional fields are sent as empty strings rather than left out.
                    requestParams.add(new Pair<String, String>("city", etSignUpCity.getText().toString().trim()));
                    requestParams.add(new Pair<String, String>("state", etSignUpState.getText().toString().trim()));
                    requestParams.add(new Pair<String, String>("country", etSignUpCountry.getText().toString().trim()));
                    // RESULT_SIGNUP comes back as completeTask's type, and the 1 is Volley's
                    // Request.Method.POST, which the other screens name explicitly.
                    new AsyncVolleyRequest(getResources().getString(R.string.please_wait), this,
                            requestParams, this, RESULT_SIGNUP, 1, false).execute(Config.signup_url);
                } else {
                    Toast.makeText(this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initUI, whose findViewById calls would otherwise return
        // null.
        setContentView(R.layout.activity_sign_up);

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
        // getSimpleName yields "SignUpActivity", so the logged class name follows any rename of
        // the class.
        MyApplication.setScreenTracking(this, getResources().getString(R.string.sign_up_screen), SignUpActivity.class.getSimpleName());
    }
}
