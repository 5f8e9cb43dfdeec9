package com.lanlenor.pabs.activity;

import android.os.Bundle;

import com.lanlenor.pabs.R;

/**
 * Shows an event's own page (a drawer entry with a link, or the event's own divisions, schedule,
 * brackets or standings URL) in the in-app web view. Extras: "URL" and "EVENT_NAME", which is the
 * title.
 */
public class EventOwnUrlsActivity extends EventDetailViewEventWebview {

	String eventName;

	@Override
	void showPage(Bundle bun) {
		// Set before onResume, where screenName appends it to the tracked screen name. The title
		// shows the event name, not the URL.
		eventName = bun.getString("EVENT_NAME");
		webview_title.setText(eventName);
		loadURL(bun.getString("URL"));
	}

	@Override
	String screenName() {
		return getResources().getString(R.string.event_own_urls_screen) + eventName;
	}
}
