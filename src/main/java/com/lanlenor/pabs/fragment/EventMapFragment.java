/*
 * Shows one event's venue on a Google map and lets the user act on it: the event-detail JSON kept
 * in PrefManager is parsed into shape and pin lists, which onMapReady draws as lines, polygons,
 * areas, rectangles, text overlays, labels and categorised pin markers. Ads fetched through
 * AdListAPI arrive in getADList, which fills an auto-scrolling slider and adds ad pins, AR pins
 * and tinted ground overlays. Each camera move saves the camera to PrefManager and calls
 * mapDataPins, which shows, hides or re-icons marker groups by whole zoom level. Driving routes
 * and a field's match list are fetched through AsyncVolleyRequest, and both replies come back
 * through completeTask, told apart by request id. initUI must run before parseDataResponse and
 * onMapReady, since it creates the views, helpers and marker lists they write to.
 */
package com.lanlenor.pabs.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.activity.ARGeoAdActivity;
import com.lanlenor.pabs.activity.EventDetailViewEventShare;
import com.lanlenor.pabs.activity.EventDetailViewEventWebview;
import com.lanlenor.pabs.activity.MyApplication;
import com.lanlenor.pabs.activity.ViewEventMapActivity;
import com.lanlenor.pabs.activity.ViewScheduleBeachSoccerActivity;
import com.lanlenor.pabs.activity.ViewScheduleFootballHalvesActivity;
import com.lanlenor.pabs.activity.ViewScheduleFootballQuarterActivity;
import com.lanlenor.pabs.activity.ViewScheduleOtherActivity;
import com.lanlenor.pabs.activity.ViewScheduleOtherHalvesActivity;
import com.lanlenor.pabs.activity.ViewScheduleVolleyballQuarterActivity;
import com.lanlenor.pabs.activity.WebViewAddsActivity;
import com.lanlenor.pabs.adapter.AdSliderAdapter;
import com.lanlenor.pabs.adapter.CustomInfowindowAdapter;
import com.lanlenor.pabs.adapter.EventDetailMapFieldsAdapter;
import com.lanlenor.pabs.bean.AdListData;
import com.lanlenor.pabs.bean.EWMarker;
import com.lanlenor.pabs.bean.EventDetail_Areas;
import com.lanlenor.pabs.bean.EventDetail_Data;
import com.lanlenor.pabs.bean.EventDetail_Eventlines;
import com.lanlenor.pabs.bean.EventDetail_Highlighterlines;
import com.lanlenor.pabs.bean.EventDetail_MainObjectBean;
import com.lanlenor.pabs.bean.EventDetail_Measurelines;
import com.lanlenor.pabs.bean.EventDetail_Points;
import com.lanlenor.pabs.bean.EventDetail_Polygons;
import com.lanlenor.pabs.bean.EventDetail_Polylines;
import com.lanlenor.pabs.bean.EventDetail_Rectangles;
import com.lanlenor.pabs.bean.EventLabels;
import com.lanlenor.pabs.bean.EventOverlay;
import com.lanlenor.pabs.bean.EventOwnUrlsModel;
import com.lanlenor.pabs.bean.GoogleAPIDistance;
import com.lanlenor.pabs.bean.GoogleAPIDuration;
import com.lanlenor.pabs.bean.GoogleAPIPolyline;
import com.lanlenor.pabs.bean.GoogleAPIRootObject;
import com.lanlenor.pabs.bean.GoogleAPISteps;
import com.lanlenor.pabs.bean.InfoWindowData;
import com.lanlenor.pabs.bean.ListData;
import com.lanlenor.pabs.bean.ListSection;
import com.lanlenor.pabs.bean.ScoreBoardViewScheduleData;
import com.lanlenor.pabs.bean.ScoreBoardViewScheduleMainObject;
import com.lanlenor.pabs.database.DatabaseHelper;
import com.lanlenor.pabs.database.PrefManager;
import com.lanlenor.pabs.singleleague.EventMapWinterParkActivity;
import com.lanlenor.pabs.singleleague.EventMapWinterParkHistoryActivity;
import com.lanlenor.pabs.utilities.ADListListner;
import com.lanlenor.pabs.utilities.AdListAPI;
import com.lanlenor.pabs.utilities.AsyncVolleyRequest;
import com.lanlenor.pabs.utilities.CompleteTaskListner;
import com.lanlenor.pabs.utilities.Config;
import com.lanlenor.pabs.utilities.ConnectionDetector;
import com.lanlenor.pabs.utilities.KeyBoardUtils;
import com.lanlenor.pabs.utilities.MyConstants;
import com.lanlenor.pabs.utilities.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Registers itself for every callback it implements: map readiness, camera moves, marker,
 * info-window and ground-overlay taps, Play Services connection and location updates, view clicks,
 * Volley replies through completeTask and ad replies through ADListListner.
 */
