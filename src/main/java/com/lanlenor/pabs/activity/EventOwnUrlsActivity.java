package com.lanlenor.pabs.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlenor.pabs.R;

/**
 * Shows an event's own page (a drawer entry with a link, or the event's own divisions, schedule,
 * brackets or standings URL). Extras: "URL" and "EVENT_NAME", which is the title.
 */
public class EventOwnUrlsActivity extends AppCompatActivity implements View.OnClickListener {

	private ImageView ownurls_backimageView;
	private TextView ownurls_title;
	private WebView webview_ownurls;
	ProgressDialog progressDialog;
	String url, eventName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_event_own_urls);

		// Changing status bar colour
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(getResources().getColor(R.color.status_bar_color));
		}
		initUI();

		Bundle bun = getIntent().getExtras();
		url = bun.getString("URL");
		eventName = bun.getString("EVENT_NAME");
		ownurls_title.setText(eventName);
		loadURL(url);
	}

	public void initUI() {
		ownurls_backimageView = (ImageView) findViewById(R.id.ownurls_backimageView);
		ownurls_title = (TextView) findViewById(R.id.ownurls_title);
		webview_ownurls = (WebView) findViewById(R.id.webview_ownurls);

		ownurls_backimageView.setOnClickListener(this);
	}

	@SuppressLint("SetJavaScriptEnabled")
	public void loadURL(String url) {
		String modifiedURL;
		if (!url.contains("http")) {
			modifiedURL = "http://" + url;
		} else {
			modifiedURL = url;
		}
		WebSettings settings = webview_ownurls.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setBuiltInZoomControls(true);
		webview_ownurls.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

		// Shows progress dialog during the loading of the url
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getResources().getString(R.string.loading));
		progressDialog.setCancelable(true);
		progressDialog.show();

		webview_ownurls.setWebViewClient(new WebViewClient() {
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

		webview_ownurls.loadUrl(modifiedURL);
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
			case R.id.ownurls_backimageView:
				ownurls_backimageView.startAnimation(myAnim);
				finish();
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
				break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MyApplication.setScreenTracking(this,
				getResources().getString(R.string.event_own_urls_screen) + eventName, "EventOwnUrlsActivity");
	}
}
