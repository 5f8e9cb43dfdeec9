/*
 * Shows the brackets of an event inside a WebView, driven by the extras it is started with.
 * onCreate reads the type and ids, starts a banner ad request and calls getBracketsApiCall. For
 * type "division" the server returns a list of brackets that becomes the tabs, and selecting a tab
 * asks for that bracket's page; type "pool" asks for the page of one bracket directly. Both kinds
 * of reply arrive in completeTask, told apart by the request code, and a published page URL is
 * then shown through loadURL. The brackets list, the params list and the type are shared between
 * these steps.
 */
package com.lanlenor.pabs.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Pair;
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
import android.widget.Toast;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.bean.AdListData;
import com.lanlenor.pabs.bean.GetBracketMainObject;
import com.lanlenor.pabs.bean.GetBracketsData;
import com.lanlenor.pabs.bean.ViewBracketsBean;
import com.lanlenor.pabs.database.PrefManager;
import com.lanlenor.pabs.utilities.ADListListner;
import com.lanlenor.pabs.utilities.AdListAPI;
import com.lanlenor.pabs.utilities.AsyncVolleyRequest;
import com.lanlenor.pabs.utilities.CompleteTaskListner;
import com.lanlenor.pabs.utilities.Config;
import com.lanlenor.pabs.utilities.ConnectionDetector;
import com.lanlenor.pabs.utilities.Utils;
import com.bumptech.glide.Glide;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;

