/*
 * Shows an event's contests, their submitted videos and, for an ended contest, its winner, and
 * lets the user record a short AR video with a rotating textured shape and submit it as a new
 * entry. onCreate checks AR support, reads the event id and requests the contests through
 * CallRequest. Replies arrive at onTaskCompleted, which fills contestsList or
 * contestParticipantList and switches the visible panel. For a recording, create3DShapesAndDisplay
 * builds renderables asynchronously and raises isShapeCreated, which onSceneUpdate consumes on a
 * tracked frame to anchor the shape ahead of the camera. A six-second timer stops the recorder,
 * the file is uploaded to Cloudinary on an AsyncTask, and its URL is then posted as a participant;
 * contestPosition is the shared index that most of these steps read.
 */
package com.lanlenor.pabs.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.CamcorderProfile;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.lanlenor.eventmapwizard.ar.RotatingNode;
import com.lanlenor.pabs.R;
import com.lanlenor.pabs.adapter.ContestParticipantAdapter;
import com.lanlenor.pabs.adapter.ContestsListAdapter;
import com.lanlenor.pabs.ar.VideoRecorder;
import com.lanlenor.pabs.bean.ContestListModel;
import com.lanlenor.pabs.bean.ContestParticipantModel;
import com.lanlenor.pabs.database.PrefManager;
import com.lanlenor.pabs.fragment.WritingArFragment;
import com.lanlenor.pabs.utilities.Constant;
import com.lanlenor.pabs.utilities.JustifyTextView;
import com.lanlenor.pabs.utilities.MyConstants;
import com.lanlenor.pabs.utilities.Utils;
import com.lanlenor.pabs.ws.AsyncTaskListener;
import com.lanlenor.pabs.ws.CallRequest;
import com.lanlenor.pabs.ws.MyURLs;
import com.bumptech.glide.Glide;
import com.cloudinary.Cloudinary;
import com.cloudinary.utils.ObjectUtils;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.ar.core.Anchor;
import com.google.ar.core.Frame;
import com.google.ar.core.Pose;
import com.google.ar.core.TrackingState;
import com.google.ar.sceneform.AnchorNode;
import com.google.ar.sceneform.FrameTime;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.MaterialFactory;
import com.google.ar.sceneform.rendering.ModelRenderable;
import com.google.ar.sceneform.rendering.ShapeFactory;
import com.google.ar.sceneform.rendering.Texture;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the listener for its own network requests, for both list adapters and for every
 * clickable widget, so all callbacks funnel into the methods below.
 */
public class ContestsListActivity extends AppCompatActivity implements AsyncTaskListener, ContestsListAdapter.OnItemClickListener, View.OnClickListener, ContestParticipantAdapter.OnItemClickListener {
    private static final String TAG = ContestsListActivity.class.getSimpleName();
    /**
     * Compared with the device's OpenGL ES version string after parsing it as a double in
     * checkIsSupportedDeviceOrFinish.
     */
    private static final double MIN_OPENGL_VERSION = 3.0;
    private VideoView vvRecordedVideo;
    private Texture.Sampler sampler;
    /**
     * videoPath is set when a recording stops and read by playback and the upload task; eventId
     * comes from the launching intent and may stay null if no extras were passed.
     */
    private String videoPath, eventId;
    private ArrayList<ContestListModel> contestsList = new ArrayList<>();
    private ArrayList<ContestParticipantModel> contestParticipantList = new ArrayList<>();
    /**
     * contestPosition indexes contestsList for the contest currently opened; winnerPosition
     * indexes contestParticipantList and is -1 when no winner row is known.
     */
    private int contestPosition, winnerPosition;
    private LinearLayout llContestParticipants, llWinner, llContestList;
    private TextView tvContestName, tvBack, tvUpload
            , tvTryAgain, tvGalleryEmpty, tvCreateAnotherEntry, tvWinnerName;
    private JustifyTextView tvContestDescription;
    private ImageView ivPlay, ivBackVideos, ivBack, ivUpload, ivRecord;
    private RoundedImageView ivContestImage, ivWinnerImage;
    private RelativeLayout rlParticipateNow, rlRecorder;
    private RecyclerView rvContests;
    private RecyclerView rvContestParticipants;
    private ContestsListAdapter contestsListAdapter;
    private ContestParticipantAdapter contestParticipantAdapter;
    private DonutProgress progressBar;
    /**
     * Counts timer ticks during a recording and drives the donut progress, whose max is 6; it is
     * reset to 0 whenever recording stops.
     */
    private int counter = 0;
    private CountDownTimer countDownTimer;
    private AnchorNode anchorNode;
    private RotatingNode rotatingNode;
    /**
     * Set once the renderables exist and cleared by onSceneUpdate when it places them, so each
     * call to create3DShapesAndDisplay yields at most one anchored shape.
     */
    private boolean isShapeCreated = false;
    private ModelRenderable cubeRenderable;
    private ModelRenderable sphereRenderable;
    private ModelRenderable signBoardRenderable;
    private PrefManager preference;
    private VideoRecorder videoRecorder;
    /**
     * True while a finished recording is on screen awaiting upload; the back and try-again handler
     * uses it to choose between re-recording and leaving the recorder.
     */
    private boolean isVideoRecorded = false;
    /**
     * Set when a contest is opened so the next participants reply can show the general-info dialog
     * once; that reply clears it.
     */
    private boolean onContestClick = false;
    private WritingArFragment arFragment;
    /**
     * Set when the server refuses a new entry; the message dialog then hides the
     * create-another-entry option. Opening a contest clears it.
     */
    private boolean reachedVideoRecordingMaxLimit = false;
    /**
     * A second preference helper, built at field initialisation; only the create-entry click reads
     * it, to decide whether recording is allowed.
     */
    private PrefManager prefrence=new PrefManager(ContestsListActivity.this);

