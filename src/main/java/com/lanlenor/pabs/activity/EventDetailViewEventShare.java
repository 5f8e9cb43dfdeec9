/*
 * Rebuilds a read-only event map from a cached event-detail JSON response and the last saved
 * camera position, and exports the map together with the on-screen event header as a shareable
 * image. onCreate parses the cached response into the shape and marker lists held in fields, fills
 * the header and starts the ad request. onMapReady then draws every shape and marker from those
 * lists, and ad results that arrive through getADList add markers or ground overlays once the map
 * exists. Each camera move saves zoom, bearing, tilt and target to PrefManager and reruns
 * mapDataPins, which shows, hides or swaps icons of the categorized marker lists by whole zoom
 * level. Tapping the share icon snapshots the map, layers the window content over it, writes a
 * file and hands it to a share chooser.
 */
package com.lanlenor.pabs.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.adapter.CustomInfowindowAdapter;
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
import com.lanlenor.pabs.bean.InfoWindowData;
import com.lanlenor.pabs.database.DatabaseHelper;
import com.lanlenor.pabs.database.PrefManager;
import com.lanlenor.pabs.utilities.ADListListner;
import com.lanlenor.pabs.utilities.AdListAPI;
import com.lanlenor.pabs.utilities.MyPermissions;
import com.lanlenor.pabs.utilities.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * Shows the event map with its details so that it can be shared as an image.
 */
