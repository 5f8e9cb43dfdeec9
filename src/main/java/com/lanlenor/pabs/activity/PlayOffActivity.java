package com.lanlenor.pabs.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.fragment.PlayOffFragment;

/**
 * The play-off screen started by the "Play-offs" button of the ScheduleScore*Fragment family. It
 * is a title bar with a back arrow around PlayOffFragment, which gets the four launch extras as its
 * arguments (EVENT_ID, EVENT_NAME, EVENT_SPOTID, EVENT_SCORE_TYPE) and writes the title into this
 * layout's eventTitle.
 */
public class PlayOffActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView scoreboard_backimageView;
    private TextView eventTitle;
    private FragmentManager fManager;
    private FragmentTransaction fTransaction;
    PlayOffFragment playOffFragment;
    String eventId, eventName, spotId, scoreType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_off);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.status_bar_color));
        }
        // The play_offs text set here is only the starting title. PlayOffFragment later writes its
        // own into eventTitle.
        initUI();

        // A missing extra is null and is passed on to the fragment as null.
        eventId = getIntent().getStringExtra("EVENT_ID");
        eventName = getIntent().getStringExtra("EVENT_NAME");
        spotId = getIntent().getStringExtra("EVENT_SPOTID");
        scoreType = getIntent().getStringExtra("EVENT_SCORE_TYPE");

        // PlayOffFragment looks up eventTitle in this activity's layout, so the content view has
        // to be set before the fragment's view is created (the commit runs after onCreate).
        Bundle bundle = new Bundle();
        bundle.putString("EVENT_ID", eventId);
        bundle.putString("EVENT_NAME", eventName);
        bundle.putString("EVENT_SPOTID", spotId);
        bundle.putString("EVENT_SCORE_TYPE", scoreType);
        playOffFragment = new PlayOffFragment();
        playOffFragment.setArguments(bundle);
        fManager = getSupportFragmentManager();
        fTransaction = fManager.beginTransaction();
        // This runs on every onCreate, also when the activity is recreated. A restored
        // PlayOffFragment is then replaced by a new one built from the same intent extras.
        fTransaction.replace(R.id.playoff_container, playOffFragment);
        fTransaction.commit();
    }

    public void initUI() {
        scoreboard_backimageView = (ImageView) findViewById(R.id.scoreboard_backimageView);
        eventTitle = (TextView) findViewById(R.id.eventTitle);
        eventTitle.setText(getResources().getString(R.string.play_offs));
        scoreboard_backimageView.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        finish();
        // Called right after finish, so leaving by back slides out with the same animation as the
        // back arrow.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
    }

    @Override
    public void onClick(View view) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.alpha);
        if (view.getId() == R.id.scoreboard_backimageView) {
            scoreboard_backimageView.startAnimation(animation);
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
        }
    }
}