public class BracketsWebviewActivity extends AppCompatActivity implements View.OnClickListener, CompleteTaskListner,
		TabLayout.OnTabSelectedListener, ADListListner {

	/**
	 * Request codes handed to AsyncVolleyRequest and given back to completeTask to pick the
	 * parser: the first reply fills the tabs, the second carries a page URL.
	 */
	public final int RESULT_GET_BRACKETS = 0;
	public final int RESULT_VIEW_BRACKETS = 1;
	ConnectionDetector connectionDetector = new ConnectionDetector(this);
	PrefManager prefManager = new PrefManager(this);
	/**
	 * Set from the extras in onCreate; only the id that matches the type is filled, so divisionId
	 * stays null for "pool" and bracketId stays null for "division".
	 */
	String divisionId, bracketId, eventId, type;

	/**
	 * Parameters for the next request; each request method builds a new list rather than appending
	 * to the previous one.
	 */
	List<Pair<String, String>> params = new ArrayList<Pair<String, String>>();
	AlertDialog alertDialog;
	ProgressDialog progressDialog;
	private ImageView scoreboard_backimageView, scoreboard_refresh;
	private TextView scoreboard_title;
	private TabLayout tablayout_brackets;
	private WebView webview_brackets;
	/**
	 * Holds "1" when the screen is opened for playoffs, and then every request adds
	 * isspeplayoff=1; it stays "" when the ISPLAYOFF extra is absent.
	 */
	String isPlayOff = "";
	/**
	 * Kept parallel to the tabs: index i here is the bracket for tab position i, which
	 * onTabSelected relies on to find the id to request.
	 */
	ArrayList<GetBracketsData> brackets= new ArrayList<>();
	/**
	 * Built with this as both context and listener, so its results come back through getADList and
	 * getADBanner.
	 */
	AdListAPI adListApi = new AdListAPI(this, this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_brackets_webview);

		// Changing status bar colour

		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(getResources().getColor(R.color.status_bar_color));
		}
		initUI();
		tablayout_brackets.setTabTextColors(getResources().getColor(R.color.black_color), getResources().getColor(R.color.white_color));

		Bundle bun = getIntent().getExtras();
		// TYPE decides which branch every later request takes; a value other than "division" or
		// "pool" leaves both ids unset, and getBracketsApiCall then sends nothing.
		type = bun.getString("TYPE");
		eventId = bun.getString("EVENTID");

		if (bun.containsKey("ISPLAYOFF")) {
			isPlayOff = bun.getString("ISPLAYOFF");
		}

		// Starts the banner request for this event; its answer arrives later through getADBanner,
		// independent of the bracket requests.
		adListApi.apiCallAdList("BrackestWebview", prefManager.getUserId(), eventId);


		switch (type) {
			case "division":
				divisionId = bun.getString("DIVISIONID");
				String divisionName = bun.getString("DIVISIONNAME");
				break;
			case "pool":
				bracketId = bun.getString("BRACKETID");
				String bracketName = bun.getString("BRACKETNAME");
				break;
		}

		// The first request is sent only after the ids are stored, because getBracketsApiCall
		// reads them.
		getBracketsApiCall();
	}



	@Override
	public void completeTask(String result, int requestcode) {
		switch (requestcode) {
			case RESULT_GET_BRACKETS:
				// Cleared before parsing so that a refresh does not keep old entries; the tabs are
				// removed further down only on a successful reply.
				brackets.clear();
				try {
					GetBracketMainObject responseObject = new GsonBuilder().setDateFormat(Utils.apiDateFormate)
							.setPrettyPrinting().create().fromJson(result, GetBracketMainObject.class);

					boolean success = responseObject.getSuccess();
					String message = responseObject.getMessage();
					if (success && responseObject.getData() != null) {
						tablayout_brackets.setVisibility(View.VISIBLE);
						// Adding the first tab to an empty TabLayout selects it, which fires
						// onTabSelected and loads the first bracket's page without the user
						// tapping anything.
						tablayout_brackets.removeAllTabs();
						for (int i = 0; i < responseObject.getData().size(); i++) {
							GetBracketsData getBracketsData = new GetBracketsData();
							getBracketsData.setId(responseObject.getData().get(i).getId());
							getBracketsData.setUrl(responseObject.getData().get(i).getUrl());
							getBracketsData.setName(responseObject.getData().get(i).getName());
							getBracketsData.setType(responseObject.getData().get(i).getType());
							getBracketsData.setIsPublish(responseObject.getData().get(i).getIsPublish());

							// Added to brackets before its tab is added, so when the first addTab
							// triggers onTabSelected the entry at that position already exists.
							brackets.add(getBracketsData);

							tablayout_brackets.addTab(tablayout_brackets.newTab().setText(responseObject.getData().get(i).getName()));


						}

					} else {
						// Reached when success is false or data is null, and shows the server's
						// own message.
						Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
					}
				} catch (NullPointerException | JsonParseException ne) {
					ne.printStackTrace();
				}


				break;
			case RESULT_VIEW_BRACKETS:
				// Both start as empty strings, so the check below still runs after a parse failure
				// and falls into the not-published branch.
				String webUrl = "";
				String isPublish = "";
				try {
					ViewBracketsBean viewBracketsBean = new GsonBuilder().setDateFormat(Utils.apiDateFormate)
							.setPrettyPrinting().create().fromJson(result, ViewBracketsBean.class);

					boolean success = viewBracketsBean.getSuccess();
					String message = viewBracketsBean.getMessage();
					isPublish = viewBracketsBean.getIsPublish();

					if (success) {
						webUrl = viewBracketsBean.getModuleUrl();
					}
				} catch (NullPointerException | JsonParseException ne) {
					ne.printStackTrace();
				}

				// The page is shown only for a successful reply with a non-empty URL and isPublish
				// exactly "1"; for example, success with isPublish "0" hides the WebView and shows
				// the not-published toast.
				if (webUrl.length() > 0 && isPublish.equals("1")) {
					webview_brackets.setVisibility(View.VISIBLE);
					loadURL(webUrl);
				} else {
					Toast.makeText(this, getResources().getString(R.string.bracket_not_publish_yet), Toast.LENGTH_SHORT).show();
					webview_brackets.setVisibility(View.GONE);
				}
				break;

			default:
				break;
		}


	}

	/**
	 * The ad list result is not used here; only the banner callback changes this screen.
	 */
	@Override
	public void getADList(ArrayList<AdListData> mlist) {

	}

	/**
	 * Loads the banner image with Glide and slides it up; a tap opens websiteUrl in
	 * EventDetailViewEventWebview with the slide-in transition.
	 */
	@Override
	public void getADBanner(final String bannerUrl, final String websiteUrl) {
		Animation animFadein = AnimationUtils.loadAnimation(this, R.anim.slide_up);
		ImageView imgBannerAd = (ImageView)findViewById(R.id.imgBannerAd);
		Glide.with(this).load(bannerUrl).into(imgBannerAd);
		imgBannerAd.startAnimation(animFadein);

		imgBannerAd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putString("WEBSITEURL", websiteUrl);
				Intent i = new Intent(BracketsWebviewActivity.this, EventDetailViewEventWebview.class);
				i.putExtras(bundle);
				startActivity(i);
				overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
			}
		});
	}

	public void getBracketsApiCall() {
		params = new ArrayList<Pair<String, String>>();

		switch (type) {
			case "division":
				if (connectionDetector.isConnectingToInternet()) {


					// The division request carries everything in the URL and leaves params empty;
					// for example, eventId 5 and divisionId 7 give
					// ...?eventid=5&&id=7&&token=...&&type=division&&ispublicside=1.
					String url = Config.getBrackets_url + "?" + "eventid=" + eventId + "&&id=" + divisionId + "&&" +
							"token=" + prefManager.getToken() + "&&type=" + type +"&&ispublicside="+ 1;


					if (!TextUtils.isEmpty(isPlayOff) && isPlayOff.equalsIgnoreCase("1")) {
						url = url + "&&isspeplayoff=1";
					}

					new AsyncVolleyRequest(getResources().getString(R.string.please_wait), this, params, this, RESULT_GET_BRACKETS, 0, false)
							.execute(url);

				} else {
					Toast.makeText(this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
				}

				break;
			case "pool":
				if (connectionDetector.isConnectingToInternet()) {
					// The pool request sends id and type as params, and its reply comes back as
					// RESULT_VIEW_BRACKETS, so no tabs are built for a pool.
					params.add(new Pair<>("id", bracketId));
					params.add(new Pair<>("type", type));
					if (!TextUtils.isEmpty(isPlayOff) && isPlayOff.equalsIgnoreCase("1")) {
						params.add(new Pair<>("isspeplayoff", "1"));
					}
					new AsyncVolleyRequest(getResources().getString(R.string.please_wait), this, params, this, RESULT_VIEW_BRACKETS, 1, false)
							.execute(Config.viewBrackets_url);
				} else {
					Toast.makeText(this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
				}
				break;
		}
	}

	@Override
	public void onTabSelected(TabLayout.Tab tab) {
		// The tab position indexes brackets; for example, choosing the third tab requests the page
		// of brackets.get(2).
		int position = tab.getPosition();

		if (connectionDetector.isConnectingToInternet()) {
			params = new ArrayList<Pair<String, String>>();
			// Concatenating with "" turns the id into the String that Pair needs, whatever type
			// getId returns.
			params.add(new Pair<>("id", brackets.get(position).getId() + ""));
			params.add(new Pair<>("token", prefManager.getToken()));
			params.add(new Pair<>("type", type));

			if (!TextUtils.isEmpty(isPlayOff) && isPlayOff.equalsIgnoreCase("1")) {
				params.add(new Pair<>("isspeplayoff", "1"));
			}
			new AsyncVolleyRequest(getResources().getString(R.string.please_wait), this, params, this, RESULT_VIEW_BRACKETS, 1, false)
					.execute(Config.viewBrackets_url);
		} else {
			Toast.makeText(this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onTabUnselected(TabLayout.Tab tab) {

	}

	@Override
	public void onTabReselected(TabLayout.Tab tab) {

	}


	public void initUI() {
		scoreboard_backimageView = (ImageView) findViewById(R.id.scoreboard_backimageView);
		scoreboard_title = (TextView) findViewById(R.id.scoreboard_title);
		scoreboard_title.setText(getResources().getString(R.string.brackets));
		scoreboard_refresh = (ImageView) findViewById(R.id.scoreboard_refresh);
		tablayout_brackets = (TabLayout)findViewById(R.id.tablayout_brackets);

		// setting click listener
		scoreboard_backimageView.setOnClickListener(this);
		scoreboard_refresh.setOnClickListener(this);

		webview_brackets = (WebView) findViewById(R.id.webview_brackets);

		tablayout_brackets.addOnTabSelectedListener(this);
	}

	@SuppressLint("SetJavaScriptEnabled")
	public void loadURL(String url) {

		String appId = getResources().getString(R.string.app_id);
		String modifiedURL= "";
		// contains("http") matches anywhere in the text, so any URL holding "http", https
		// included, gets only the appid added.
		if (!url.contains("http")){
			modifiedURL = "http://"+ url +"?appid="+appId;
		}else {
			modifiedURL = url+"?appid="+appId;
		}
		WebSettings settings = webview_brackets.getSettings();
		settings.setJavaScriptEnabled(true);
		// enabling built in zoom control
		settings.setBuiltInZoomControls(true);
		webview_brackets.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

		/*
		 * Shows progress dialog during the loading of the url
		 */
		alertDialog = new AlertDialog.Builder(this).create();
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getResources().getString(R.string.loading));
		progressDialog.setCancelable(true);
		progressDialog.show();

		/*
		 * overriding WebViewClient for within the webiew url loading.
		 */
		webview_brackets.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.oh_no) + description, Toast.LENGTH_SHORT).show();
				alertDialog.setTitle(getResources().getString(R.string.error));
				alertDialog.setMessage(description);
				alertDialog.setButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						return;
					}
				});
				alertDialog.show();
			}

			// Links followed inside the page load in this same WebView instead of leaving the app
			// for a browser.
			@Override
			public boolean shouldOverrideUrlLoading(WebView web, String url) {
				web.loadUrl(url);
				return true;
			}
		});

		// calling service url
		webview_brackets.loadUrl(modifiedURL);
	}

	/**
	 * Same exit as the back arrow: finish with the slide-left transition.
	 */
	@Override
	public void onBackPressed() {
		finish();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
	}

	@Override
	public void onClick(View v) {
		final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.alpha);
		switch (v.getId()) {
			case R.id.scoreboard_backimageView:
				scoreboard_backimageView.startAnimation(myAnim);
				finish();
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);

				break;
			// Refresh repeats the first request for the current type, so a division rebuilds its
			// tabs and a pool reloads its page.
			case R.id.scoreboard_refresh:
				scoreboard_refresh.startAnimation(myAnim);
				getBracketsApiCall();
				break;

		}
	}

	@Override
	public void onPause() {
		super.onPause();

	}

	@Override
	public void onResume() {
		super.onResume();
		// Records a screen view through MyApplication each time the screen resumes.
		MyApplication.setScreenTracking(this,
				getResources().getString(R.string.bracket_view_screen), "BracketsWebviewActivity");
	}

	@Override
	public void onStart() {
		super.onStart();

	}

	@Override
	public void onStop() {
		super.onStop();

	}
}
