/*
 * Loads the image named by the "ZOOMURL" extra into the view with Glide, then turns touches on it
 * into zooming and panning. Each touch goes to a scale detector and a gesture detector, and both
 * call zoomBy or resetZoom, which share the matrix and currentScale. currentScale is the zoom
 * relative to the fitted picture. At 1 the view is back on fit-centre scaling and the matrix is
 * not in use.
 */
package com.lanlenor.pabs.activity;

import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.lanlenor.pabs.R;
import com.bumptech.glide.Glide;

/**
 * One gallery image full screen, opened from the gallery flipper with the image URL in "ZOOMURL".
 * Pinch zooms (1x to 5x), a drag moves the zoomed image, a double tap zooms in or back out.
 */
public class ZoomInActivity extends AppCompatActivity implements View.OnClickListener {

	/**
	 * Upper limit for currentScale during a pinch. A double tap from the fitted picture always
	 * lands on exactly DOUBLE_TAP_SCALE, because it starts from 1x.
	 */
	private static final float MAX_SCALE = 5f;
	private static final float DOUBLE_TAP_SCALE = 2.5f;

	private ImageView zoom_backimageView, zoom_imageView;
	private ScaleGestureDetector scaleGestureDetector;
	private GestureDetector gestureDetector;
	/**
	 * The image's transform, used only while the view's scale type is MATRIX. Pans and zooms are
	 * added to it with post-operations, so each one applies on top of the last.
	 */
	private Matrix matrix = new Matrix();
	/**
	 * Product of every factor passed to zoomBy since the last reset. Pinch, double tap and pan all
	 * check it against 1 to decide what to do.
	 */
	private float currentScale = 1f;
	String zoomUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zoom_in);

		// Changing status bar colour
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(getResources().getColor(R.color.status_bar_color));
		}
		initUI();

		Bundle bun = getIntent().getExtras();
		zoomUrl = bun.getString("ZOOMURL");
		Glide.with(this)
				.load(zoomUrl)
				.placeholder(getResources().getDrawable(R.drawable.placeholder))
				.into(zoom_imageView);
	}

	public void initUI() {
		zoom_backimageView = (ImageView) findViewById(R.id.zoom_backimageView);
		zoom_imageView = (ImageView) findViewById(R.id.zoom_imageView);
		zoom_backimageView.setOnClickListener(this);

		scaleGestureDetector = new ScaleGestureDetector(this, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				// Clamps the proposed scale to the range 1 to MAX_SCALE and then zooms by the
				// ratio to the current scale. For example, at 4x a pinch factor of 1.5 proposes 6,
				// which clamps to 5, so zoomBy gets 5/4 = 1.25 and currentScale ends at 5.
				// Pinching below 1x resets to the fitted picture instead of shrinking it.
				float newScale = Math.max(1f, Math.min(currentScale * detector.getScaleFactor(), MAX_SCALE));
				if (newScale == 1f) {
					resetZoom();
				} else {
					zoomBy(newScale / currentScale, detector.getFocusX(), detector.getFocusY());
				}
				return true;
			}
		});
		gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDoubleTap(MotionEvent e) {
				// Double tap toggles the zoom. When zoomed in it goes back to the fitted picture;
				// at 1x it zooms to DOUBLE_TAP_SCALE around the tap point.
				if (currentScale > 1f) {
					resetZoom();
				} else {
					zoomBy(DOUBLE_TAP_SCALE, e.getX(), e.getY());
				}
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// Panning works only while zoomed. distanceX and distanceY are the finger's
				// movement since the last scroll event, so translating by their negatives makes
				// the image follow the finger.
				if (currentScale > 1f) {
					matrix.postTranslate(-distanceX, -distanceY);
					zoom_imageView.setImageMatrix(matrix);
				}
				return true;
			}
		});
		zoom_imageView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Both detectors see every event, so a pinch and a double tap or drag can be
				// recognised from the same stream. Returning true keeps the later events of the
				// gesture coming to this listener.
				scaleGestureDetector.onTouchEvent(event);
				gestureDetector.onTouchEvent(event);
				return true;
			}
		});
	}

	/**
	 * Zooms by factor around (x, y). The first zoom starts from the fitted picture: the image
	 * view's fit-centre matrix is taken over and the view switches to matrix scaling.
	 */
	private void zoomBy(float factor, float x, float y) {
		// The fitted matrix is read only on the first zoom after a reset. Because resetZoom
		// restores FIT_CENTER, any earlier pan is dropped and the next zoom starts again from the
		// fitted picture.
		if (zoom_imageView.getScaleType() != ImageView.ScaleType.MATRIX) {
			matrix.set(zoom_imageView.getImageMatrix());
			zoom_imageView.setScaleType(ImageView.ScaleType.MATRIX);
		}
		matrix.postScale(factor, factor, x, y);
		zoom_imageView.setImageMatrix(matrix);
		currentScale = currentScale * factor;
	}

	/**
	 * Back to the whole picture fitted in the view.
	 */
	private void resetZoom() {
		// The matrix is left as it is. zoomBy overwrites it from the fitted matrix before it is
		// used again.
		currentScale = 1f;
		zoom_imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
	}

	@Override
	public void onBackPressed() {
		// Closes without calling super, using the same slide animation as the back icon.
		finish();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
	}

	@Override
	public void onClick(View v) {
		final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.alpha);
		switch (v.getId()) {
			case R.id.zoom_backimageView:
				zoom_backimageView.startAnimation(myAnim);
				finish();
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
				break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reports this screen's name to MyApplication.setScreenTracking on every resume, not only
		// the first.
		MyApplication.setScreenTracking(this,
				getResources().getString(R.string.zoom_image_screen), "ZoomInActivity");
	}
}
