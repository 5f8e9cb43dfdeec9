/*
 * Runs one HTTP call per instance: a constructor checks connectivity, shows a loading dialog, and
 * reads auth options from the caller's map; callMyRequest then sends a GET, form POST, multipart
 * POST or DELETE through Fast Android Networking. The same map carries both the request parameters
 * and control keys such as url, header, Auth, query, token, show and fullScreen. Every outcome
 * ends in aListner.onTaskCompleted, with the response JSON text or with null. Server errors also
 * go to setErrorDetails, which may send the user back to login. Each request uses a client whose
 * trust manager wraps the platform's.
 */
package com.lanlenor.pabs.ws;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interceptors.GzipRequestInterceptor;
import com.androidnetworking.interfaces.AnalyticsListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.UploadProgressListener;
import com.lanlenor.pabs.R;
import com.lanlenor.pabs.activity.LoginActivity;
import com.lanlenor.pabs.database.PrefManager;
import com.lanlenor.pabs.utilities.Constant;
import com.lanlenor.pabs.utilities.MySharedPref;
import com.lanlenor.pabs.utilities.Utils;

import java.io.File;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the app's HTTP requests and reports results to an {@link AsyncTaskListener}.
 */
public class AsyncHttpRequest {

    private static final String TAG = "Demo";
    /**
     * Both constructors cast the fragment or context to this type, so a caller that doesn't
     * implement AsyncTaskListener fails with ClassCastException before any request is sent.
     */
    public AsyncTaskListener aListner;
    public Constant.REQUESTS request;
    public Constant.POST_TYPE post_type;
    public Context ct;
    /**
     * Sent as the Auth header, the token path parameter, or both, depending on the two flags
     * below.
     */
    public String token;
    public Map<String, String> map;
    /**
     * Set only by the constructors, from the presence of the "header" and "query" keys; their
     * values in the map are ignored.
     */
    public boolean header = false, queryParams = false;
    public Fragment ft;

    public AsyncHttpRequest(Fragment ft, Constant.REQUESTS request, Constant.POST_TYPE post_type, Map<String, String> map) {
        this.ft = ft;
        // getActivity() returns null while the fragment is detached, so it should be attached when
        // this runs. Unlike the Context constructor, this one adds no location or user id to the
        // map.
        this.ct = ft.getActivity();
        this.request = request;
        this.map = map;
        this.aListner = (AsyncTaskListener) ft;
        this.post_type = post_type;
        if (Utils.isNetworkAvailable(ft.getActivity())) {
            // A "show" key with any value suppresses the loading dialog; otherwise a "fullScreen"
            // key picks the full-screen variant.
            if (!map.containsKey("show")) {
                if (map.containsKey("fullScreen")) {
                    Utils.showProgressDialogFullScreen(ft.getActivity(), ft.getActivity().getResources().getString(R.string.loading));
                } else
                    Utils.showProgressDialog(ft.getActivity(), ft.getActivity().getResources().getString(R.string.loading));
            }
            if (map.containsKey("header")) {
                header = true;
                token = map.get("Auth");
            }
            if (map.containsKey("query")) {
                queryParams = true;
                // This runs after the "header" check, so with both keys the "token" value wins:
                // {header, Auth=A, query, token=T} sends header Auth=T and path parameter token=T.
                token = map.get("token");
            }
            callMyRequest(this.map);

        } else {
            // Without network the listener is called synchronously with null, before the
            // constructor returns to the caller.
            aListner.onTaskCompleted(null, request);
            Utils.showToast(ct.getResources().getString(R.string.no_internet_try_again), ft.getActivity());
        }
    }

    public AsyncHttpRequest(Context ct, Constant.REQUESTS request, Constant.POST_TYPE post_type, Map<String, String> map) {
        this.ct = ct;
        this.request = request;
        this.map = map;
        this.aListner = (AsyncTaskListener) ct;
        this.post_type = post_type;
        if (Utils.isNetworkAvailable(this.ct)) {
            if (!map.containsKey("show")) {
                if (map.containsKey("fullScreen")) {
                    Utils.showProgressDialogFullScreen(ct, ct.getResources().getString(R.string.loading));
                } else
                    Utils.showProgressDialog(ct, ct.getResources().getString(R.string.loading));
            }
            if (map.containsKey("header")) {
                header = true;
                token = map.get("Auth");
            }
            if (map.containsKey("query")) {
                queryParams = true;
                token = map.get("token");
            }
            // These puts write into the caller's own map, so latitude, longitude and userid become
            // request parameters for every post type; latLong must hold at least two entries.
            double latLong[] = Utils.getCurrentLocationInAPI(ct);
            PrefManager prefManager = new PrefManager(ct);
            map.put("latitude", String.valueOf(latLong[0]));
            map.put("longitude", String.valueOf(latLong[1]));
            map.put("userid", prefManager.getUserId());
            callMyRequest(this.map);

        } else {
            aListner.onTaskCompleted(null, request);
            Utils.showToast(ct.getResources().getString(R.string.no_internet_try_again), this.ct);
        }
    }

