package com.lanlenor.pabs.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.utilities.Utils;

/**
 * Shows a sponsor's or map ad's page. Extras: "WEBSITEURL" (the page), "WEBSITEEVENTID",
 * "WEBSITELAT" and "WEBSITELNG" (the ad's place). "View route" stores the ad's place as the route
 * point, sets Utils.isRoute and reopens the event's map, whose EventMapFragment then draws the
 * route between that point and the user.
 */
public class WebViewAddsActivity extends AppCompatActivity implements View.OnClickListener {

	private ImageView webviewadds_backimageView;
	private TextView webviewadds_title;
	private Button webviewadds_btnViewRoute;
	private WebView webview_adds;
	ProgressDialog progressDialog;
	String websiteUrl, eventId, latitude, longitude;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview_adds);

		// Changing status bar colour
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(getResources().getColor(R.color.status_bar_color));
		}
		initUI();

		Bundle bun = getIntent().getExtras();
		websiteUrl = bun.getString("WEBSITEURL");
		eventId = bun.getString("WEBSITEEVENTID");
		latitude = bun.getString("WEBSITELAT");
		longitude = bun.getString("WEBSITELNG");

		webviewadds_title.setText(websiteUrl);
		// An ad without a place has nothing to route to.
		if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
			webviewadds_btnViewRoute.setVisibility(View.GONE);
		}
		loadURL(websiteUrl);
	}

	public void initUI() {
		webviewadds_backimageView = (ImageView) findViewById(R.id.webviewadds_backimageView);
		webviewadds_title = (TextView) findViewById(R.id.webviewadds_title);
		webviewadds_btnViewRoute = (Button) findViewById(R.id.webviewadds_btnViewRoute);
		webview_adds = (WebView) findViewById(R.id.webview_adds);

		webviewadds_backimageView.setOnClickListener(this);
		webviewadds_btnViewRoute.setOnClickListener(this);
	}

	@SuppressLint("SetJavaScriptEnabled")
	public void loadURL(String url) {
		String modifiedURL;
		if (!url.contains("http")) {
			modifiedURL = "http://" + url;
		} else {
			modifiedURL = url;
		}
		WebSettings settings = webview_adds.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setBuiltInZoomControls(true);
		webview_adds.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

		// Shows progress dialog during the loading of the url
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getResources().getString(R.string.loading));
		progressDialog.setCancelable(true);
		progressDialog.show();

		webview_adds.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView web, String url) {
				web.loadUrl(url);
				return true;
			}
		});

		webview_adds.loadUrl(modifiedURL);
	}

	/**
	 * Reopens the event screen for the ad's event; its first fragment is the map, which reads
	 * Utils.isRoute once when its view is created.
	 */
	public void viewRoute() {
		Utils.routeLatitude = Double.parseDouble(latitude);
		Utils.routeLongitude = Double.parseDouble(longitude);
		Utils.isRoute = 1;
		Intent intent = new Intent(this, ViewEventMapActivity.class);
		intent.putExtra("EVENT_ID", eventId);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
	}

	@Override
	public void onBackPressed() {
		finish();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
	}

	@Override
	public void onClick(View v) {
		final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.alpha);
		switch (v.getId()) {
			case R.id.webviewadds_backimageView:
				webviewadds_backimageView.startAnimation(myAnim);
				finish();
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
				break;
			case R.id.webviewadds_btnViewRoute:
				webviewadds_btnViewRoute.startAnimation(myAnim);
				viewRoute();
				break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MyApplication.setScreenTracking(this,
				getResources().getString(R.string.webview_adds_screen), "WebViewAddsActivity");
	}
}
