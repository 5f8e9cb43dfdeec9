package com.lanlenor.pabs.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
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
import com.lanlenor.pabs.fragment.FragmentScoreBoardOverAllStandings;
import com.lanlenor.pabs.fragment.FragmentScoreBoardPoolPlay;

/**
 * One division's scoreboard, opened from DivisionsTeamsFragment. Two tabs, pool play
 * (FragmentScoreBoardPoolPlay) and overall standings (FragmentScoreBoardOverAllStandings), share
 * one container. Both fragments read their values (EVENT_ID, EVENT_NAME, EVENT_SPOTID,
 * DIVISION_ID, DIVISION_NAME, EVENT_SCORE_TYPE) from this activity's intent and take over the
 * scoreboard_refresh icon of this layout, so only one of them is attached at a time. A division
 * whose DIVISION_HASPOOL is "0" has no pools: the tab bar is hidden and only the overall standings
 * are shown.
 */
public class ScoreBoardActivity extends AppCompatActivity implements View.OnClickListener,
        TabLayout.OnTabSelectedListener {

    private ImageView scoreboard_backimageView;
    private TextView scoreboard_title;
    private TabLayout tablayout_scoreboard;
    private FragmentManager fManager;
    private FragmentTransaction fTransaction;
    FragmentScoreBoardPoolPlay poolPlayFragment;
    FragmentScoreBoardOverAllStandings overAllStandingsFragment;
    /**
     * hasPool is null when the starter sends no DIVISION_HASPOOL, as for
     * ScoreBoardBeachSoccerActivity. "0".equals(null) is false, so that case shows both tabs.
     */
    String divisionName, hasPool;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_board);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.status_bar_color));
        }
        initUI();

        divisionName = getIntent().getStringExtra("DIVISION_NAME");
        hasPool = getIntent().getStringExtra("DIVISION_HASPOOL");
        scoreboard_title.setText(divisionName);

        // "0" means the division has no pools, so there is nothing for the pool-play tab to show.
        if ("0".equals(hasPool)) {
            tablayout_scoreboard.setVisibility(View.GONE);
            // The hidden tab bar still has tab 0 selected, unseen. Position 1 places the overall
            // standings directly.
            setScoreBoardTab(1);
        } else {
            tablayout_scoreboard.setVisibility(View.VISIBLE);
            // Matches tab 0, which initUI has already selected, so the shown tab and fragment
            // agree.
            setScoreBoardTab(0);
        }
    }

    public void initUI() {
        scoreboard_backimageView = (ImageView) findViewById(R.id.scoreboard_backimageView);
        scoreboard_title = (TextView) findViewById(R.id.scoreboard_title);
        tablayout_scoreboard = (TabLayout) findViewById(R.id.tablayout_scoreboard);

        scoreboard_backimageView.setOnClickListener(this);

        // The order of these addTab calls fixes the positions setScoreBoardTab expects: pool play
        // is 0 and overall standings is 1.
        tablayout_scoreboard.addTab(tablayout_scoreboard.newTab().setText(getResources().getString(R.string.pool_play)));
        tablayout_scoreboard.addTab(tablayout_scoreboard.newTab().setText(getResources().getString(R.string.overall_standings)));
        tablayout_scoreboard.setTabTextColors(getResources().getColor(R.color.black_color), getResources().getColor(R.color.status_bar_color));
        // Tab 0 is selected before the listener is added, so this selection does not trigger
        // onTabSelected; onCreate places the first fragment itself.
        tablayout_scoreboard.getTabAt(0).select();
        tablayout_scoreboard.addOnTabSelectedListener(this);
    }

    /**
     * Places the fragment of the given tab in the container: 0 pool play, 1 overall standings.
     * replace drops the other one, so the refresh icon always belongs to the fragment shown.
     */
    public void setScoreBoardTab(int tabPosition) {
        // Every call builds a new fragment, so switching back to a tab loads its data again.
        // onTabReselected is empty, so tapping the tab already shown loads nothing.
        fManager = getSupportFragmentManager();
        fTransaction = fManager.beginTransaction();
        if (tabPosition == 0) {
            poolPlayFragment = new FragmentScoreBoardPoolPlay();
            fTransaction.replace(R.id.scoreboard_container, poolPlayFragment);
        } else {
            overAllStandingsFragment = new FragmentScoreBoardOverAllStandings();
            fTransaction.replace(R.id.scoreboard_container, overAllStandingsFragment);
        }
        // commit is asynchronous. Quick tab switches queue several replaces, and the last
        // committed one stays. onCreate runs again on recreation and replaces the restored
        // fragment.
        fTransaction.commit();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        setScoreBoardTab(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onBackPressed() {
        finish();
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
