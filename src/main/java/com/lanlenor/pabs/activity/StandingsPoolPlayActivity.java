/*
 * Reads four extras from the launching intent, copies them into the fragment's arguments and
 * places FragmentStandingBracketPlay in the container once, in onCreate. After that, the activity
 * only handles the back arrow and the back key.
 */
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
import com.lanlenor.pabs.fragment.FragmentStandingBracketPlay;

/**
 * Standings of one bracket, opened by a row tap in StandingsBracketListFragment with EVENT_ID,
 * EVENT_SPOTID, BRACKET_ID and EVENT_SCORE_TYPE. The list is FragmentStandingBracketPlay, which
 * posts its id as "divisionid" to the standings endpoint and takes over this layout's
 * scoreboard_refresh icon; the bracket id is handed to it as DIVISION_ID.
 */
public class StandingsPoolPlayActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView scoreboard_backimageView;
    private TextView scoreboard_title;
    private FragmentManager fManager;
    private FragmentTransaction fTransaction;
    FragmentStandingBracketPlay bracketPlayFragment;
    /**
     * Any extra missing from the intent stays null and is passed on to the fragment as null.
     */
    String eventId, spotId, bracketId, scoreType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_standings_pool_play);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.status_bar_color));
        }
        initUI();

        // Read after initUI but before the fragment is created, so its arguments are complete when
        // it is built.
        eventId = getIntent().getStringExtra("EVENT_ID");
        spotId = getIntent().getStringExtra("EVENT_SPOTID");
        bracketId = getIntent().getStringExtra("BRACKET_ID");
        scoreType = getIntent().getStringExtra("EVENT_SCORE_TYPE");

        Bundle bundle = new Bundle();
        bundle.putString("EVENT_ID", eventId);
        bundle.putString("EVENT_SPOTID", spotId);
        bundle.putString("DIVISION_ID", bracketId);
        // EVENT_NAME is not forwarded, unlike in PlayOffActivity, because this launch carries
        // none.
        bundle.putString("EVENT_SCORE_TYPE", scoreType);
        bracketPlayFragment = new FragmentStandingBracketPlay();
        bracketPlayFragment.setArguments(bundle);
        fManager = getSupportFragmentManager();
        fTransaction = fManager.beginTransaction();
        // replace rather than add: when the activity is recreated, onCreate runs again and the
        // fragment restored into the container is swapped for this new one instead of a second one
        // being stacked on top.
        fTransaction.replace(R.id.standings_poolplay_container, bracketPlayFragment);
        fTransaction.commit();
    }

    public void initUI() {
        scoreboard_backimageView = (ImageView) findViewById(R.id.scoreboard_backimageView);
        scoreboard_title = (TextView) findViewById(R.id.scoreboard_title);
        // The title is the fixed standings string; the bracket's name is not among the extras
        // read.
        scoreboard_title.setText(getResources().getString(R.string.standings));
        scoreboard_backimageView.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        finish();
        // Same slide-out as the back arrow, so both ways of leaving look alike.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
    }

    @Override
    public void onClick(View view) {
        // Loaded on every click; only the back arrow id is acted on.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.alpha);
        if (view.getId() == R.id.scoreboard_backimageView) {
            // The fade is started on the arrow just before finish closes the screen.
            scoreboard_backimageView.startAnimation(animation);
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
        }
    }
}
