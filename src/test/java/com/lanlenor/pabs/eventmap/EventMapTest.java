/*
 * Robolectric tests open the event map screen through the Host helper, either through the Welcome
 * flow or directly with EVENT_ID 101. They fetch the screen's GoogleMap and check its shapes,
 * pins, camera, route, map type and search, and the share, ad and AR screens that its buttons
 * open. Before each test, location permissions are granted and a GPS fix is simulated, so the
 * screen knows where the user is; one test denies them again. Helpers pick markers by icon
 * resource or by the title in their InfoWindowData tag, and flatten list rows into text for
 * comparison.
 */
package com.lanlenor.pabs.eventmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Polyline;
import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.ux.ArFragment;
import com.lanlenor.pabs.Host;
import com.lanlenor.pabs.R;
import com.lanlenor.pabs.activity.ARGeoAdActivity;
import com.lanlenor.pabs.activity.EventDetailViewEventShare;
import com.lanlenor.pabs.activity.ViewEventMapActivity;
import com.lanlenor.pabs.activity.ViewScheduleFootballQuarterActivity;
import com.lanlenor.pabs.activity.WebViewAddsActivity;
import com.lanlenor.pabs.activity.WelcomeActivity;
import com.lanlenor.pabs.bean.AdListData;
import com.lanlenor.pabs.bean.InfoWindowData;
import com.lanlenor.pabs.database.DatabaseHelper;
import com.lanlenor.pabs.database.PrefManager;
import com.lanlenor.pabs.utilities.MyPermissions;
import com.lanlenor.pabs.utilities.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/** The event map (EventMapFragment) opened from the event list, and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class EventMapTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets this field fresh from
     * Robolectric's application.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Coordinates of the simulated fix; the route test expects the route's first point to match
     * them within 1e-5 degrees.
     */
    private static final double USER_LAT = 41.95, USER_LNG = -87.66;

    /**
     * Runs before every test, so a test that needs no location, as
     * withoutTheUsersPositionThereIsNoRoute does, must undo these grants itself.
     */
    @Before
    public void phone() {
        // The user allowed the location when Welcome asked, and the phone knows where it is.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(USER_LAT);
        here.setLongitude(USER_LNG);
        // Gives the fix the current time, so it carries a real timestamp rather than zero.
        here.setTime(System.currentTimeMillis());
        // Feeds the fix to Robolectric's LocationManager shadow after the permissions are granted.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
    }

    /** Welcome (which stores the sports) → View events → the event's row; its first screen is the map. */
    private static Host beachUltimate() {
        // Goes through the screens as a user would, so the event screen is checked to be the top
        // activity before it is returned.
        Host h = Host.launch(WelcomeActivity.class).tap("View events").tap("Beach Ultimate Championships");
        assertEquals(ViewEventMapActivity.class, h.top().getClass());
        return h;
    }

    /** An event with ads: its screen opened as the event list opens it. */
    private static Host lakeside() {
        // Launching Welcome first lets it do its setup before the event screen is opened directly;
        // the Host it returns is not kept.
        Host.launch(WelcomeActivity.class);
        return Host.launch(new Intent(RuntimeEnvironment.getApplication(), ViewEventMapActivity.class).putExtra("EVENT_ID", "101"));
    }

    /**
     * Returns null if the getMapAsync callback has not run by the time settle returns.
     */
    private static GoogleMap map(Host h, int mapId) {
        FragmentActivity a = (FragmentActivity) h.top();
        // The event-detail map is nested inside the fragment held in fragment_container_viewmap,
        // so it has to be found through that fragment's child manager; any other id, such as the
        // share screen's map, is looked up on the activity's own manager.
        Fragment holder = mapId == R.id.map_eventdetail
                ? a.getSupportFragmentManager().findFragmentById(R.id.fragment_container_viewmap) : null;
        SupportMapFragment f = (SupportMapFragment) (holder != null ? holder.getChildFragmentManager() : a.getSupportFragmentManager())
                .findFragmentById(mapId);
        GoogleMap[] map = new GoogleMap[1];
        // A one-element array is used because the lambda cannot assign a local variable.
        f.getMapAsync(m -> map[0] = m);
        h.settle();
        return map[0];
    }

    private static List<Marker> pins(GoogleMap map, int drawable) {
        List<Marker> out = new ArrayList<>();
        // Markers without an icon are skipped, so the comparison of resourceId never meets null.
        for (Marker m : map.getMarkers()) if (m.getIcon() != null && m.getIcon().resourceId == drawable) out.add(m);
        return out;
    }

    private static Marker adPin(GoogleMap map, String title) {
        for (Marker m : map.getMarkers()) {
            // Only markers tagged with InfoWindowData count as ad pins; the first whose title
            // matches exactly is returned.
            if (m.getTag() instanceof InfoWindowData && title.equals(((InfoWindowData) m.getTag()).getTitle())) return m;
        }
        throw new AssertionError("no ad pin " + title);
    }

    private static Host tapOnMap(Host h, Runnable tap) {
        tap.run();
        // The tap runs first, then pending work is settled and any started screen is followed, so
        // callers can check h.top() straight away.
        return h.settle().follow();
    }

    @Test
    public void theMapShowsTheEventsShapesAndPinsByZoom() {
        Host h = beachUltimate();
        assertEquals("Beach Ultimate Championships", ((TextView) h.view("publicevent_title")).getText().toString());
        GoogleMap map = map(h, R.id.map_eventdetail);

        // Four field polygons filled with the beach ultimate colour of the Sports table (alpha 09),
        // each with a black outline, two areas and one rectangle.
        String colour = null;
        Cursor sports = new DatabaseHelper(app).getAllSportsData();
        while (sports.moveToNext()) if (sports.getString(1).equals("7")) colour = sports.getString(4);
        sports.close();
        // The Sports colour is written as #RRGGBB; its six hex digits are kept and prefixed with
        // alpha 09. For example "#FF8800" becomes "#09FF8800".
        int fieldFill = Color.parseColor("#09" + colour.substring(1, 7)), fields = 0, outlines = 0;
        for (Polygon p : map.getPolygons()) {
            if (p.getFillColor() == fieldFill) fields++;
            if (p.getStrokeColor() == app.getResources().getColor(R.color.black_color)) outlines++;
        }
        assertEquals(4, fields);
        assertEquals(4, outlines);
        // Of the 11 polygons, only the four fields share the derived fill colour.
        assertEquals(11, map.getPolygons().size());
        // Event line, measure line, highlighter line and a path, each in its colour.
        List<Integer> colours = new ArrayList<>();
        for (Polyline l : map.getPolylines()) colours.add(l.getColor());
        assertTrue(colours.contains(app.getResources().getColor(R.color.eventline_color)));
        assertTrue(colours.contains(app.getResources().getColor(R.color.highlighterlines_color)));
        assertEquals(4, colours.size());

        // Typed pins: the rally point, parking and the four numbered fields.
        assertEquals(1, pins(map, R.drawable.rally).size());
        Marker parking = pins(map, R.drawable.pin_parking).get(0);
        List<Object> fieldTags = new ArrayList<>();
        for (Marker m : pins(map, R.drawable.pin_field)) fieldTags.add(m.getTag());
        // List.toString puts the elements in brackets, joined by ", ", so each of the four field
        // tags must print as "<field>,1", in the order getMarkers returns them.
        assertEquals("[1,1, 2,1, 3,1, 4,1]", fieldTags.toString());
        // The text overlay lies flat on the ground.
        assertEquals(1, map.getGroundOverlays().size());
        // Checks that the ground overlay is not clickable, so taps on the text overlay are not
        // handled as overlay taps.
        assertFalse(map.getGroundOverlays().get(0).isClickable());
        // With the user's position known the camera goes to the rally point.
        LatLng rally = pins(map, R.drawable.rally).get(0).getPosition();
        // The camera goes to the rally point only when the simulated position is known, which the
        // @Before method makes sure of.
        assertEquals(rally, map.getCameraPosition().target);

        // Zooming out to 12 hides parking; back at 16 it shows again.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(rally, 12));
        // Settling after each camera move lets the screen run its zoom handling before parking's
        // visibility is read.
        h.settle();
        assertFalse(parking.isVisible());
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(rally, 16));
        h.settle();
        assertTrue(parking.isVisible());
    }

    @Test
    public void theMapTypeDialogChangesAndKeepsTheType() {
        Host h = lakeside();
        GoogleMap map = map(h, R.id.map_eventdetail);
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, map.getMapType());
        h.tapId("publicevent_imgMapType").tapId("imgMapType_hybrid");
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, map.getMapType());
        // The stored preference uses the app's own codes, 3 for hybrid and 2 for satellite, which
        // are checked apart from GoogleMap's constants.
        assertEquals(3, new PrefManager(app).getEventDetailMapType());
        h.tapId("publicevent_imgMapType").tapId("imgMapType_satellite");
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.getMapType());
        assertEquals(2, new PrefManager(app).getEventDetailMapType());
    }

    @Test
    public void searchMovesTheMapToTheAddress() {
        Host h = lakeside();
        GoogleMap map = map(h, R.id.map_eventdetail);
        assertEquals(View.GONE, h.view("layout_fragment_search").getVisibility());
        h.tapId("publicevent_imgSearch");
        EditText box = h.view("et_fragment_Search");
        assertTrue(box.isShown());
        LatLng before = map.getCameraPosition().target;

        h.type("et_fragment_Search", "Atlantis Boulevard").enter();
        // An address that cannot be found leaves the camera target unchanged.
        assertEquals(before, map.getCameraPosition().target);

        h.type("et_fragment_Search", "Navy Pier, Chicago").enter();
        // A found address moves the camera to its coordinates at zoom 10.
        assertEquals(new LatLng(41.8917, -87.6086), map.getCameraPosition().target);
        assertEquals(10f, map.getCameraPosition().zoom, 0);

        h.tapId("img_fragment_close");
        // Closing the search panel empties the search box.
        assertEquals("", box.getText().toString());
    }

    @Test
    public void aFieldPinListsItsMatchesFieldByField() {
        Host h = lakeside();
        GoogleMap map = map(h, R.id.map_eventdetail);
        // indexOf is zero-based, so the first marker in getMarkers is passed as 1.
        h.pin(map.getMarkers().indexOf(pins(map, R.drawable.pin_field).get(0)) + 1);
        // The request's progress dialog comes and goes over the field dialog, so its views are
        // looked up in it.
        Dialog matches = ShadowDialog.getLatestDialog();
        TextView field = matches.findViewById(R.id.txt_eventdetailmap_field);
        ListView list = matches.findViewById(R.id.listview_eventdetailmap_field);
        assertEquals("1", field.getText().toString());
        assertTrue(list.getCount() > 1);
        String first = rows(list);
        // rows joins rows with "|", so the pattern needs the first row to be a header of the form
        // MM/dd/yyyy followed by a weekday, and the next row to begin with a time such as 09:30
        // AM.
        assertTrue(first, first.matches("(?s)\\d\\d/\\d\\d/\\d{4} \\w+day\\|\\d\\d:\\d\\d [AP]M .*"));

        // Next moves to field 2, whose rows must differ from field 1's.
        tapIn(h, matches, R.id.img_eventdetailmap_next);
        assertEquals("2", field.getText().toString());
        assertFalse(rows(list).equals(first));
        tapIn(h, matches, R.id.img_eventdetailmap_previous);
        // Previous goes back to field 1, and refresh must reload that same field, not another one,
        // so the rows match the first capture.
        tapIn(h, matches, R.id.img_eventdetailmap_refresh);
        assertEquals("1", field.getText().toString());
        assertEquals(first, rows(list));

        tapIn(h, matches, R.id.txt_eventdetailmap_showall);
        assertEquals(ViewScheduleFootballQuarterActivity.class, h.top().getClass());
        // Show all opens the schedule screen with the scoreboard type passed as an extra.
        assertEquals("PoolPlay", h.top().getIntent().getStringExtra("SCOREBOARD_TYPE"));
    }

    private static void tapIn(Host h, Dialog d, int id) {
        d.findViewById(id).performClick();
        // The click is made on the dialog's own view, so settle and follow are needed to pick up
        // any screen it starts.
        h.settle().follow();
    }

    /** The list's rows as shown: the header's text, or the row's texts joined with spaces, "|" between rows. */
    private static String rows(ListView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is inflated fresh from the adapter, so rows that are not on screen are read
            // too.
            View row = list.getAdapter().getView(i, null, list);
            if (out.length() > 0) out.append('|');
            out.append(texts(row).trim());
        }
        return out.toString();
    }

    private static String texts(View v) {
        // A TextView is a leaf; a trailing space keeps the texts of sibling views apart, and rows
        // trims the space left at the end.
        if (v instanceof TextView) return ((TextView) v).getText() + " ";
        StringBuilder out = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) out.append(texts(g.getChildAt(i)));
        }
        return out.toString();
    }

    @Test
    public void theRouteToTheVenueIsDrawnAndCleared() {
        Host h = lakeside();
        GoogleMap map = map(h, R.id.map_eventdetail);
        int shapes = map.getPolylines().size(), markers = map.getMarkers().size();
        h.tap("View route");
        assertEquals("Hide route", ((TextView) h.view("publicevent_btnViewRoute")).getText().toString());
        // The route's polylines are the ones added after the map's own shapes; they are copied so
        // a later change to the map's list cannot change them.
        List<Polyline> route = new ArrayList<>(map.getPolylines().subList(shapes, map.getPolylines().size()));
        assertFalse(route.isEmpty());
        LatLng start = route.get(0).getPoints().get(0);
        List<LatLng> last = route.get(route.size() - 1).getPoints();
        assertEquals(USER_LAT, start.latitude, 1e-5);
        assertEquals(USER_LNG, start.longitude, 1e-5);
        // The route has to end at the rally point; only the latitude is compared.
        assertEquals(pins(map, R.drawable.rally).get(0).getPosition().latitude, last.get(last.size() - 1).latitude, 1e-5);
        // Miles from the route's metres, the driving time as the service writes it.
        double miles = Double.parseDouble(((TextView) h.view("txtDistance")).getText().toString().replace(" mi", ""));
        assertTrue("" + miles, miles > 3 && miles < 6);
        assertTrue(((TextView) h.view("txtDuration")).getText().toString().matches("\\d+ mins"));
        // Drawing the route adds exactly one marker, and clearing it takes that marker away again.
        assertEquals(markers + 1, map.getMarkers().size());

        h.tap("Clear route");
        assertEquals(shapes, map.getPolylines().size());
        assertEquals(markers, map.getMarkers().size());
        assertEquals(View.GONE, h.view("relativeRoute").getVisibility());
        assertEquals("View route", ((TextView) h.view("publicevent_btnViewRoute")).getText().toString());
    }

    @Test
    public void withoutTheUsersPositionThereIsNoRoute() {
        // Undoes the grants made in @Before, which has already run, so the screen has no user
        // position.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Host h = lakeside();
        GoogleMap map = map(h, R.id.map_eventdetail);
        int shapes = map.getPolylines().size();
        h.tap("View route");
        // With no position, the route button shows the failure text and no polyline is added.
        assertEquals("No route found", ((TextView) h.view("publicevent_btnViewRoute")).getText().toString());
        assertEquals(shapes, map.getPolylines().size());
    }

    @Test
    public void shareDrawsTheMapAndSharesItsPicture() throws Exception {
        Host h = lakeside();
        // Hybrid is chosen first so the test can check that the share screen uses the same map
        // type.
        h.tapId("publicevent_imgMapType").tapId("imgMapType_hybrid");
        h.tapId("publicevent_imgShare");
        assertEquals(EventDetailViewEventShare.class, h.top().getClass());
        assertTrue(h.text(), h.text().contains("Lakeside Fall Football League"));
        GoogleMap map = map(h, R.id.map_eventdetail_share);
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, map.getMapType());
        assertEquals(11, map.getPolygons().size());
        assertEquals(4, pins(map, R.drawable.pin_field).size());

        // The first tap asks for storage; allowing it goes on with the share.
        Activity share = h.top();
        h.tapId("img_eventdetail_MapShare");
        // The first tap only asks for storage permission, with MyPermissions' request code, and
        // shares nothing yet.
        assertEquals(MyPermissions.REQUEST_WRITE_STORAGE, shadowOf(share).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Robolectric does not answer permission requests, so the test grants the permission and
        // delivers the result to the activity itself.
        share.onRequestPermissionsResult(MyPermissions.REQUEST_WRITE_STORAGE, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_GRANTED});
        h.settle();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri picture = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The picture is shared through a content URI whose authority is the app's provider, not
        // through a file path.
        assertEquals("com.lanlenor.pabs.my.package.name.provider", picture.getAuthority());
        File saved = new File(Utils.createDirIfNotExists(), picture.getLastPathSegment());
        try (InputStream in = new FileInputStream(saved)) {
            byte[] head = new byte[4];
            assertEquals(4, in.read(head));
            // A PNG file starts with one byte followed by the letters "PNG", so bytes 1 to 3 show
            // that the saved file is a PNG image.
            assertEquals("PNG", new String(head, 1, 3));
        }
    }

    @Test
    public void adPinOverlayAndSliderShowTheEventsAds() {
        Host h = lakeside();
        GoogleMap map = map(h, R.id.map_eventdetail);
        RecyclerView slider = h.view("rvAdSlider");
        assertEquals(View.VISIBLE, slider.getVisibility());
        assertTrue(slider.getAdapter().getItemCount() >= 3);
        // Every shown slide has its banner in place of the placeholder, the last one too.
        Drawable.ConstantState placeholder = app.getResources().getDrawable(R.drawable.placeholder).getConstantState();
        // Only slides that have been laid out are child views, so the loop checks just the slides
        // on screen.
        for (int i = 0; i < slider.getChildCount(); i++) {
            ImageView banner = slider.getChildAt(i).findViewById(R.id.ivImage);
            assertNotSame(placeholder, banner.getDrawable().getConstantState());
        }

        // A tap on an ad pin shows its window; a tap on the window opens the ad.
        h.pin(map.getMarkers().indexOf(adPin(map, "Lakeside Grill")) + 1);
        h.tap("10% off with your team wristband");
        assertEquals(WebViewAddsActivity.class, h.top().getClass());
        assertTrue(h.text(), h.text().contains("lakeside-grill"));
        pageLoaded(h);
        h.back();

        GroundOverlay overlayAd = null;
        // The last ground overlay tagged with AdListData is kept; the text overlay has some other
        // tag and is skipped.
        for (GroundOverlay o : map.getGroundOverlays()) if (o.getTag() instanceof AdListData) overlayAd = o;
        // overlayAd is reassigned in the loop, so it cannot be used in the lambda; this copy is
        // effectively final.
        GroundOverlay tapped = overlayAd;
        tapOnMap(h, () -> map.performGroundOverlayClick(tapped));
        assertEquals(WebViewAddsActivity.class, h.top().getClass());
        assertTrue(h.text(), h.text().contains(((AdListData) tapped.getTag()).getPreviewlink()));
        pageLoaded(h);

        // "View route" in the ad goes back to the map with the way from the ad to the user.
        h.tap("View route");
        assertEquals(ViewEventMapActivity.class, h.top().getClass());
        GoogleMap again = map(h, R.id.map_eventdetail);
        Polyline first = null;
        // Takes the first blue path polyline; the route from the ad is expected to start at the
        // ad's position.
        for (Polyline l : again.getPolylines()) if (l.getColor() == app.getResources().getColor(R.color.blue_path_color) && first == null) first = l;
        assertNotNull(first);
        assertEquals(Double.parseDouble(((AdListData) tapped.getTag()).getLat()), first.getPoints().get(0).latitude, 1e-5);
        assertEquals("Hide route", ((TextView) h.view("publicevent_btnViewRoute")).getText().toString());
    }

    /** The ad's page has loaded, which closes the loading dialog. */
    private static void pageLoaded(Host h) {
        WebView page = h.view("webview_adds");
        // Robolectric's WebView loads nothing, so the test reports the page as finished itself,
        // which closes the loading dialog.
        shadowOf(page).getWebViewClient().onPageFinished(page, page.getUrl());
        h.settle();
    }

    @Test
    public void arAdsArePlacedAroundTheUser() {
        Host h = lakeside();
        h.tapId("ivAR");
        assertEquals(ARGeoAdActivity.class, h.top().getClass());
        ArFragment ar = (ArFragment) ((FragmentActivity) h.top()).getSupportFragmentManager().findFragmentById(R.id.arGeoFragment);
        // Ten rounds of 100 ms give the AR screen about a second of simulated time to place its
        // anchor and pins.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            h.settle();
        }
        List<Node> anchors = ar.getArSceneView().getScene().getChildren();
        assertEquals(1, anchors.size());
        // The event's two AR ads lie south-east of the user: to the right of and behind a camera
        // that looks north (no compass here), kept within 2 to 10 m.
        List<Node> pins = anchors.get(0).getChildren();
        assertEquals(2, pins.size());
        for (Node pin : pins) {
            float x = pin.getLocalPosition().x, z = pin.getLocalPosition().z, d = (float) Math.hypot(x, z);
            // x above zero puts a pin to the camera's right and z above zero behind it, because
            // the camera looks along negative z. The distance bounds are widened by 0.001 to allow
            // for float rounding.
            assertTrue(x + " " + z, x > 0 && z > 0 && d > 1.999f && d < 10.001f);
        }
    }
}
