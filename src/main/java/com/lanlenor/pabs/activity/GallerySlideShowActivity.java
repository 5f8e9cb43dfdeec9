/*
 * Takes the image list and the tapped index from the intent, gives the list to
 * GalleryImagesPagerAdapter on the ViewPager and then jumps to that index. The back arrow and the
 * back key both finish with the same slide animation.
 */
package com.lanlenor.pabs.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.adapter.GalleryImagesPagerAdapter;
import com.lanlenor.pabs.bean.GalleryimageData;

import java.util.ArrayList;

/**
 * Swipeable gallery opened from GalleryFragment. Extras: "IMAGES" (Serializable
 * ArrayList of GalleryimageData) and "POSITION" (the tapped image's index, as a String).
 */
public class GallerySlideShowActivity extends AppCompatActivity implements View.OnClickListener {

	private ImageView slideshow_backimageView;
	private TextView slideshow_title;
	private ViewPager viewpager_gallery;
	ArrayList<GalleryimageData> listImages = new ArrayList<GalleryimageData>();
	int position;

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gallery_slide_show);

		// Changing status bar colour
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(getResources().getColor(R.color.status_bar_color));
		}
		initUI();

		listImages = (ArrayList<GalleryimageData>) getIntent().getSerializableExtra("IMAGES");
		// POSITION arrives as a String, so it is parsed. A missing or non-numeric value makes
		// Integer.parseInt throw NumberFormatException, and the screen does not open.
		position = Integer.parseInt(getIntent().getStringExtra("POSITION"));

		viewpager_gallery.setAdapter(new GalleryImagesPagerAdapter(this, listImages));
		// Must follow setAdapter, since without an adapter there is no page to move to. POSITION
		// "2" opens the third image.
		viewpager_gallery.setCurrentItem(position);
	}

	public void initUI() {
		slideshow_backimageView = (ImageView) findViewById(R.id.slideshow_backimageView);
		slideshow_title = (TextView) findViewById(R.id.slideshow_title);
		slideshow_title.setText(getResources().getString(R.string.gallery));
		viewpager_gallery = (ViewPager) findViewById(R.id.viewpager_gallery);

		slideshow_backimageView.setOnClickListener(this);
	}

	@Override
	public void onBackPressed() {
		// Finishes directly instead of calling super, so it can use the same reverse slide as the
		// back arrow.
		finish();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
	}

	@Override
	public void onClick(View v) {
		final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.alpha);
		switch (v.getId()) {
			case R.id.slideshow_backimageView:
				slideshow_backimageView.startAnimation(myAnim);
				finish();
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
				break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Tracked under a fixed class-name string rather than getClass().getSimpleName().
		MyApplication.setScreenTracking(this,
				getResources().getString(R.string.gallery_slideshow_screen), "GallerySlideShowActivity");
	}
}
