/*
 * Plays one contest participant's video: onCreate reads the participant from the intent, binds the
 * VideoView and back label, then starts playback once the media is prepared.
 */
package com.lanlenor.pabs.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.bean.ContestParticipantModel;

/**
 * Plays one contest entry: the video of the participant sent as extra "ContestParticipant".
 */
public class VideoViewActivity extends AppCompatActivity implements View.OnClickListener {
    private VideoView vvContestVideo;
    private TextView tvVideoBack;
    private ContestParticipantModel contestParticipant;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view);
        getBundleData();
        bindWidgetReference();
        bindWidgetEvents();
        playVideo();
    }

    /**
     * Requires the ContestParticipant extra; without it contestParticipant is null and playVideo
     * fails.
     */
    private void getBundleData() {
        contestParticipant = (ContestParticipantModel) getIntent().getSerializableExtra("ContestParticipant");
    }

    private void bindWidgetReference() {
        vvContestVideo = (VideoView) findViewById(R.id.vvContestVideo);
        tvVideoBack = (TextView) findViewById(R.id.tvVideoBack);
    }

    private void bindWidgetEvents() {
        tvVideoBack.setOnClickListener(this);
    }

    /**
     * Sets the URI first and calls start only in onPrepared, once the VideoView has prepared the
     * media.
     */
    private void playVideo() {
        vvContestVideo.setVideoURI(Uri.parse(contestParticipant.getVideo()));
        vvContestVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                vvContestVideo.start();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Goes through onBackPressed so the back label and the system back key share the same
            // exit transition.
            case R.id.tvVideoBack:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
    }
}