public class EventMapFragment extends Fragment implements
		OnMapReadyCallback, CompleteTaskListner,
		GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
		LocationListener, View.OnClickListener, GoogleMap.OnCameraMoveListener, GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener, ADListListner, GoogleMap.OnGroundOverlayClickListener {

	/**
	 * Passed to AdListAPI.apiCallAdList as the caller tag.
	 */
	public static String TAG = "EventMap";
	/**
	 * Markers for type 5 ads, drawn as round icons; onMarkerClick treats a tap on one as a tap on
	 * the AR button.
	 */
	private ArrayList<Marker> markerARPin;
	/**
	 * Pins of category 11; when any exist, apiCallRouteToEvent(0) sends a route request to each of
	 * them instead of to the rally markers.
	 */
	private ArrayList<Marker> markerMainParkingPins;
	AdListAPI adListApi;
	/**
	 * Type 3 ads in the order displayAdPins met them; onMarkerClick reads the entry at the same
	 * index as the tapped marker's position in adMarkers for its analytics event.
	 */
	ArrayList<AdListData> adPinItems;
	String sportId, scoreType;
	/**
	 * Request code shared by checkLocationPermission and onRequestPermissionsResult.
	 */
	public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
	private TextView publicevent_btnViewRoute, publicevent_title;
	private ImageView publicevent_imgMapType, publicevent_imgShare, ivAR,
			publicevent_imgSearch;
	ImageView refreshButton, homeButton, previousButton, nextButton;
	TextView messageTextView, fieldTextView, showAllTextView;
	private TextView txtDistance, txtDuration, txtClearRoute;
	private RelativeLayout relativeRoute;
	ArrayList<String> pinNames, fieldNumbers;
	/**
	 * Static, so the chosen map type carries over to later instances of this fragment; it holds
	 * the GoogleMap constant for normal or satellite, or 3 for hybrid as dialogMapType stores it,
	 * and initUI reloads it from PrefManager.
	 */
	static int mapType;
	private LinearLayout layout_fragment_search;
	private ImageView img_fragment_close;
	private EditText et_fragment_Search;
	/**
	 * Boolean object that is null until next or previous first matches a field; true means the
	 * field label moved and a new matches request is due.
	 */
	Boolean fieldNavigable;
	/**
	 * secondMarkerBitmap is the event card rendered by getMarkerBitmapFromView and
	 * eventImageBitmap the 150x150 event logo; mapDataPins puts one or the other on event markers
	 * by zoom, and each stays null until its Glide load finishes.
	 */
	private Bitmap secondMarkerBitmap, eventImageBitmap;

	private GoogleMap mMap;
	/**
	 * locationMarker is reassigned by drawHlighterlines and getTextImg, and onLocationChanged
	 * removes whichever marker it holds at that moment.
	 */
	Marker currentMarker, locationMarker;
	ArrayList<EventDetail_Points> eventPoints = new ArrayList<>();
	ArrayList<EWMarker> ewMarkerData = new ArrayList<>();
	/**
	 * Marker groups by pin category, filled in onMapReady and displayAdPins and toggled together
	 * in mapDataPins; initUI creates all of them.
	 */
	ArrayList<Marker> rallyMarkers, eventMarkers, pinType2Markers, adMarkers,
			pinType4Markers, pinType5Markers, pinType6Markers, pinType7Markers, pinType8Markers,
			labelMarkers, pinType9Markers, pinType10Markers;
	/**
	 * Distance labels placed by getTextImg; clearRoute removes them from the map.
	 */
	ArrayList<Marker> routeMarkers;
	Context context;
	String eventMethod, eventName, eventLogoUrl, currentFieldNumber,
			startDateText, endDateText;

	// Routing variables
	List<Polyline> routeLines;
	String responseMessage;
	/**
	 * Filled by completeTask from a route reply and read by drawRoute; each reply clears them
	 * first, so they describe only the latest reply.
	 */
	List<GoogleAPIDistance> routeDistances;
	List<GoogleAPIDuration> routeDurations;
	List<GoogleAPIPolyline> routePolylines;
	ArrayList<GoogleAPISteps> routeSteps;
	/**
	 * Request ids that completeTask uses to tell a route reply from a field-matches reply.
	 */
	public final int RESULT_GET_GOOGLEAPI_PATH = 0;
	public final int RESULT_GET_GOOGLEMAP_FIELDS = 1;
	/**
	 * Reassigned by each line-drawing method and by drawRoute; only the last options object built
	 * is kept.
	 */
	PolylineOptions polylineOptions;
	PrefManager prefManager;
	DatabaseHelper databaseHelper;
	ListView fieldListView;
	EventDetailMapFieldsAdapter fieldsAdapter;
	/**
	 * Static toggle for the search bar, 0 hidden and 1 shown, flipped by the search button; its
	 * value carries over to later instances of this fragment.
	 */
	public static int _search_layout;

	/**
	 * Stay 0 until the first fix reaches onLocationChanged, so a route requested before then
	 * starts from latitude 0, longitude 0.
	 */
	double userLatitude = 0, userLongitude = 0;
	GoogleApiClient apiClient;
	Dialog fieldDialog;
	Animation buttonAnimation;
	LocationRequest locationRequest;
	View rootView;
	/**
	 * Point of the last pin named rally that parseDataResponse met; when it is null the home
	 * button and the location fix fall back to the user's position.
	 */
	LatLng rallyLatLng;
	ConnectionDetector connectionDetector;
	boolean requestSuccess;

	/**
	 * Bound to the looper of the thread that constructs the fragment; the ad auto-scroll runnable
	 * runs on it.
	 */
	final Handler handler = new Handler();
	ArrayList<EventDetail_Eventlines> eventLineData = new ArrayList<>();
	ArrayList<EventDetail_Areas> areaData = new ArrayList<>();
	ArrayList<EventDetail_Polygons> polygonData = new ArrayList<>();
	ArrayList<EventDetail_Measurelines> measureLineData = new ArrayList<>();
	ArrayList<EventDetail_Highlighterlines> highlighterLineData = new ArrayList<>();
	ArrayList<EventOverlay> overlayData = new ArrayList<>();
	ArrayList<EventLabels> labelData = new ArrayList<>();
	ArrayList<EventDetail_Rectangles> rectangleData = new ArrayList<>();
	ArrayList<EventDetail_Polylines> polylineData = new ArrayList<>();
	ArrayList<AdListData> adList = new ArrayList<>();

	/**
	 * Replaced with a fresh list before each field-matches request; route requests pass whatever
	 * list it holds at the time.
	 */
	List<Pair<String, String>> requestParams = new ArrayList<>();
	String eventId;
	ArrayList<ScoreBoardViewScheduleData> scoreboardData;
	/**
	 * US-locale parsers for match dates, MM/dd/yyyy, and date-times, MM/dd/yyyy hh:mm aa, created
	 * in the constructor and used by completeTask and displaySectionData.
	 */
	DateFormat dateTimeFormat, dateFormat;
	List<ListData> listItems;
	/**
	 * Set by apiCallRouteToEvent and cleared by clearRoute; drawRoute fills the distance and
	 * duration panel only while it is true.
	 */
	Boolean routeActive = false;
	/**
	 * Read from the isHistory argument in onCreateView and left empty when that argument is
	 * absent.
	 */
	private String isHistory = "";
	/**
	 * Filled by parseDataResponse; onMarkerClick opens field dialogs only when its hasownurls
	 * value equals 0, ignoring case.
	 */
	private EventOwnUrlsModel eventOwnUrlsModel = new EventOwnUrlsModel();
	private AdSliderAdapter adSliderAdapter;
	private RecyclerView rvAdSlider;
	/**
	 * The event's sponsslider value; setAdSlider shows the slider only when it equals 1, ignoring
	 * case.
	 */
	private String showAdSlider = "";
	/**
	 * Next slider position the auto-scroll moves to; it is reset to 0 when auto-scroll starts and
	 * when the last item comes fully into view.
	 */
	private int scrollCount = 0;

	/**
	 * Recreates lists that mostly already have initialisers; fieldNumbers and adPinItems get their
	 * only instances here. The two date parsers use Locale.US so the AM/PM marker parses the same
	 * under any device language.
	 */
	public EventMapFragment() {

		eventPoints = new ArrayList<>();
		ewMarkerData = new ArrayList<>();
		fieldNumbers = new ArrayList<>();
		polygonData = new ArrayList<>();
		eventLineData = new ArrayList<>();
		areaData = new ArrayList<>();
		measureLineData = new ArrayList<>();
		highlighterLineData = new ArrayList<>();
		overlayData = new ArrayList<>();
		labelData = new ArrayList<>();
		rectangleData = new ArrayList<>();
		polylineData = new ArrayList<>();
		adList = new ArrayList<>();
		adPinItems = new ArrayList<>();
		requestParams = new ArrayList<>();
		routeLines = new ArrayList<>();
		dateTimeFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm aa", Locale.US);
		dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
		listItems = new ArrayList<>();
	}

	// CONVERT VIEW TO BITMAP IN ORDER TO SET CUSTOM VIEW TO MARKER
	private Bitmap getMarkerBitmapFromView(Context context, LatLng latLng,
			String eventName, String eventDate, Bitmap bm) {

		// Inflates the marker card layout with no parent, fills in the logo, event name and date
		// text, then renders it off screen: measuring with UNSPECIFIED lets the view take its
		// wrap-content size, layout places it at 0,0, and draw paints it into a bitmap of exactly
		// that size.
		View customMarkerView = ((LayoutInflater) getActivity()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.custom_second_marker_shadow, null);
		TextView mapMarkerText = (TextView) customMarkerView
				.findViewById(R.id.tvName);
		TextView tvDate = (TextView) customMarkerView
				.findViewById(R.id.tvDate);
		ImageView ivEvent = (ImageView) customMarkerView
				.findViewById(R.id.ivImage);
		ivEvent.setImageBitmap(bm);
		mapMarkerText.setText(eventName);
		tvDate.setText(eventDate);
		ivEvent.setImageBitmap(bm);


		// Without measure and layout the view would report zero size, and Bitmap.createBitmap
		// throws on a width or height of 0.
		customMarkerView.measure(View.MeasureSpec.UNSPECIFIED,
				View.MeasureSpec.UNSPECIFIED);
		customMarkerView.layout(0, 0, customMarkerView.getMeasuredWidth(),
				customMarkerView.getMeasuredHeight());
		customMarkerView.buildDrawingCache();
		Bitmap returnedBitmap = Bitmap.createBitmap(
				customMarkerView.getMeasuredWidth(),
				customMarkerView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(returnedBitmap);
		canvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC_IN);
		Drawable drawable = customMarkerView.getBackground();
		if (drawable != null)
			drawable.draw(canvas);
		// View.draw paints the whole inflated hierarchy onto the canvas, so the returned bitmap
		// carries the filled texts and image.
		customMarkerView.draw(canvas);
		return returnedBitmap;
	}

	/**
	 * Builds the horizontal sponsor slider from ads whose visibleonslider is 1, or hides it when
	 * the event's sponsslider value is not 1 or no ad qualifies.
	 */
	private void setAdSlider() {

		ArrayList<AdListData> adListDataList = new ArrayList<>();
		if (showAdSlider.equalsIgnoreCase("1")) {
			for (int i = 0; i < adList.size(); i++) {
				if (adList.get(i).getVisibleonslider() == 1) {
					adListDataList.add(adList.get(i));
				}
			}
			if (adListDataList.size() > 0) {
				// load doubles the item list while it has fewer than 20 entries, so the
				// auto-scroll always has items ahead of it: 3 items become 6, 12 become 24, and a
				// list of 20 or more is left as it is.
				adSliderAdapter = new AdSliderAdapter(context, adListDataList) {
					@Override
					public void load() {
						if (adListData.size() < 20) {
							adListData.addAll(adListData);
						}
					}
				};

				// Overridden so smoothScrollToPosition uses a slower scroller:
				// calculateSpeedPerPixel returns milliseconds per pixel, here 4000 divided by
				// densityDpi, about 8.3 ms per pixel at 480 dpi, so each step glides rather than
				// jumps.
				final LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
					@Override
					public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
						LinearSmoothScroller smoothScroller = new LinearSmoothScroller(context) {
							private static final float SPEED = 4000f;

							@Override
							protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
								return SPEED / displayMetrics.densityDpi;
							}
						};
						smoothScroller.setTargetPosition(position);
						startSmoothScroll(smoothScroller);
					}

				};
				// Posting only queues the runnable on the handler; it first runs after this method
				// returns, by which time the adapter below is attached. A second call before
				// onPause queues it again, and both copies then keep reposting.
				autoScrollAnother();
				layoutManager.setOrientation(RecyclerView.HORIZONTAL);
				rvAdSlider.setLayoutManager(layoutManager);
				rvAdSlider.setHasFixedSize(true);
				rvAdSlider.setItemViewCacheSize(20);
				rvAdSlider.setDrawingCacheEnabled(true);
				rvAdSlider.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);
				rvAdSlider.setAdapter(adSliderAdapter);
				rvAdSlider.addOnScrollListener(new RecyclerView.OnScrollListener() {

					@Override
					public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
						super.onScrolled(recyclerView, dx, dy);
						// When the last item is fully visible, the list jumps back to position 0
						// and the counter resets, so the slider loops.
						if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
							scrollCount = 0;
							layoutManager.scrollToPosition(0);
						}
					}

				});
				rvAdSlider.setVisibility(View.VISIBLE);
			} else {
				rvAdSlider.setVisibility(View.GONE);
			}
		} else {
			rvAdSlider.setVisibility(View.GONE);
		}
	}

	/**
	 * Draws each label that has a non-empty point as a marker whose icon is its text rendered to a
	 * rounded bitmap. The point is latitude and longitude separated by one space, and the font
	 * size is scaled by screen density, so 12 at density 2.0 gives 24 px text.
	 */
	public void addLabel() { // add label on Map

		for (int i = 0; i < labelData.size(); i++) {

			if (labelData.get(i).getPoint().length() > 0) {

				// Label information
				String lblText = labelData.get(i).getLblText();
				// These parseInt calls throw NumberFormatException on a blank or non-numeric
				// value, and nothing in this method catches it.
				int lblFontSize = Integer.parseInt(labelData.get(i).getLblFontsize());
				String lblTextColor = labelData.get(i).getLblTextcolor();
				// getHexColor returns a code Color.parseColor accepts, or an empty string for a
				// code it cannot handle, which parseColor rejects by throwing.
				lblTextColor = getHexColor(lblTextColor);

				List<String> listLocation = Arrays.asList(labelData.get(i)
						.getPoint().split(" "));
				double labelLatitude = Double.parseDouble(listLocation.get(0));
				double labelLongitude = Double.parseDouble(listLocation.get(1));

				int lblHeight = Integer
						.parseInt(labelData.get(i).getLblHeight());
				int lblWidth = Integer.parseInt(labelData.get(i).getLblWidth());
				float density = getResources().getDisplayMetrics().density;

				String lblBgColor = labelData.get(i).getLblBgcolor();
				lblBgColor = getHexColor(lblBgColor);

				BitmapDescriptor markIcon = BitmapDescriptorFactory
						.fromBitmap(Utils.setRoundedCornerBitmap(Utils.textAsBitmap(
								lblText,
								density * lblFontSize,
								Color.parseColor(lblTextColor),
								Utils.setFonts(labelData.get(i).getLbl_fontfamily(),
										context),
								Color.parseColor(lblBgColor)),
								Color.parseColor(lblBgColor), 5, 0,
								getActivity()));

				MarkerOptions markerOptions = new MarkerOptions();
				LatLng latLng = new LatLng(labelLatitude, labelLongitude);
				markerOptions.position(latLng);
				markerOptions.icon(markIcon);
				Marker lblMarker = mMap.addMarker(markerOptions);
				// Kept in labelMarkers so mapDataPins can hide labels below zoom 16.
				labelMarkers.add(lblMarker);
			}
		}
	}

	/**
	 * Renders each overlay's text to a bitmap and lays it flat on the map as a ground overlay at
	 * the overlay's point, turned by its angle. Only overlays with a non-empty ovrbounds value are
	 * drawn, while the drawn position comes from the point field.
	 */
	public void addOverLays() { // add overlay on map for free text
		for (int i = 0; i < overlayData.size(); i++) {
			int angle = 0;
			// Overlay information
			angle = Integer.parseInt(overlayData.get(i).getOvrAngle());

			String overlayText = "";
			overlayText = overlayData.get(i).getOvrText();

			int overlayWidth = 0, overlayHeight = 0;
			overlayWidth = Integer.parseInt(overlayData.get(i).getOvrWidth());
			overlayHeight = Integer.parseInt(overlayData.get(i).getOvrHeight());

			// Backgraound color
			int overlayFontSize = 0;
			String overlayBGColor = "";
			overlayFontSize = Integer.parseInt(overlayData.get(i).getOvrFontsize());
			overlayBGColor = overlayData.get(i).getOvrBgcolor();
			overlayBGColor = getHexColor(overlayBGColor);

			// Text color
			String overlayTextColor = "";
			overlayTextColor = overlayData.get(i).getOvrTextcolor();
			overlayTextColor = getHexColor(overlayTextColor);

			// Free Text map coordinates information
			double latitude1 = 0, latitude2 = 0, longitude1 = 0, longitude2 = 0;
			// ovrbounds holds four comma-separated numbers, read as latitude1, longitude1,
			// latitude2, longitude2.
			if (overlayData.get(i).getOvrbounds().length() > 0) {
				List<String> fieldRegionCorners = Arrays.asList(overlayData
						.get(i).getOvrbounds().split(","));
				latitude1 = Double.parseDouble(fieldRegionCorners.get(0));
				longitude1 = Double.parseDouble(fieldRegionCorners.get(1));
				latitude2 = Double.parseDouble(fieldRegionCorners.get(2));
				longitude2 = Double.parseDouble(fieldRegionCorners.get(3));

				Bitmap bitmap = Utils.textAsBitmap(overlayText, overlayFontSize
								* getResources().getDisplayMetrics().density,
						Color.parseColor(overlayTextColor), Utils.setFonts(
								overlayData.get(i).getOvr_fontfamily(), context),
						Color.parseColor(overlayBGColor));
				Utils.rotateImage(bitmap, angle);

				// Crate overlay text location
				double overlayTextLatitude = 0, overlayTextLongitude = 0;
				List<String> listLocation = Arrays.asList(overlayData.get(i)
						.getPoint().split(" "));
				overlayTextLatitude = Double.parseDouble(listLocation.get(0));
				overlayTextLongitude = Double.parseDouble(listLocation.get(1));

				// This paint only measures the text, and it uses the raw font size without the
				// density factor applied to the rendered bitmap.
				Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
				textPaint.setTypeface(Utils.setFonts(
						overlayData.get(i).getOvr_fontfamily(), context));
				textPaint.setTextSize(overlayFontSize);

				Rect bounds = new Rect();
				textPaint.getTextBounds(overlayText, 0, overlayText.length(), bounds);
				// The width passed to position is in metres, one third of the measured text width
				// in pixels: text 90 px wide gives a 30 m overlay, and the map keeps the bitmap's
				// aspect ratio for the height.
				int overlaySize = bounds.width() / 3;

				// bearing turns the overlay clockwise from north by the stored angle, and zIndex 1
				// lifts it above shapes left at the default zIndex of 0.
				GroundOverlayOptions groundOverlayOptions = new GroundOverlayOptions()
						.image(
								BitmapDescriptorFactory.fromBitmap((bitmap)))
						.position(new LatLng(overlayTextLatitude, overlayTextLongitude), overlaySize)
						.bearing(angle).zIndex(1);
				mMap.addGroundOverlay(groundOverlayOptions);
			}
		}
	}

	/**
	 * Type 0 asks for driving routes from the user's position to the event: one request per main
	 * parking pin when any exist, otherwise one per rally marker. Any other type asks for a route
	 * from Utils.routeLatitude and Utils.routeLongitude to the user. Each reply reaches
	 * completeTask under RESULT_GET_GOOGLEAPI_PATH and is drawn there.
	 */
	public void apiCallRouteToEvent(int type) {

		if (type == 0) {
			if (connectionDetector.isConnectingToInternet()) {
				// Parking pins take precedence over rally markers; with three parking pins three
				// requests go out, each reply draws its own lines, and all of them stay in
				// routeLines until clearRoute.
				if (markerMainParkingPins.size() > 0) {
					for (int i = 0; i < markerMainParkingPins.size(); i++) {
						double destinationLat = 0, destinationLong = 0;

						destinationLat = markerMainParkingPins.get(i).getPosition().latitude;
						destinationLong = markerMainParkingPins.get(i).getPosition().longitude;

						if (destinationLat == markerMainParkingPins.get(i).getPosition().latitude
								&& destinationLong == markerMainParkingPins.get(i).getPosition().longitude) {
							routeActive = true;
						}
						String routeUrl = Config.googlemap_api_url + "origin="
								+ userLatitude + "," + userLongitude
								+ "&destination=" + destinationLat + ","
								+ destinationLong + "&mode=DRIVING&key="
								+ getResources().getString(R.string.google_route_key);

						AsyncVolleyRequest aSyncTask = new AsyncVolleyRequest(
								getActivity().getResources().getString(
										R.string.please_wait),
								getActivity(), requestParams, this,
								RESULT_GET_GOOGLEAPI_PATH, 0, false);
						aSyncTask.execute(routeUrl);
					}
				} else if (rallyMarkers.size() > 0) {
					for (int i = 0; i < rallyMarkers.size(); i++) {
						double rallyLatitude = 0, rallyLongitude = 0;
						rallyLatitude = rallyMarkers.get(i).getPosition().latitude;
						rallyLongitude = rallyMarkers.get(i).getPosition().longitude;

						// Only the rally marker sitting exactly at the parsed rally point turns on
						// the distance panel; the null check covers events without a rally pin.
						if (rallyLatLng != null && rallyLatitude == rallyLatLng.latitude && rallyLongitude == rallyLatLng.longitude) {
							routeActive = true;
						}
						String routeUrl = Config.googlemap_api_url + "origin="
								+ userLatitude + "," + userLongitude
								+ "&destination=" + rallyLatitude + ","
								+ rallyLongitude + "&mode=DRIVING&key="
								+ getResources().getString(R.string.google_route_key);

						AsyncVolleyRequest aSyncTask = new AsyncVolleyRequest(
								getActivity().getResources().getString(
										R.string.please_wait),
								getActivity(), requestParams, this,
								RESULT_GET_GOOGLEAPI_PATH, 0, false);
						aSyncTask.execute(routeUrl);
					}
				}
			} else {
				Toast.makeText(
						getActivity(),
						getActivity().getResources().getString(
								R.string.check_internet_connection),
						Toast.LENGTH_SHORT).show();
			}
		} else {
			// This route starts from coordinates held in Utils; onLocationChanged calls it when
			// Utils.isRoute is 1.
			if ((connectionDetector.isConnectingToInternet())) {
				routeActive = true;
				String routeUrl = (Config.googlemap_api_url + "origin="
						+ Utils.routeLatitude + "," + Utils.routeLongitude
						+ "&destination=" + userLatitude + "," + userLongitude
						+ "&mode=DRIVING&key=" + getResources().getString(R.string.google_route_key));
				AsyncVolleyRequest aSyncTask = new AsyncVolleyRequest(
						getActivity().getResources().getString(
								R.string.please_wait), getActivity(),
						requestParams, this, RESULT_GET_GOOGLEAPI_PATH, 0,
						false);
				aSyncTask.execute(routeUrl);
			} else {
				Toast.makeText(
						getActivity(),
						getActivity().getResources().getString(
								R.string.check_internet_connection),
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	public void autoScrollAnother() {
		// Start auto-scrolling the ad slider
		scrollCount = 0;
		// The runnable stops itself once adSliderAdapter is null, so calling this before
		// setAdSlider has built an adapter does nothing.
		handler.post(autoScrollRunnable);
	}

	/**
	 * Posts itself again every 3 seconds for as long as an adapter exists. Each pass asks for a
	 * smooth scroll to the next position. It is stopped only by removeCallbacks in onPause, and
	 * onResume starts it again.
	 */
	final Runnable autoScrollRunnable = new Runnable() {
		public void run() {
			if (adSliderAdapter != null) {
				// When the counter reaches the item count, load grows the list so the next
				// position exists before the scroll to it.
				if (scrollCount == adSliderAdapter.getItemCount()) {
					adSliderAdapter.load();
					adSliderAdapter.notifyDataSetChanged();
				}
				rvAdSlider.smoothScrollToPosition(scrollCount++);
				handler.postDelayed(this, 3000);
			}
		}
	};

	/**
	 * Returns true only when fine location is already granted; otherwise it asks for it under
	 * MY_PERMISSIONS_REQUEST_LOCATION and returns false, and the answer arrives in
	 * onRequestPermissionsResult. Both rationale branches send the same request.
	 */
	public boolean checkLocationPermission() {
		if (ContextCompat.checkSelfPermission(getActivity(),
				android.Manifest.permission.ACCESS_FINE_LOCATION)
				!= PackageManager.PERMISSION_GRANTED) {

			// Asking user if explanation is needed
			if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
					android.Manifest.permission.ACCESS_FINE_LOCATION)) {

				requestPermissions(
						new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
						MY_PERMISSIONS_REQUEST_LOCATION);


			} else {
				// No explanation needed, we can request the permission.
				requestPermissions(
						new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
						MY_PERMISSIONS_REQUEST_LOCATION);
			}
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Undoes drawRoute: hides the distance panel, resets the button text that onClick compares
	 * with hide_route, and takes the route lines and distance labels off the map.
	 */
	public void clearRoute() {
		relativeRoute.setVisibility(View.GONE);
		publicevent_btnViewRoute.setText(getActivity().getResources().getString(R.string.view_route));
		for (Polyline line : routeLines) {
			line.remove();
		}
		routeLines.clear();

		for (int i = 0; i < routeMarkers.size(); i++) {
			routeMarkers.get(i).remove();
		}
		routeActive = false;
	}

	/**
	 * Receives every AsyncVolleyRequest reply sent by this fragment, under the id it was sent
	 * with. Route replies refill the four route lists and draw the route; field replies rebuild
	 * the match list of the field dialog opened last.
	 */
	@Override
	public void completeTask(String response, int id) {
		// A reply that arrives after this fragment has left its activity (Back, rotation) is dropped.
		if (!isAdded()) return;

		if (id == RESULT_GET_GOOGLEAPI_PATH) {
			// The route lists are cleared first so drawRoute sees only this reply's data.
			routeDistances.clear();
			routeDurations.clear();
			routeSteps.clear();
			routePolylines.clear();
			try {

				Gson gson = new Gson();
				GoogleAPIRootObject getMapRoutes = gson.fromJson(response,
						GoogleAPIRootObject.class);
				GoogleAPISteps steps = new GoogleAPISteps();

				// The loop count comes from the legs of the first route while i indexes both
				// routes and legs; with one route of one leg it runs once with i = 0, taking that
				// leg's distance, its duration and the polyline of each of its steps.
				if (getMapRoutes.getRoutes().size() > 0) {
					for (int i = 0; i < getMapRoutes.getRoutes().get(0).getLegs().size(); i++) {
						GoogleAPIDistance googleapiDistances = new GoogleAPIDistance();
						googleapiDistances.setText(getMapRoutes.getRoutes().get(i).getLegs().get(i).getDistance().getText());
						googleapiDistances.setValue(getMapRoutes.getRoutes().get(i).getLegs().get(i).getDistance().getValue());
						routeDistances.add(googleapiDistances);

						GoogleAPIDuration googleapiDurations = new GoogleAPIDuration();
						googleapiDurations.setText(getMapRoutes.getRoutes().get(i).getLegs().get(i).getDuration().getText());
						googleapiDurations.setValue(getMapRoutes.getRoutes().get(i).getLegs().get(i).getDuration().getValue());
						routeDurations.add(googleapiDurations);

						steps.setPolyline(getMapRoutes.getRoutes().get(i).getLegs().get(i).getSteps().get(i).getPolyline());
						routeSteps.add(steps);

						// Each step's encoded polyline goes into routePolylines, and drawRoute
						// decodes and draws each one as its own line.
						for (int k = 0; k < getMapRoutes.getRoutes().get(i).getLegs().get(i).getSteps().size(); k++) {
							GoogleAPIPolyline googleapiPolylines = new GoogleAPIPolyline();
							googleapiPolylines.setPoints(getMapRoutes.getRoutes().get(i).getLegs().get(i).getSteps().get(k).getPolyline().getPoints());
							routePolylines.add(googleapiPolylines);

						}
					}
				} else {
					Toast.makeText(
							getActivity(),
							getActivity().getResources().getString(
									R.string.no_data_found), Toast.LENGTH_SHORT)
							.show();
				}
			} catch (NullPointerException | JsonParseException e) {
				// A null field or malformed JSON lands here with routePolylines holding whatever
				// was added so far, so the check below still chooses between drawing and the
				// no_route text.
				e.printStackTrace();
			}
			if (routePolylines.size() > 0) {
				drawRoute();
			} else {
				publicevent_btnViewRoute.setText(getActivity().getResources().getString(R.string.no_route));
			}

		} else if (id == RESULT_GET_GOOGLEMAP_FIELDS) {

			// Both lists are emptied so next, previous and refresh replace the dialog's matches
			// rather than append to them.
			scoreboardData.clear();
			listItems.clear();
			
			try {
				// The Gson date format lets Date fields in the reply parse with
				// Utils.apiDateFormate; pretty printing affects only output and has no effect on
				// parsing.
				Gson gson = new GsonBuilder()
						.setDateFormat(Utils.apiDateFormate)
						.setPrettyPrinting().create();
				ScoreBoardViewScheduleMainObject getEventFields = gson.fromJson(
						response, ScoreBoardViewScheduleMainObject.class);
				requestSuccess = getEventFields.getSuccess();
				if (requestSuccess == true) {
					if (getEventFields.getData().size() > 0) {
						for (int i = 0; i < getEventFields.getData().size(); i++) {
							ScoreBoardViewScheduleData field = new ScoreBoardViewScheduleData();
							field.setId(getEventFields.getData().get(i).getId());
							field.setScoredate(getEventFields.getData().get(i)
									.getScoredate());
							field.setFieldname(getEventFields.getData().get(i)
									.getFieldname());
							field.setTeam1id(getEventFields.getData().get(i)
									.getTeam1id());
							field.setTeam2id(getEventFields.getData().get(i)
									.getTeam2id());
							field.setScoretime(getEventFields.getData().get(i)
									.getScoretime());
							field.setTeam1name(getEventFields.getData().get(i)
									.getTeam1name());
							field.setTeam1score(getEventFields.getData().get(i)
									.getTeam1score());
							field.setTeam2name(getEventFields.getData().get(i)
									.getTeam2name());
							field.setTeam2score(getEventFields.getData().get(i)
									.getTeam2score());
							field.setStatus(getEventFields.getData().get(i)
									.getStatus());
							field.setPoolid(getEventFields.getData().get(i)
									.getPoolid());
							field.setPoolname(getEventFields.getData().get(i)
									.getPoolname());
							field.setDivisionid(getEventFields.getData()
									.get(i).getDivisionid());
							field.setDivisionname(getEventFields.getData()
									.get(i).getDivisionname());
							// scoredate is parsed alone for the day and joined to scoretime with a
							// space for the full date-time; on a ParseException the record is
							// still added without those values set.
							try {
								// ADD FIELD TO SCORE DATE FORMAT
								field.setDtScoreDate(dateFormat
										.parse(getEventFields.getData().get(i)
												.getScoredate()));
								// ADD FIELD TO SCORE DATE AND TIME FORMAT
								field.setDateTime(dateTimeFormat
										.parse(getEventFields.getData().get(i)
												.getScoredate()
												+ " "
												+ getEventFields.getData()
														.get(i).getScoretime()));
							} catch (ParseException e) {
								e.printStackTrace();
							}
							scoreboardData.add(field);
						}
						if (scoreboardData.size() > 0) {
							messageTextView.setVisibility(View.GONE);
							// The list is ordered by Utils.sortAllDataListDescending before
							// grouping, and displaySectionData keeps that order.
							Utils.sortAllDataListDescending(scoreboardData);
							displaySectionData(scoreboardData);
							// A new adapter over listItems is set on each reply, on the list view
							// of the dialog opened last.
							fieldsAdapter = new EventDetailMapFieldsAdapter(getActivity(), listItems);
							fieldListView.setAdapter(fieldsAdapter);
							fieldListView.deferNotifyDataSetChanged();
						}
					} else {
						// A successful reply with no data shows the server's message both in the
						// dialog and as a toast.
						responseMessage = getEventFields.getMessage();
						messageTextView.setVisibility(View.VISIBLE);
						Toast.makeText(getActivity(), responseMessage,Toast.LENGTH_SHORT).show();
					}
				} else {
					responseMessage = getEventFields.getMessage();
					messageTextView.setVisibility(View.VISIBLE);
					Toast.makeText(getActivity(), responseMessage,
							Toast.LENGTH_SHORT).show();
				}
			} catch (NullPointerException | JsonParseException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Opens the field dialog for one field pin and asks the server for that field's matches,
	 * sending eventid, fieldnumber, locationid, ispublicside 1 and the device time-zone offset in
	 * minutes. The dialog's views are stored in fields, so onClick's next, previous, refresh and
	 * show-all cases and completeTask all act on the dialog opened last.
	 */
	public void dialogMapGetFields(String fieldstr, String pinLocationId) {
		// get fields number wise match result.
		if (fieldstr.contains("_white")) {
			fieldstr = fieldstr.replace("_white", "");
		}
		fieldDialog = new Dialog(getActivity());
		Window window = fieldDialog.getWindow();
		fieldDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		fieldDialog.setContentView(R.layout.layoutmap_eventdetail_getfield);

		refreshButton = (ImageView) fieldDialog
				.findViewById(R.id.img_eventdetailmap_refresh);
		previousButton = (ImageView) fieldDialog
				.findViewById(R.id.img_eventdetailmap_previous);
		nextButton = (ImageView) fieldDialog
				.findViewById(R.id.img_eventdetailmap_next);
		fieldTextView = (TextView) fieldDialog
				.findViewById(R.id.txt_eventdetailmap_field);
		showAllTextView = (TextView) fieldDialog
				.findViewById(R.id.txt_eventdetailmap_showall);
		messageTextView = (TextView) fieldDialog
				.findViewById(R.id.txt_eventdetailmap_msg);
		fieldListView = (ListView) fieldDialog
				.findViewById(R.id.listview_eventdetailmap_field);
		fieldTextView.setText(fieldstr);

		if (connectionDetector.isConnectingToInternet()) {
			// CALLING ASYNTASK TO GET DATA FROM API
			requestParams = new ArrayList<>();
			requestParams.add(new Pair<String, String>("eventid", eventId));
			requestParams.add(new Pair<String, String>("fieldnumber", fieldstr));
			requestParams.add(new Pair<String, String>("locationid", pinLocationId));
			requestParams.add(new Pair<String, String>("ispublicside", "1"));
			requestParams.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
			AsyncVolleyRequest aSyncTask = new AsyncVolleyRequest(
					getActivity().getResources().getString(
							R.string.please_wait), getActivity(),
					requestParams, this, RESULT_GET_GOOGLEMAP_FIELDS, 1, false);
			aSyncTask
					.execute(Config.getFieldMatches_url);
		} else {
			Toast.makeText(
					getActivity(),
					getActivity().getResources().getString(
							R.string.check_internet_connection),
					Toast.LENGTH_SHORT).show();

		}
		// The dialog buttons share this fragment's onClick, which tells them apart by view id.
		nextButton.setOnClickListener(this);
		previousButton.setOnClickListener(this);
		refreshButton.setOnClickListener(this);
		showAllTextView.setOnClickListener(this);

		fieldDialog.show();
	}

	/*
	 * Map Type dialog
	 */
	public void dialogMapType() {

		// Shows a three-option map type dialog with the current mapType marked; a tap applies the
		// type to the map, stores it in mapType and PrefManager so onMapReady restores it, and
		// closes the dialog.
		final Dialog mapTypeDialog = new Dialog(getActivity());
		Window myTypeWindow = mapTypeDialog.getWindow(); // set dialog to
															// transparent
															// background
		myTypeWindow.setBackgroundDrawable(new ColorDrawable(0));
		// The resource set here replaces the ColorDrawable set just before, so the window ends up
		// with the rounded transparent background.
		myTypeWindow
				.setBackgroundDrawableResource(R.drawable.btn_rounded_transparent);
		mapTypeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mapTypeDialog.setContentView(R.layout.dialog_eventdetail_maptype);

		final ImageView normalImage = (ImageView) mapTypeDialog
				.findViewById(R.id.imgMapType_normal);
		final ImageView satelliteImage = (ImageView) mapTypeDialog
				.findViewById(R.id.imgMapType_satellite);
		final ImageView hybridImage = (ImageView) mapTypeDialog
				.findViewById(R.id.imgMapType_hybrid);

		switch (mapType) {
		case GoogleMap.MAP_TYPE_NORMAL:
			normalImage.setImageResource(R.drawable.ic_action_radio);
			satelliteImage.setImageResource(R.drawable.ic_action_outerradiobtn);
			hybridImage.setImageResource(R.drawable.ic_action_outerradiobtn);
			break;
		case GoogleMap.MAP_TYPE_SATELLITE:
			normalImage.setImageResource(R.drawable.ic_action_outerradiobtn);
			satelliteImage.setImageResource(R.drawable.ic_action_radio);
			hybridImage.setImageResource(R.drawable.ic_action_outerradiobtn);
			break;
		case 3: // stored value for hybrid
			normalImage.setImageResource(R.drawable.ic_action_outerradiobtn);
			satelliteImage.setImageResource(R.drawable.ic_action_outerradiobtn);
			hybridImage.setImageResource(R.drawable.ic_action_radio);
			break;
		// A stored 4 leaves all three options unmarked.
		case 4:
			normalImage.setImageResource(R.drawable.ic_action_outerradiobtn);
			satelliteImage.setImageResource(R.drawable.ic_action_outerradiobtn);
			hybridImage.setImageResource(R.drawable.ic_action_outerradiobtn);
			break;

		}

		normalImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				normalImage.startAnimation(buttonAnimation);
				mapType = GoogleMap.MAP_TYPE_NORMAL;
				prefManager.setEventDetailMapType(GoogleMap.MAP_TYPE_NORMAL);
				mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
				normalImage.setImageResource(R.drawable.ic_action_radio);
				satelliteImage
						.setImageResource(R.drawable.ic_action_outerradiobtn);
				hybridImage
						.setImageResource(R.drawable.ic_action_outerradiobtn);
				mapTypeDialog.cancel();

			}
		});

		satelliteImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				satelliteImage.startAnimation(buttonAnimation);
				mapType = GoogleMap.MAP_TYPE_SATELLITE;
				prefManager.setEventDetailMapType(GoogleMap.MAP_TYPE_SATELLITE);
				mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
				satelliteImage.setImageResource(R.drawable.ic_action_radio);
				normalImage
						.setImageResource(R.drawable.ic_action_outerradiobtn);
				hybridImage
						.setImageResource(R.drawable.ic_action_outerradiobtn);
				mapTypeDialog.cancel();

			}
		});

		hybridImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				hybridImage.startAnimation(buttonAnimation);
				// 3 is stored so that dialogMapType and onMapReady recognise hybrid, while the map
				// itself is given the SDK hybrid constant.
				mapType = 3;
				prefManager.setEventDetailMapType(3);
				mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
				satelliteImage
						.setImageResource(R.drawable.ic_action_outerradiobtn);
				normalImage
						.setImageResource(R.drawable.ic_action_outerradiobtn);
				mapTypeDialog.cancel();
			}
		});

		mapTypeDialog.show();

	}

	/**
	 * Adds ads to the map by adtype: 3 becomes a 120x120 image marker with an info window, 4 a
	 * semi-transparent image ground overlay laid over its bounds, and 5 an 80x80 round AR marker.
	 * Images load through Glide, so markers and overlays appear later, in whatever order the loads
	 * finish; other adtype values are skipped.
	 */
	public void displayAdPins(ArrayList<AdListData> adList) {
		for (int h = 0; h < adList.size(); h++) {
			if (adList.get(h).getAdtype().equals("3")) {//pin
				// Recorded even when the map is not ready yet, so adPinItems can hold ads that
				// never became markers.
				adPinItems.add(adList.get(h));
				if (mMap != null) {
					double dlat = Double.parseDouble(adList.get(h).getLat());
					final double latitude = dlat;

					double dlng = Double.parseDouble(adList.get(h).getLng());
					final double longitude = dlng;

					final String title = adList.get(h).getTitle();
					final String description = adList.get(h).getDescription();
					final String adbanner = adList.get(h).getAdbanner();
					final String previewlink = adList.get(h).getPreviewlink();
					final String hasoffer = adList.get(h).getHasoffer();
					final String rating = adList.get(h).getRating();
					final String offerdescription = adList.get(h)
							.getOfferdescription();
					final String lat = adList.get(h).getLat();
					final String lng = adList.get(h).getLng();
					final int xsize = 120;
					final int ysize = 120;
					// convert image to bitmap, for custom icon image
					Glide.with(getActivity())
							.load(adList.get(h).getAdbanner()).asBitmap()
							.override(xsize, ysize).fitCenter()
							.into(new SimpleTarget<Bitmap>(xsize, ysize) {
								@Override
								public void onResourceReady(final Bitmap bmp,
										GlideAnimation<? super Bitmap> glideAnimation) {
									Bitmap convertedBitmap = Utils.setRoundedCornerBitmap(bmp,
											context.getResources().getColor(R.color.status_bar_color),
											10, 2,
											context);
									// Display ad pin as marker on map
									MarkerOptions marker = new MarkerOptions();
									marker.position(new LatLng(latitude,
											longitude));
									marker.icon(BitmapDescriptorFactory
											.fromBitmap(convertedBitmap));
									InfoWindowData adMarkerData = new InfoWindowData();
									adMarkerData.setTitle(title);
									adMarkerData.setDescription(description);
									adMarkerData.setImage(adbanner);
									adMarkerData.setUrl(previewlink);
									adMarkerData.setHasoffer(hasoffer);
									adMarkerData.setRating(rating);
									adMarkerData
											.setOfferdescription(offerdescription);
									adMarkerData.setLat(lat);
									adMarkerData.setLng(lng);

									// Each type 3 marker sets a new CustomInfowindowAdapter on the
									// map; the InfoWindowData tag set below is what
									// onInfoWindowClick reads back.
									CustomInfowindowAdapter customInfoWindow = new CustomInfowindowAdapter(
											getActivity());
									mMap.setInfoWindowAdapter(customInfoWindow);
									Marker mapMarker = mMap.addMarker(marker);
									mapMarker.setTag(adMarkerData);
									adMarkers.add(mapMarker);
								}
							});
				}
			} else if (adList.get(h).getAdtype().equals("4") && mMap != null) {//Ground overlay
				double dlat = Double.parseDouble(adList.get(h).getLat());
				final double latitude = dlat;

				double dlng = Double.parseDouble(adList.get(h).getLng());
				final double longitude = dlng;

				final String adbanner = adList.get(h).getAdbanner();
				// The image is downloaded in the background by Glide, and the overlay is added
				// when it is ready.
				final AdListData adItem = adList.get(h);

				// Create overlay bounds
				List<String> listLocation = Arrays.asList(adList.get(h).getBounds().split(","));

				// bounds is four comma-separated numbers, read as latitude1, longitude1,
				// latitude2, longitude2.
				final double adLatitude1 = Double.parseDouble(listLocation.get(0));
				final double adLongitude1 = Double.parseDouble(listLocation.get(1));
				final double adLatitude2 = Double.parseDouble(listLocation.get(2));
				final double adLongitude2 = Double.parseDouble(listLocation.get(3));

				// Parsed as an int, so a decimal angle throws NumberFormatException, which ends
				// the rest of this loop; getADList catches it.
				final int angle = Integer.parseInt(adList.get(h).getAngle());
				Glide.with(context).load(adbanner).asBitmap().into(new SimpleTarget<Bitmap>() {
					@Override
					public void onResourceReady(Bitmap s, GlideAnimation<? super Bitmap> glideAnimation) {
						Utils.rotateImage(s, angle);

						// LatLngBounds takes its south-west corner first and throws when that
						// latitude is the higher one, so the lower latitude goes first: with
						// latitude1 40.2 and latitude2 40.1, point 2 is passed as the south-west
						// corner.
						if (adLatitude1 > adLatitude2) {
							// makeTransparent redraws the image at alpha 170 of 255, about two
							// thirds opaque; clickable(true) is what lets onGroundOverlayClick
							// fire, and that handler reads the AdListData tag.
							GroundOverlayOptions groundOverlayOptions = new GroundOverlayOptions()
									.image(
											BitmapDescriptorFactory
													.fromBitmap((makeTransparent(s, 170))))
									.positionFromBounds(new LatLngBounds(new LatLng(
											adLatitude2, adLongitude2), new LatLng(
											adLatitude1, adLongitude1)))
									.bearing(angle).zIndex(1).clickable(true);
							GroundOverlay adOverlay = mMap.addGroundOverlay(groundOverlayOptions);
							adOverlay.setTag(adItem);
						} else {
							GroundOverlayOptions groundOverlayOptions = new GroundOverlayOptions()
									.image(
											BitmapDescriptorFactory
													.fromBitmap((makeTransparent(s, 170))))
									.positionFromBounds(new LatLngBounds(new LatLng(
											adLatitude1, adLongitude1), new LatLng(
											adLatitude2, adLongitude2)))
									.bearing(angle).zIndex(1).clickable(true);
							GroundOverlay adOverlay = mMap.addGroundOverlay(groundOverlayOptions);
							adOverlay.setTag(adItem);
						}
					}
				});

			} else if (adList.get(h).getAdtype().equals("5")) {
				double dlat = Double.parseDouble(adList.get(h).getLat());
				final double latitude = dlat;

				double dlng = Double.parseDouble(adList.get(h).getLng());
				final double longitude = dlng;

				final int xsize = 80;
				final int ysize = 80;
				// convert image to bitmap, for custom icon image
				Glide.with(context).load(adList.get(h).getAdbanner()).asBitmap().override(xsize, ysize).fitCenter().into(new SimpleTarget<Bitmap>() {
					@Override
					public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
						// Added to markerARPin, so onMarkerClick treats a tap on it as a tap on
						// the AR button.
						Bitmap roundedShape = Utils.getRoundedShape(resource);
						// Display ad pin as marker on map
						MarkerOptions marker = new MarkerOptions();
						marker.position(new LatLng(latitude, longitude));
						marker.icon(BitmapDescriptorFactory.fromBitmap(roundedShape));
						Marker pinTypeMarker = mMap.addMarker(marker);
						markerARPin.add(pinTypeMarker);

					}

				});
			}
		}
	}

	/**
	 * Turns the match list into list rows, with one ListSection header before the first match of
	 * each scoredate: scoredates A, A, B give header A, match, match, header B, match. Each match
	 * is copied into a new record with its dates parsed again.
	 */
	public void displaySectionData(
			ArrayList<ScoreBoardViewScheduleData> scoreDatastr) {
		ArrayList<String> scoreDate = new ArrayList<>();
		for (int i = 0; i < scoreDatastr.size(); i++) {
			String date = String.valueOf(scoreDatastr.get(i).getScoredate());
			// scoreDate remembers which scoredate strings already have a header, so a date gets
			// only one header even when its matches are not next to each other.
			if (!scoreDate.contains(date)) {
				scoreDate.add(date);

				ScoreBoardViewScheduleData dateWiseList = new ScoreBoardViewScheduleData();

				dateWiseList.setId(scoreDatastr.get(i).getId());
				dateWiseList.setScoredate(scoreDatastr.get(i).getScoredate());
				dateWiseList.setFieldname(scoreDatastr.get(i).getFieldname());
				dateWiseList.setTeam1id(scoreDatastr.get(i).getTeam1id());
				dateWiseList.setTeam2id(scoreDatastr.get(i).getTeam2id());
				dateWiseList.setScoretime(scoreDatastr.get(i).getScoretime());
				dateWiseList.setTeam1name(scoreDatastr.get(i).getTeam1name());
				dateWiseList.setTeam1score(scoreDatastr.get(i).getTeam1score());
				dateWiseList.setTeam2name(scoreDatastr.get(i).getTeam2name());
				dateWiseList.setTeam2score(scoreDatastr.get(i).getTeam2score());
				dateWiseList.setStatus(scoreDatastr.get(i).getStatus());
				dateWiseList.setPoolid(scoreDatastr.get(i).getPoolid());
				dateWiseList.setPoolname(scoreDatastr.get(i).getPoolname());
				dateWiseList.setDivisionid(scoreDatastr.get(i).getDivisionid());
				dateWiseList.setDivisionname(scoreDatastr.get(i)
						.getDivisionname());
				try {
					dateWiseList.setDtScoreDate(dateFormat
							.parse(scoreDatastr.get(i).getScoredate()));
					dateWiseList.setDateTime(dateTimeFormat.parse(scoreDatastr
							.get(i).getScoredate()
							+ " "
							+ scoreDatastr.get(i).getScoretime()));

				} catch (ParseException e) {
					e.printStackTrace();
				}
				ListSection section = new ListSection();
				// The header title is Date.toString of the parsed day, not the raw scoredate
				// string.
				section.setTitle(dateWiseList.getDtScoreDate().toString());
				listItems.add(section);
				listItems.add(dateWiseList);
			} else {
				ScoreBoardViewScheduleData dateWiseList = new ScoreBoardViewScheduleData();
				dateWiseList.setId(scoreDatastr.get(i).getId());
				dateWiseList.setScoredate(scoreDatastr.get(i).getScoredate());
				dateWiseList.setFieldname(scoreDatastr.get(i).getFieldname());
				dateWiseList.setTeam1id(scoreDatastr.get(i).getTeam1id());
				dateWiseList.setTeam2id(scoreDatastr.get(i).getTeam2id());
				dateWiseList.setScoretime(scoreDatastr.get(i).getScoretime());
				dateWiseList.setTeam1name(scoreDatastr.get(i).getTeam1name());
				dateWiseList.setTeam1score(scoreDatastr.get(i).getTeam1score());
				dateWiseList.setTeam2name(scoreDatastr.get(i).getTeam2name());
				dateWiseList.setTeam2score(scoreDatastr.get(i).getTeam2score());
				dateWiseList.setStatus(scoreDatastr.get(i).getStatus());
				dateWiseList.setPoolid(scoreDatastr.get(i).getPoolid());
				dateWiseList.setPoolname(scoreDatastr.get(i).getPoolname());
				dateWiseList.setDivisionid(scoreDatastr.get(i).getDivisionid());
				dateWiseList.setDivisionname(scoreDatastr.get(i)
						.getDivisionname());
				try {
					dateWiseList.setDtScoreDate(dateFormat
							.parse(scoreDatastr.get(i).getScoredate()));
					dateWiseList.setDateTime(dateTimeFormat.parse(scoreDatastr
							.get(i).getScoredate()
							+ " "
							+ scoreDatastr.get(i).getScoretime()));

				} catch (ParseException e) {
					e.printStackTrace();
				}
				listItems.add(dateWiseList);
			}
		}
	}

	/**
	 * Draws each area as a filled polygon with a white 5 px stroke. The area string lists vertices
	 * separated by commas, each as latitude and longitude separated by a space. One try wraps the
	 * whole loop, so a malformed area or colour stops the areas after it while those already added
	 * stay.
	 */
	public void drawArea() {
		try {
			if (areaData.size() > 0) { // add Area to map

				for (int i = 0; i < areaData.size(); i++) {

					// Area color
					String areaColor = "";
					areaColor = areaData.get(i).getAreacolor();
					areaColor = getHexColor(areaColor);

					ArrayList<LatLng> areaPolygon = new ArrayList<>();

					List<String> listLocation = Arrays.asList(areaData.get(i)
							.getArea().split(","));
					for (int j = 0; j < listLocation.size(); j++) {
						List<String> latlngs = Arrays.asList(listLocation.get(j).split(" "));
						double areaLatitude = Double.parseDouble(latlngs.get(0));
						double areaLongitude = Double.parseDouble(latlngs.get(1));

						areaPolygon.add(new LatLng(areaLatitude, areaLongitude));
					}
					// isback 0 sets zIndex 0 explicitly; any other value leaves the polygon at the
					// default zIndex.
					if (areaData.get(i).getIsback().equals("0")) {
						PolygonOptions polygonOptions = new PolygonOptions()
								.addAll(areaPolygon).fillColor(
										Color.parseColor(areaColor))
								.strokeColor(
										getResources().getColor(R.color.white_color))
								.strokeWidth(5).zIndex(0);

						mMap.addPolygon(polygonOptions);
					} else {
						PolygonOptions polygonOptions = new PolygonOptions()
								.addAll(areaPolygon).fillColor(
										Color.parseColor(areaColor))
								.strokeColor(
										getResources().getColor(R.color.white_color))
								.strokeWidth(5);

						mMap.addPolygon(polygonOptions);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Draws each event line as a 2 px polyline in eventline_color, with the same comma-and-space
	 * vertex format as areas; a malformed line throws, and this method does not catch it.
	 */
	public void drawEventLines() {
		if (eventLineData.size() > 0) {// add event lines to map

			for (int i = 0; i < eventLineData.size(); i++) {

				ArrayList<LatLng> lineData = new ArrayList<>();
				List<String> listLocation = Arrays.asList(eventLineData.get(i)
						.getEventlines().split(","));
				for (int j = 0; j < listLocation.size(); j++) {
					List<String> latlngs = Arrays.asList(listLocation.get(j).split(" "));
					double lineLatitude = Double.parseDouble(latlngs.get(0));
					double lineLongitude = Double.parseDouble(latlngs.get(1));

					lineData.add(new LatLng(lineLatitude, lineLongitude));
				}
				polylineOptions = new PolylineOptions().addAll(lineData);
				Polyline polyline = mMap.addPolyline(polylineOptions);
				polyline.setColor(getResources().getColor(R.color.eventline_color));
				polyline.setWidth(2);
			}
		}
	}

	/**
	 * Draws each highlighter line as a 5 px polyline in highlighterlines_color and puts a default
	 * marker of hue 30 on every vertex, so a line of 4 vertices adds 4 markers; these markers are
	 * kept in no list, so mapDataPins never changes them.
	 */
	public void drawHlighterlines() {
		if (highlighterLineData.size() > 0) { // add highlighter lines to map

			for (int i = 0; i < highlighterLineData.size(); i++) {

				ArrayList<LatLng> lineData = new ArrayList<>();
				List<String> listLocation = Arrays.asList(
						highlighterLineData.get(i).getHighlighterlines()
								.split(","));
				for (int j = 0; j < listLocation.size(); j++) {
					List<String> latlngs = Arrays.asList(listLocation.get(j).split(" "));
					double lineLatitude = Double.parseDouble(latlngs.get(0));
					double lineLongitude = Double.parseDouble(latlngs.get(1));

					lineData.add(new LatLng(lineLatitude, lineLongitude));
					
					LatLng latLng = new LatLng(lineLatitude, lineLongitude);
					MarkerOptions markerOptions = new MarkerOptions();
					markerOptions.position(latLng);
					markerOptions.icon(BitmapDescriptorFactory
							.defaultMarker(30.0f));
					locationMarker = mMap.addMarker(markerOptions);
				}
				polylineOptions = new PolylineOptions().addAll(lineData);
				Polyline polyline = mMap.addPolyline(polylineOptions);
				polyline.setColor(getResources().getColor(R.color.highlighterlines_color));
				polyline.setWidth(5);
			}
		}
	}

	/**
	 * Same vertex format as drawEventLines, drawn 2 px wide in measurelines_color.
	 */
	public void drawMeasurelines() {
		if (measureLineData.size() > 0) { // add measure lines to map

			for (int i = 0; i < measureLineData.size(); i++) {

				ArrayList<LatLng> lineData = new ArrayList<>();
				List<String> listLocation = Arrays.asList(measureLineData.get(i).getMeasurelines().split(","));
				for (int j = 0; j < listLocation.size(); j++) {
					List<String> latlngs = Arrays.asList(listLocation.get(j).split(" "));
					double lineLatitude = Double.parseDouble(latlngs.get(0));
					double lineLongitude = Double.parseDouble(latlngs.get(1));

					lineData.add(new LatLng(lineLatitude, lineLongitude));
				}
				polylineOptions = new PolylineOptions().addAll(lineData);
				Polyline polyline = mMap.addPolyline(polylineOptions);
				polyline.setColor(getResources().getColor(R.color.measurelines_color));
				polyline.setWidth(2);
			}
		}
	}

	/**
	 * Draws a black 5 px outline with no fill from four points: each corner is replaced by what
	 * Utils.locationForAngle returns for that corner, the value 4.2426 and a bearing taken from
	 * the centre to the corner, turned 4 degrees one way for corners 1 and 3 and the other way for
	 * corners 2 and 4.
	 */
	public void drawOuterPolygon(int i, Location polygonLocation1,
			Location polygonLocation2, Location polygonLocation3,
			Location polygonLocation4, Location center, int polygonColor) {// draw an outline around the field

		ArrayList<LatLng> areaPolygon = new ArrayList<>();

		LatLng centerPoint = new LatLng(center.getLatitude(),
				center.getLongitude());
		LatLng polygonLocation1LatLng = (new LatLng(
				polygonLocation1.getLatitude(), polygonLocation1.getLongitude()));
		LatLng polygonLocation2LatLng = (new LatLng(
				polygonLocation2.getLatitude(), polygonLocation2.getLongitude()));
		LatLng polygonLocation3LatLng = (new LatLng(
				polygonLocation3.getLatitude(), polygonLocation3.getLongitude()));
		LatLng polygonLocation4LatLng = (new LatLng(
				polygonLocation4.getLatitude(), polygonLocation4.getLongitude()));

		// bearings are truncated to whole degrees
		double bearing = (int) (Utils.angleFromLocation(centerPoint, polygonLocation1LatLng));
		// Example: a centre-to-corner bearing of 45.7 truncates to 45, and corner 1 then uses 41.
		bearing = bearing - 4.0;
		Location location1 = Utils.locationForAngle(bearing, polygonLocation1,
				4.2426);

		areaPolygon
				.add(new LatLng(location1.getLatitude(), location1.getLongitude()));

		// Corner 2 turns the other way: a bearing of 135.2 becomes 135 and then 139.
		bearing = (int) (Utils.angleFromLocation(centerPoint, polygonLocation2LatLng));
		bearing = bearing + 4.0;
		Location location2 = Utils.locationForAngle(bearing, polygonLocation2,
				4.2426);

		areaPolygon.add(new LatLng(location2.getLatitude(), location2
				.getLongitude()));

		bearing = (int) Utils.angleFromLocation(centerPoint, polygonLocation3LatLng);
		bearing = bearing - 4.0;
		Location location3 = Utils.locationForAngle(bearing, polygonLocation3,
				4.2426);

		areaPolygon.add(new LatLng(location3.getLatitude(), location3
				.getLongitude()));

		bearing = (int) Utils.angleFromLocation(centerPoint, polygonLocation4LatLng);
		bearing = bearing + 4.0;
		Location location4 = Utils.locationForAngle(bearing, polygonLocation4,
				4.2426);

		areaPolygon.add(new LatLng(location4.getLatitude(), location4
				.getLongitude()));

		// draw a polygon
		PolygonOptions polygonOptions = new PolygonOptions()
				.addAll(areaPolygon)
				.strokeColor(getResources().getColor(R.color.black_color))
				.strokeWidth(5);

		mMap.addPolygon(polygonOptions);
	}

	/**
	 * Draws each custom polyline with its own colour and pixel width; the vertex format matches
	 * drawEventLines. The try around the whole loop means a bad colour, width or vertex stops the
	 * remaining polylines.
	 */
	public void drawPolyLines() {

		try{
			if (polylineData.size() > 0) {// add PolylineData to map

				for (int i = 0; i < polylineData.size(); i++) {

					// PolyLines color
					String polylineColor = "";
					polylineColor = polylineData.get(i).getColor();
					polylineColor = getHexColor(polylineColor);

					// PolyLines width
					int polylineWidth = 0;
					// Width is parsed as an int, so a value such as 3.5 throws and lands in the
					// catch below.
					polylineWidth = Integer.parseInt(polylineData.get(i).getWidth());

					ArrayList<LatLng> polylineCoordinates = new ArrayList<>();
					List<String> listLocation = Arrays.asList(polylineData.get(i)
							.getPolylines().split(","));
					for (int j = 0; j < listLocation.size(); j++) {
						List<String> latlngs = Arrays.asList(listLocation.get(j).split(" "));
						double polylineLatitude = Double.parseDouble(latlngs.get(0));
						double polylineLongitude = Double.parseDouble(latlngs.get(1));
						polylineCoordinates.add(new LatLng(polylineLatitude, polylineLongitude));
					}
					polylineOptions = new PolylineOptions().addAll(polylineCoordinates);
					Polyline polyline = mMap.addPolyline(polylineOptions);
					polyline.setColor(Color.parseColor(polylineColor));
					polyline.setWidth(polylineWidth);
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}

	}

	/**
	 * Draws each field polygon from its first four comma-separated corners, filled with its
	 * sport's colour made nearly transparent and stroked white, then adds the black outer outline
	 * through drawOuterPolygon around the centre given by Utils.getCenterPointFromList.
	 */
	public void drawPolygon() {

		try {

			if (polygonData.size() > 0) {// add polygon to map with mostly
											// transparent fill
											// and white color polyline

				for (int i = 0; i < polygonData.size(); i++) {

					// Polygon color
					String polygonColor = "";
					// The fill is #09 followed by the first six hex digits after the # of the
					// sport colour: #7f00FF00 gives #097f00FF, which Color.parseColor reads as
					// alpha 09 out of FF.
					String a = getPolygonColor(polygonData.get(i).getSportid());
					List<String> color = Arrays.asList(a.split("#"));
					String colorCode = "#" + "09"
							+ color.get(1).substring(0, 6);
					polygonColor = colorCode;

					ArrayList<LatLng> polygonCoordinatePoints = new ArrayList<>();

					List<String> crateLatlngPoint = Arrays.asList(polygonData
							.get(i).getPolygon().split(","));

					// Only the first four corners are used; with fewer than four, get throws and
					// the catch below skips this and every later polygon.
					String locationPoint1 = crateLatlngPoint.get(0), locationPoint2 = "", locationPoint3 = "", locationPoint4 = "";
					locationPoint1 = crateLatlngPoint.get(0);
					locationPoint2 = crateLatlngPoint.get(1);
					locationPoint3 = crateLatlngPoint.get(2);
					locationPoint4 = crateLatlngPoint.get(3);

					// Crate lat log for first point
					String myLatlng1[] = locationPoint1.split(" ");
					String firstLat = myLatlng1[0];
					String firstLng = myLatlng1[1];

					// Crate lat log for second point
					String myLatlng2[] = locationPoint2.split(" ");
					String secondLat = myLatlng2[0];
					String secondLng = myLatlng2[1];

					// Crate lat log for third point
					String myLatlng3[] = locationPoint3.split(" ");
					String thirdLat = myLatlng3[0];
					String thirdLng = myLatlng3[1];

					String myLatlng4[] = locationPoint4.split(" ");
					String fourthLat = myLatlng4[0];
					String fourthLng = myLatlng4[1];

					polygonCoordinatePoints.add(new LatLng(Double
							.parseDouble(firstLat), Double.parseDouble(firstLng)));
					polygonCoordinatePoints.add(new LatLng(Double
							.parseDouble(secondLat), Double.parseDouble(secondLng)));
					polygonCoordinatePoints.add(new LatLng(Double
							.parseDouble(thirdLat), Double.parseDouble(thirdLng)));
					polygonCoordinatePoints.add(new LatLng(Double
							.parseDouble(fourthLat), Double.parseDouble(fourthLng)));

					PolygonOptions polygonOptions = new PolygonOptions()
							.addAll(polygonCoordinatePoints)
							.fillColor(Color.parseColor(polygonColor))
							.strokeColor(getResources().getColor(R.color.white_color))
							.strokeWidth(5);

					mMap.addPolygon(polygonOptions);

					Location center = Utils.getCenterPointFromList(polygonCoordinatePoints);

					Location polygonLocation1 = new Location("");
					polygonLocation1.setLatitude(polygonCoordinatePoints.get(0).latitude);
					polygonLocation1.setLongitude(polygonCoordinatePoints.get(0).longitude);
					
					Location polygonLocation2 = new Location("");
					polygonLocation2.setLatitude(polygonCoordinatePoints.get(1).latitude);
					polygonLocation2.setLongitude(polygonCoordinatePoints.get(1).longitude);

					Location polygonLocation3 = new Location("");
					polygonLocation3.setLatitude(polygonCoordinatePoints.get(2).latitude);
					polygonLocation3.setLongitude(polygonCoordinatePoints.get(2).longitude);

					Location polygonLocation4 = new Location("");
					polygonLocation4.setLatitude(polygonCoordinatePoints.get(3).latitude);
					polygonLocation4.setLongitude(polygonCoordinatePoints.get(3).longitude);

					this.drawOuterPolygon(i, polygonLocation1,polygonLocation2, polygonLocation3, polygonLocation4, center,Color.parseColor(polygonColor));

				}
			}
		}

		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fills each rectangle from the four latitude-longitude corners in rctBounds with its
	 * converted colour and a stroke width of 0, so no border shows; this method has no try, so a
	 * malformed rectangle throws to its caller.
	 */
	public void drawRectangles() {
		if (rectangleData.size() > 0) { // add rectangle to map

			for (int i = 0; i < rectangleData.size(); i++){

				ArrayList<LatLng> lineData = new ArrayList<>();

				// Rectangle color
				String rectangleColor = "";
				rectangleColor = rectangleData.get(i).getRctColor();
				rectangleColor = getHexColor(rectangleColor);

				List<String> listLocation = Arrays.asList(rectangleData.get(i).getRctBounds().split(","));

				String locationPoint1 = listLocation.get(0), locationPoint2 = "", locationPoint3 = "", locationPoint4 = "";
				locationPoint1 = listLocation.get(0);
				locationPoint2 = listLocation.get(1);
				locationPoint3 = listLocation.get(2);
				locationPoint4 = listLocation.get(3);

				// Crate lat log for first point
				String myLatlng1[] = locationPoint1.split(" ");
				String firstLat = myLatlng1[0];
				String firstLng = myLatlng1[1];

				// Crate lat log for second point
				String myLatlng2[] = locationPoint2.split(" ");
				String secondLat = myLatlng2[0];
				String secondLng = myLatlng2[1];

				// Crate lat log for third point
				String myLatlng3[] = locationPoint3.split(" ");
				String thirdLat = myLatlng3[0];
				String thirdLng = myLatlng3[1];

				String myLatlng4[] = locationPoint4.split(" ");
				String fourthLat = myLatlng4[0];
				String fourthLng = myLatlng4[1];

				lineData.add(new LatLng(Double.parseDouble(firstLat), Double.parseDouble(firstLng)));
				lineData.add(new LatLng(Double.parseDouble(secondLat), Double.parseDouble(secondLng)));
				lineData.add(new LatLng(Double.parseDouble(thirdLat), Double.parseDouble(thirdLng)));
				lineData.add(new LatLng(Double.parseDouble(fourthLat), Double.parseDouble(fourthLng)));
				PolygonOptions polylineOptions = new PolygonOptions()
						.addAll(lineData).fillColor(Color.parseColor(rectangleColor)).strokeWidth(0);
				
				mMap.addPolygon(polylineOptions);
			}
		}
	}

	/**
	 * Decodes each stored step polyline with Utils.decodePolyLine, draws it as a 10 px blue line
	 * kept in routeLines, then places a distance and duration label at the middle vertex of all
	 * decoded points. The button switches to the hide_route text, which onClick uses to clear the
	 * route on the next tap.
	 */
	public void drawRoute() { // Draw route
		ArrayList<LatLng> points = new ArrayList<>();

		publicevent_btnViewRoute.setText(getActivity().getResources().getString(R.string.hide_route));
		relativeRoute.setVisibility(View.VISIBLE);

		if (routeActive) {
			try {
				// Display route information
				txtDuration.setText(routeDurations.get(0).getText());
				// The distance value is in metres whatever unit its text uses ("7.6 km", "850 m"),
				// so it is what is converted into miles. The result is formatted to two decimals.
				double disMile = Utils.meterToMiles(routeDistances.get(0).getValue());
				String dist = String.format("%.2f", disMile);// round it to 2
																// decimal places
				txtDistance.setText(dist	+ getResources().getString(R.string.miles_unit));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// points collects every decoded vertex of every step in order, so its middle entry is the
		// middle of the route by vertex count, not by distance.
		for (int j = 0; j < routePolylines.size(); j++) {
			ArrayList<LatLng> pathLatlng = new ArrayList<>();
			List<LatLng> maps = new ArrayList<>();
			maps = (Utils.decodePolyLine(routePolylines.get(j).getPoints()));

			for (int i = 0; i < maps.size(); i++) {
				double latitude = maps.get(i).latitude;
				double longitude = maps.get(i).longitude;
				pathLatlng.add(new LatLng(latitude, longitude));
				points.add(pathLatlng.get(i));
			}
			polylineOptions = new PolylineOptions().addAll(pathLatlng);
			polylineOptions.color(getActivity().getResources().getColor(R.color.blue_path_color));
			polylineOptions.width(10);
			routeLines.add(mMap.addPolyline(polylineOptions));
		}

		// With 101 points, pathSize is 50 and the label goes on the 51st point.
		int pathSize = points.size() / 2;
		double lat = points.get(pathSize).latitude;
		double lng = points.get(pathSize).longitude;

		// This repeats the distance in miles from the block above, for the label on the route.
		double disMile = Utils.meterToMiles(routeDistances.get(0).getValue());
		String dist = String.format("%.2f", disMile);// round it to 2 decimal places

		String durationText = routeDurations.get(0).getText();
		// getTextImg adds the label to routeMarkers, so clearRoute removes it along with the
		// lines.
		getTextImg(dist	+ getResources().getString(R.string.miles_dash) + durationText, lat, lng);

	}

	/**
	 * Shows the banner image from url with a slide-up animation; a tap opens
	 * EventDetailViewEventWebview with websiteurl under the WEBSITEURL key.
	 */
	@Override
	public void getADBanner(String url, final String websiteurl) {
		Animation adBannerAnimation = AnimationUtils.loadAnimation(
				getActivity(), R.anim.slide_up);
		ImageView adBanner = (ImageView) rootView
				.findViewById(R.id.imgBannerAd);
		Glide.with(context)
				.load(url)
				.into(adBanner);
		adBanner.startAnimation(adBannerAnimation);

		adBanner.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Bundle bundle = new Bundle();
				bundle.putString("WEBSITEURL", websiteurl);
				Intent intent = new Intent(getActivity(),
						EventDetailViewEventWebview.class);
				intent.putExtras(bundle);
				getActivity().startActivity(intent);
				getActivity().overridePendingTransition(R.anim.slide_in,
						R.anim.slide_out);
			}
		});
	}

	/**
	 * Callback from AdListAPI with this event's ads: stores them in adList, which onResume and the
	 * AR button also read, then builds the slider and the map pins. The try keeps a failure there
	 * from skipping the drawer step below.
	 */
	@Override
	public void getADList(ArrayList<AdListData> getADList) {
		adList = getADList;
		try {
			setAdSlider();
			displayAdPins(adList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// isDrawerOpen works as a one-shot flag: it is cleared before the host opens its drawer,
		// so each setting of the flag opens the drawer once.
		if (MyConstants.isDrawerOpen) {
			MyConstants.isDrawerOpen = false;
			// The three event hubs host this fragment; each has its own openDrawer.
			if (getActivity() instanceof ViewEventMapActivity) {
				((ViewEventMapActivity) getActivity()).openDrawer();
			} else if (getActivity() instanceof EventMapWinterParkActivity) {
				((EventMapWinterParkActivity) getActivity()).openDrawer();
			} else if (getActivity() instanceof EventMapWinterParkHistoryActivity) {
				((EventMapWinterParkHistoryActivity) getActivity()).openDrawer();
			}
		}
	}

	/**
	 * Converts stored colour codes for Color.parseColor. A 9-character code moves its last two hex
	 * digits to the front, so #11223344 becomes #44112233. A 7-character code gets alpha 9f, so
	 * #112233 becomes #9f112233. Other lengths come back unchanged, and null or a failure returns
	 * an empty string.
	 */
	public String getHexColor(String hex) { // Event polyline,polygon getHexColor
		String strHex = hex;
		try {
			if (hex.length() == 9) {
				// Splitting on # yields an empty first element, so index 1 holds the digits.
				List<String> color = Arrays.asList(hex.split("#"));
				String hexColor = "#" + color.get(1).substring(6, 8)
						+ color.get(1).substring(0, 6);
				strHex = hexColor;

			} else if (hex.length() == 7) {

				List<String> color = Arrays.asList(hex.split("#"));
				String colorCode = "#9f" + color.get(1).substring(0, 6);
				strHex = colorCode;
			}
		} catch (Exception e) {
			e.printStackTrace();
			strHex = "";
		}
		return strHex;
	}

	/**
	 * Looks up the colour for sportId in the local sports table, reading the id from column 1 and
	 * the colour from column 4. Every row is checked without stopping, so when two rows share the
	 * id the later row's colour wins.
	 */
	public String getPolygonColor(String sportId) {
		String polygonColor = "#7f00FF00";
		ArrayList<String> sportID = new ArrayList<>(), color = new ArrayList<>();
		Cursor cursor = databaseHelper.getAllSportsData();
		if (cursor != null) {
			if (cursor.getCount() > 0) {

				// Loop through all sports id
				cursor.moveToFirst();
				do {
					String _sportID = cursor.getString(1);
					String _color = cursor.getString(4);
					sportID.add(_sportID);
					color.add(_color);

				} while (cursor.moveToNext());
			}
		}

		if (!cursor.isClosed())
			cursor.close();

		if (sportID.size() > 0) {
			for (int i = 0; i < sportID.size(); i++) {
				if (sportID.get(i).equals(sportId))
					polygonColor = color.get(i);
			}
		} else {
			// This fallback is used when the sports table returns no rows at all, and also when
			// the table has rows but none match sportId.
			polygonColor = "#7f00FF00";
		}

		return polygonColor;
	}

	/**
	 * Same lookup against the sizes table, with the id in column 1 and the size in column 2; the
	 * last matching row wins and an unmatched id gives an empty string.
	 */
	public String getPolygonSize(String sizeId) {
		String polygonSize = "";
		ArrayList<String> sportsSizeID = new ArrayList<>(), sportsSize = new ArrayList<>();
		Cursor cursor = databaseHelper.getAllSizeData();
		if (cursor != null) {
			if (cursor.getCount() > 0) {

				// Loop through all sizes
				cursor.moveToFirst();
				do {
					String _sizeID = cursor.getString(1);
					String _size = cursor.getString(2);
					sportsSizeID.add(_sizeID);
					sportsSize.add(_size);

				} while (cursor.moveToNext());
			}
		}

		if (!cursor.isClosed())
			cursor.close();

		for (int i = 0; i < sportsSizeID.size(); i++) {
			if (sportsSizeID.get(i).equals(sizeId)) {
				polygonSize = sportsSize.get(i);
			}
		}
		return polygonSize;
	}

	/**
	 * Renders message as white centred text, 18 scaled by density, so 36 px at density 2.0, in a
	 * 500 px wide StaticLayout; fills a 500 px wide bitmap of the layout's height with
	 * navigation_bar_color, rounds its corners and places it as a marker at the given point. The
	 * marker goes into routeMarkers so clearRoute removes it.
	 */
	public void getTextImg(String message, final double latitude, final double longitude) {

		TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setColor(getActivity().getResources().getColor(
				R.color.white_color));
		textPaint.setTextSize(18 * getResources().getDisplayMetrics().density);
		int intrinsicWidth = (int) (message.length() * getResources()
				.getDisplayMetrics().density);

		// use for static layout if you want to center text
		StaticLayout mTextLayout = new StaticLayout(message, textPaint, 500,
				Layout.Alignment.ALIGN_CENTER, 1.0f, 5f, true);

		// ARGB_4444 stores each pixel in half the memory of ARGB_8888, at lower colour depth.
		Bitmap bitmap = Bitmap.createBitmap(500, mTextLayout.getHeight(),
				Bitmap.Config.ARGB_4444);

		Canvas canvas = new Canvas(bitmap);

		Paint myPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
		myPaint.setStyle(Paint.Style.FILL);
		myPaint.setColor(getActivity().getResources().getColor(
				R.color.navigation_bar_color));
		canvas.drawPaint(myPaint);

		canvas.save();
		canvas.translate(0, 0);
		mTextLayout.draw(canvas);

		canvas.restore();

		BitmapDescriptor markIcon = BitmapDescriptorFactory
				.fromBitmap(Utils.setRoundedCornerBitmap(bitmap, getActivity()
						.getResources().getColor(R.color.navigation_bar_color),
						10, 5, getActivity()));

		MarkerOptions markerOptions = new MarkerOptions();
		LatLng latLng = new LatLng(latitude, longitude);
		markerOptions.position(latLng);
		markerOptions.icon(markIcon);
		locationMarker = mMap.addMarker(markerOptions);
		routeMarkers.add(locationMarker);
	}

	/**
	 * Creates helpers, finds views, wires click listeners and creates every marker and route list.
	 * The map-type, AR, share, search, route buttons and the title are looked up on the host
	 * activity rather than rootView, so the host layout must contain them. onCreateView calls this
	 * before parseDataResponse, which writes the title, and before anything adds markers.
	 */
	public void initUI() {
		buttonAnimation = AnimationUtils.loadAnimation(getActivity(),
				R.anim.alpha);
		adListApi = new AdListAPI(getActivity(), this);
		prefManager = new PrefManager(getActivity());
		connectionDetector = new ConnectionDetector(getActivity());
		databaseHelper = new DatabaseHelper(getActivity());
		// The saved map type is read back here, after prefManager exists.
		mapType = prefManager.getEventDetailMapType();

		layout_fragment_search = (LinearLayout) rootView
				.findViewById(R.id.layout_fragment_search);
		et_fragment_Search = (EditText) rootView
				.findViewById(R.id.et_fragment_Search);
		img_fragment_close = (ImageView) rootView
				.findViewById(R.id.img_fragment_close);
		relativeRoute = (RelativeLayout) rootView
				.findViewById(R.id.relativeRoute);
		txtDistance = (TextView) rootView.findViewById(R.id.txtDistance);
		txtDuration = (TextView) rootView.findViewById(R.id.txtDuration);
		txtClearRoute = (TextView) rootView.findViewById(R.id.txtClearRoute);
		rvAdSlider = (RecyclerView) rootView.findViewById(R.id.rvAdSlider);

		homeButton = (ImageView) rootView
				.findViewById(R.id.img_eventdetail_MapHome);
		publicevent_imgMapType = (ImageView) getActivity().findViewById(
				R.id.publicevent_imgMapType);
		ivAR = (ImageView) getActivity().findViewById(R.id.ivAR);
		publicevent_imgShare = (ImageView) getActivity().findViewById(
				R.id.publicevent_imgShare);
		publicevent_imgSearch = (ImageView) getActivity().findViewById(
				R.id.publicevent_imgSearch);
		publicevent_btnViewRoute = (TextView) getActivity().findViewById(
				R.id.publicevent_btnViewRoute);
		publicevent_title = (TextView) getActivity().findViewById(
				R.id.publicevent_title);

		publicevent_imgMapType.setOnClickListener(this);
		ivAR.setOnClickListener(this);
		publicevent_imgShare.setOnClickListener(this);
		publicevent_imgSearch.setOnClickListener(this);
		publicevent_btnViewRoute.setOnClickListener(this);
		et_fragment_Search.setOnClickListener(this);
		img_fragment_close.setOnClickListener(this);
		txtClearRoute.setOnClickListener(this);
		homeButton.setOnClickListener(this);

		rallyMarkers = new ArrayList<>();
		eventMarkers = new ArrayList<>();
		pinType2Markers = new ArrayList<>();
		adMarkers = new ArrayList<>();
		markerARPin = new ArrayList<>();
		pinType4Markers = new ArrayList<>();
		pinType5Markers = new ArrayList<>();
		pinType6Markers = new ArrayList<>();
		pinType7Markers = new ArrayList<>();
		labelMarkers = new ArrayList<>();
		markerMainParkingPins = new ArrayList<>();
		pinType8Markers = new ArrayList<>();
		pinType9Markers = new ArrayList<>();
		pinType10Markers = new ArrayList<>();

		routeDistances = new ArrayList<>();
		routeDurations = new ArrayList<>();
		routePolylines = new ArrayList<>();
		routeSteps = new ArrayList<>();
		scoreboardData = new ArrayList<>();
		pinNames = new ArrayList<>();
		routeMarkers = new ArrayList<>();
	}

	/**
	 * Returns a new ARGB_8888 copy of src drawn with paint alpha value out of 255, so 170 keeps
	 * about 67% opacity; src itself is only read.
	 */
	public Bitmap makeTransparent(Bitmap src, int value) {// Make transparent
															// to bitmap
		Bitmap transBitmap = Bitmap.createBitmap(src.getWidth(),
				src.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas myCanvas = new Canvas(transBitmap);
		Paint paint = new Paint();
		paint.setAlpha(value);
		myCanvas.drawBitmap(src, 0, 0, paint);
		return transBitmap;
	}

	/**
	 * Shows and hides marker groups by integer zoom level. The checks are independent ifs applied
	 * in order, so when bands overlap, the later check wins. For example, types 8 and 9 are shown
	 * at zoom 17 and above, and the zoom ≥ 16 block runs next and hides them only at zoom 16. Type 4–7 pins,
	 * labels and main parking pins are shown at zoom 16 and above and hidden at 15 and below.
	 */
	public void mapDataPins(int zoom) {
		if (zoom >= 17) {
			for (int i = 0; i < pinType8Markers.size(); i++) {
				pinType8Markers.get(i).setVisible(true);
			}
			for (int i = 0; i < pinType9Markers.size(); i++) {
				pinType9Markers.get(i).setVisible(true);
			}
		}

		if (zoom >= 16) {
			for (int i = 0; i < pinType4Markers.size(); i++) {
				pinType4Markers.get(i).setVisible(true);
			}

			for (int i = 0; i < pinType5Markers.size(); i++) {
				pinType5Markers.get(i).setVisible(true);
			}

			for (int i = 0; i < pinType6Markers.size(); i++) {
				pinType6Markers.get(i).setVisible(true);
			}

			for (int i = 0; i < pinType7Markers.size(); i++) {
				pinType7Markers.get(i).setVisible(true);
			}

			for (int i = 0; i < pinType8Markers.size(); i++) {
				pinType8Markers.get(i).setVisible(zoom >= 17);
			}

			for (int i = 0; i < pinType9Markers.size(); i++) {
				pinType9Markers.get(i).setVisible(zoom >= 17);
			}

			for (int i = 0; i < labelMarkers.size(); i++) {
				labelMarkers.get(i).setVisible(true);
			}

			for (int i = 0; i < markerMainParkingPins.size(); i++) {
				markerMainParkingPins.get(i).setVisible(true);
			}
		}

		if (zoom <= 15) {
			for (int i = 0; i < pinType4Markers.size(); i++) {
				pinType4Markers.get(i).setVisible(false);
			}

			for (int i = 0; i < pinType5Markers.size(); i++) {
				pinType5Markers.get(i).setVisible(false);
			}

			for (int i = 0; i < pinType6Markers.size(); i++) {
				pinType6Markers.get(i).setVisible(false);
			}

			for (int i = 0; i < pinType7Markers.size(); i++) {
				pinType7Markers.get(i).setVisible(false);
			}

			for (int i = 0; i < labelMarkers.size(); i++) {
				labelMarkers.get(i).setVisible(false);
			}

			for (int i = 0; i < markerMainParkingPins.size(); i++) {
				markerMainParkingPins.get(i).setVisible(false);
			}
		}

		// Ads, AR pins, type 2 and type 10 pins show from zoom 13, and rally markers swap the logo
		// icon for the one named in pinNames; pinNames grows in step with rallyMarkers in
		// onMapReady, so index r names marker r.
		if (zoom >= 13) {
			if (adMarkers.size() > 0) {
				for (int q = 0; q < adMarkers.size(); q++) {
					adMarkers.get(q).setVisible(true);
				}
			}

			if (markerARPin.size() > 0) {
				for (int q = 0; q < markerARPin.size(); q++) {
					markerARPin.get(q).setVisible(true);
				}
			}
			for (int t = 0; t < pinType2Markers.size(); t++) {
				pinType2Markers.get(t).setVisible(true);
			}

			for (int r = 0; r < rallyMarkers.size(); r++) {
				if (pinNames.size() > 0) {

					if (pinNames.get(r).equals("rally")) {
						rallyMarkers.get(r).setIcon(BitmapDescriptorFactory.fromResource(R.drawable.rally));
					} else if (pinNames.get(r).equals("rally_silver")) {
						rallyMarkers.get(r).setIcon(BitmapDescriptorFactory.fromResource(R.drawable.rally_silver));
					}
				}
			}
			for (int t = 0; t < pinType10Markers.size(); t++) {
				pinType10Markers.get(t).setVisible(true);
			}
		}

		// Below 13, rally markers go back to the logo icon and type 2 and type 10 pins hide.
		if (zoom < 13) {
			// Set normal pin
			for (int r = 0; r < rallyMarkers.size(); r++) {
				rallyMarkers.get(r).setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_action_logo_map));
			}

			// HIDE Pintype2 images
			for (int i = 0; i < pinType2Markers.size(); i++) {
				pinType2Markers.get(i).setVisible(false);
			}
			for (int i = 0; i < pinType10Markers.size(); i++) {
				pinType10Markers.get(i).setVisible(false);
			}
		}

		// Ads and AR pins hide only below 12, so at zoom 12 they keep whatever visibility they had
		// before.
		if (zoom < 12) {
			if (adMarkers.size() > 0) {
				for (int q = 0; q < adMarkers.size(); q++) {
					adMarkers.get(q).setVisible(false);
				}
			}

			if (markerARPin.size() > 0) {
				for (int q = 0; q < markerARPin.size(); q++) {
					markerARPin.get(q).setVisible(false);
				}
			}
		}

		// SET ICON FOR EVENTS MARKER
		if (zoom > 16) {
			// Event markers always end up visible and only their icon changes: the event logo
			// above 16, the rendered card from 10 to 16 and the app logo at 9 and below. A null
			// bitmap leaves the current icon in place.
			for (int q = 0; q < eventMarkers.size(); q++) {
				if (eventImageBitmap != null) {
					eventMarkers.get(q).setIcon(BitmapDescriptorFactory.fromBitmap(eventImageBitmap));
				}
				eventMarkers.get(q).setVisible(true);
			}
		}
		if ((zoom >= 10) && (zoom <= 16)) {
			for (int q = 0; q < eventMarkers.size(); q++) {
				if (secondMarkerBitmap != null) {
					eventMarkers.get(q).setIcon(BitmapDescriptorFactory.fromBitmap(secondMarkerBitmap));
				}
				eventMarkers.get(q).setVisible(true);
			}
		}

		if (zoom <= 9) {
			for (int q = 0; q < eventMarkers.size(); q++) {
				eventMarkers.get(q).setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_action_logo_map));
				eventMarkers.get(q).setVisible(true);
			}
		}
	}

	/**
	 * Runs repeatedly while the camera moves: it saves target, bearing and tilt to PrefManager for
	 * the next onMapReady and reapplies zoom-based visibility. Zoom, bearing and tilt are
	 * truncated, so zoom 15.9 counts as 15 and pins needing 16 stay hidden until the zoom reaches
	 * 16.0.
	 */
	@Override
	public void onCameraMove() {
		CameraPosition cameraPosition = mMap.getCameraPosition();
		int mapZoomLevel = (int) cameraPosition.zoom;
		LatLng target = cameraPosition.target;
		int bearing = (int) cameraPosition.bearing;
		int tilt = (int) cameraPosition.tilt;
		prefManager.setBearing(bearing);
		prefManager.setTargetLatitude(String.valueOf(target.latitude));
		prefManager.setTargetLongitude(String.valueOf(target.longitude));
		prefManager.setTilt(tilt);
		mapDataPins(mapZoomLevel); // after camera move we have to display data pins

	}

	/**
	 * Dispatches clicks from the host activity's toolbar buttons, the fragment's search and route
	 * views and the open field dialog, by view id. Most toolbar cases first log an analytics event
	 * carrying the user name, or guest_user when it is empty, and the event name.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.et_fragment_Search:
			img_fragment_close.setVisibility(View.VISIBLE);
			break;

		case R.id.img_fragment_close:
			KeyBoardUtils.hideKeyboard(getActivity());
			img_fragment_close.setVisibility(View.GONE);
			et_fragment_Search.setText("");
			break;

		case R.id.txtClearRoute:
			txtClearRoute.startAnimation(buttonAnimation);
			clearRoute();
			break;

		case R.id.publicevent_btnViewRoute:
			publicevent_btnViewRoute.startAnimation(buttonAnimation);
			// The button text doubles as route state: hide_route means a route is drawn, so the
			// tap clears it, and any other text starts a new route request.
			if (publicevent_btnViewRoute.getText().toString().equals(getResources().getString(R.string.hide_route))) {
				clearRoute();
			} else {
				Bundle bundle  = new Bundle();
				String userName = prefManager.getUserName();
				if(TextUtils.isEmpty(userName)){
					userName = getResources().getString(R.string.guest_user);
				}
				bundle.putString(getResources().getString(R.string.username_event), userName);
				bundle.putString(getResources().getString(R.string.eventname_event), eventName);
				MyApplication.setLogEvent(getResources().getString(R.string.view_route_event), bundle);
				apiCallRouteToEvent(0);
			}
			break;

		case R.id.publicevent_imgMapType:
			Bundle bundle  = new Bundle();
			String userName = prefManager.getUserName();
			if(TextUtils.isEmpty(userName)){
				userName = getResources().getString(R.string.guest_user);
			}
			bundle.putString(getResources().getString(R.string.username_event), userName);
			bundle.putString(getResources().getString(R.string.eventname_event), eventName);
			MyApplication.setLogEvent(getResources().getString(R.string.map_type_event), bundle);

			publicevent_imgMapType.startAnimation(buttonAnimation);
			dialogMapType();
			break;

		case R.id.publicevent_imgSearch:
			Bundle bundle1  = new Bundle();
			String userName1 = prefManager.getUserName();
			if(TextUtils.isEmpty(userName1)){
				userName1 = getResources().getString(R.string.guest_user);
			}
			bundle1.putString(getResources().getString(R.string.username_event), userName1);
			bundle1.putString(getResources().getString(R.string.eventname_event), eventName);
			MyApplication.setLogEvent(getResources().getString(R.string.search_event), bundle1);

			publicevent_imgSearch.startAnimation(buttonAnimation);
			if (_search_layout == 0) {
				layout_fragment_search.setVisibility(View.VISIBLE);
				_search_layout = 1;
			} else {
				_search_layout = 0;
				layout_fragment_search.setVisibility(View.GONE);
			}

			break;

		case R.id.publicevent_imgShare:
			Bundle bundle2  = new Bundle();
			String userName2 = prefManager.getUserName();
			if(TextUtils.isEmpty(userName2)){
				userName2 = getResources().getString(R.string.guest_user);
			}
			bundle2.putString(getResources().getString(R.string.username_event), userName2);
			bundle2.putString(getResources().getString(R.string.eventname_event), eventName);
			MyApplication.setLogEvent(getResources().getString(R.string.share_event), bundle2);

			publicevent_imgShare.startAnimation(buttonAnimation);
			Intent intentShare = new Intent(getActivity(),EventDetailViewEventShare.class);
			startActivity(intentShare);
			getActivity().overridePendingTransition(R.anim.slide_in,R.anim.slide_out);
			break;

		// Moves the dialog to the next entry of fieldNumbers, comparing without the _white suffix.
		// With fields 1, 2, 3_white and current 2, the label becomes 3 and a request is sent; with
		// current 3, the label stays 3, the right arrow turns black and no request is sent. If the
		// current text matches no entry, the label is cleared.
		case R.id.img_eventdetailmap_next:
			boolean tmp = true;
			currentFieldNumber = fieldTextView.getText().toString();

			int fieldSize = fieldNumbers.size() - 1;
			String number = "";
			for (int i = 0; i < fieldNumbers.size(); i++) {
				if ((i < fieldSize)
						&& (fieldNumbers.get(i).replace("_white", "").equals(currentFieldNumber))) {
					number = fieldNumbers.get(i + 1).replace("_white", "");
					fieldNavigable = tmp;
					break;
				} else if ((i == fieldSize)
						&& (fieldNumbers.get(i).replace("_white", "").equals(currentFieldNumber))) {
					nextButton.setImageResource(R.drawable.ic_arrow_rightblack);
					number = fieldNumbers.get(i).replace("_white", "");
					fieldNavigable = !tmp;
					break;
				}
			}
			fieldTextView.setText(number);

			// fieldNavigable is a Boolean that starts out null. If the current text matches no
			// field number, it keeps its earlier value, and a null value counts as not navigable.
			if (Boolean.TRUE.equals(fieldNavigable)) {
				previousButton.setImageResource(R.drawable.ic_arrow_leftwhite);

				if (connectionDetector.isConnectingToInternet()) {
					// CALLING ASYNTASK TO GET DATA FROM API
					requestParams = new ArrayList<>();
					requestParams.add(new Pair<String, String>("eventid", eventId));
					requestParams.add(new Pair<String, String>("fieldnumber",number));
					requestParams.add(new Pair<String, String>("ispublicside", "1"));
					requestParams.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
					AsyncVolleyRequest aSyncTask = new AsyncVolleyRequest(
							getActivity().getResources().getString(R.string.please_wait),
							getActivity(), requestParams, this, RESULT_GET_GOOGLEMAP_FIELDS, 1, false);
					aSyncTask.execute(Config.getFieldMatches_url);
				} else {
					Toast.makeText(
							getActivity(),
							getActivity().getResources().getString(
									R.string.check_internet_connection),
							Toast.LENGTH_SHORT).show();
				}
			}
			break;

		// Mirror of next: with fields 1, 2, 3 and current 2 the label becomes 1 and a request is
		// sent; on the first field the label stays, the left arrow turns black and nothing is
		// sent.
		case R.id.img_eventdetailmap_previous:
			boolean tmp1 = true;
			String fieldStr = "";
			currentFieldNumber = fieldTextView.getText().toString();

			for (int i = 0; i < fieldNumbers.size(); i++) {
				if ((fieldNumbers.get(i).replace("_white", "").equals(currentFieldNumber)) && (i > 0)) {
					fieldStr = fieldNumbers.get(i - 1).replace("_white", "");
					previousButton
							.setImageResource(R.drawable.ic_arrow_leftwhite);
					fieldNavigable = tmp1;
					break;
				} else if ((i == 0)
						&& (fieldNumbers.get(i).replace("_white", "").equals(currentFieldNumber))) {
					previousButton
							.setImageResource(R.drawable.ic_arrow_leftblack);
					fieldStr = fieldNumbers.get(i).replace("_white", "");
					fieldNavigable = !tmp1;
					break;
				}
			}

			fieldTextView.setText(fieldStr);
			if (Boolean.TRUE.equals(fieldNavigable)) {
				nextButton.setImageResource(R.drawable.ic_arrow_rightwhite);

				if (connectionDetector.isConnectingToInternet()) {
					// CALLING ASYNTASK TO GET DATA FROM API
					requestParams = new ArrayList<>();
					requestParams.add(new Pair<String, String>("eventid", eventId));
					requestParams.add(new Pair<String, String>("fieldnumber",fieldStr));
					requestParams.add(new Pair<String, String>("ispublicside", "1"));
					requestParams.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
					AsyncVolleyRequest aSyncTask = new AsyncVolleyRequest(
							getActivity().getResources().getString(R.string.please_wait),
							getActivity(), requestParams, this, RESULT_GET_GOOGLEMAP_FIELDS, 1, false);
					aSyncTask.execute(Config.getFieldMatches_url);
				} else {
					Toast.makeText(
							getActivity(),
							getActivity().getResources().getString(
									R.string.check_internet_connection),
							Toast.LENGTH_SHORT).show();
				}
			}
			break;

		// Reloads the matches of the field now shown, without changing fields.
		case R.id.img_eventdetailmap_refresh:
			refreshButton.startAnimation(buttonAnimation);
			currentFieldNumber = fieldTextView.getText().toString();
			if (connectionDetector.isConnectingToInternet()) {
				// CALLING ASYNTASK TO GET DATA FROM API
				requestParams = new ArrayList<>();
				requestParams.add(new Pair<String, String>("eventid", eventId));
				requestParams.add(new Pair<String, String>("fieldnumber",currentFieldNumber));
				requestParams.add(new Pair<String, String>("ispublicside", "1"));
				requestParams.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
				AsyncVolleyRequest aSyncTask = new AsyncVolleyRequest(
						getActivity().getResources().getString(R.string.please_wait),
						getActivity(), requestParams, this, RESULT_GET_GOOGLEMAP_FIELDS, 1, false);
				aSyncTask.execute(Config.getFieldMatches_url);
			} else {
				Toast.makeText(
						getActivity(),
						getActivity().getResources().getString(
								R.string.check_internet_connection),
						Toast.LENGTH_SHORT).show();
			}
			break;

		// The AR screen opens only on API level 24 or later and receives the whole ad list, event
		// id, sport id and score type as extras.
		case R.id.ivAR:
			if (Build.VERSION.SDK_INT >= 24) {
				Intent intent = new Intent(getActivity(), ARGeoAdActivity.class);
				intent.putExtra("AdList", adList);
				intent.putExtra("EventId", eventId);
				intent.putExtra("SportId", sportId);
				intent.putExtra("ScoreType", scoreType);
				startActivity(intent);
			} else {
				Toast.makeText(getActivity(), getResources().getString(R.string.ar_is_not_supported_in_your_device), Toast.LENGTH_SHORT).show();
			}
			break;

		// Opens a full schedule screen chosen by sport, then by scoreType compared without case:
		// beach soccer and volleyball have their own screens, total uses the generic one, and
		// halves and quater use the football screens for football and flag football.
		case R.id.txt_eventdetailmap_showall:
			showAllTextView.startAnimation(buttonAnimation);
			if (sportId.equals(Utils.event_beachsoccer)) {
				Intent intent = new Intent(context,
						ViewScheduleBeachSoccerActivity.class);
				intent.putExtra("SCOREBOARD_TYPE", "PoolPlay");
				intent.putExtra("EVENT_ID", eventId);
				intent.putExtra("EVENT_NAME", eventName);
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.slide_in,
						R.anim.slide_out);
			} else if (sportId.equals(Utils.event_volleyball)) {
				Intent intent = new Intent(context,
						ViewScheduleVolleyballQuarterActivity.class);
				intent.putExtra("SCOREBOARD_TYPE", "PoolPlay");
				intent.putExtra("EVENT_ID", eventId);
				intent.putExtra("EVENT_NAME", eventName);
				intent.putExtra("SCORE_TYPE_VOLLEYBALL", scoreType);
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.slide_in,
						R.anim.slide_out);
			} else {
				// Show schedule based on type
				if (scoreType.equalsIgnoreCase("total")) {
					Intent intent = new Intent(context,
							ViewScheduleOtherActivity.class);
					intent.putExtra("SCOREBOARD_TYPE", "PoolPlay");
					intent.putExtra("EVENT_ID", eventId);
					intent.putExtra("EVENT_NAME", eventName);
					startActivity(intent);
					getActivity().overridePendingTransition(R.anim.slide_in,
							R.anim.slide_out);
				} else if (scoreType.equalsIgnoreCase("halves")) {
					if (sportId.equals(Utils.event_football)
							|| sportId.equals(Utils.event_flagFootball)) {
						Intent intent = new Intent(context,
								ViewScheduleFootballHalvesActivity.class);
						intent.putExtra("SCOREBOARD_TYPE", "PoolPlay");
						intent.putExtra("EVENT_ID", eventId);
						intent.putExtra("EVENT_NAME", eventName);
						startActivity(intent);
						getActivity().overridePendingTransition(R.anim.slide_in,
								R.anim.slide_out);
					} else {
						Intent intent = new Intent(context,
								ViewScheduleOtherHalvesActivity.class);
						intent.putExtra("SCOREBOARD_TYPE", "PoolPlay");
						intent.putExtra("EVENT_ID", eventId);
						intent.putExtra("EVENT_NAME", eventName);
						startActivity(intent);
						getActivity().overridePendingTransition(R.anim.slide_in,
								R.anim.slide_out);
					}
				} else if (scoreType.equalsIgnoreCase("quater")) {
					if (sportId.equals(Utils.event_football)
							|| sportId.equals(Utils.event_flagFootball)) {
						Intent intent = new Intent(context,
								ViewScheduleFootballQuarterActivity.class);
						intent.putExtra("SCOREBOARD_TYPE", "PoolPlay");
						intent.putExtra("EVENT_ID", eventId);
						intent.putExtra("EVENT_NAME", eventName);
						startActivity(intent);
						getActivity().overridePendingTransition(R.anim.slide_in,
								R.anim.slide_out);
					}
				}
			}
			break;
		// The camera goes to the rally point when one is known; a null rallyLatLng throws inside
		// the try and the camera goes to the user's position instead, which is 0,0 before the
		// first fix.
		case R.id.img_eventdetail_MapHome:
			Bundle bundle3  = new Bundle();
			String username = prefManager.getUserName();
			if(TextUtils.isEmpty(username)){
				username = getResources().getString(R.string.guest_user);
			}
			bundle3.putString(getResources().getString(R.string.username_event), username);
			bundle3.putString(getResources().getString(R.string.eventname_event), eventName);
			MyApplication.setLogEvent(getResources().getString(R.string.home_event), bundle3);

			homeButton.startAnimation(buttonAnimation);
			try {
				mMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(
						rallyLatLng.latitude, rallyLatLng.longitude)));
			} catch (Exception e) {
				mMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(
						userLatitude, userLongitude)));
			}
			break;
		}
	}

	/**
	 * Once Play Services connects, asks for location updates every second at balanced power
	 * accuracy if fine location is granted; onLocationChanged removes the updates after its first
	 * fix, so each connection takes a single fix.
	 */
	@SuppressLint("RestrictedApi")
	@Override
	public void onConnected(@Nullable Bundle bundle) {
		locationRequest = new LocationRequest();
		locationRequest.setInterval(1000);// time in milliseconds
		locationRequest.setFastestInterval(1000);//Interval for data update
		locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
		if (ContextCompat.checkSelfPermission(getActivity(),
				android.Manifest.permission.ACCESS_FINE_LOCATION)
				== PackageManager.PERMISSION_GRANTED) {

			LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);
		}
	}

	/**
	 * Connection failures and suspensions are ignored, and userLatitude and userLongitude keep
	 * their last values.
	 */
	@Override
	public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

	}

	@Override
	public void onConnectionSuspended(int arg0) {

	}

	/**
	 * context is taken here and used later by Glide callbacks, the slider adapter and font
	 * lookups.
	 */
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
	}

	/**
	 * Order matters here: initUI creates the helpers and views that parseDataResponse writes to,
	 * and parseDataResponse sets eventId before the ad list request sends it. onMapReady then
	 * draws the parsed data on the map requested at the top.
	 */
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.fragment_vieweventmap, container, false);
		// Calling setUserVisibleHint(true) runs the override below, which releases the orientation
		// lock of the host activity.
		setUserVisibleHint(true);

		SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map_eventdetail);
		mapFragment.getMapAsync(this);

		initUI();

		if (getArguments() != null && getArguments().containsKey("isHistory")) {
			isHistory = getArguments().getString("isHistory");
		}

		// Check/ask permission for android 6.0+
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			checkLocationPermission();
		}

		// Permits all operations on the main thread, including network access.
		// Ad overlay images for displayAdPins are loaded in the background by Glide.
		if (android.os.Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		String eventStr = prefManager.getEventDetailResponse();

		parseDataResponse(eventStr);
		adListApi.apiCallAdList(TAG, prefManager.getUserId(), eventId);

		// Search runs on the keyboard's search action: it hides the keyboard and, for non-empty
		// text, geocodes it with Utils.getLatLng and animates to zoom 10; a result with either
		// coordinate equal to 0 is treated as not found.
		et_fragment_Search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					img_fragment_close.setVisibility(View.VISIBLE);
					InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
					if ((et_fragment_Search.getText().toString().length()) > 0) {
						double[] latLng = Utils.getLatLng(getActivity(),
								et_fragment_Search.getText().toString());
						if (latLng[0] != 0 && latLng[1] != 0) {
							CameraUpdate cemeraPosition = CameraUpdateFactory
									.newCameraPosition(new CameraPosition.Builder().target(
											new LatLng(latLng[0], latLng[1]))
											.zoom(10).build());
							mMap.animateCamera(cemeraPosition);
						}
					}

					// Returning true marks the search action as handled.
					return true;
				}
				return false;
			}
		});

		return rootView;
	}

	/**
	 * Fires for clickable ground overlays, which in this code are the type 4 ad overlays tagged
	 * with their AdListData: logs the ad click with its type and title, then opens
	 * WebViewAddsActivity with the event id, preview link and ad coordinates.
	 */
	@Override
	public void onGroundOverlayClick(GroundOverlay arg0) {

		AdListData overLayData = (AdListData) arg0.getTag();

		Bundle bundle  = new Bundle();
		String userName = prefManager.getUserName();
		if(TextUtils.isEmpty(userName)){
			userName = getResources().getString(R.string.guest_user);
		}
		bundle.putString(getResources().getString(R.string.username_event), userName);
		bundle.putString(getResources().getString(R.string.eventname_event), eventName);
		bundle.putString(getResources().getString(R.string.ad_type), overLayData.getAdtype());
		bundle.putString(getResources().getString(R.string.ad_name), overLayData.getTitle());
		MyApplication.setLogEvent(getResources().getString(R.string.ad_overlay_click_event), bundle);

		Bundle bundlewebview = new Bundle();
		bundlewebview.putString("WEBSITEEVENTID", eventId);
		bundlewebview.putString("WEBSITEURL", overLayData.getPreviewlink());
		bundlewebview.putString("WEBSITELAT", overLayData.getLat());
		bundlewebview.putString("WEBSITELNG", overLayData.getLng());
		Intent intent = new Intent(getActivity(), WebViewAddsActivity.class);
		intent.putExtras(bundlewebview);
		getActivity().startActivity(intent);
		getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
	}

	/**
	 * Opens the preview link from the marker's InfoWindowData tag in WebViewAddsActivity, with the
	 * same keys the ground overlay tap uses.
	 */
	@Override
	public void onInfoWindowClick(Marker marker) {
		InfoWindowData info =  (InfoWindowData) marker.getTag();
		Bundle bundle = new Bundle();
		bundle.putString("WEBSITEEVENTID", eventId);
		bundle.putString("WEBSITEURL", info.getUrl());
		bundle.putString("WEBSITELAT", info.getLat());
		bundle.putString("WEBSITELNG", info.getLng());

		Intent intent = new Intent(getActivity(),WebViewAddsActivity.class);
		intent.putExtras(bundle);
		getActivity().startActivity(intent);
		getActivity().overridePendingTransition(R.anim.slide_in,R.anim.slide_out);
	}

	/**
	 * Handles the fix requested in onConnected: stores the user's position, stops further updates,
	 * runs the pending reverse route when Utils.isRoute is 1 and resets that flag, then moves the
	 * camera to the rally point or, when there is none, to the user.
	 */
	@Override
	public void onLocationChanged(Location location) {
		if (locationMarker != null) {
			locationMarker.remove();
		}

		userLatitude = location.getLatitude();
		userLongitude = location.getLongitude();

		if (apiClient != null) {
			LocationServices.FusedLocationApi.removeLocationUpdates(apiClient,this);
		}

		if (Utils.isRoute == 1) {
			apiCallRouteToEvent(1);
			Utils.isRoute = 0;
		}

		try {
			mMap.animateCamera(CameraUpdateFactory
					.newLatLng(new LatLng(rallyLatLng.latitude,
							rallyLatLng.longitude)));
		} catch (Exception e) {
			mMap.animateCamera(CameraUpdateFactory
					.newLatLng(new LatLng(userLatitude, userLongitude)));
		}
	}

	/**
	 * Applies the style, tap listeners and saved map type, restores the saved camera, turns on the
	 * my-location layer when permitted, then draws shapes, pins, event markers, overlays, labels,
	 * polylines and rectangles, and finally applies zoom-based visibility.
	 */
	@Override
	public void onMapReady(GoogleMap googleMap) {
		mMap = googleMap;
		mMap.setOnCameraMoveListener(this);

		mMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getActivity(),R.raw.map_style));

		// When eventMethod is Other, marker, info-window and ground-overlay taps are not routed to
		// this fragment, so ads and field pins open nothing.
		if (!eventMethod.equals("Other")) {
			mMap.setOnMarkerClickListener(this);
			mMap.setOnInfoWindowClickListener(this);
			mMap.setOnGroundOverlayClickListener(this);
		}

		// Show Map With Type
		switch (mapType) {
		case GoogleMap.MAP_TYPE_NORMAL:
			mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
			break;
		case GoogleMap.MAP_TYPE_SATELLITE:
			mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
			break;
		case 3: // stored value for hybrid
			mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
			break;

		}

		mMap.getUiSettings().setMyLocationButtonEnabled(false);

		// CREATE A CAMEAR POSITION FOR CURRENT POSITION.
		double currentLat = Double.parseDouble(prefManager.getTargetLatitude());
		// onCameraMove stores the target as strings, so it is parsed back here; with the saved
		// zoom, bearing and tilt it reopens the map where it was left.
		double currentLng = Double.parseDouble(prefManager.getTargetLongitude());
		LatLng latLng = new LatLng(currentLat, currentLng);
		CameraPosition cameraPosition = new CameraPosition.Builder().target(latLng).zoom(prefManager.getMapZoomLevel()).bearing(prefManager.getBearing()).tilt(prefManager.getTilt()).build();
		mMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

		//implement in following handle to check permission wise allow user to fetch current location.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (ContextCompat.checkSelfPermission(getActivity(),
					Manifest.permission.ACCESS_FINE_LOCATION)
					== PackageManager.PERMISSION_GRANTED) {
				connectApiClient();
				mMap.setMyLocationEnabled(true);
			}
		} else {// call only for if Android version less than 6
			connectApiClient();
			mMap.setMyLocationEnabled(true);
		}
		// Lines and shapes come first, then pins, so fieldNumbers and the marker lists are filled
		// before mapDataPins runs at the end.
		drawEventLines();
		drawMeasurelines();
		drawHlighterlines();
		drawPolygon();
		drawArea();

		if (eventPoints.size() > 0) { // Display pin data.
			// fieldNumbers and pinType5Markers are cleared before refilling; the other marker
			// lists are only appended to.
			fieldNumbers.clear();
			pinType5Markers.clear();
			for (int j = 0; j < eventPoints.size(); j++) {

				String myLatlng[] = eventPoints.get(j).getPoints().split(" ");
				double latitude = Double.parseDouble(myLatlng[0]);
				double longitude = Double.parseDouble(myLatlng[1]);

				// get pin image id to assign icon
				int pinIconId = Utils.getImageFromPinName(eventPoints.get(j).getPinname());

				MarkerOptions markerOptions = new MarkerOptions();
				LatLng pinLatLng = new LatLng(latitude, longitude);
				markerOptions.position(pinLatLng);
				// If building the icon throws, the exception is ignored and the marker keeps the
				// default icon.
				try {
					markerOptions.icon(BitmapDescriptorFactory
							.fromResource(pinIconId));
				} catch (Exception e) {
				}
				currentMarker = mMap.addMarker(markerOptions);

				// differentiate pin types with category.
				if (Utils.pinType == 1) {
					// The category is read from the static Utils.pinType as it stands right after
					// getImageFromPinName ran for this pin; for category 1 the pin name is kept in
					// pinNames at the same index as the marker.
					rallyMarkers.add(currentMarker);
					 pinNames.add(eventPoints.get(j).getPinname());
				}

				else if (Utils.pinType == 2) {
					pinType2Markers.add(currentMarker);
				}

				else if (Utils.pinType == 4) {
					pinType4Markers.add(currentMarker);
				}

				else if (Utils.pinType == 5) { // field pins
					// A field pin with an empty name is still drawn and toggled by zoom, but gets
					// no tag and no entry in fieldNumbers, so a tap on it throws inside
					// onMarkerClick's try and opens no dialog.
					if(eventPoints.get(j).getPinname().equals("")){
						//do nothing if Pin name is empty.
					}else{
					fieldNumbers.add(eventPoints.get(j).getPinname());
					// The tag is the name and location id joined by a comma, which onMarkerClick
					// splits to open the field dialog.
					currentMarker.setTag(eventPoints.get(j).getPinname() +","+ eventPoints.get(j).getLocationid());
					}
					pinType5Markers.add(currentMarker);
				}

				else if (Utils.pinType == 6) {
					pinType6Markers.add(currentMarker);
				}

				else if (Utils.pinType == 7) {
					pinType7Markers.add(currentMarker);
				}

				else if (Utils.pinType == 8) {
					pinType8Markers.add(currentMarker);
				}

				else if (Utils.pinType == 9) {
					pinType9Markers.add(currentMarker);
				}

				else if (Utils.pinType == 10) {
					pinType10Markers.add(currentMarker);
				}
				else if (Utils.pinType == 11) { // main parking pins
					markerMainParkingPins.add(currentMarker);
				}
			}
			if (fieldNumbers.size() > 0) {
				// fieldNumbers is de-duplicated and sorted by the Utils helpers, and next and
				// previous in the field dialog walk it in that order.
				Utils.removeDuplicateRecords(fieldNumbers);
				Utils.sortDataFieldMap(fieldNumbers);

			}
		}

		if (ewMarkerData.size() > 0) { // Display points data as image from url.

			// Each ew marker loads the same event logo and renders the event card over it; every
			// load overwrites secondMarkerBitmap, which mapDataPins reuses for all event markers
			// at zoom 10 to 16.
			for (int k = 0; k < ewMarkerData.size(); k++) {

				String myLatlng[] = ewMarkerData.get(k).getPoints().split(" ");
				final double latitude = Double.parseDouble(myLatlng[0]);
				final double longitude = Double.parseDouble(myLatlng[1]);
				final int xsize = 120;
				final int ysize = 120;
				try {
					Glide.with(getActivity()).load(eventLogoUrl).asBitmap()
							.override(xsize, ysize).fitCenter()
							.into(new SimpleTarget<Bitmap>(xsize, ysize) {
								@Override
								public void onResourceReady(Bitmap bmp,
										GlideAnimation<? super Bitmap> g) {

									int color = context.getResources().getColor(
											R.color.second_marker_color);

									// The card shows the event name and the start and end dates
									// joined by the to_caps text.
									secondMarkerBitmap = getMarkerBitmapFromView(getActivity(), new LatLng(latitude, longitude), eventName, startDateText
											+ getResources().getString(R.string.to_caps) + endDateText, bmp);
									// Display event marker on map
									MarkerOptions markerOptions = new MarkerOptions();
									LatLng latLng = new LatLng(latitude,
											longitude);
									markerOptions.position(latLng);
									markerOptions
											.icon(BitmapDescriptorFactory
													.fromBitmap(secondMarkerBitmap));
									currentMarker = mMap.addMarker(markerOptions);
									eventMarkers.add(currentMarker);
								}

							});
				} catch (Exception e) {
				}

			}
		}

		addOverLays();
		addLabel();
		drawPolyLines();
		drawRectangles();

		mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {

			@Override
			public void onMapClick(LatLng arg0) {
			}
		});

		// Event markers and ad pins are added when their images load, so some may not exist yet;
		// they get zoom handling on the next camera move.
		mapDataPins(prefManager.getMapZoomLevel());

	}

	/**
	 * Checks the tapped marker against ad markers, AR pins and field pins. Returning true tells
	 * the map the tap is handled, so the map's default of centring and opening the info window
	 * does not run, which is why ad markers call showInfoWindow themselves.
	 */
	@Override
	public boolean onMarkerClick(Marker marker) {

		for (int q = 0; q < adMarkers.size(); q++) {
			if (marker.equals(adMarkers.get(q))) {
				Bundle bundle  = new Bundle();
				String userName = prefManager.getUserName();
				if(TextUtils.isEmpty(userName)){
					userName = getResources().getString(R.string.guest_user);
				}
				bundle.putString(getResources().getString(R.string.username_event), userName);
				bundle.putString(getResources().getString(R.string.eventname_event), eventName);
				bundle.putString(getResources().getString(R.string.ad_type), adPinItems.get(q).getAdtype());
				bundle.putString(getResources().getString(R.string.ad_name), adPinItems.get(q).getTitle());
				MyApplication.setLogEvent(getResources().getString(R.string.ad_click_event), bundle);

				marker.showInfoWindow();
			}
		}
		for (int q = 0; q < markerARPin.size(); q++) {
			if (marker.equals(markerARPin.get(q))) {
				ivAR.performClick();
			}
		}
		if (eventOwnUrlsModel.getHasownurls().equalsIgnoreCase("0")) {
			try {
				for (int i = 0; i < pinType5Markers.size(); i++) {
					if (marker.equals(pinType5Markers.get(i))) {
						// Splitting 5,12 gives field 5 and location 12; 5, splits to just 5, since
						// String.split drops trailing empty strings, and takes the one-element
						// branch with an empty location.
						String[] pinNumberVal = marker.getTag().toString().split(",");
						if (pinNumberVal.length > 1) {
							if ((pinNumberVal[1] == null || TextUtils.isEmpty(pinNumberVal[1]))) {
								pinNumberVal[1] = "";
							}
							dialogMapGetFields(pinNumberVal[0], pinNumberVal[1]);
						} else {
							dialogMapGetFields(pinNumberVal[0], "");
						}
					}
				}
			}catch (Exception e){
				e.printStackTrace();
			}
		}
		return true;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Removes any pending callbacks and prevents leaks
		handler.removeCallbacks(autoScrollRunnable);
	}

	/**
	 * Handles the answer to checkLocationPermission: on a grant it connects Play Services if no
	 * client exists yet and turns on the my-location layer; otherwise it shows the
	 * permission-denied dialog.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode,
										   String permissions[], int[] grantResults) {
		switch (requestCode) {
			case MY_PERMISSIONS_REQUEST_LOCATION: {
				// If request is cancelled, the result arrays are empty.
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					if (ContextCompat.checkSelfPermission(getActivity(),
							android.Manifest.permission.ACCESS_FINE_LOCATION)
							== PackageManager.PERMISSION_GRANTED) {
						// apiClient stays null until connectApiClient runs, so this avoids a
						// second client when onMapReady has already made one.
						if (apiClient == null) {
							connectApiClient();
						}
						mMap.setMyLocationEnabled(true);
					}
				} else {
					Utils.showPermissionDeniedDialog(
							"Location permission is necessary to display map",
							getActivity());
				}
				return;
			}
		}
	}

	/**
	 * Restarts the slider auto-scroll that onPause stopped, but only once getADList has stored a
	 * non-empty ad list.
	 */
	@Override
	public void onResume() {
		super.onResume();
		MyApplication.getInstance().trackScreenView("Fragment EventMap");

		if (adList != null && adList.size() > 0) {
			autoScrollAnother();
		}
	}

	// parse eventdetail data JSON to pull over all data
	public void parseDataResponse(String dataStr) {
		// Parses the event-detail JSON and copies each data entry's shapes, points, markers,
		// overlays, labels, rectangles and polylines into the fragment's lists for onMapReady. The
		// lists are appended to, never cleared, and single values such as eventId, eventName and
		// the date texts end up with the last entry's values. Any exception, including a null
		// reply, is printed and keeps whatever was parsed before it.
		try {

			Gson gson = new Gson();
			EventDetail_MainObjectBean eventDetailMain = gson.fromJson(dataStr,
					EventDetail_MainObjectBean.class);

			if (eventDetailMain.getData().size() > 0) {

				for (int i = 0; i < eventDetailMain.getData().size(); i++) {

					EventDetail_Data eventDetailStr = new EventDetail_Data();
					eventDetailStr.setOwnurls(eventDetailMain.getData().get(i).getOwnurls());
					// hasownurls copied here is what onMarkerClick checks before opening field
					// dialogs.
					eventOwnUrlsModel.setHasownurls(eventDetailStr.getOwnurls().getHasownurls());
					eventOwnUrlsModel.setBracketurl(eventDetailStr.getOwnurls().getBracketurl());
					eventOwnUrlsModel.setDivteamsurl(eventDetailStr.getOwnurls().getDivteamsurl());
					eventOwnUrlsModel.setScheduleurl(eventDetailStr.getOwnurls().getScheduleurl());
					eventOwnUrlsModel.setStandingurl(eventDetailStr.getOwnurls().getStandingurl());

					eventDetailStr.setHighlighterlines(eventDetailMain.getData().get(i).getHighlighterlines());
					for (int j = 0; j < eventDetailStr.getHighlighterlines().size(); j++) {

						EventDetail_Highlighterlines highLinesData = new EventDetail_Highlighterlines();

						// Set Event id
						highLinesData.setHighlighterid(eventDetailStr.getHighlighterlines().get(j).getHighlighterid());

						// Set Field data
						highLinesData.setHighlighterlines(eventDetailStr.getHighlighterlines().get(j).getHighlighterlines());
						highlighterLineData.add(highLinesData);
					}

					eventDetailStr.setMeasurelines(eventDetailMain.getData().get(i).getMeasurelines());
					for (int j = 0; j < eventDetailStr.getMeasurelines().size(); j++) {

						EventDetail_Measurelines measureLinesData = new EventDetail_Measurelines();
						measureLinesData.setMeasureid(eventDetailStr.getMeasurelines().get(j).getMeasureid());
						measureLinesData.setMeasurelines(eventDetailStr.getMeasurelines().get(j).getMeasurelines());
						measureLineData.add(measureLinesData);
					}

					eventDetailStr.setPolygons(eventDetailMain.getData().get(i).getPolygons());
					for (int j = 0; j < eventDetailStr.getPolygons().size(); j++) {

						EventDetail_Polygons polygonData2 = new EventDetail_Polygons();
						polygonData2.setPolygonid(eventDetailStr.getPolygons().get(j).getPolygonid());
						polygonData2.setSportid(eventDetailStr.getPolygons().get(j).getSportid());
						polygonData2.setSizeid(eventDetailStr.getPolygons().get(j).getSizeid());
						polygonData2.setPolygon(eventDetailStr.getPolygons().get(j).getPolygon());
						polygonData2.setDegree(eventDetailStr.getPolygons().get(j).getDegree());
						polygonData.add(polygonData2);
					}

					eventDetailStr.setAreas(eventDetailMain.getData().get(i).getAreas());
					for (int j = 0; j < eventDetailStr.getAreas().size(); j++) {

						EventDetail_Areas areaData2 = new EventDetail_Areas();
						areaData2.setAreaid(eventDetailStr.getAreas().get(j).getAreaid());
						areaData2.setArea(eventDetailStr.getAreas().get(j).getArea());
						areaData2.setAreacolor(eventDetailStr.getAreas().get(j).getAreacolor());
						areaData2.setIsback(eventDetailStr.getAreas().get(j).getIsback());

						areaData.add(areaData2);
					}

					eventDetailStr.setEventlines(eventDetailMain.getData().get(i).getEventlines());
					for (int j = 0; j < eventDetailStr.getEventlines().size(); j++) {

						EventDetail_Eventlines linesData = new EventDetail_Eventlines();

						// Set Event id
						linesData.setLineid(eventDetailStr.getEventlines().get(j).getLineid());

						// Set Field data
						linesData.setEventlines(eventDetailStr.getEventlines().get(j).getEventlines());
						eventLineData.add(linesData);
					}

					eventDetailStr.setPoints(eventDetailMain.getData().get(i).getPoints());
					for (int j = 0; j < eventDetailStr.getPoints().size(); j++) {

						EventDetail_Points pointsData = new EventDetail_Points();
						pointsData.setPointsid(eventDetailStr.getPoints().get(j).getPointsid());
						pointsData.setPoints(eventDetailStr.getPoints().get(j).getPoints());
						pointsData.setPinname(eventDetailStr.getPoints().get(j).getPinname());
						pointsData.setLocationid(eventDetailStr.getPoints().get(j).getLocationid());
						pointsData.setLocationname(eventDetailStr.getPoints().get(j).getLocationname());
						eventPoints.add(pointsData);

						// A point named rally also sets rallyLatLng, the target of the home button
						// and location fix; with several, the last one wins.
						if (eventDetailStr.getPoints().get(j).getPinname().equals("rally")) {// get
																								// rally
																								// location
																								// for
																								// set
																								// home
																								// marker
																								// location
							List<String> listRallyLocation = Arrays
									.asList(eventDetailStr.getPoints().get(j).getPoints().split(" "));
							double rallyLatitude = Double
									.parseDouble(listRallyLocation.get(0));
							double rallyLongitude = Double
									.parseDouble(listRallyLocation.get(1));
							rallyLatLng = new LatLng(rallyLatitude,
									rallyLongitude);
						}
					}

					eventDetailStr.setEwMarkers(eventDetailMain.getData().get(i).getEwMarkers());
					for (int j = 0; j < eventDetailStr.getEwMarkers().size(); j++) {

						EWMarker ewMarkerData2 = new EWMarker();
						ewMarkerData2.setPointsid(eventDetailStr.getEwMarkers().get(j).getPointsid());
						ewMarkerData2.setPoints(eventDetailStr.getEwMarkers().get(j).getPoints());
						ewMarkerData2.setPinname(eventDetailStr.getEwMarkers().get(j).getPinname());

						ewMarkerData.add(ewMarkerData2);
					}

					eventDetailStr.setOverlays(eventDetailMain.getData().get(i).getOverlays());
					for (int j = 0; j < eventDetailStr.getOverlays().size(); j++) {

						EventOverlay overlayData2 = new EventOverlay();
						overlayData2.setId(eventDetailStr.getOverlays().get(j).getId());
						overlayData2.setOvrId(eventDetailStr.getOverlays().get(j).getOvrId());
						overlayData2.setOvrText(eventDetailStr.getOverlays().get(j).getOvrText());
						overlayData2.setOvrbounds(eventDetailStr.getOverlays().get(j).getOvrbounds());
						overlayData2.setOvrWidth(eventDetailStr.getOverlays().get(j).getOvrWidth());
						overlayData2.setOvrFontsize(eventDetailStr.getOverlays().get(j).getOvrFontsize());
						overlayData2.setOvrBgcolor(eventDetailStr.getOverlays().get(j).getOvrBgcolor());
						overlayData2.setOvrTextcolor(eventDetailStr.getOverlays().get(j).getOvrTextcolor());
						overlayData2.setOvrShadowcolor(eventDetailStr.getOverlays().get(j).getOvrShadowcolor());
						overlayData2.setOvrLatitude(eventDetailStr.getOverlays().get(j).getOvrLatitude());
						overlayData2.setOvrLongitude(eventDetailStr.getOverlays().get(j).getOvrLatitude());
						overlayData2.setOvrHeight(eventDetailStr.getOverlays().get(j).getOvrHeight());
						overlayData2.setOvrAngle(eventDetailStr.getOverlays().get(j).getOvrAngle());
						overlayData2.setPinname(eventDetailStr.getOverlays().get(j).getPinname());
						overlayData2.setPoint(eventDetailStr.getOverlays().get(j).getPoint());
						overlayData2.setOvrShadowsize(eventDetailStr.getOverlays().get(j).getOvrShadowsize());
						overlayData2.setOvr_fontfamily(eventDetailStr.getOverlays().get(j).getOvr_fontfamily());
						overlayData.add(overlayData2);
					}

					eventDetailStr.setLabels(eventDetailMain.getData().get(i).getLabels());
					for (int j = 0; j < eventDetailStr.getLabels().size(); j++) {

						EventLabels labelsData2 = new EventLabels();

						labelsData2.setId(eventDetailStr.getLabels().get(j).getId());
						labelsData2.setLblId(eventDetailStr.getLabels().get(j).getLblId());
						labelsData2.setLblText(eventDetailStr.getLabels().get(j).getLblText());
						labelsData2.setLblWidth(eventDetailStr.getLabels().get(j).getLblWidth());
						labelsData2.setLblFontsize(eventDetailStr.getLabels().get(j).getLblFontsize());
						labelsData2.setLblBgcolor(eventDetailStr.getLabels().get(j).getLblBgcolor());
						labelsData2.setLblTextcolor(eventDetailStr.getLabels().get(j).getLblTextcolor());
						labelsData2.setLblShadowcolor(eventDetailStr.getLabels().get(j).getLblShadowcolor());
						labelsData2.setLblLatitude(eventDetailStr.getLabels().get(j).getLblLatitude());
						labelsData2.setLblLongitude(eventDetailStr.getLabels().get(j).getLblLongitude());
						labelsData2.setLblHeight(eventDetailStr.getLabels().get(j).getLblHeight());
						labelsData2.setPinname(eventDetailStr.getLabels().get(j).getPinname());
						labelsData2.setPoint(eventDetailStr.getLabels().get(j).getPoint());
						labelsData2.setLblShadowsize(eventDetailStr.getLabels().get(j).getLblShadowsize());
						labelsData2.setLbl_fontfamily(eventDetailStr.getLabels().get(j).getLbl_fontfamily());
						labelData.add(labelsData2);
					}

					eventDetailStr.setRectangles(eventDetailMain.getData().get(i).getRectangles());
					for (int j = 0; j < eventDetailStr.getRectangles().size(); j++) {

						EventDetail_Rectangles rectangleData2 = new EventDetail_Rectangles();
						rectangleData2.setId(eventDetailStr.getRectangles().get(j).getId());
						rectangleData2.setRctid(eventDetailStr.getRectangles().get(j).getRctid());
						rectangleData2.setRctBounds(eventDetailStr.getRectangles().get(j).getRctBounds());
						rectangleData2.setRctAngle(eventDetailStr.getRectangles().get(j).getRctAngle());
						rectangleData2.setRctColor(eventDetailStr.getRectangles().get(j).getRctColor());
						rectangleData.add(rectangleData2);
					}

					eventDetailStr.setPolylines(eventDetailMain.getData().get(i).getPolylines());
					for (int j = 0; j < eventDetailStr.getPolylines().size(); j++) {

						EventDetail_Polylines polylineData2 = new EventDetail_Polylines();
						polylineData2.setId(eventDetailStr.getPolylines().get(j).getId());
						polylineData2.setLineid(eventDetailStr.getPolylines().get(j).getLineid());
						polylineData2.setPolylines(eventDetailStr.getPolylines().get(j).getPolylines());
						polylineData2.setColor(eventDetailStr.getPolylines().get(j).getColor());
						polylineData2.setWidth(eventDetailStr.getPolylines().get(j).getWidth());
						polylineData.add(polylineData2);
					}

					eventId = eventDetailMain.getData().get(i).getEventid();
					eventMethod = eventDetailMain.getData().get(i).getEventmethod();
					eventName = eventDetailMain.getData().get(i).getEventname();
					String address = eventDetailMain.getData().get(i).getLocation();
					String eventCity = eventDetailMain.getData().get(i).getEventcity();
					String eventVenue = eventDetailMain.getData().get(i).getAddress();
					eventLogoUrl = eventDetailMain.getData().get(i).getEventlogo();
					sportId = eventDetailMain.getData().get(i).getEventsportid();
					scoreType = eventDetailMain.getData().get(i).getScoretype();

					// This local dateFormat, dd-MM-yyyy in the default locale, shadows the
					// MM/dd/yyyy field used for match dates, which stays unchanged.
					SimpleDateFormat dateFormat = new SimpleDateFormat(
							"dd-MM-yyyy");
					startDateText = dateFormat.format(eventDetailMain.getData()
							.get(i).getStartdate());
					endDateText = dateFormat
							.format(eventDetailMain.getData().get(i).getEnddate());

					showAdSlider = eventDetailMain.getData().get(i).getSponsslider();

					// The logo loads asynchronously into eventImageBitmap; until it arrives,
					// mapDataPins leaves event marker icons unchanged above zoom 16.
					Glide.with(getActivity()).load(eventLogoUrl)
							.asBitmap().override(150, 150).fitCenter()
							.into(new SimpleTarget<Bitmap>(150, 150) {
								@Override
								public void onResourceReady(Bitmap bmp,
															GlideAnimation<? super Bitmap> g) {
									eventImageBitmap = bmp;
								}
							});
					MyApplication.setScreenTracking(getActivity(), getResources().getString(R.string.eventmap_screen) + eventName, "EventMapFragment");
				}
			} else {
				Toast.makeText(
						getActivity(),
						getActivity().getResources().getString(
								R.string.no_data_found), Toast.LENGTH_SHORT)
						.show();
			}
			// Runs after the loop, so the title shows the last entry's name; initUI must already
			// have found publicevent_title.
			publicevent_title.setText(eventName);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * When the fragment becomes visible, lets the system choose the host activity's orientation
	 * again.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			Activity activity = getActivity();
			if (activity != null) {
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
			}
		}
	}

	/**
	 * Builds a Play Services client for the location API with this fragment as both callbacks and
	 * connects it; onConnected then requests location updates. Each call replaces apiClient with a
	 * new client.
	 */
	protected synchronized void connectApiClient() {

		apiClient = new GoogleApiClient.Builder(getActivity())
				.addConnectionCallbacks(this)
				.addOnConnectionFailedListener(this)
				.addApi(LocationServices.API)
				.build();
		apiClient.connect();
	}

}
