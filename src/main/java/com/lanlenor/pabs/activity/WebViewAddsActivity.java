package com.lanlenor.pabs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Button;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.utilities.Utils;

/**
 * Shows a sponsor's or map ad's page. Extras: "WEBSITEURL" (the page), "WEBSITEEVENTID",
 * "WEBSITELAT" and "WEBSITELNG" (the ad's place). "View route" stores the ad's place as the route
 * point, sets Utils.isRoute and reopens the event's map, whose EventMapFragment then draws the
 * route between that point and the user.
 */
public class WebViewAddsActivity extends EventDetailViewEventWebview {

	private Button webviewadds_btnViewRoute;
	String eventId, latitude, longitude;

	@Override
	int layout() {
		return R.layout.activity_webview_adds;
	}

	@Override
	public void initUI() {
		super.initUI();
		// Assigned after super.initUI(), so this layout's web view replaces whatever the parent
		// set and the page loads into it.
		webview_event = (WebView) findViewById(R.id.webview_adds);
		webviewadds_btnViewRoute = (Button) findViewById(R.id.webviewadds_btnViewRoute);
		webviewadds_btnViewRoute.setOnClickListener(this);
	}

	@Override
	void showPage(Bundle bun) {
		// Read before super.showPage(bun), so the route button's visibility is settled before the
		// page starts loading.
		eventId = bun.getString("WEBSITEEVENTID");
		latitude = bun.getString("WEBSITELAT");
		longitude = bun.getString("WEBSITELNG");
		// An ad without a place has nothing to route to.
		if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
			webviewadds_btnViewRoute.setVisibility(View.GONE);
		}
		super.showPage(bun);
	}

	@Override
	String screenName() {
		return getResources().getString(R.string.webview_adds_screen);
	}

	/**
	 * Reopens the event screen for the ad's event; its first fragment is the map, which reads
	 * Utils.isRoute once when its view is created.
	 */
	public void viewRoute() {
		// Only reached when both are non-empty, because the button is hidden otherwise. Text that
		// is not a number throws NumberFormatException here.
		Utils.routeLatitude = Double.parseDouble(latitude);
		Utils.routeLongitude = Double.parseDouble(longitude);
		// Set before the map activity starts, because the map reads the flag once when its view is
		// created.
		Utils.isRoute = 1;
		Intent intent = new Intent(this, ViewEventMapActivity.class);
		intent.putExtra("EVENT_ID", eventId);
		// If the map activity is already in the task, the activities above it are closed and it
		// receives this intent.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.webviewadds_btnViewRoute) {
			webviewadds_btnViewRoute.startAnimation(AnimationUtils.loadAnimation(this, R.anim.alpha));
			viewRoute();
		} else {
			super.onClick(v);
		}
	}
}