    /**
     * Must run after bindWidgetReference, since every listener target is looked up there.
     */
    private void bindWidgetEvents() {
        tvBack.setOnClickListener(this);
        ivBackVideos.setOnClickListener(this);
        ivPlay.setOnClickListener(this);
        tvCreateAnotherEntry.setOnClickListener(this);
        progressBar.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        ivUpload.setOnClickListener(this);
        tvUpload.setOnClickListener(this);
        tvTryAgain.setOnClickListener(this);
        // A max of 6 makes the donut fill by one step per second of the six-second recording
        // timer.
        progressBar.setMax(6);
    }

    /**
     * Needs setContentView to have run first; tvBack and ivBack resolve through a different R
     * class than the other views.
     */
    private void bindWidgetReference() {
        // The AR fragment is declared in the layout, so it exists once setContentView returns and
        // is looked up rather than created.
        arFragment =
                (WritingArFragment) getSupportFragmentManager().findFragmentById(R.id.ux_fragment);
        rvContests = findViewById(R.id.rvContests);
        rvContestParticipants = findViewById(R.id.rvContestParticipants);
        tvBack = findViewById(com.lanlenor.chicagoparkdistrict.R.id.tvBack);
        ivBackVideos = findViewById(R.id.ivBackVideos);
        ivPlay = findViewById(R.id.ivPlay);
        tvCreateAnotherEntry = findViewById(R.id.tvCreateAnotherEntry);
        tvUpload = findViewById(R.id.tvUpload);
        tvTryAgain = findViewById(R.id.tvTryAgain);
        tvGalleryEmpty = findViewById(R.id.tvGalleryEmpty);
        tvWinnerName = findViewById(R.id.tvWinnerName);
        ivWinnerImage = findViewById(R.id.ivWinnerImage);
        llContestList = findViewById(R.id.llContestList);
        llContestParticipants = findViewById(R.id.llContestVideos);
        llWinner = findViewById(R.id.llWinner);
        rlParticipateNow = findViewById(R.id.rlParticipateNow);
        rlRecorder = findViewById(R.id.rlRecorder);
        ivBack = findViewById(com.lanlenor.chicagoparkdistrict.R.id.ivBack);
        ivUpload = findViewById(R.id.ivUpload);
        ivRecord = findViewById(R.id.ivRecord);
        progressBar = findViewById(R.id.progressBar);
        vvRecordedVideo = findViewById(R.id.vvRecordedVideo);
    }

    /**
     * Clearing both nodes first lets onSceneUpdate place a fresh anchor; the texture comes from
     * the current contest's advertise image and loads asynchronously, so the renderables appear
     * later.
     */
    private void create3DShapesAndDisplay() {
        rotatingNode = null;
        anchorNode = null;
        sampler =
                Texture.Sampler.builder()
                        .setMinFilter(Texture.Sampler.MinFilter.LINEAR)
                        .setWrapMode(Texture.Sampler.WrapMode.REPEAT)
                        .build();
        // The repeat wrap and linear minifying filter set how the advertise image is sampled
        // across the shape faces.
        Texture.builder()
                .setSource(this, Uri.parse(contestsList.get(contestPosition).getAdvertise().getImage()))
                .setSampler(sampler)
                .build()
                .thenAccept(texture -> {
                    // Runs only after the texture has finished loading, and builds one opaque
                    // material shared by all three shapes.
                    MaterialFactory.makeOpaqueWithTexture(this, texture)
                            .thenAccept(material -> {
                                // Sizes are in Sceneform units (metres): a 20 cm cube, a 40 by 20
                                // cm flat board and, below, a sphere of 10 cm radius.
                                Vector3 cubeSize = new Vector3(.2f, .2f, .2f);
                                Vector3 signBoardSize = new Vector3(.4f, .2f, .0f);
                                Vector3 cubePosition = new Vector3(0.1f, 1.5f, 0.1f);
                                Vector3 cubePosition2 = new Vector3(0.0f, 0, 0f);
                                // All three shapes are centred on the node's origin, so the
                                // rotating node spins each one about its own centre.
                                cubeRenderable = ShapeFactory.makeCube(cubeSize, cubePosition2, material);
                                sphereRenderable = ShapeFactory.makeSphere(0.1f, cubePosition2, material);
                                signBoardRenderable = ShapeFactory.makeCube(signBoardSize, cubePosition2, material);
                                // Raised only after all three renderables exist; onSceneUpdate
                                // waits for this flag before anchoring anything.
                                isShapeCreated = true;
                            });
                });
    }

