package com.lanlenor.pabs.ar;

import android.app.Activity;
import android.content.res.Configuration;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Environment;
import android.util.Log;
import android.view.Surface;

import com.google.ar.sceneform.ArSceneView;

import java.io.File;
import java.io.IOException;

/**
 * Records what the AR scene view shows into an mp4 file in the app's external movies directory.
 * MediaRecorder takes its frames from a surface, and the scene view mirrors every frame it draws
 * into that surface while recording.
 */
public class VideoRecorder {
    private static final String TAG = VideoRecorder.class.getSimpleName();
    // Used only when the device has no camcorder profile at all: the view's own size is recorded.
    private static final int DEFAULT_FRAME_RATE = 30;
    private static final int DEFAULT_BIT_RATE = 10000000;

    private final Activity activity;
    private ArSceneView sceneView;
    private CamcorderProfile camcorderProfile;
    private int orientation;
    private MediaRecorder mediaRecorder;
    private Surface encoderSurface;
    private File videoPath;
    private boolean recordingVideoFlag = false;

    public VideoRecorder(Activity activity) {
        this.activity = activity;
    }

    /**
     * Takes size, frame rate, bit rate and encoder from the camcorder profile of the given quality,
     * or of the device's highest quality when it has no profile for that one. A portrait
     * orientation records the profile's frame upright (width and height swapped).
     */
    public void setVideoQuality(int quality, int orientation) {
        this.orientation = orientation;
        // Without a profile for the requested quality, the device's highest quality profile is
        // used.
        if (CamcorderProfile.hasProfile(quality)) {
            camcorderProfile = CamcorderProfile.get(quality);
        } else {
            camcorderProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH);
        }
    }

    public void setSceneView(ArSceneView sceneView) {
        this.sceneView = sceneView;
    }

    /**
     * Starts recording when idle and stops it when recording. Returns true when recording has just
     * started; false when it has just stopped, the clip then being at getVideoPath().
     */
    public boolean onToggleRecord() {
        if (recordingVideoFlag) {
            stopRecordingVideo();
        } else {
            startRecordingVideo();
        }
        // A failed start also returns false. getVideoPath() then names a file that was not
        // recorded.
        return recordingVideoFlag;
    }

    public File getVideoPath() {
        return videoPath;
    }

    private void startRecordingVideo() {
        File moviesDir = activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        // The time in milliseconds makes each recording a new file rather than overwriting the
        // previous one.
        videoPath = new File(moviesDir, "Contest_" + System.currentTimeMillis() + ".mp4");

        int videoWidth;
        int videoHeight;
        int frameRate;
        int bitRate;
        int outputFormat;
        int videoEncoder;
        if (camcorderProfile != null) {
            boolean portrait = orientation == Configuration.ORIENTATION_PORTRAIT;
            // Portrait swaps the frame size. For example, a 1920x1080 profile records 1080x1920.
            videoWidth = portrait ? camcorderProfile.videoFrameHeight : camcorderProfile.videoFrameWidth;
            videoHeight = portrait ? camcorderProfile.videoFrameWidth : camcorderProfile.videoFrameHeight;
            frameRate = camcorderProfile.videoFrameRate;
            bitRate = camcorderProfile.videoBitRate;
            outputFormat = camcorderProfile.fileFormat;
            videoEncoder = camcorderProfile.videoCodec;
        } else {
            // This uses the view's current size, which is 0 if the view has not been laid out.
            videoWidth = sceneView.getWidth();
            videoHeight = sceneView.getHeight();
            frameRate = DEFAULT_FRAME_RATE;
            bitRate = DEFAULT_BIT_RATE;
            outputFormat = MediaRecorder.OutputFormat.MPEG_4;
            videoEncoder = MediaRecorder.VideoEncoder.H264;
        }

        mediaRecorder = new MediaRecorder();
        try {
            // MediaRecorder requires this order: the source before the output format, the format
            // before the file, size and encoder, and prepare() before start().
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            mediaRecorder.setOutputFormat(outputFormat);
            mediaRecorder.setOutputFile(videoPath.getAbsolutePath());
            mediaRecorder.setVideoEncodingBitRate(bitRate);
            mediaRecorder.setVideoFrameRate(frameRate);
            mediaRecorder.setVideoSize(videoWidth, videoHeight);
            mediaRecorder.setVideoEncoder(videoEncoder);
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException e) {
            Log.e(TAG, "Could not start recording into " + videoPath, e);
            mediaRecorder.release();
            mediaRecorder = null;
            return;
        }
        // The input surface exists only after prepare(). Mirroring starts after start(), so every
        // frame reaches a running encoder.
        encoderSurface = mediaRecorder.getSurface();
        // The mirrored region matches the video size, so the frame is not scaled on its way in.
        sceneView.startMirroringToSurface(encoderSurface, 0, 0, videoWidth, videoHeight);
        recordingVideoFlag = true;
    }

    private void stopRecordingVideo() {
        // The flag is cleared first, so the next toggle starts a new recording.
        recordingVideoFlag = false;
        // Mirroring stops before the recorder does, so the scene view never draws into the surface
        // of a stopped encoder.
        sceneView.stopMirroringToSurface(encoderSurface);
        encoderSurface = null;
        // stop() throws a RuntimeException when no frames were received.
        mediaRecorder.stop();
        mediaRecorder.reset();
        mediaRecorder.release();
        mediaRecorder = null;
    }
}
