/*
 * Fills the screen once in onCreate from the NewsModel extra and never reloads it. initUI must run
 * first, because it binds every view that the later setText and Glide calls write into. The back
 * arrow and the system back key both close the screen with the same slide animation, and onResume
 * logs the screen through MyApplication.
 */
package com.lanlenor.pabs.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.bean.NewsModel;
import com.lanlenor.pabs.utilities.Utils;
import com.bumptech.glide.Glide;

/**
 * One news item, opened from a row of the news list with the Serializable NewsModel in
 * "NewsDetail": title, date, large image and the HTML body.
 */
public class NewsDetailActivity extends AppCompatActivity implements View.OnClickListener {

	private ImageView newsdetail_backimageView, newsdetail_imageView;
	private TextView newsdetail_title, txtNewsTitle, txtNewsDate, txtNewsBody;
	/**
	 * Set once from the intent in onCreate; nothing else changes it.
	 */
	NewsModel newsDetail;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_detail);

		// Changing status bar colour
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(getResources().getColor(R.color.status_bar_color));
		}
		initUI();

		newsDetail = (NewsModel) getIntent().getSerializableExtra("NewsDetail");

		txtNewsTitle.setText(newsDetail.getTitle());
		// Same server timestamp conversion as the news list rows.
		txtNewsDate.setText(Utils.getDateFormat("yyyy-MM-dd HH:mm:ss", "dd-MM-yyyy hh:mm a",
				newsDetail.getPostdate()));
		// The placeholder drawable shows while the large image loads.
		Glide.with(this)
				.load(newsDetail.getImage_large_url())
				.placeholder(getResources().getDrawable(R.drawable.placeholder))
				.into(newsdetail_imageView);
		// Html.fromHtml turns the body's markup into styled text, so tags are rendered rather than
		// shown as text.
		txtNewsBody.setText(Html.fromHtml(newsDetail.getPost_body()));
	}

	public void initUI() {
		newsdetail_backimageView = (ImageView) findViewById(R.id.newsdetail_backimageView);
		newsdetail_title = (TextView) findViewById(R.id.newsdetail_title);
		newsdetail_title.setText(getResources().getString(R.string.news));
		newsdetail_imageView = (ImageView) findViewById(R.id.newsdetail_imageView);
		txtNewsTitle = (TextView) findViewById(R.id.txtNewsTitle);
		txtNewsDate = (TextView) findViewById(R.id.txtNewsDate);
		txtNewsBody = (TextView) findViewById(R.id.txtNewsBody);

		newsdetail_backimageView.setOnClickListener(this);
	}

	@Override
	public void onBackPressed() {
		finish();
		// Called right after finish so that closing uses the slide animation instead of the
		// default one; the arrow click below does the same.
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
	}

	@Override
	public void onClick(View v) {
		// The fade animation is loaded on every click, though only the back arrow is handled.
		final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.alpha);
		switch (v.getId()) {
			case R.id.newsdetail_backimageView:
				newsdetail_backimageView.startAnimation(myAnim);
				finish();
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
				break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Writes the screen name to the "Analytics" log each time the screen comes to the front,
		// including on return from another app.
		MyApplication.setScreenTracking(this,
				getResources().getString(R.string.news_detail_screen), "NewsDetailActivity");
	}
}