    /**
     * Plays the just-recorded file as soon as it is prepared; when it ends the play button
     * reappears so the user can watch again through the ivPlay click.
     */
    private void displayRecordedVideo() {
        vvRecordedVideo.setVisibility(View.VISIBLE);
        vvRecordedVideo.setVideoPath(videoPath);
        vvRecordedVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                vvRecordedVideo.start();
            }
        });
        vvRecordedVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                ivPlay.setVisibility(View.VISIBLE);
            }
        });
    }

    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            eventId = bundle.getString("EventId");
        }
    }

    /**
     * Clearing the adapter first hides the previous contest's grid while the request runs; the
     * reply is parsed in onTaskCompleted under getContestParticipants.
     */
    private void getContestParticipants(int contestId) {
        rvContestParticipants.setAdapter(null);
        Map<String, String> params = new HashMap<>();
        params.put("url", MyURLs.BASE_URL + MyURLs.GET_CONTEST_PARTICIPANTS);

        params.put("eventid", eventId);
        params.put("contestid", String.valueOf(contestId));
        params.put("fullScreen", "");

        new CallRequest(this).getContestParticipants(params);
    }

    /**
     * The reply is handled in onTaskCompleted under getContests, which rebuilds contestsList.
     */
    private void getContests() {
        Map<String, String> params = new HashMap<>();
        params.put("url", MyURLs.BASE_URL + MyURLs.GET_CONTESTS);

        params.put("eventid", eventId);
        params.put("fullScreen", "");

        new CallRequest(this).getContests(params);
    }

    /**
     * Uses arFragment and ivRecord, so bindWidgetReference must already have run; the recorder is
     * tied to the AR scene view at 1080p in the current screen orientation.
     */
    private void initData() {
        preference = new PrefManager(this);
        videoRecorder = new VideoRecorder(this);
        int orientation = getResources().getConfiguration().orientation;
        videoRecorder.setVideoQuality(CamcorderProfile.QUALITY_1080P, orientation);
        videoRecorder.setSceneView(arFragment.getArSceneView());
        ivRecord.setImageResource(R.drawable.ic_record);
        // recording stops by itself after six seconds
        countDownTimer = new CountDownTimer(6000, 1000) {
            @Override
            public void onTick(long l) {
                // Each one-second tick advances the donut by one step toward its max of 6.
                counter++;
                progressBar.setProgress(counter);
            }

            @Override
            public void onFinish() {
                counter = 0;
                progressBar.setProgress(0f);
                toggleRecording(null);
            }
        };
    }

    /**
     * Called for every scene frame. It forwards the frame to the fragment, hides plane-discovery
     * hints, and, once the camera is tracking and a shape is ready but not yet placed, anchors
     * that shape in the world.
     */
    private void onSceneUpdate(FrameTime frameTime) {

        Frame frame = arFragment.getArSceneView().getArFrame();

        // Forwarding the update keeps the fragment's own per-frame handling running, since this
        // listener is registered in addition to it.
        arFragment.onUpdate(frameTime);
        if (arFragment.getArSceneView().getArFrame() == null)
            return;
        arFragment.getPlaneDiscoveryController().hide();
        arFragment.getPlaneDiscoveryController().setInstructionView(null);
        arFragment.getArSceneView().getPlaneRenderer().setVisible(false);
        // An anchor created while the camera is not tracking would have no reliable position, so
        // placement waits for a tracked frame.
        if (arFragment.getArSceneView().getArFrame().getCamera().getTrackingState() != TrackingState.TRACKING)
            return;

        if (isShapeCreated && (anchorNode == null)) {
            //attach model if it hasn't attached before
            isShapeCreated = false;
            // The pose one metre along the camera's negative Z axis is straight ahead of the view;
            // extracting only the translation keeps the anchor upright instead of tilted with the
            // phone.
            Anchor anchor =
                    arFragment.getArSceneView().getSession()
                            .createAnchor(frame.getCamera().getDisplayOrientedPose()
                                    .compose(Pose.makeTranslation(0, 0f, -1f)).extractTranslation());
            anchorNode = new AnchorNode(anchor);
            rotatingNode = new RotatingNode();
            // The advertise shape string chooses the renderable without regard to case; any other
            // value leaves the node with no renderable, so nothing is drawn.
            if (contestsList.get(contestPosition).getAdvertise().getShape().equalsIgnoreCase("box")) {
                rotatingNode.setRenderable(cubeRenderable);
            } else if (contestsList.get(contestPosition).getAdvertise().getShape().equalsIgnoreCase("sphere")) {
                rotatingNode.setRenderable(sphereRenderable);
            } else if (contestsList.get(contestPosition).getAdvertise().getShape().equalsIgnoreCase("sign")) {
                rotatingNode.setRenderable(signBoardRenderable);
            }
            rotatingNode.setParent(anchorNode);
            arFragment.getArSceneView().getScene().addChild(anchorNode);
            // A rotation of zero or less pauses the spin; a rotation string that is not a number
            // throws from this frame callback.
            if (Float.parseFloat(contestsList.get(contestPosition).getAdvertise().getRotation()) > 0) {
                // rotation value is converted from turns per minute to degrees per second
                rotatingNode.setDegreesPerSecond(Float.parseFloat(contestsList.get(contestPosition).getAdvertise().getRotation()) * 360 / 60);
                rotatingNode.resumeAnimation();
            } else {
                rotatingNode.pauseAnimation();
            }
        }
    }

    /**
     * Fills the contest header from the entry at contestPosition, with a placeholder shown until
     * the image loads.
     */
    private void setContestData() {
        tvContestName.setText(contestsList.get(contestPosition).getTitle());
        tvContestDescription.setText(contestsList.get(contestPosition).getDescription());
        Glide.with(this)
                .load(contestsList.get(contestPosition).getImage())
                .placeholder(getResources().getDrawable(R.drawable.image_placeholder))
                .into(ivContestImage);
    }

    /**
     * More than one contest shows the list; exactly one skips it and opens that contest directly,
     * as onItemClick would; an empty list changes no view.
     */
    private void setContestListData() {
        if (contestsList.size() > 1) {
            rvContests.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            rvContests.setHasFixedSize(true);
            rvContests.setItemViewCacheSize(20);

            contestsListAdapter = new ContestsListAdapter(this, contestsList);
            rvContests.setAdapter(contestsListAdapter);
            llContestList.setVisibility(View.VISIBLE);
            llContestParticipants.setVisibility(View.GONE);
        } else if (contestsList.size() == 1) {
            // Mirrors onItemClick for position 0, including the analytics event and the flag that
            // shows the info dialog once participants load.
            reachedVideoRecordingMaxLimit=false;
            contestPosition = 0;
            Bundle b = new Bundle();
            String userName = preference.getUserName();
            if (TextUtils.isEmpty(userName))
                userName = getResources().getString(R.string.guest_user);
            b.putString(getResources().getString(R.string.username_event), userName);
            b.putString(getResources().getString(R.string.contestname_event), contestsList.get(contestPosition).getTitle());
            MyApplication.setLogEvent(getResources().getString(R.string.contest_list), b);
            llContestList.setVisibility(View.GONE);
            llContestParticipants.setVisibility(View.VISIBLE);
            tvCreateAnotherEntry.setVisibility(View.VISIBLE);
            if (contestsList.get(contestPosition).getStatus().equalsIgnoreCase("ended"))
                visibleWinner();
            onContestClick = true;
            rlParticipateNow.setVisibility(View.GONE);
            getContestParticipants(contestsList.get(0).getId());
        }
    }

    /**
     * Shows the entries as a three-column grid, or the empty-gallery text when the reply held
     * none.
     */
    private void setContestParticipantData() {
        if (contestParticipantList.size() > 0) {
            rvContestParticipants.setLayoutManager(new GridLayoutManager(this, 3));
            rvContestParticipants.setHasFixedSize(true);
            rvContestParticipants.setItemViewCacheSize(20);

            contestParticipantAdapter = new ContestParticipantAdapter(this, contestParticipantList);
            rvContestParticipants.setAdapter(contestParticipantAdapter);
            // The adapter is created fresh with the list just filled, so this notify only repeats
            // what setAdapter already renders.
            contestParticipantAdapter.notifyDataSetChanged();
            tvGalleryEmpty.setVisibility(View.GONE);
            rvContestParticipants.setVisibility(View.VISIBLE);
        } else {
            tvGalleryEmpty.setVisibility(View.VISIBLE);
            rvContestParticipants.setVisibility(View.GONE);
        }
    }

    /**
     * Offers the contest intro; its start button reuses the create-another-entry click path, so
     * the same login check applies.
     */
    private void showContestGeneralInfoDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.dialog_contest_general_info);

        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The window is kept unfocusable while it is shown and then made focusable again, so
        // showing the dialog does not bring back the hidden system bars.
        window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        ImageView ivClose = dialog.findViewById(R.id.ivClose);
        Button btnStart = dialog.findViewById(R.id.btnStart);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                tvCreateAnotherEntry.performClick();
            }
        });
        dialog.show();

        // Cleared after show so the dialog's buttons can receive input.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * Shows the server's reply to a new entry; it cannot be cancelled, so OK is the only way out,
     * and OK returns to the participant grid.
     */
    private void showMessageDialog(String message) {
        final Dialog dialog = new Dialog(this);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setBackgroundDrawableResource(R.drawable.btn_rounded_transparent);
        window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        // Requested after getWindow, but still before setContentView, which is the point at which
        // window features must be set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_message);
        TextView tv = dialog.findViewById(R.id.txtDialogMsg);
        tv.setText(message);
        tv = dialog.findViewById(R.id.txtDialogOk);
        tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
                llContestList.setVisibility(View.GONE);
                llContestParticipants.setVisibility(View.VISIBLE);
                // A refused entry hides the create-another-entry option; otherwise it is offered
                // again.
                if(reachedVideoRecordingMaxLimit) {
                    tvCreateAnotherEntry.setVisibility(View.GONE);
                }else {
                    tvCreateAnotherEntry.setVisibility(View.VISIBLE);
                }
                if (contestsList.get(contestPosition).getStatus().equalsIgnoreCase("ended"))
                    visibleWinner();
                rlParticipateNow.setVisibility(View.GONE);
                vvRecordedVideo.setVisibility(View.GONE);
                ivPlay.setVisibility(View.GONE);
                // Removes the placed shape from the scene so the next recording session anchors a
                // new one.
                if (anchorNode != null && rotatingNode != null) {
                    anchorNode.removeChild(rotatingNode);
                    arFragment.getArSceneView().getScene().removeChild(anchorNode);
                }
                // Reloads the grid so an accepted entry shows up among the participants.
                getContestParticipants(contestsList.get(contestPosition).getId());
            }
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * Starts or stops the AR recorder. Stopping shows the preview, registers the file with
     * MediaStore and swaps the recorder controls for upload and try-again.
     */
    private void toggleRecording(View unusedView) {

        // Without the fragment's write permission, the user is sent to the app's permission
        // settings and nothing is recorded.
        if (!arFragment.hasWritePermission()) {
            Toast.makeText(
                    this,
                    "Video recording require storage and audio permissions",
                    Toast.LENGTH_LONG)
                    .show();
            arFragment.launchPermissionSettings();
            return;
        }

        // Returns the recorder's state after toggling: true means a recording has just started.
        boolean recording = videoRecorder.onToggleRecord();

        if (recording) {
            // The timer started here ends the recording through onFinish six seconds later unless
            // the user stops it sooner.
            countDownTimer.start();
            ivRecord.setImageResource(R.drawable.ic_record_stop);
            arFragment.getArSceneView().getPlaneRenderer().setVisible(false);
        } else {
            if (countDownTimer != null)
                countDownTimer.cancel();
            progressBar.setProgress(0);
            counter = 0;
            arFragment.getArSceneView().getPlaneRenderer().setVisible(true);
            ivRecord.setImageResource(R.drawable.ic_record);
            // Read after the recorder stops, so the path points at the finished file used for
            // playback and upload.
            videoPath = videoRecorder.getVideoPath().getAbsolutePath();

            // Inserting a row with the file path into the external video table lets gallery apps
            // list the recording.
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.Media.TITLE, "Video");
            values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
            values.put(MediaStore.Video.Media.DATA, videoPath);
            ContentResolver contentResolver = getContentResolver();
            contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            ivUpload.setVisibility(View.VISIBLE);
            tvTryAgain.setVisibility(View.VISIBLE);
            tvUpload.setVisibility(View.VISIBLE);
            rlRecorder.setVisibility(View.GONE);
            isVideoRecorded = true;

            displayRecordedVideo();
        }
    }

    /**
     * Called from the upload worker thread once Cloudinary returns the video's URL; the reply
     * lands in onTaskCompleted as addContestParticipant.
     */
    private void uploadUrlAndAddParticipant(String url) {
        Map<String, String> params = new HashMap<>();
        params.put("url", MyURLs.BASE_URL + MyURLs.ADD_CONTEST_PARTICIPANT);
        params.put("video", url);
        params.put("eventid", eventId);
        params.put("token", MyConstants.token);
        params.put("contestid", String.valueOf(contestsList.get(contestPosition).getId()));
        params.put("fullScreen", "");
        new CallRequest(ContestsListActivity.this).addContestParticipant(params);
    }

    /**
     * Shows the winner panel and hides the entry option, since an ended contest takes no new
     * entries.
     */
    private void visibleWinner() {
        llWinner.setVisibility(View.VISIBLE);
        tvCreateAnotherEntry.setVisibility(View.GONE);
        tvWinnerName.setText(contestsList.get(contestPosition).getWinnername());
        Glide.with(this)
                .load(contestsList.get(contestPosition).getVideoThumbnail())
                .placeholder(getResources().getDrawable(R.drawable.image_placeholder))
                .into(ivWinnerImage);
        // The click opens the participant at winnerPosition, which is only set while participants
        // load for an ended contest; with no winner among them (or none loaded) it opens nothing.
        winnerPosition = -1;
        llWinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (winnerPosition < 0) return;
                Intent intent = new Intent(ContestsListActivity.this, VideoViewActivity.class);
                intent.putExtra("ContestParticipant", contestParticipantList.get(winnerPosition));
                startActivity(intent);
            }
        });
    }

    /**
     * Returns true only on Android N or later with OpenGL ES 3.0 or higher; otherwise it logs,
     * shows a toast and finishes the activity.
     */
    public boolean checkIsSupportedDeviceOrFinish(final Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Log.e(TAG, getResources().getString(R.string.sceneform_requires_android_n));
            Toast.makeText(activity, getResources().getString(R.string.sceneform_requires_android_n), Toast.LENGTH_LONG).show();
            activity.finish();
            return false;
        }
        String openGlVersionString =
                ((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE))
                        .getDeviceConfigurationInfo()
                        .getGlEsVersion();
        // The version string is parsed as a number, so "2.0" gives 2.0 < 3.0 and the activity
        // finishes, while "3.2" passes.
        if (Double.parseDouble(openGlVersionString) < MIN_OPENGL_VERSION) {
            Log.e(TAG, getResources().getString(R.string.sceneform_requires_opengl));
            Toast.makeText(activity, getResources().getString(R.string.sceneform_requires_opengl), Toast.LENGTH_LONG).show();
            activity.finish();
            return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed, so the slide animation applies to the transition out of
        // this screen.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case com.lanlenor.chicagoparkdistrict.R.id.tvBack:
                onBackPressed();
                break;
            case R.id.ivBackVideos:
                // With a single contest the list panel was never shown, so back leaves the screen
                // instead of returning to an empty list.
                if (contestsList.size() == 1) {
                    onBackPressed();
                } else {
                    llContestList.setVisibility(View.VISIBLE);
                    llContestParticipants.setVisibility(View.GONE);
                    llWinner.setVisibility(View.GONE);
                    rlParticipateNow.setVisibility(View.GONE);
                    vvRecordedVideo.setVisibility(View.GONE);
                    ivPlay.setVisibility(View.GONE);
                }
                break;
            case R.id.ivPlay:
                ivPlay.setVisibility(View.GONE);
                // Replays the recorded file from its stored path; playback starts once prepared.
                vvRecordedVideo.setVideoPath(videoPath);
                vvRecordedVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        vvRecordedVideo.start();
                    }
                });
                break;
            case R.id.tvCreateAnotherEntry:
                // Only a preference value of 1 opens the recorder; any other value shows the
                // full-screen login dialog instead.
                if (prefrence.getEventDetailMapActivityType() == 1) {
                    llContestList.setVisibility(View.GONE);
                    llContestParticipants.setVisibility(View.GONE);
                    llWinner.setVisibility(View.GONE);
                    rlParticipateNow.setVisibility(View.VISIBLE);
                    vvRecordedVideo.setVisibility(View.GONE);
                    ivPlay.setVisibility(View.GONE);
                    ivUpload.setVisibility(View.GONE);
                    tvTryAgain.setVisibility(View.GONE);
                    tvUpload.setVisibility(View.GONE);
                    rlRecorder.setVisibility(View.VISIBLE);
                    // Starts the asynchronous shape build; onSceneUpdate anchors the shape once it
                    // is ready and tracking.
                    create3DShapesAndDisplay();

                }else {
                    Utils.dialogLogInFullScreen(this);
                }
                break;
            case R.id.progressBar:
                toggleRecording(view);
                break;
            case com.lanlenor.chicagoparkdistrict.R.id.ivBack:
            case R.id.tvTryAgain:
                // With a recording on screen, this returns to the recorder for a new take;
                // otherwise it leaves the recorder for the participant grid and removes the placed
                // shape.
                if (isVideoRecorded) {
                    llContestList.setVisibility(View.GONE);
                    llContestParticipants.setVisibility(View.GONE);
                    llWinner.setVisibility(View.GONE);
                    rlParticipateNow.setVisibility(View.VISIBLE);
                    vvRecordedVideo.setVisibility(View.GONE);
                    ivPlay.setVisibility(View.GONE);
                    ivUpload.setVisibility(View.GONE);
                    tvTryAgain.setVisibility(View.GONE);
                    tvUpload.setVisibility(View.GONE);
                    rlRecorder.setVisibility(View.VISIBLE);
                    isVideoRecorded = false;
                } else {
                    llContestList.setVisibility(View.GONE);
                    llContestParticipants.setVisibility(View.VISIBLE);
                    if (contestsList.get(contestPosition).getStatus().equalsIgnoreCase("ended"))
                        visibleWinner();
                    rlParticipateNow.setVisibility(View.GONE);
                    vvRecordedVideo.setVisibility(View.GONE);
                    ivPlay.setVisibility(View.GONE);
                    if (anchorNode != null && rotatingNode != null) {
                        anchorNode.removeChild(rotatingNode);
                        arFragment.getArSceneView().getScene().removeChild(anchorNode);
                    }
                    getContestParticipants(contestsList.get(contestPosition).getId());
                }
                break;
            case R.id.ivUpload:
            case R.id.tvUpload:
                ivPlay.setVisibility(View.GONE);
                // The loading dialog stays up through both the upload and the add-participant
                // request; onTaskCompleted or an upload failure closes it.
                Utils.showProgressDialogFullScreen(this, getResources().getString(R.string.loading));
                new UploadVideo().execute();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // If the device check fails, the activity is already finishing, so none of the setup below
        // runs.
        super.onCreate(savedInstanceState);
        if (!checkIsSupportedDeviceOrFinish(this)) {
            return;
        }
        setContentView(R.layout.activity_contests_list);
        getBundleData();
        bindWidgetReference();
        // The order matters: views must be bound before initData and bindWidgetEvents use them,
        // and eventId must be read before getContests sends it.
        initData();
        bindWidgetEvents();
        getContests();
        // Registered last, after the recorder and fields are ready, because it runs for every
        // frame from then on.
        arFragment.getArSceneView().getScene().addOnUpdateListener(this::onSceneUpdate);
    }

    @Override
    public void onItemClick(int position) {
        reachedVideoRecordingMaxLimit=false;
        contestPosition = position;
        Bundle b = new Bundle();
        String userName = preference.getUserName();
        if (TextUtils.isEmpty(userName))
            userName = getResources().getString(R.string.guest_user);
        b.putString(getResources().getString(R.string.username_event), userName);
        b.putString(getResources().getString(R.string.contestname_event), contestsList.get(contestPosition).getTitle());
        MyApplication.setLogEvent(getResources().getString(R.string.contest_list), b);
        llContestList.setVisibility(View.GONE);
        llContestParticipants.setVisibility(View.VISIBLE);
        tvCreateAnotherEntry.setVisibility(View.VISIBLE);
        if (contestsList.get(contestPosition).getStatus().equalsIgnoreCase("ended"))
            visibleWinner();
        onContestClick = true;
        rlParticipateNow.setVisibility(View.GONE);
        getContestParticipants(contestsList.get(position).getId());
    }

    @Override
    public void onItemClickParticipant(int position) {
        // The participant model is passed as an intent extra, so it must be serialisable or
        // parcelable for putExtra to accept it.
        Intent intent = new Intent(this, VideoViewActivity.class);
        intent.putExtra("ContestParticipant", contestParticipantList.get(position));
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.setScreenTracking(this,getResources().getString(R.string.contests_list_screen),"ContestsListActivity");
    }

    @Override
    public void onTaskCompleted(String response, Constant.REQUESTS apicode) {
        try {
            Utils.hideProgressDialog();
            if (response == null || response.isEmpty()) {
                return;
            }

            switch (apicode) {

                case getContests:
                    // The old list is cleared before parsing, so a reply with success false or a
                    // parse error leaves contestsList empty.
                    contestsList.clear();
                    JSONObject obj;
                    try {
                        Gson gson = new GsonBuilder().setDateFormat(Utils.apiDateFormate).setPrettyPrinting().create();

                        obj = new JSONObject(response);


                        // Only a successful reply reaches setContestListData, so a failure leaves
                        // the current views as they are.
                        if (obj.getBoolean("success")) {
                            JSONArray dataArray = obj.getJSONArray("data");

                            for (int i = 0; i < dataArray.length(); i++) {
                                ContestListModel contest = gson.fromJson(dataArray.getJSONObject(i).toString(), ContestListModel.class);
                                contestsList.add(contest);

                            }
                            setContestListData();

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case getContestParticipants:
                    JSONObject objG;
                    // Cleared before parsing; on failure the grid is not rebuilt, since
                    // setContestParticipantData runs only for a successful reply.
                    contestParticipantList.clear();
                    boolean result = true;
                    try {
                        Gson gson = new GsonBuilder().setDateFormat(Utils.apiDateFormate).setPrettyPrinting().create();

                        objG = new JSONObject(response);
                        result = objG.getBoolean("success");
                        if (result) {
                            JSONArray dataArray = objG.getJSONArray("data");

                            for (int i = 0; i < dataArray.length(); i++) {
                                ContestParticipantModel contestParticipant = gson.fromJson(dataArray.getJSONObject(i).toString(), ContestParticipantModel.class);
                                contestParticipantList.add(contestParticipant);

                                // winnerPosition records the index of the participant whose id
                                // equals the contest's winner id. If no participant matches, it
                                // stays -1, as visibleWinner set it. A winner id that is
                                // not numeric throws, and the catch below leaves the list holding
                                // only the rows parsed so far.
                                if (contestsList.get(contestPosition).getStatus().equalsIgnoreCase("ended")) {
                                    int winnerId = Integer.parseInt(contestsList.get(contestPosition).getWinnerid());
                                    if (contestParticipant.getId() == winnerId)
                                        winnerPosition = i;
                                }

                            }
                            setContestParticipantData();
                        }

                        // The intro dialog is shown once per opened contest, only while it has not
                        // ended, and half a second later so it follows the grid update; this runs
                        // even when the reply reports failure.
                        if (onContestClick) {
                            onContestClick = false;
                            if (!contestsList.get(contestPosition).getStatus().equalsIgnoreCase("ended")) {
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        showContestGeneralInfoDialog();
                                    }
                                }, 500);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case addContestParticipant:
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // A reply with success false is taken as the entry limit being reached;
                        // the message is shown either way.
                        if (!jsonObject.getBoolean("success")){
                            reachedVideoRecordingMaxLimit=true;
                        }
                            showMessageDialog(jsonObject.getString("message"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {

            e.printStackTrace();

        }
    }

    /**
     * Runs on the UploadVideo background thread because the upload call blocks. The upload is
     * unsigned, through the account's upload preset, so no API secret ships with the app. Only when
     * the result holds secure_url is the local file deleted and that URL sent to add the
     * participant. On any failure the loading dialog closes and a toast asks to try again.
     */
    public void uploadVideoToCloudinary(File file) {
        // The same map serves as the client configuration and as the per-upload options, so the
        // folder and video resource type apply to this upload.
        try {
            Map config = ObjectUtils.asMap(
                    "cloud_name", getResources().getString(R.string.cloud_name),
                    "folder", "Contests",
                    "resource_type", "video",
                    "upload_prefix", MyURLs.CLOUDINARY_UPLOAD_PREFIX
            );

            Cloudinary cloudinary = new Cloudinary(config);

                Map resultMap = cloudinary.uploader().unsignedUpload(file, getResources().getString(R.string.cloud_upload_preset), config);
                // Throwing here sends a result without secure_url into the catch below, which
                // closes the loading dialog and shows the retry toast.
                if (!resultMap.containsKey("secure_url")) throw new IllegalStateException("No secure_url in " + resultMap);
                Set<String> set = resultMap.keySet();
                for (String value : set) {
                    if (value.equals("secure_url")) {
                        // The local file is deleted only after the upload has returned its secure
                        // URL.
                        file.getAbsoluteFile().delete();
                        uploadUrlAndAddParticipant((String) resultMap.get(value));
                    }
                }
        } catch (Exception e) {
            e.printStackTrace();
            Utils.hideProgressDialog();
            Utils.showToast(getResources().getString(R.string.something_went_wrong_try_again), this);
        }
    }

    /**
     * Required by AsyncTaskListener; this screen shows no per-request progress.
     */
    @Override
    public void onProgressUpdate(String currentKey, int currentProgress) {

    }

    @Override
    public void onProgressComplete(String currentKey, String Rpath, Constant.REQUESTS apicode) {

    }

    /**
     * Moves the blocking upload off the main thread; it returns nothing, and the dialogs are
     * closed by the later add-participant response, or by uploadVideoToCloudinary on a failure.
     */
    class UploadVideo extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... voids) {
            // Uploads the file at videoPath, as set when the last recording stopped; the task's
            // result is always null.
            uploadVideoToCloudinary(new File(videoPath));
            return null;
        }
    }
}