public class EventDetailViewEventShare extends AppCompatActivity implements
		OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks,
		GoogleApiClient.OnConnectionFailedListener, LocationListener,
		View.OnClickListener, GoogleMap.OnCameraMoveListener, ADListListner {

	/**
	 * Also passed as the first argument of the ad request in onCreate, so that call is tagged with
	 * this screen's name.
	 */
	public static String TAG = "EventDetailViewEventShare";
	/**
	 * Shape lists filled by parseDataResponse and read by the draw methods that onMapReady calls;
	 * entries from every element of the response's data array are appended to the same list.
	 */
	ArrayList<EventDetail_Points> points = new ArrayList<EventDetail_Points>();
	ArrayList<EWMarker> ewMarkers = new ArrayList<EWMarker>();
	ArrayList<EventDetail_Polygons> polygons = new ArrayList<EventDetail_Polygons>();
	ArrayList<EventDetail_Eventlines> eventLines = new ArrayList<EventDetail_Eventlines>();
	ArrayList<EventDetail_Areas> areas = new ArrayList<EventDetail_Areas>();
	ArrayList<EventDetail_Measurelines> measureLines = new ArrayList<EventDetail_Measurelines>();
	ArrayList<EventDetail_Highlighterlines> highlighterLines = new ArrayList<EventDetail_Highlighterlines>();
	ArrayList<EventOverlay> overlays = new ArrayList<EventOverlay>();
	ArrayList<EventLabels> labels = new ArrayList<EventLabels>();
	ArrayList<EventDetail_Rectangles> rectangles = new ArrayList<EventDetail_Rectangles>();
	ArrayList<EventDetail_Polylines> polylines = new ArrayList<EventDetail_Polylines>();
	ArrayList<AdListData> adList = new ArrayList<>();

	/**
	 * Assigned only in onMapReady; the draw, snapshot and ad methods dereference it, so they
	 * depend on the map being ready.
	 */
	private GoogleMap mMap;
	/**
	 * Created during field initialization with this activity as its context; it holds the cached
	 * response, the map type, and the camera state that onCameraMove writes and onMapReady reads
	 * back.
	 */
	PrefManager prefManager = new PrefManager(this);
	DatabaseHelper databaseHelper = new DatabaseHelper(this);
	/**
	 * Header values copied from the last data element parsed; eventId feeds the ad request, and
	 * the name and dates label the second-marker icons.
	 */
	String eventName, eventLogo, eventLocation, eventAddress, eventCity,
			eventState, eventCountry, startDate, endDate, eventId;
	Animation buttonAnimation;
	// Marker object.
	Marker currentMarker;
	/**
	 * Reused by every line-drawing method, so it only ever holds the options of the most recently
	 * drawn line.
	 */
	PolylineOptions polylineOptions;
	boolean success;
	/**
	 * Static, so the value is shared by all instances; it is read from preferences in onCreate and
	 * applied in onMapReady.
	 */
	static int mapType;
	/**
	 * Holds only the last marker created by drawHlighterlines; onLocationChanged removes that one
	 * marker on the first location fix.
	 */
	Marker highlighterMarker;
	private ImageView backimageView_arrow;
	private RelativeLayout relativeShare;
	private ImageView img_eventdetailshare_imageview, img_eventdetail_MapShare;
	private TextView txt_eventdetailshare_name, txt_eventdetailshare_location,
			txt_eventdetailshare_city, txt_eventdetailshare_Address,
			txt_eventdetailshare_url;

	/**
	 * eventImageBitmap is filled asynchronously by Glide, or synchronously from a placeholder, and
	 * becomes the second-marker icon above zoom 16; secondMarkerBitmap is the last rendered
	 * title-and-date card, used from zoom 10 to 16.
	 */
	private Bitmap eventImageBitmap, secondMarkerBitmap;
	ProgressDialog progressDialog;
	private File imgScreenShot;
	public static final int REQUEST_PERMISSION_CAMERA = 1;
	/**
	 * Marker buckets keyed by the Utils.pinType value of each point; mapDataPins toggles
	 * visibility or icon per bucket. Values with no bucket here, such as 3, leave the marker in no
	 * list, so zoom changes never touch it.
	 */
	ArrayList<Marker> type1Markers = new ArrayList<Marker>();
	ArrayList<Marker> type2Markers = new ArrayList<Marker>();
	/**
	 * Ad markers of type "3", added only when their banner bitmap finishes loading.
	 */
	ArrayList<Marker> adMarkers = new ArrayList<Marker>();
	/**
	 * One marker per ewMarkers entry, added when the event logo finishes loading.
	 */
	ArrayList<Marker> secondMarkers = new ArrayList<Marker>();
	ArrayList<Marker> type4Markers = new ArrayList<Marker>();
	ArrayList<Marker> type5Markers = new ArrayList<Marker>();
	ArrayList<Marker> type6Markers = new ArrayList<Marker>();
	ArrayList<Marker> type7Markers = new ArrayList<Marker>();
	ArrayList<Marker> type8Markers = new ArrayList<Marker>();
	ArrayList<Marker> type9Markers = new ArrayList<Marker>();
	ArrayList<Marker> type10Markers = new ArrayList<Marker>();

	String cityLine = "";
	GoogleApiClient apiClient;
	LocationRequest locationRequest;
	/**
	 * Created during field initialization with this activity as both context and listener; its
	 * results come back through getADList.
	 */
	AdListAPI adListApi = new AdListAPI(this, this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vieweventmap_share);
		// On API 21 and later the window must draw system bar backgrounds for setStatusBarColor to
		// take effect.
		if (Build.VERSION.SDK_INT >= 21) {

			Window window = this.getWindow();

			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

			window.setStatusBarColor(getResources().getColor(
					R.color.status_bar_color));
		}

		// Read before getMapAsync so that onMapReady can apply it.
		mapType = prefManager.getEventDetailMapType();

		SupportMapFragment mapFragment_share = (SupportMapFragment) getSupportFragmentManager()
				.findFragmentById(R.id.map_eventdetail_share);
		// The map arrives later through onMapReady, which draws from the lists that
		// parseDataResponse fills below.
		mapFragment_share.getMapAsync(this);

		buttonAnimation = AnimationUtils.loadAnimation(this, R.anim.alpha);
		// Views must be bound before the setText calls below use them.
		initUI();

		// Parsing has to run before the ad request because it sets eventId; if parsing fails,
		// eventId stays null and that null is what gets sent.
		String response = prefManager.getEventDetailResponse();
		parseDataResponse(response);
		adListApi.apiCallAdList(TAG, prefManager.getUserId(), eventId);
		relativeShare.setVisibility(View.VISIBLE);
		txt_eventdetailshare_name.setText(eventName);
		txt_eventdetailshare_location.setText(eventLocation);
		txt_eventdetailshare_city.setText(cityLine);
		txt_eventdetailshare_Address.setText(eventAddress);

		// Shows the logo in the header image view, with a placeholder drawable until it loads.
		Glide.with(this).load(eventLogo)
				.placeholder(getResources().getDrawable(R.drawable.placeholder))
				.into(img_eventdetailshare_imageview);
		// A second load keeps a 150x150 bitmap in memory for the second markers. It arrives
		// asynchronously, so eventImageBitmap can still be null when mapDataPins first runs, and
		// those markers then keep their current icon.
		if (eventLogo != null && !TextUtils.isEmpty(eventLogo)) {
			Glide.with(this).load(eventLogo).asBitmap()
					.override(150, 150).fitCenter()
					.into(new SimpleTarget<Bitmap>(150, 150) {
						@Override
						public void onResourceReady(Bitmap resource,
								GlideAnimation glideAnimation) {
							eventImageBitmap = resource;
						}
					});
		} else {
			// With no logo URL, the bundled placeholder is decoded and scaled to the same 150x150
			// size at once, so the field is set before the map is ready.
			eventImageBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.addlogo_placeholder);
			eventImageBitmap = Bitmap.createScaledBitmap(eventImageBitmap, 150,
					150, false);
		}
	}

	/**
	 * Binds the header views and registers this activity as the click listener for the back arrow
	 * and the share icon, which onClick tells apart by view id.
	 */
	public void initUI() {
		backimageView_arrow = (ImageView) findViewById(R.id.backimageView_arrow);
		relativeShare = (RelativeLayout) findViewById(R.id.relativeShare);
		img_eventdetailshare_imageview = (ImageView) findViewById(R.id.img_eventdetailshare_imageview);
		img_eventdetail_MapShare = (ImageView) findViewById(R.id.img_eventdetail_MapShare);
		txt_eventdetailshare_name = (TextView) findViewById(R.id.txt_eventdetailshare_name);
		txt_eventdetailshare_location = (TextView) findViewById(R.id.txt_eventdetailshare_location);
		txt_eventdetailshare_city = (TextView) findViewById(R.id.txt_eventdetailshare_city);
		txt_eventdetailshare_Address = (TextView) findViewById(R.id.txt_eventdetailshare_Address);
		txt_eventdetailshare_url = (TextView) findViewById(R.id.txt_eventdetailshare_url);

		backimageView_arrow.setOnClickListener(this);
		img_eventdetail_MapShare.setOnClickListener(this);

	}

	/**
	 * Requests camera and both storage permissions together under request code 1.
	 */
	private void requestPermissionCamera() {
		ActivityCompat.requestPermissions(this, new String[] {
				Manifest.permission.CAMERA,
				Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE },
				REQUEST_PERMISSION_CAMERA);
	}

	/**
	 * Parsing data
	 */
	public void parseDataResponse(String response) {
		// Gson maps the whole JSON onto EventDetail_MainObjectBean. Any exception, such as a null
		// response, a missing data array or a null nested list, ends parsing early and leaves in
		// place whatever was already appended to the field lists.
		try {

			EventDetail_MainObjectBean mainObjectBean;
			Gson gson = new Gson();

			mainObjectBean = gson.fromJson(response,
					EventDetail_MainObjectBean.class);

			success = mainObjectBean.getSuccess();
			// The toast below appears only for an empty data array or success being false; a null
			// data array throws instead and is swallowed by the catch.
			if (mainObjectBean.getData().size() > 0 && success) {
				for (int i = 0; i < mainObjectBean.getData().size(); i++) {
					// This EventDetail_Data is only a holder for the current element's lists and
					// is not kept after the loop.
					EventDetail_Data data = new EventDetail_Data();
					data.setHighlighterlines(mainObjectBean.getData().get(i)
							.getHighlighterlines());

					// Each entry is copied field by field into a new bean and appended to the
					// activity's list; every shape kind below follows the same pattern.
					for (int j = 0; j < data.getHighlighterlines().size(); j++) {
						EventDetail_Highlighterlines highlighterlines = new EventDetail_Highlighterlines();
						highlighterlines
								.setHighlighterid(data.getHighlighterlines()
										.get(j).getHighlighterid());
						highlighterlines
								.setHighlighterlines(data
										.getHighlighterlines().get(j)
										.getHighlighterlines());

						highlighterLines.add(highlighterlines);
					}

					data.setMeasurelines(mainObjectBean.getData().get(i)
							.getMeasurelines());
					for (int j = 0; j < data.getMeasurelines().size(); j++) {
						EventDetail_Measurelines measurelines = new EventDetail_Measurelines();
						measurelines
								.setMeasureid((data.getMeasurelines().get(j)
										.getMeasureid()));
						measurelines.setMeasurelines((data.getMeasurelines()
								.get(j).getMeasurelines()));
						measureLines.add(measurelines);
					}

					data.setPolygons(mainObjectBean.getData().get(i)
							.getPolygons());
					for (int j = 0; j < data.getPolygons().size(); j++) {
						EventDetail_Polygons polygon = new EventDetail_Polygons();
						polygon.setPolygonid(data.getPolygons().get(j)
								.getPolygonid());
						polygon.setSportid(data.getPolygons().get(j)
								.getSportid());
						polygon.setSizeid(data.getPolygons().get(j).getSizeid());
						polygon.setPolygon((data.getPolygons().get(j)
								.getPolygon()));
						polygon.setDegree(data.getPolygons().get(j).getDegree());
						polygons.add(polygon);
					}

					data.setAreas(mainObjectBean.getData().get(i).getAreas());

					for (int j = 0; j < data.getAreas().size(); j++) {
						EventDetail_Areas area = new EventDetail_Areas();
						area.setAreaid(data.getAreas().get(j).getAreaid());
						area.setArea((data.getAreas().get(j).getArea()));
						area.setAreacolor(data.getAreas().get(j).getAreacolor());
						area.setIsback(data.getAreas().get(j).getIsback());
						areas.add(area);
					}

					data.setEventlines(mainObjectBean.getData().get(i)
							.getEventlines());
					for (int j = 0; j < data.getEventlines().size(); j++) {
						EventDetail_Eventlines eventlines = new EventDetail_Eventlines();
						eventlines.setLineid((data.getEventlines().get(j)
								.getLineid()));
						eventlines.setEventlines((data.getEventlines().get(j)
								.getEventlines()));
						eventLines.add(eventlines);
					}

					data.setPoints(mainObjectBean.getData().get(i).getPoints());
					for (int j = 0; j < data.getPoints().size(); j++) {
						EventDetail_Points point = new EventDetail_Points();
						point.setPointsid(data.getPoints().get(j).getPointsid());
						point.setPoints((data.getPoints().get(j).getPoints()));
						point.setPinname((data.getPoints().get(j).getPinname()));
						point.setLocationid(data.getPoints().get(j)
								.getLocationid());
						point.setLocationname(data.getPoints().get(j)
								.getLocationname());
						points.add(point);
					}

					// These entries later produce the logo-and-date markers that go into
					// secondMarkers.
					data.setEwMarkers(mainObjectBean.getData().get(i)
							.getEwMarkers());
					for (int j = 0; j < data.getEwMarkers().size(); j++) {
						EWMarker point = new EWMarker();
						point.setPointsid(data.getEwMarkers().get(j)
								.getPointsid());
						point.setPoints(data.getEwMarkers().get(j).getPoints());
						point.setPinname(data.getEwMarkers().get(j).getPinname());
						ewMarkers.add(point);
					}

					data.setOverlays(mainObjectBean.getData().get(i)
							.getOverlays());
					for (int j = 0; j < data.getOverlays().size(); j++) {
						EventOverlay overlay = new EventOverlay();
						overlay.setId(data.getOverlays().get(j).getId());
						overlay.setOvrId(data.getOverlays().get(j).getOvrId());
						overlay.setOvrText(data.getOverlays().get(j)
								.getOvrText());
						overlay.setOvrbounds(data.getOverlays().get(j)
								.getOvrbounds());
						overlay.setOvrWidth(data.getOverlays().get(j)
								.getOvrWidth());
						overlay.setOvrFontsize(data.getOverlays().get(j)
								.getOvrFontsize());
						overlay.setOvrBgcolor(data.getOverlays().get(j)
								.getOvrBgcolor());
						overlay.setOvrTextcolor(data.getOverlays().get(j)
								.getOvrTextcolor());
						overlay.setOvrShadowcolor(data.getOverlays().get(j)
								.getOvrShadowcolor());
						overlay.setOvrLatitude(data.getOverlays().get(j)
								.getOvrLatitude());
						overlay.setOvrLongitude(data.getOverlays().get(j)
								.getOvrLatitude());
						overlay.setOvrHeight(data.getOverlays().get(j)
								.getOvrHeight());
						overlay.setOvrAngle(data.getOverlays().get(j)
								.getOvrAngle());
						overlay.setPinname(data.getOverlays().get(j).getPinname());
						overlay.setPoint(data.getOverlays().get(j).getPoint());
						overlay.setOvrShadowsize(data.getOverlays().get(j)
								.getOvrShadowsize());
						overlay.setOvr_fontfamily(data.getOverlays().get(j)
								.getOvr_fontfamily());
						overlays.add(overlay);

					}

					data.setLabels(mainObjectBean.getData().get(i).getLabels());
					for (int j = 0; j < data.getLabels().size(); j++) {
						EventLabels label = new EventLabels();
						label.setId(data.getLabels().get(j).getId());
						label.setLblId((data.getLabels().get(j).getLblId()));
						label.setLblText((data.getLabels().get(j).getLblText()));
						label.setLblWidth((data.getLabels().get(j).getLblWidth()));
						label.setLblFontsize((data.getLabels().get(j)
								.getLblFontsize()));
						label.setLblBgcolor((data.getLabels().get(j)
								.getLblBgcolor()));
						label.setLblTextcolor((data.getLabels().get(j)
								.getLblTextcolor()));
						label.setLblShadowcolor((data.getLabels().get(j)
								.getLblShadowcolor()));
						label.setLblLatitude((data.getLabels().get(j)
								.getLblLatitude()));
						label.setLblLongitude((data.getLabels().get(j)
								.getLblLongitude()));
						label.setLblHeight((data.getLabels().get(j)
								.getLblHeight()));
						label.setPinname((data.getLabels().get(j).getPinname()));
						label.setPoint((data.getLabels().get(j).getPoint()));
						label.setLblShadowsize((data.getLabels().get(j)
								.getLblShadowsize()));
						label.setLbl_fontfamily((data.getLabels().get(j)
								.getLbl_fontfamily()));
						labels.add(label);
					}

					data.setRectangles(mainObjectBean.getData().get(i)
							.getRectangles());
					for (int j = 0; j < data.getRectangles().size(); j++) {
						EventDetail_Rectangles rectangle = new EventDetail_Rectangles();
						rectangle.setId((data.getRectangles().get(j).getId()));
						rectangle.setRctid(data.getRectangles().get(j)
								.getRctid());
						rectangle.setRctBounds(data.getRectangles().get(j)
								.getRctBounds());
						rectangle.setRctAngle(data.getRectangles().get(j)
								.getRctAngle());
						rectangle.setRctColor(data.getRectangles().get(j)
								.getRctColor());
						rectangles.add(rectangle);

					}

					data.setPolylines(mainObjectBean.getData().get(i)
							.getPolylines());
					for (int j = 0; j < data.getPolylines().size(); j++) {
						EventDetail_Polylines polyline = new EventDetail_Polylines();
						polyline.setId((data.getPolylines().get(j).getId()));
						polyline.setLineid(data.getPolylines().get(j)
								.getLineid());
						polyline.setPolylines((data.getPolylines().get(j)
								.getPolylines()));
						polyline.setColor(data.getPolylines().get(j).getColor());
						polyline.setWidth(data.getPolylines().get(j).getWidth());
						polylines.add(polyline);
					}

					data.setAdprice(mainObjectBean.getData().get(i)
							.getAdprice());
					data.setRegistrationfee(mainObjectBean.getData().get(i)
							.getRegistrationfee());
					data.setComissions(mainObjectBean.getData().get(i)
							.getComissions());

					// Header fields are overwritten for each data element, so with several
					// elements the values from the last one remain.
					eventId = mainObjectBean.getData().get(i).getEventid();
					eventName = mainObjectBean.getData().get(i).getEventname();
					eventLogo = mainObjectBean.getData().get(i).getEventlogo();
					eventCity = mainObjectBean.getData().get(i).getEventcity();
					eventState = mainObjectBean.getData().get(i)
							.getEventstate();
					eventCountry = mainObjectBean.getData().get(i)
							.getEventcountry();
					eventLocation = mainObjectBean.getData().get(i)
							.getLocation();
					eventAddress = mainObjectBean.getData().get(i).getAddress();

					// A null state throws here and ends parsing. For city "Austin", state "TX" and
					// country "USA" the line reads "Austin, TX USA"; with an empty state it reads
					// "Austin USA".
					if (eventState.length() > 0) {
						cityLine = eventCity + ", " + eventState + " "
								+ eventCountry;
					} else {
						cityLine = eventCity + " " + eventCountry;
					}

					// Formats day, month and four-digit year joined by dashes; format needs
					// getStartdate and getEnddate to return a Date or a number.
					SimpleDateFormat date = new SimpleDateFormat("dd-MM-yyyy");
					startDate = date.format(mainObjectBean.getData().get(i)
							.getStartdate());
					endDate = date.format(mainObjectBean.getData().get(i)
							.getEnddate());

					// Loads the logo into eventImageBitmap again; whichever of this load and the
					// one in onCreate finishes last sets the field.
					Glide.with(this).load(eventLogo).asBitmap()
							.override(150, 150).fitCenter()
							.into(new SimpleTarget<Bitmap>(150, 150) {
								@Override
								public void onResourceReady(Bitmap resource,
										GlideAnimation glideAnimation) {
									eventImageBitmap = resource;
								}
							});
				}
			} else {
				Toast.makeText(this,
						getResources().getString(R.string.no_data_found),
						Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			// A malformed response is ignored.
		}

	}

	@Override
	public void onClick(View v) {
		// Dispatches by view id for the two views registered in initUI.
		switch (v.getId()) {
		case R.id.backimageView_arrow:
			backimageView_arrow.startAnimation(buttonAnimation);
			overridePendingTransition(R.anim.slide_in_left,
					R.anim.slide_in_right);
			finish();
			break;
		case R.id.img_eventdetail_MapShare:
			img_eventdetail_MapShare.startAnimation(buttonAnimation);
			// When the check returns false no capture happens here; the capture then starts only
			// from the REQUEST_WRITE_STORAGE branch of onRequestPermissionsResult.
			if (MyPermissions.checkWriteStoragePermission(this)) {
				captureMapScreen();
			}

			break;
		}
	}

	/**
	 * Capture map screen
	 */
	public void captureMapScreen() {
		// Shown until openShareImageDialog dismisses it; because it is cancelable, it stays open
		// after a failed save until the user cancels it.
		progressDialog = new ProgressDialog(EventDetailViewEventShare.this);
		progressDialog.setMessage(getResources().getString(R.string.loading));
		progressDialog.setCancelable(true);
		progressDialog.show();
		GoogleMap.SnapshotReadyCallback snapshotReadyCallback = new GoogleMap.SnapshotReadyCallback() {
			public void onSnapshotReady(Bitmap snapshot) {
				try {

					// The snapshot supplies the map pixels and the drawing cache supplies the rest
					// of the layout; the cache is drawn second so the header views appear on top
					// of the map.
					getWindow().getDecorView()
							.findViewById(android.R.id.content)
							.setDrawingCacheEnabled(true);
					Bitmap backBitmap = getWindow().getDecorView()
							.findViewById(android.R.id.content)
							.getDrawingCache();
					// The output takes the content view's size, and the snapshot is drawn at the
					// top-left with an identity Matrix, so it is neither scaled nor offset.
					Bitmap bmOverlay = Bitmap.createBitmap(backBitmap.getWidth(),
							backBitmap.getHeight(), backBitmap.getConfig());
					Canvas canvas = new Canvas(bmOverlay);
					canvas.drawBitmap(snapshot, new Matrix(), null);
					canvas.drawBitmap(backBitmap, 0, 0, null);

					// The name is "EventWizard" plus a random number from 0 to 9999; if that file
					// already exists, createNewFile returns false and the FileOutputStream below
					// overwrites it.
					String folderPath = Utils.createDirIfNotExists();
					Random rand = new Random();
					int randomNumber = rand.nextInt(10000);
					String fileName = "EventWizard" + randomNumber + ".jpg";
					imgScreenShot = new File(folderPath, fileName);
					imgScreenShot.createNewFile();
					// The whole image is encoded in memory first, then written to the file in a
					// single call.
					ByteArrayOutputStream bytes = new ByteArrayOutputStream();
					bmOverlay.compress(Bitmap.CompressFormat.PNG, 0 /* ignored for PNG */,
							bytes);
					byte[] byteArray = bytes.toByteArray();
					FileOutputStream fo = new FileOutputStream(imgScreenShot);
					fo.write(byteArray);
					fo.flush();
					fo.close();

					openShareImageDialog(imgScreenShot.getAbsolutePath());
				} catch (Exception e) {
					// Several error may come out with file handling or
					// OOM
					e.printStackTrace();
				}
			}
		};
		// Asynchronous; all saving and sharing happens in the callback above.
		mMap.snapshot(snapshotReadyCallback);

	}

	/**
	 * Open share image dialog
	 */
	public void openShareImageDialog(String filePath) {
		// Relies on captureMapScreen having created progressDialog; calling this method first
		// would dereference a null field.
		if (progressDialog.isShowing()){
			progressDialog.dismiss();
		}
		File file = new File(filePath);
		// Above API 22 the file is shared through a FileProvider content Uri. The authority built
		// here must match the provider's declared authority, or getUriForFile throws and the catch
		// below swallows it, so no chooser appears.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
			try {
				Uri contentUri = FileProvider.getUriForFile(getApplicationContext(),
						getApplicationContext().getPackageName() + ".my.package.name.provider", file);
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("image/jpeg");
				shareIntent.putExtra(Intent.EXTRA_SUBJECT,
						getResources().getString(R.string.event_wizard_name));
				shareIntent.putExtra(Intent.EXTRA_TEXT,
						getResources().getString(R.string.event_wizard_name));
				shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
				// FLAG_GRANT_READ_URI_PERMISSION lets the app chosen in the chooser read the
				// content Uri.
				shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				startActivity(Intent.createChooser(shareIntent, ""));
			} catch (Exception ex) {
				// Do nothing.
				String message = ex.getMessage();
				if (message != null) {
					if (message.contains("webview")) {

					}
				}
			}

		} else {
			// On API 22 and below a plain file Uri is shared, without grant flags or subject and
			// text extras.
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("image/jpeg");
			shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
			startActivity(Intent.createChooser(shareIntent, ""));
		}
	}

	@Override
	public void onBackPressed() {
		finish();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
	}

	@Override
	public void onMapReady(GoogleMap googleMap) {
		// From here on the draw and snapshot methods can use the map.
		mMap = googleMap;
		mMap.setOnCameraMoveListener(this);

		// The style from the raw resource affects map types that draw base-map features, not pure
		// satellite imagery.
		googleMap.setMapStyle(
				MapStyleOptions.loadRawResourceStyle(this, R.raw.map_style));

		// Values 1, 2 and 3 choose normal, satellite and hybrid; any other value keeps the map's
		// default type.
		switch (mapType) {
		case 1:
			mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
			break;
		case 2:
			mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
			break;
		case 3:
			mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
			break;
		}

		mMap.getUiSettings().setMyLocationButtonEnabled(false);
		// The saved target is stored as strings; a missing or non-numeric value makes parseDouble
		// throw, which ends onMapReady before anything is drawn.
		double targetLat = Double.parseDouble(prefManager.getTargetLatitude());
		double targetLng = Double.parseDouble(prefManager.getTargetLongitude());

		LatLng targetLatLng = new LatLng(targetLat, targetLng);
		CameraPosition position = new CameraPosition.Builder()
				.target(targetLatLng).zoom(prefManager.getMapZoomLevel())
				.bearing(prefManager.getBearing()).tilt(prefManager.getTilt())
				.build();

		mMap.moveCamera(CameraUpdateFactory.newCameraPosition(position));

		// Below API 23 location permission is granted at install time, so location is enabled
		// without a runtime check.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (ContextCompat.checkSelfPermission(this,
					Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
				buildGoogleApiClient();
				mMap.setMyLocationEnabled(true);

			}
		} else {
			buildGoogleApiClient();
			mMap.setMyLocationEnabled(true);
		}

		// Lines, measure lines, highlighter lines, polygons and areas are drawn before the point
		// markers, then overlays, labels, polylines and rectangles follow.
		drawEventLines();
		drawMeasurelines();
		drawHlighterlines();
		drawPolygon();
		drawArea();

		if (points.size() > 0) {
			pinNames.clear();
			type5Markers.clear();
			for (int i = 0; i < points.size(); i++) {
				// Each point string is a latitude and a longitude separated by one space; a string
				// without that space makes index 1 throw.
				String[] splitPoints = points.get(i).getPoints().split(" ");
				double latitude = Double.parseDouble(splitPoints[0]);
				double longitude = Double.parseDouble(splitPoints[1]);
				// Utils.getImageFromPinName returns the drawable id; if building the icon throws,
				// the marker keeps the default pin.
				int image = Utils.getImageFromPinName(points.get(i)
						.getPinname());

				MarkerOptions markerOptions = new MarkerOptions();
				markerOptions.position(new LatLng(latitude, longitude));
				try {
					markerOptions.icon(BitmapDescriptorFactory
							.fromResource(image));
				} catch (Exception e) {

				}
				currentMarker = mMap.addMarker(markerOptions);
				// Utils.getImageFromPinName above sets Utils.pinType to the pin's category, which
				// picks the list the marker goes into.
				if (Utils.pinType == 1) {
					type1Markers.add(currentMarker);

				} else if (Utils.pinType == 2) {
					type2Markers.add(currentMarker);
				} else if (Utils.pinType == 4) {

					type4Markers.add(currentMarker);

				} else if (Utils.pinType == 5) {
					// Only type 5 markers with a non-empty pin name get that name as their tag and
					// in pinNames.
					if (!points.get(i).getPinname().equals("")) {
						pinNames.add(points.get(i).getPinname());
						currentMarker.setTag(points.get(i).getPinname());
					}
					type5Markers.add(currentMarker);

				} else if (Utils.pinType == 6) {
					type6Markers.add(currentMarker);

				} else if (Utils.pinType == 7) {
					type7Markers.add(currentMarker);
				} else if (Utils.pinType == 8) {
					type8Markers.add(currentMarker);
				} else if (Utils.pinType == 9) {
					type9Markers.add(currentMarker);
				} else if (Utils.pinType == 10) {

					type10Markers.add(currentMarker);
				}

				// The camera moves to every point at the saved zoom, so after the loop it is
				// centred on the last point, replacing the saved target applied above.
				mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
						new LatLng(latitude, longitude),
						prefManager.getMapZoomLevel()));

			}
			// Names collected from type 5 markers are handed to Utils to drop duplicates and to
			// sort.
			if (pinNames.size() > 0) {
				Utils.removeDuplicateRecords(pinNames);
				Utils.sortDataFieldMap(pinNames);

			}
		}

		// One Glide request per entry; each marker is added only when the image arrives, usually
		// after mapDataPins below has run, so its zoom-based icon is applied on the next camera
		// move.
		if (ewMarkers.size() > 0) {
			for (int i = 0; i < ewMarkers.size(); i++) {
				String[] splitPoints = ewMarkers.get(i).getPoints().split(" ");
				double latitude = Double.parseDouble(splitPoints[0]);
				double longitude = Double.parseDouble(splitPoints[1]);
				try {
					Glide.with(this)
							.load(eventLogo)
							.asBitmap()
							.override(120, 120)
							.fitCenter()
							.into(new SimpleTarget<Bitmap>(120, 120) {
								@Override
								public void onResourceReady(Bitmap resource,
										GlideAnimation glideAnimation) {
									getResources().getColor(
											R.color.second_marker_color);
									// The card shows the event name and a subtitle of start date,
									// the to_caps string and end date.
									secondMarkerBitmap = getMarkerBitmapFromView(
											EventDetailViewEventShare.this,
											new LatLng(latitude, longitude),
											eventName,
											startDate
													+ getResources()
															.getString(
																	R.string.to_caps)
													+ endDate, resource);
									MarkerOptions markerOptions = new MarkerOptions();
									markerOptions.position(new LatLng(latitude,
											longitude));
									markerOptions
											.icon(BitmapDescriptorFactory
													.fromBitmap(secondMarkerBitmap));
									currentMarker = mMap.addMarker(markerOptions);
									secondMarkers.add(currentMarker);

								}
							});
				} catch (Exception e) {

				}

			}
		}

		// Overlays, labels, polylines and rectangles are drawn after the markers above.
		addOverLays();
		addLabel();
		drawPolyLines();
		drawRectangles();

		mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {

			@Override
			public void onMapClick(LatLng arg0) {

			}
		});
		// Applies the visibility rules for the starting zoom to every marker that already exists;
		// markers added later by image callbacks wait for a camera move.
		mapDataPins(prefManager.getMapZoomLevel());

	}

	/**
	 * Connection is asynchronous; onConnected runs once the client connects.
	 */
	protected synchronized void buildGoogleApiClient() {
		apiClient = new GoogleApiClient.Builder(this)
				.addConnectionCallbacks(this)
				.addOnConnectionFailedListener(this)
				.addApi(LocationServices.API).build();
		apiClient.connect();
	}

	@SuppressLint("RestrictedApi")
	@Override
	public void onConnected(@Nullable Bundle bundle) {

		// Asks for balanced-power updates every second, registered only if fine location is
		// granted.
		locationRequest = new LocationRequest();
		locationRequest.setInterval(1000);
		locationRequest.setFastestInterval(1000);
		locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);

		if (ContextCompat.checkSelfPermission(this,
				Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
			LocationServices.FusedLocationApi.requestLocationUpdates(
					apiClient, locationRequest, this);
		}
	}

	@Override
	public void onConnectionSuspended(int i) {

	}

	@Override
	public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

	}

	@Override
	public void onLocationChanged(Location location) {
		// Removes the marker held in highlighterMarker, which is the last one drawHlighterlines
		// added, then unregisters, so only the first fix after connecting does this.
		if (highlighterMarker != null) {
			highlighterMarker.remove();
		}

		double lat = location.getLatitude();
		double lon = location.getLongitude();
		if (apiClient != null) {
			LocationServices.FusedLocationApi.removeLocationUpdates(apiClient,
					this);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	// Draw event lines
	public void drawEventLines() {
		// Each entry is "lat lng" pairs joined by commas, for example "40.1 -75.2,40.2 -75.3"
		// gives two vertices; each becomes a polyline of width 2.
		if (eventLines.size() > 0) {
			for (int i = 0; i < eventLines.size(); i++) {
				ArrayList<LatLng> geoPoints = new ArrayList<LatLng>();
				String[] geoPoints1 = eventLines.get(i).getEventlines()
						.split(",");
				List squadList = Arrays.asList(geoPoints1);
				for (int j = 0; j < squadList.size(); j++) {
					List lat = Arrays
							.asList(squadList.get(j).toString().split(" "));

					double latitude = Double.parseDouble(lat.get(0).toString());
					double longitude = Double
							.parseDouble(lat.get(1).toString());
					geoPoints.add(new LatLng(latitude, longitude));
				}
				this.polylineOptions = new PolylineOptions().addAll(geoPoints);
				Polyline polyline = mMap.addPolyline(polylineOptions);
				polyline.setColor(getResources().getColor(
						R.color.eventline_color));
				polyline.setWidth(2);
			}
		}
	}

	// Draw measurelines
	public void drawMeasurelines() {
		// Same "lat lng,lat lng" format as event lines, drawn at width 2 in the measure-line
		// color.
		if (measureLines.size() > 0) {
			for (int i = 0; i < measureLines.size(); i++) {
				ArrayList<LatLng> geoPoints = new ArrayList<LatLng>();
				String[] geoPoints1 = measureLines.get(i).getMeasurelines()
						.split(",");
				List squadList = Arrays.asList(geoPoints1);
				for (int j = 0; j < squadList.size(); j++) {
					List lat = Arrays
							.asList(squadList.get(j).toString().split(" "));

					double latitude = Double.parseDouble(lat.get(0).toString());
					double longitude = Double
							.parseDouble(lat.get(1).toString());
					geoPoints.add(new LatLng(latitude, longitude));
				}
				this.polylineOptions = new PolylineOptions().addAll(geoPoints);
				Polyline polyline = null;
				polyline = mMap.addPolyline(polylineOptions);
				polyline.setColor(getResources().getColor(
						R.color.measurelines_color));
				polyline.setWidth(2);
			}
		}
	}

	// Draw highlighterlines
	public void drawHlighterlines() {
		// Same vertex format, but each vertex also gets an orange default marker and the line is
		// drawn at width 5.
		if (highlighterLines.size() > 0) {
			for (int i = 0; i < highlighterLines.size(); i++) {
				ArrayList<LatLng> geoPoints = new ArrayList<LatLng>();
				String[] geoPoints1 = highlighterLines.get(i)
						.getHighlighterlines().split(",");
				List squadList = Arrays.asList(geoPoints1);
				for (int j = 0; j < squadList.size(); j++) {
					List lat = Arrays
							.asList(squadList.get(j).toString().split(" "));

					double latitude = Double.parseDouble(lat.get(0).toString());
					double longitude = Double
							.parseDouble(lat.get(1).toString());
					geoPoints.add(new LatLng(latitude, longitude));
					LatLng position = new LatLng(latitude, longitude);
					MarkerOptions markerOptions = new MarkerOptions();
					markerOptions.position(position);
					markerOptions
							.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ORANGE));
					highlighterMarker = mMap.addMarker(markerOptions);

				}

				this.polylineOptions = new PolylineOptions().addAll(geoPoints);
				Polyline polyline = null;
				polyline = mMap.addPolyline(polylineOptions);
				polyline.setColor(getResources().getColor(
						R.color.highlighterlines_color));
				polyline.setWidth(5);
			}
		}
	}

	/**
	 * Filled with type 5 pin names in onMapReady and cleared there before each pass.
	 */
	ArrayList<String> pinNames = new ArrayList<String>();

	// Get polygon color
	public String getPolygonColor(String sportId) {
		// Reads every sports row on each call, taking column 1 as the sport id and column 4 as its
		// color; when several rows match, the last one wins. The cursor must be non-null because
		// isClosed is called on it without a check.
		ArrayList<String> sportidList = new ArrayList<String>();
		ArrayList<String> sportColorList = new ArrayList<String>();
		Cursor cursor = databaseHelper.getAllSportsData();
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			do {

				String sportid = cursor.getString(1);
				String color = cursor.getString(4);
				sportidList.add(sportid);
				sportColorList.add(color);
			} while (cursor.moveToNext());
		}

		if (!cursor.isClosed()) {
			cursor.close();
		}
		String color = "#1600FF00";
		if (sportidList.size() > 0) {
			for (int i = 0; i < sportidList.size(); i++) {
				if (sportidList.get(i).equals(sportId)) {
					color = sportColorList.get(i).toString();
				}
			}
		} else {
			// This fallback is used when the sports table is empty, and also when the table has
			// rows but none match.
			color = "#1600FF00";
		}
		return color;
	}

	// Get polygon size
	public String getPolygonSize(String sizeId) {
		// Reads every size row, taking column 1 as the id and column 2 as the width; the last
		// match wins and an empty string comes back when none matches. The cursor must be non-null
		// for the same reason as above.
		ArrayList<String> polysizeidList = new ArrayList<String>();
		ArrayList<String> polysizeWidthList = new ArrayList<String>();
		Cursor cursor = databaseHelper.getAllSizeData();
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			do {

				String polyid = cursor.getString(1);
				String width = cursor.getString(2);
				polysizeidList.add(polyid);
				polysizeWidthList.add(width);
			} while (cursor.moveToNext());
		}
		if (!cursor.isClosed()) {
			cursor.close();
		}
		String width = "";

		for (int i = 0; i < polysizeidList.size(); i++) {
			if (polysizeidList.get(i).equals(sizeId)) {
				width = polysizeWidthList.get(i).toString();
			}
		}

		return width;
	}

	// Draw polygon
	public void drawPolygon() {
		// Each polygon is filled with its sport's color at a fixed alpha, outlined in white, and
		// then gets a black outer outline from drawOuterPolygon.
		if (polygons.size() > 0) {
			for (int k = 0; k < polygons.size(); k++) {
				ArrayList<LatLng> geoPoints = new ArrayList<LatLng>();
				String sportColor = getPolygonColor(polygons.get(k).getSportid());
				// For a sport color of "#FF5733", splitting on "#" gives "" and "FF5733"; the
				// first six characters after the "#" are kept and prefixed with alpha 16, giving
				// "#16FF5733", about 9 percent opacity.
				String[] hexSportColor = sportColor.split("#");

				List colorList = Arrays.asList(hexSportColor);
				int polygonFillColor = Color.parseColor("#" + "16"
						+ colorList.get(1).toString().substring(0, 6));

				// Only the first four vertices are used, and a string with fewer than four makes
				// the index below throw.
				String[] splitpoints = polygons.get(k).getPolygon().split(",");

				String point1 = splitpoints[0];
				String point2 = splitpoints[1];
				String point3 = splitpoints[2];
				String point4 = splitpoints[3];

				String[] point_1 = point1.split(" ");
				String lat1 = point_1[0];
				String lng1 = point_1[1];
				String[] point_2 = point2.split(" ");
				String lat2 = point_2[0];
				String lng2 = point_2[1];
				String[] point_3 = point3.split(" ");
				String lat3 = point_3[0];
				String lng3 = point_3[1];
				String[] point_4 = point4.split(" ");
				String lat4 = point_4[0];
				String lng4 = point_4[1];

				geoPoints.add(new LatLng(Double.parseDouble(lat1), Double
						.parseDouble(lng1)));
				geoPoints.add(new LatLng(Double.parseDouble(lat2), Double
						.parseDouble(lng2)));
				geoPoints.add(new LatLng(Double.parseDouble(lat3), Double
						.parseDouble(lng3)));
				geoPoints.add(new LatLng(Double.parseDouble(lat4), Double
						.parseDouble(lng4)));
				PolygonOptions rectOptions = new PolygonOptions()
						.addAll(geoPoints).fillColor(polygonFillColor)
						.strokeColor(getResources().getColor(R.color.white_color))
						.strokeWidth(5);

				mMap.addPolygon(rectOptions);

				// The center from Utils and the four corners as Location objects are the inputs
				// for the outer outline.
				Location centerPoint = Utils.getCenterPointFromList(geoPoints);
				Location location0 = new Location("");
				location0.setLatitude(geoPoints.get(0).latitude);
				location0.setLongitude(geoPoints.get(0).longitude);

				Location location1 = new Location("");
				location1.setLatitude(geoPoints.get(1).latitude);
				location1.setLongitude(geoPoints.get(1).longitude);

				Location location2 = new Location("");
				location2.setLatitude(geoPoints.get(2).latitude);
				location2.setLongitude(geoPoints.get(2).longitude);

				Location location3 = new Location("");
				location3.setLatitude(geoPoints.get(3).latitude);
				location3.setLongitude(geoPoints.get(3).longitude);
				drawOuterPolygon(k, location0, location1, location2, location3,
						centerPoint, polygonFillColor);

			}

		}
	}

	// Draw outer polygon
	public void drawOuterPolygon(int indexPath, Location markerposition1,
			Location markerposition2, Location markerposition3,
			Location markerposition4, Location centerMarker,
			int polygonFillColor) {
		// For each corner the angle from the center is computed and truncated to an int, then
		// Utils.locationForAngle places a point 4.2426 from that corner at the angle shifted by 4
		// degrees, minus for corners 1 and 3 and plus for 2 and 4. The four points form an
		// unfilled polygon with a black stroke of width 5.
		ArrayList<LatLng> geoPoints1 = new ArrayList<LatLng>();

		LatLng markerCenter = new LatLng(centerMarker.getLatitude(),
				centerMarker.getLongitude());

		LatLng marker1 = new LatLng(markerposition1.getLatitude(),
				markerposition1.getLongitude());
		LatLng marker2 = new LatLng(markerposition2.getLatitude(),
				markerposition2.getLongitude());
		LatLng marker3 = new LatLng(markerposition3.getLatitude(),
				markerposition3.getLongitude());
		LatLng marker4 = new LatLng(markerposition4.getLatitude(),
				markerposition4.getLongitude());

		int intangle1 = (int) Utils.angleFromLocation(markerCenter, marker1);
		double angle1 = intangle1;
		Location location111 = Utils.locationForAngle(angle1 - 4.0,
				markerposition1, 4.2426);
		geoPoints1.add(new LatLng(location111.getLatitude(), location111
				.getLongitude()));

		int intangle2 = (int) Utils.angleFromLocation(markerCenter, marker2);
		double angle2 = intangle2;
		Location location222 = Utils.locationForAngle(angle2 + 4.0,
				markerposition2, 4.2426);
		geoPoints1.add(new LatLng(location222.getLatitude(), location222
				.getLongitude()));

		int intangle3 = (int) Utils.angleFromLocation(markerCenter, marker3);
		double angle3 = intangle3;
		Location location333 = Utils.locationForAngle(angle3 - 4.0,
				markerposition3, 4.2426);
		geoPoints1.add(new LatLng(location333.getLatitude(), location333
				.getLongitude()));

		int intangle4 = (int) Utils.angleFromLocation(markerCenter, marker4);
		double angle4 = intangle4;
		Location location444 = Utils.locationForAngle(angle4 + 4.0,
				markerposition4, 4.2426);
		geoPoints1.add(new LatLng(location444.getLatitude(), location444
				.getLongitude()));

		PolygonOptions rectOptions1 = new PolygonOptions().addAll(geoPoints1)
				.strokeColor(getResources().getColor(R.color.black_color))
				.strokeWidth(5);
		mMap.addPolygon(rectOptions1);

	}

	// Draw area
	public void drawArea() {
		// Areas use the "lat lng,lat lng" format with any number of vertices; a getIsback of "0"
		// sets zIndex 0 explicitly, other values leave the default.
		if (areas.size() > 0) {
			for (int i = 0; i < areas.size(); i++) {
				// If getHexColor returns an empty string, Color.parseColor below throws
				// IllegalArgumentException.
				String areaHexColor = getHexColor(areas.get(i).getAreacolor());
				ArrayList<LatLng> areaOptions2 = new ArrayList<LatLng>();

				String[] points = areas.get(i).getArea().split(",");
				List points1 = Arrays.asList(points);
				for (int k = 0; k < points1.size(); k++) {
					List points2 = Arrays.asList(points1.get(k).toString()
							.split(" "));
					double latitude = Double
							.parseDouble(points2.get(0).toString());
					double longitude = Double
							.parseDouble(points2.get(1).toString());
					areaOptions2.add(new LatLng(latitude, longitude));

				}
				if (areas.get(i).getIsback().equals("0")) {
					PolygonOptions areaOptions = new PolygonOptions()
							.addAll(areaOptions2)
							.fillColor(Color.parseColor(areaHexColor))
							.strokeColor(getResources().getColor(R.color.white_color))
							.strokeWidth(5).zIndex(0);
					mMap.addPolygon(areaOptions);
				} else {
					PolygonOptions areaOptions = new PolygonOptions()
							.addAll(areaOptions2)
							.fillColor(Color.parseColor(areaHexColor))
							.strokeColor(getResources().getColor(R.color.white_color))
							.strokeWidth(5);
					mMap.addPolygon(areaOptions);
				}
			}
		}
	}

	// Draw ovelays
	public void addOverLays() {
		// Angle, width, height and font size are parsed as ints before the bounds check, so they
		// must be numeric even for overlays that are skipped.
		for (int i = 0; i < overlays.size(); i++) {
			int angle = Integer.parseInt(overlays.get(i).getOvrAngle());
			String newoverlayText = overlays.get(i).getOvrText();
			int ovrWidth = Integer.parseInt(overlays.get(i).getOvrWidth());
			int overlayheight = Integer.parseInt(overlays.get(i).getOvrHeight());
			int overlayfontSize = Integer.parseInt(overlays.get(i)
					.getOvrFontsize());
			String ovrBackgroundColor = getHexColor(overlays.get(i)
					.getOvrBgcolor());
			String ovrTextColor = getHexColor(overlays.get(i).getOvrTextcolor());
			// Overlays with empty bounds are skipped; otherwise at least four comma-separated
			// numbers are needed, but the placement below uses the point field.
			if (overlays.get(i).getOvrbounds().length() > 0) {

				List bounds = Arrays.asList(overlays.get(i).getOvrbounds()
						.split(","));
				Double overlayBoundsfirst = Double.parseDouble(bounds.get(0)
						.toString());
				Double overlayBoundsSecond = Double.parseDouble(bounds.get(1)
						.toString());
				Double overlayBoundsThird = Double.parseDouble(bounds.get(2)
						.toString());
				Double overlayBoundsFourth = Double.parseDouble(bounds.get(3)
						.toString());

				// The bitmap font is scaled by screen density, for example 14 at density 2 gives
				// 28 pixels.
				float scaledOverlayfontSize = overlayfontSize
						* getResources().getDisplayMetrics().density;
				Bitmap mbitmap = Utils.textAsBitmap(
						newoverlayText,
						scaledOverlayfontSize,
						Color.parseColor(ovrTextColor),
						Utils.setFonts(overlays.get(i).getOvr_fontfamily(), this),
						Color.parseColor(ovrBackgroundColor));

				Utils.rotateImage(mbitmap, angle);
				List latLng = Arrays.asList(overlays.get(i).getPoint()
						.split(" "));
				Double pointsLat = Double
						.parseDouble(latLng.get(0).toString());
				Double pointsLng = Double
						.parseDouble(latLng.get(1).toString());

				Paint lblPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
				lblPaint.setTypeface(Utils.setFonts(overlays.get(i)
						.getOvr_fontfamily(), this));
				// The measuring paint uses the unscaled size; the overlay width in metres is a
				// third of the measured text width, so text 90 pixels wide gives 30 metres.
				lblPaint.setTextSize(overlayfontSize);
				Rect bounds1 = new Rect();
				lblPaint.getTextBounds(newoverlayText, 0,
						newoverlayText.length(), bounds1);
				int getHeight = bounds1.width() / 3;

				// zIndex 1 puts the overlay above shapes left at the default zIndex of 0, and the
				// bearing rotates it by the overlay angle.
				GroundOverlayOptions mGroundOverlayOptions = new GroundOverlayOptions()
						.image(BitmapDescriptorFactory.fromBitmap(mbitmap))
						.position(new LatLng(pointsLat, pointsLng),
								getHeight).bearing(angle)
						.zIndex(1.0f);
				mMap.addGroundOverlay(mGroundOverlayOptions);

			}
		}
	}

	// Draw labels
	public void addLabel() {
		// Labels with an empty point are skipped; each other one becomes a marker whose icon is
		// the text bitmap passed to Utils.setRoundedCornerBitmap with 5 and 0.
		for (int i = 0; i < labels.size(); i++) {
			if (labels.get(i).getPoint().length() > 0) {

				String labeltext = labels.get(i).getLblText();

				int lablefontSize = Integer.parseInt(labels.get(i)
						.getLblFontsize());
				String labelTextColor = getHexColor(labels.get(i)
						.getLblTextcolor());
				List points = Arrays
						.asList(labels.get(i).getPoint().split(" "));
				Double pointsLat = Double
						.parseDouble(points.get(0).toString());
				Double pointsLng = Double
						.parseDouble(points.get(1).toString());

				int height = Integer.parseInt(labels.get(i).getLblHeight());
				int width = Integer.parseInt(labels.get(i).getLblWidth());
				float scale = getResources().getDisplayMetrics().density;

				String lblBgcolor = getHexColor(labels.get(i).getLblBgcolor());
				// The font is scaled by density the same way as for overlays.
				float scaledFontSize = lablefontSize
						* getResources().getDisplayMetrics().density;
				Bitmap newBitmap = Utils.setRoundedCornerBitmap(
						Utils.textAsBitmap(labeltext, scaledFontSize,
								Color.parseColor(labelTextColor), Utils
										.setFonts(labels.get(i)
												.getLbl_fontfamily(), this),
								Color.parseColor(lblBgcolor)), Color
								.parseColor(lblBgcolor), (int) 5, 0, this);

				MarkerOptions option = new MarkerOptions();
				option.position(new LatLng(pointsLat, pointsLng));
				option.icon(BitmapDescriptorFactory.fromBitmap(newBitmap));
				mMap.addMarker(option);

			}
		}

	}

	// Draw A Polylines
	public void drawPolyLines() {
		// Color passes through getHexColor and width is parsed as an int; vertices use the same
		// "lat lng,lat lng" format as the other lines.
		if (polylines.size() > 0) {
			for (int i = 0; i < polylines.size(); i++) {
				String polyLineColor = polylines.get(i).getColor();
				String hexPolyLineColor = getHexColor(polyLineColor);
				int polyLineWidth = Integer.parseInt(polylines.get(i).getWidth());

				ArrayList<LatLng> geoPoints = new ArrayList<LatLng>();
				String[] polyLine = polylines.get(i).getPolylines().split(",");
				List squadList = Arrays.asList(polyLine);
				for (int j = 0; j < squadList.size(); j++) {
					List lat = Arrays
							.asList(squadList.get(j).toString().split(" "));

					double latitude = Double.parseDouble(lat.get(0).toString());
					double longitude = Double
							.parseDouble(lat.get(1).toString());
					geoPoints.add(new LatLng(latitude, longitude));
				}
				this.polylineOptions = new PolylineOptions().addAll(geoPoints);
				Polyline polyline = null;
				polyline = mMap.addPolyline(polylineOptions);

				polyline.setColor(Color.parseColor(hexPolyLineColor));
				polyline.setWidth(polyLineWidth);
			}
		}
	}

	// Draw rectangles
	public void drawRectangles() {
		// Only the first four comma-separated corners are used; the rectangle gets the converted
		// fill color and a stroke of width 5 in the default stroke color.
		if (rectangles.size() > 0) {
			for (int i = 0; i < rectangles.size(); i++) {
				ArrayList<LatLng> geoPoints = new ArrayList<LatLng>();
				String rectLineColor = rectangles.get(i).getRctColor();
				String hexRectangleColor = getHexColor(rectLineColor);
				String[] splitRectanglePoints = rectangles.get(i).getRctBounds()
						.split(",");

				String rectanglepoint1 = splitRectanglePoints[0];
				String rectanglepoint2 = splitRectanglePoints[1];
				String rectanglepoint3 = splitRectanglePoints[2];
				String rectanglepoint4 = splitRectanglePoints[3];

				String[] pont1 = rectanglepoint1.split(" ");
				String rectanglelat1 = pont1[0];
				String rectanglelng1 = pont1[1];
				String[] point2 = rectanglepoint2.split(" ");
				String rectanglelat2 = point2[0];
				String rectanglelng2 = point2[1];
				String[] pont3 = rectanglepoint3.split(" ");
				String rectanglelat3 = pont3[0];
				String rectanglelng3 = pont3[1];
				String[] point4 = rectanglepoint4.split(" ");
				String rectanglelat4 = point4[0];
				String rectanglelng4 = point4[1];

				geoPoints
						.add(new LatLng(Double.parseDouble(rectanglelat1), Double
								.parseDouble(rectanglelng1)));
				geoPoints
						.add(new LatLng(Double.parseDouble(rectanglelat2), Double
								.parseDouble(rectanglelng2)));
				geoPoints
						.add(new LatLng(Double.parseDouble(rectanglelat3), Double
								.parseDouble(rectanglelng3)));
				geoPoints
						.add(new LatLng(Double.parseDouble(rectanglelat4), Double
								.parseDouble(rectanglelng4)));

				PolygonOptions rectOptions = new PolygonOptions()
						.addAll(geoPoints)
						.fillColor(Color.parseColor(hexRectangleColor))
						.strokeWidth(5);

				mMap.addPolygon(rectOptions);

			}
		}
	}

	/**
	 * Applies the rules below to the whole-number zoom. At 16, types 4 to 7 show, 8 and 9 hide,
	 * ads, 2 and 10 show, and type 1 uses the rally icon. At 14, types 4 to 7 hide and 8 and 9
	 * keep their previous state. At 12, type 1 switches to the logo icon, 2 and 10 hide, and ads
	 * keep their previous state.
	 */
	public void mapDataPins(int zoom) {
		if (zoom >= 17) {
			for (int i = 0; i < type8Markers.size(); i++) {
				type8Markers.get(i).setVisible(true);
			}
			for (int i = 0; i < type9Markers.size(); i++) {
				type9Markers.get(i).setVisible(true);
			}
		}
		if (zoom >= 16) {
			for (int i = 0; i < type4Markers.size(); i++) {
				type4Markers.get(i).setVisible(true);
			}
			for (int i = 0; i < type5Markers.size(); i++) {
				type5Markers.get(i).setVisible(true);
			}

			for (int i = 0; i < type6Markers.size(); i++) {
				type6Markers.get(i).setVisible(true);
			}
			for (int i = 0; i < type7Markers.size(); i++) {
				type7Markers.get(i).setVisible(true);
			}
			for (int i = 0; i < type8Markers.size(); i++) {
				// This block runs after the zoom >= 17 block. Type 8 and type 9 markers are hidden
				// at zoom 16 and stay visible at 17 and above.
				type8Markers.get(i).setVisible(zoom >= 17);
			}
			for (int i = 0; i < type9Markers.size(); i++) {
				type9Markers.get(i).setVisible(zoom >= 17);
			}
		}
		// Types 8 and 9 are not touched at 15 and below, so they keep whatever state the last call
		// at 16 or above left.
		if (zoom <= 15) {
			for (int i = 0; i < type4Markers.size(); i++) {
				type4Markers.get(i).setVisible(false);
			}
			for (int i = 0; i < type5Markers.size(); i++) {
				type5Markers.get(i).setVisible(false);
			}

			for (int i = 0; i < type6Markers.size(); i++) {
				type6Markers.get(i).setVisible(false);
			}
			for (int i = 0; i < type7Markers.size(); i++) {
				type7Markers.get(i).setVisible(false);
			}
		}

		// Ads show from 13 and hide below 12; at exactly 12 neither branch runs and they keep
		// their previous state.
		if (zoom >= 13) {
			if (adMarkers.size() > 0) {
				for (int i = 0; i < adMarkers.size(); i++) {
					adMarkers.get(i).setVisible(true);
				}
			}
			for (int i = 0; i < type2Markers.size(); i++) {
				type2Markers.get(i).setVisible(true);
			}
			for (int i = 0; i < type1Markers.size(); i++) {
				// Type 1 markers are never hidden; instead their icon switches between the rally
				// drawable and the logo.
				type1Markers.get(i).setIcon(
						BitmapDescriptorFactory.fromResource(R.drawable.rally));
			}
			for (int i = 0; i < type10Markers.size(); i++) {
				type10Markers.get(i).setVisible(true);
			}
		}

		if (zoom < 13) {
			for (int i = 0; i < type1Markers.size(); i++) {
				type1Markers.get(i).setIcon(
						BitmapDescriptorFactory
								.fromResource(R.drawable.ic_action_logo_map));
			}
			for (int i = 0; i < type2Markers.size(); i++) {
				type2Markers.get(i).setVisible(false);
			}
			for (int i = 0; i < type10Markers.size(); i++) {
				type10Markers.get(i).setVisible(false);
			}
		}
		if (zoom < 12) {
			if (adMarkers.size() > 0) {
				for (int i = 0; i < adMarkers.size(); i++) {
					adMarkers.get(i).setVisible(false);
				}
			}
		}
		// Second markers are always visible: above 16 they show the event logo once it has loaded,
		// from 10 to 16 the rendered name-and-date card, and at 9 or below the app logo icon.
		if (zoom > 16) {
			for (int i = 0; i < secondMarkers.size(); i++) {
				if (eventImageBitmap != null) {
					secondMarkers.get(i).setIcon(
							BitmapDescriptorFactory.fromBitmap(eventImageBitmap));
				}
				secondMarkers.get(i).setVisible(true);
			}
		}
		if (zoom >= 10 && zoom <= 16) {
			for (int i = 0; i < secondMarkers.size(); i++) {
				if (secondMarkerBitmap != null) {
					secondMarkers.get(i).setIcon(
							BitmapDescriptorFactory.fromBitmap(secondMarkerBitmap));
				}
				secondMarkers.get(i).setVisible(true);
			}
		}
		if (zoom <= 9) {
			for (int i = 0; i < secondMarkers.size(); i++) {
				secondMarkers.get(i)
						.setIcon(
								BitmapDescriptorFactory
										.fromResource(R.drawable.ic_action_logo_map));
				secondMarkers.get(i).setVisible(true);
			}
		}
	}

	// Get Hex Color
	public String getHexColor(String color) {
		String hexColor = color;
		try {
			if (color.length() == 9) {
				List hexSportColor = Arrays.asList(color.split("#"));
				hexColor = "#"
						+ ((String) hexSportColor.get(1)).substring(6, 8)
						+ ((String) hexSportColor.get(1)).substring(0, 6);

			} else if (color.length() == 7) {
				List hexSportColor = Arrays.asList(color.split("#"));
				hexColor = "#9f"
						+ ((String) hexSportColor.get(1)).substring(0, 6);
			}
		} catch (Exception e) {
			e.printStackTrace();
			hexColor = "";
		}

		return hexColor;
	}

	@Override
	public void onPause() {
		// Stops location updates; onResume does not restart them.
		super.onPause();
		if (apiClient != null) {
			LocationServices.FusedLocationApi.removeLocationUpdates(apiClient,
					this);
		}
	}

	@Override
	public void onCameraMove() {
		// Fires repeatedly during a gesture; the zoom is truncated, so 16.9 counts as 16. Each
		// call saves the camera state that onMapReady restores and reruns mapDataPins.
		CameraPosition cameraPosition = mMap.getCameraPosition();
		int zoom = (int) cameraPosition.zoom;
		prefManager.setMapZoomLevel(zoom);
		LatLng target = cameraPosition.target;
		int bearing = (int) cameraPosition.bearing;
		int tilt = (int) cameraPosition.tilt;

		prefManager.setBearing(bearing);
		prefManager.setTargetLatitude(String.valueOf(target.latitude));
		prefManager.setTargetLongitude(String.valueOf(target.longitude));
		prefManager.setTilt(tilt);

		mapDataPins(zoom);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
			int[] grantResults) {
		switch (requestCode) {
		// Only the storage request is handled here. The code REQUEST_PERMISSION_CAMERA sent by
		// requestPermissionCamera is 1 and does not reach this branch.
		case MyPermissions.REQUEST_WRITE_STORAGE:
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				captureMapScreen();

			} else {
				Utils.showPermissionDeniedDialog(
						getResources().getString(
								R.string.storage_permission_is_necessary_to_share_map), this);

			}
			break;
		}
	}

	/**
	 * Inflates the second-marker layout, fills the image and texts, measures it with UNSPECIFIED
	 * so it takes its natural size, lays it out and draws it onto an ARGB_8888 bitmap of that
	 * size.
	 */
	private Bitmap getMarkerBitmapFromView(Context context, LatLng position,
			String title, String subtitle, Bitmap resource) {
		View customMarkerView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.custom_second_marker_shadow, null);
		TextView tvTittle = (TextView) customMarkerView
				.findViewById(R.id.tvName);
		TextView tvDate = (TextView) customMarkerView.findViewById(R.id.tvDate);
		ImageView profileImageView = (ImageView) customMarkerView
				.findViewById(R.id.ivImage);
		profileImageView.setImageBitmap(resource);
		tvTittle.setText(title);
		tvDate.setText(subtitle);

		profileImageView.setImageBitmap(resource);
		customMarkerView
				.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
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
		customMarkerView.draw(canvas);
		return returnedBitmap;
	}

	@Override
	public void getADList(ArrayList<AdListData> adListDatas) {
		displayAdPins(adListDatas);

	}

	// Display Ad Pins
	public void displayAdPins(ArrayList<AdListData> adList1) {
		// Ads of type "3" become image markers and type "4" become ground overlays; other types
		// are ignored.
		for (int i = 0; i < adList1.size(); i++) {
			if (adList1.get(i).getAdtype().equals("3")) {
				adList.add(adList1.get(i));
				// If the map is not ready yet, a type "3" ad is only stored in adList without a
				// marker, and a type "4" ad is skipped.
				if (mMap != null) {
					final Double lat = Double.parseDouble(adList1.get(i)
							.getLat());
					final Double lng = Double.parseDouble(adList1.get(i)
							.getLng());
					final String title = adList1.get(i).getTitle();
					final String description = adList1.get(i).getDescription();
					final String image = adList1.get(i).getAdbanner();
					final String url = adList1.get(i).getPreviewlink();
					final String hasOffer = adList1.get(i).getHasoffer();
					final String rating = adList1.get(i).getRating();
					final String offerDescription = adList1.get(i)
							.getOfferdescription();
					final String latitude = adList1.get(i).getLat();
					final String longitude = adList1.get(i).getLng();

					Glide.with(this).load(adList1.get(i).getAdbanner()).asBitmap()
							.override(120, 120).fitCenter()
							.into(new SimpleTarget<Bitmap>(120, 120) {
								@Override
								public void onResourceReady(Bitmap resource,
										GlideAnimation glideAnimation) {
									// The banner is wrapped by Utils.setRoundedCornerBitmap with
									// the status bar color, 10 and 5 before becoming the marker
									// icon.
									Bitmap roundedBitmap = Utils
											.setRoundedCornerBitmap(resource, getResources()
													.getColor(R.color.status_bar_color), (int) 10, 5,
													EventDetailViewEventShare.this);
									MarkerOptions secondMarkerOptions = new MarkerOptions();
									secondMarkerOptions
											.position(new LatLng(lat, lng));

									secondMarkerOptions
											.icon(BitmapDescriptorFactory
													.fromBitmap(roundedBitmap));
									InfoWindowData importantSpotInfo = new InfoWindowData();
									importantSpotInfo.setTitle(title);
									importantSpotInfo.setDescription(description);
									importantSpotInfo.setImage(image);
									importantSpotInfo.setUrl(url);
									importantSpotInfo.setHasoffer(hasOffer);
									importantSpotInfo.setRating(rating);
									importantSpotInfo
											.setOfferdescription(offerDescription);
									importantSpotInfo.setLat(latitude);
									importantSpotInfo.setLng(longitude);
									// A new CustomInfowindowAdapter is installed for each ad, and
									// the InfoWindowData is attached as the marker's tag.
									CustomInfowindowAdapter customInfoWindow = new CustomInfowindowAdapter(
											EventDetailViewEventShare.this);
									mMap.setInfoWindowAdapter(customInfoWindow);
									Marker m = mMap.addMarker(secondMarkerOptions);
									m.setTag(importantSpotInfo);
									adMarkers.add(m);

								}
							});
				}
			} else if (adList1.get(i).getAdtype().equals("4") && mMap != null)

			{
				Double lat = Double.valueOf(Double.parseDouble(adList1.get(i)
						.getLat()));
				Double lng = Double.valueOf(Double.parseDouble(adList1.get(i)
						.getLng()));
				// The banner is downloaded in the background by Glide, and the overlay is added
				// when it is ready.
				List adBounds = Arrays
						.asList(adList1.get(i).getBounds().split(","));
				// Bounds are "lat1,lng1,lat2,lng2". LatLngBounds needs the southwest latitude not
				// above the northeast one, so the pair with the lower latitude goes first;
				// "10.5,20,10.4,20.1" gives southwest (10.4, 20.1) and northeast (10.5, 20). Each
				// longitude stays with its own latitude.
				final double Bound1Lat = Double.parseDouble(adBounds.get(0).toString());
				final double Bound1Lng = Double.parseDouble(adBounds.get(1).toString());
				final double Bound2Lat = Double.parseDouble(adBounds.get(2).toString());
				final double Bound2Lng = Double.parseDouble(adBounds.get(3).toString());
				// The same integer angle is passed to Utils.rotateImage and used as the overlay
				// bearing.
				final int angle = Integer.parseInt(adList1.get(i).getAngle());
				Glide.with(this).load(adList1.get(i).getAdbanner()).asBitmap().into(new SimpleTarget<Bitmap>() {
					@Override
					public void onResourceReady(Bitmap adListImageBitmap, GlideAnimation<? super Bitmap> glideAnimation) {
						Utils.rotateImage(adListImageBitmap, angle);

						if (Bound1Lat > Bound2Lat) {
							LatLngBounds bounds1 = new LatLngBounds(new LatLng(Bound2Lat,
									Bound2Lng), new LatLng(Bound1Lat, Bound1Lng));
							GroundOverlayOptions options = new GroundOverlayOptions()
									.image(BitmapDescriptorFactory.fromBitmap(adListImageBitmap))
									.positionFromBounds(bounds1).bearing(angle);
							mMap.addGroundOverlay(options);
						} else {
							LatLngBounds bounds1 = new LatLngBounds(new LatLng(Bound1Lat,
									Bound1Lng), new LatLng(Bound2Lat, Bound2Lng));
							GroundOverlayOptions options = new GroundOverlayOptions()
									.image(BitmapDescriptorFactory.fromBitmap(adListImageBitmap))
									.positionFromBounds(bounds1).bearing(angle);
							mMap.addGroundOverlay(options);
						}
					}
				});

			}

		}

	}

	@Override
	public void getADBanner(String adType, String bannerUrl) {

	}

	@Override
	public void onResume() {
		super.onResume();
		// Reports this screen to MyApplication's tracking with the localized screen name and the
		// class name.
		MyApplication.setScreenTracking(this, getResources().getString(R.string.view_event_share_screen), "EventDetailViewEventShare");
	}
}
