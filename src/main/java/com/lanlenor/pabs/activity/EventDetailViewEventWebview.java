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
 * In-app web view for an ad or event link: every ad banner and several screens start it with the
 * page in the Bundle extra "WEBSITEURL".
 */
public class EventDetailViewEventWebview extends AppCompatActivity implements View.OnClickListener {

	private ImageView webview_backimageView;
	TextView webview_title;
	WebView webview_event;
	ProgressDialog progressDialog;
	String websiteUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layout());

		// Changing status bar colour
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(getResources().getColor(R.color.status_bar_color));
		}
		initUI();

		// initUI must run before this, since showPage writes the title view. Subclasses override
		// showPage to read their own extras.
		showPage(getIntent().getExtras());
	}

	/** The layout shown; it has the back arrow and title that initUI finds. */
	int layout() {
		return R.layout.activity_event_detail_webview;
	}

	/** Titles and loads the page its starter sends. */
	void showPage(Bundle bun) {
		websiteUrl = bun.getString("WEBSITEURL");
		webview_title.setText(websiteUrl);
		loadURL(websiteUrl);
	}

	/** The name this screen is tracked under. */
	String screenName() {
		return getResources().getString(R.string.event_webview_screen);
	}

	public void initUI() {
		webview_backimageView = (ImageView) findViewById(R.id.webview_backimageView);
		webview_title = (TextView) findViewById(R.id.webview_title);
		webview_event = (WebView) findViewById(R.id.webview_event);

		webview_backimageView.setOnClickListener(this);
	}

	@SuppressLint("SetJavaScriptEnabled")
	public void loadURL(String url) {
		String modifiedURL;
		if (!url.contains("http")) {
			modifiedURL = "http://" + url;
		} else {
			modifiedURL = url;
		}
		WebSettings settings = webview_event.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setBuiltInZoomControls(true);
		webview_event.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

		// Shows progress dialog during the loading of the url
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getResources().getString(R.string.loading));
		progressDialog.setCancelable(true);
		progressDialog.show();

		// Links followed inside the page stay in this web view.
		webview_event.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				// The isShowing check makes repeated finish callbacks, e.g. from redirects,
				// harmless.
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

		webview_event.loadUrl(modifiedURL);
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
			case R.id.webview_backimageView:
				webview_backimageView.startAnimation(myAnim);
				finish();
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
				break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// screenName is read on resume, after onCreate has run showPage, so an override can use
		// fields that showPage sets.
		MyApplication.setScreenTracking(this, screenName(), getClass().getSimpleName());
	}
}