    /**
     * Picks a builder by post_type, adds the optional Auth header and token path parameter, and
     * registers a listener that passes the response text or null to aListner. Any exception thrown
     * while building, including one from getUnsafeOkHttpClient, lands in the catch at the end.
     */
    private void callMyRequest(Map<String, String> map) {
        OkHttpClient okClient = new OkHttpClient().newBuilder()
                .addInterceptor(new GzipRequestInterceptor())
                .build();
        // A one-element array, so the anonymous listeners can write to a variable that must be
        // effectively final.
        final String[] responseHolder = {""};
        try {
            switch (post_type) {
                case GET:
                    String url = map.get("url") + "?";
                    String testString = "\n\n\n\n URL : " + map.get("url");
                    // Removing "url" from the caller's map keeps it out of the query string; the
                    // map is changed for the caller too.
                    map.remove("url");
                    // values() and keySet() of the same unchanged map iterate in the same order,
                    // so index i pairs each key with its own value.
                    ArrayList<String> values = new ArrayList<>(map.values());
                    ArrayList<String> keys = new ArrayList<>(map.keySet());
                    for (int i = 0; i < values.size(); i++) {
                        url += keys.get(i) + "=" + values.get(i);
                        testString += "\n" + keys.get(i) + "====>" + values.get(i);
                        if (i < values.size() - 1)
                            url += "&";
                    }
                    ANRequest.GetRequestBuilder get = new ANRequest.GetRequestBuilder<>(url);
                    if (header) {
                        get.addHeaders("Auth", token);
                    }
                    if (queryParams) {
                        get.addPathParameter("token", token);
                    }
                    get.setPriority(Priority.LOW)
                            .setTag("test")
                            .setOkHttpClient(getUnsafeOkHttpClient())
                            .build()
                            .getAsJSONObject(new JSONObjectRequestListener() {
                                @Override
                                public void onError(ANError anError) {
                                    // The listener hears of the failure first; the UI reactions in
                                    // setErrorDetails follow, partly after a one-second delay.
                                    aListner.onTaskCompleted(null, request);
                                    setErrorDetails(anError);
                                }

                                @Override
                                public void onResponse(JSONObject response) {
                                    responseHolder[0] = response.toString();
                                    aListner.onTaskCompleted(responseHolder[0], request);
                                }
                            });


                    break;

                case POST:
                    testString = "\n\n\n\n URL : " + map.get("url");


                    for (String key : map.keySet()) {
                        testString += "\n" + key + "====>" + map.get(key);
                    }

                    // Every remaining map entry, including "url" and any control keys, is sent
                    // below as a form field.
                    ANRequest.PostRequestBuilder post = new ANRequest.PostRequestBuilder<>(map.get("url"));

                    if (header) {
                        post.addHeaders("Auth", token);
                    }
                    if (queryParams) {
                        post.addPathParameter("token", token);
                    }
                    post.addUrlEncodeFormBodyParameter(map)
                            .setTag("test")
                            .setOkHttpClient(getUnsafeOkHttpClient())
                            .setPriority(Priority.MEDIUM)
                            .build()
                            .getAsJSONObject(new JSONObjectRequestListener() {
                                @Override
                                public void onError(ANError anError) {
                                    aListner.onTaskCompleted(null, request);
                                    setErrorDetails(anError);
                                }

                                @Override
                                public void onResponse(JSONObject response) {
                                    responseHolder[0] = response.toString();
                                    aListner.onTaskCompleted(responseHolder[0], request);
                                }
                            });

                    break;
                case POST_WITH_IMAGE:
                    // Collects only recognised image keys whose value is a path longer than one
                    // character, so empty and one-character values send no file.
                    Map<String, File> multipartBody = new HashMap<>();

                    for (String keyImage : map.keySet()) {
                        if (matchKeysForImages(keyImage)) {
                            if (map.get(keyImage) != null && map.get(keyImage).length() > 1)
                                multipartBody.put(keyImage, new File(map.get(keyImage)));
                        }
                    }
                    ANRequest.MultiPartBuilder postWithImage = new ANRequest.MultiPartBuilder<>(map.get("url"));
                    if (header) {
                        postWithImage.addHeaders("Auth", token);
                    }
                    if (queryParams) {
                        postWithImage.addPathParameter("token", token);
                    }
                    // The image keys are also sent as plain text parameters, because the whole map
                    // is added again with addMultipartParameter.
                    postWithImage.addMultipartFile(multipartBody)
                            .addMultipartParameter(map)
                            .setTag("test")
                            .setOkHttpClient(getUnsafeOkHttpClient())
                            .setPriority(Priority.HIGH)
                            .build()
                            .setAnalyticsListener(new AnalyticsListener() {
                                @Override
                                public void onReceived(long timeTakenInMillis, long bytesSent, long bytesReceived, boolean isFromCache) {

                                }
                            })
                            .setUploadProgressListener(new UploadProgressListener() {
                                // Upload progress is discarded here, so onProgressUpdate is not
                                // called from this class.
                                @Override
                                public void onProgress(long bytesUploaded, long totalBytes) {
                                }
                            })
                            .getAsJSONObject(new JSONObjectRequestListener() {
                                @Override
                                public void onError(ANError anError) {
                                    anError.getErrorCode();
                                    aListner.onTaskCompleted(null, request);
                                    setErrorDetails(anError);
                                }

                                @Override
                                public void onResponse(JSONObject response) {
                                    responseHolder[0] = response.toString();
                                    aListner.onTaskCompleted(responseHolder[0], request);
                                }
                            });

                    break;
                case DELETE:
                    testString = "\n\n\n\n URL : " + map.get("url");


                    for (String key : map.keySet()) {
                        testString += "\n" + key + "====>" + map.get(key);
                    }

                    // This compiles only because DeleteRequestBuilder is a subtype of
                    // PostRequestBuilder, which lets DELETE reuse the form-body call below.
                    ANRequest.PostRequestBuilder delete = new ANRequest.DeleteRequestBuilder(map.get("url"));

                    if (header) {
                        delete.addHeaders("Auth", token);
                    }
                    if (queryParams) {
                        delete.addPathParameter("token", token);
                    }
                    delete.addUrlEncodeFormBodyParameter(map)
                            .setTag("test")
                            .setOkHttpClient(getUnsafeOkHttpClient())
                            .setPriority(Priority.MEDIUM)
                            .build()
                            .getAsJSONObject(new JSONObjectRequestListener() {
                                @Override
                                public void onError(ANError anError) {
                                    aListner.onTaskCompleted(null, request);
                                    setErrorDetails(anError);
                                }

                                @Override
                                public void onResponse(JSONObject response) {
                                    responseHolder[0] = response.toString();
                                    aListner.onTaskCompleted(responseHolder[0], request);
                                }
                            });

                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The dialog is posted to the main thread a second later, while the listener gets null
            // immediately on the current thread.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    Utils.dialogMessage(ct, ct.getResources().getString(R.string.something_went_wrong_try_again));
                }
            }, 1000);
            aListner.onTaskCompleted(null, request);
        }
    }


    /**
     * Builds a fresh OkHttpClient for each request. The server chain must pass the platform's
     * default checks, and the leaf certificate must also be within its validity dates. Any failure
     * becomes a CertificateException with a localized message.
     */
    private OkHttpClient getUnsafeOkHttpClient() {
        try {
            // Platform trust manager that validates the server's certificate chain
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            // Assumes the first trust manager the factory returns is an X509TrustManager;
            // otherwise the cast throws and the catch below rethrows it.
            final X509TrustManager defaultTrustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];

            final TrustManager[] trustAllCerts = new TrustManager[]{
                    new X509TrustManager() {
                        @Override
                        public void checkClientTrusted(java.security.cert.X509Certificate[] chain, String authType) {
                        }

                        @Override
                        public void checkServerTrusted(final X509Certificate[] chain, final String authType)
                                throws CertificateException {
                            try {
                                defaultTrustManager.checkServerTrusted(chain, authType);
                                // chain[0] is the server's own certificate; checkValidity throws
                                // when the current time is outside its notBefore..notAfter range.
                                chain[0].checkValidity();
                            } catch (Exception e) {
                                // Any exception from either check is replaced by this message, so
                                // the original cause isn't carried along.
                                throw new CertificateException(ct.getResources().getString(R.string.certificate_not_valid));
                            }
                        }

                        @Override
                        public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                            // Reports the same issuers as the platform manager.
                            return defaultTrustManager.getAcceptedIssuers();
                        }
                    }
            };

            // Install the trust manager
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustAllCerts, new java.security.SecureRandom());
            // Create an ssl socket factory with that trust manager
            final javax.net.ssl.SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // OkHttp needs the trust manager alongside the socket factory, so the same wrapper is
            // passed to both.
            builder.sslSocketFactory(sslSocketFactory, (X509TrustManager) trustAllCerts[0]);
            return builder.build();
        } catch (Exception e) {
            // Wrapped as unchecked so callers need no throws clause; callMyRequest catches it like
            // any other failure.
            throw new RuntimeException(e);
        }
    }

    /**
     * Reacts to a failed request in two independent ways: a delayed check of the HTTP status, and
     * an immediate parse of the response body. Both can fire for the same error.
     */
    private void setErrorDetails(final ANError error) {
        String errorBody = error.getErrorBody();
        // Posted to the main looper with a one-second delay, so the 401 redirect runs after the
        // listener and after any toast below.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (error.getErrorCode() == 401) {
                        new PrefManager(ct).setEventDetailMapActivityType(0);
                        Utils.showToast(ct.getResources().getString(R.string.your_token_has_expired), ct);
                        Intent intent = new Intent(ct, LoginActivity.class);
                        // NEW_TASK lets startActivity work when ct is not an Activity. CLEAR_TOP
                        // drops activities above an existing LoginActivity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        ct.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, 1000);
        if (errorBody != null) {
            try {
                final JSONObject object = new JSONObject(errorBody);
                if (object.has("error_code")) {
                    // This is a substring test, so "-1", "-10" and "x-1" all log the user out and
                    // clear the shared preferences.
                    if (object.getString("error_code").contains("-1")) {
                        Utils.showToast(object.getString("message"), ct);
                        MySharedPref.setIsLogin(false);
                        MySharedPref.sharedPrefClear(ct);
                    }
                } else {
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Utils.dialogMessage(ct, object.getString("message"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, 1000);
                }
            } catch (final JSONException e) {
                // A body that isn't JSON is shown raw in a dialog at once, without the delay used
                // elsewhere.
                Utils.dialogMessage(ct, errorBody);
                e.printStackTrace();
            }
        }
    }

    /**
     * Case-insensitive exact match against a fixed list: "image3" and "PROFILEPIC" match, while
     * "Image19" and "image_1" do not.
     */
    public boolean matchKeysForImages(String keyImage) {
        return keyImage.equalsIgnoreCase("Image1")
                || keyImage.equalsIgnoreCase("Image2")
                || keyImage.equalsIgnoreCase("Image3")
                || keyImage.equalsIgnoreCase("Image4")
                || keyImage.equalsIgnoreCase("Image5")
                || keyImage.equalsIgnoreCase("Image6")
                || keyImage.equalsIgnoreCase("Image7")
                || keyImage.equalsIgnoreCase("Image8")
                || keyImage.equalsIgnoreCase("Image9")
                || keyImage.equalsIgnoreCase("Image10")
                || keyImage.equalsIgnoreCase("Image11")
                || keyImage.equalsIgnoreCase("Image12")
                || keyImage.equalsIgnoreCase("Image13")
                || keyImage.equalsIgnoreCase("Image14")
                || keyImage.equalsIgnoreCase("Image15")
                || keyImage.equalsIgnoreCase("Image16")
                || keyImage.equalsIgnoreCase("Image17")
                || keyImage.equalsIgnoreCase("Image18")
                || keyImage.equalsIgnoreCase("ProfileImage")
                || keyImage.equalsIgnoreCase("PostImage")
                || keyImage.equalsIgnoreCase("profile_picture")
                || keyImage.equalsIgnoreCase("photo_id")
                || keyImage.equalsIgnoreCase("Image")
                || keyImage.equalsIgnoreCase("eventlogo")
                || keyImage.equalsIgnoreCase("ProfilePic");
    }
}
