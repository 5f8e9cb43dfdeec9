// Stand-in for Fast Android Networking (com.androidnetworking, not served): a small working
// replacement that does the request with OkHttp. A builder collects url, headers, path parameters
// ("{name}" in the url), form or multipart fields, tag, priority and client; build() gives
// the request, and getAsJSONObject runs it on a shared pool that starts queued requests
// highest priority first, and delivers the outcome on the main thread: a 2xx answer
// parsed as a JSONObject to onResponse, anything else to onError as an ANError.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.AnalyticsListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.UploadProgressListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Builds an OkHttp request from a builder's url, headers, path parameters and form or multipart
 * fields, runs it on a shared priority pool, and posts the outcome to the main thread. Unlike the
 * library, it reads answers only through getAsJSONObject, with no string, array, object or
 * download variants, and its builders offer no query parameters, JSON bodies or cancellation.
 */
public class ANRequest {
    /**
     * Fixed at three threads, whereas the library sizes its pool from the processor count.
     */
    private static final int POOL_THREADS = 3;
    private static final AtomicLong SEQUENCE = new AtomicLong();
    private static final ThreadPoolExecutor DEFAULT_EXECUTOR = new ThreadPoolExecutor(
            POOL_THREADS, POOL_THREADS, 30, TimeUnit.SECONDS, new PriorityBlockingQueue<Runnable>(),
            runnable -> {
                Thread thread = new Thread(runnable, "fan-request");
                thread.setDaemon(true);
                return thread;
            });
    private static OkHttpClient defaultClient;

    static {
        DEFAULT_EXECUTOR.allowCoreThreadTimeOut(true);
    }

    private final String method;
    private final String url;
    private final Priority priority;
    private final Object tag;
    private final OkHttpClient okHttpClient;
    private final Map<String, String> headers;
    private final Map<String, String> pathParameters;
    private final Map<String, String> urlEncodedFormBody;
    private final Map<String, String> multipartParameters;
    private final Map<String, File> multipartFiles;
    private final boolean multipart;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AnalyticsListener analyticsListener;
    private UploadProgressListener uploadProgressListener;

    private ANRequest(BaseRequestBuilder<?> builder) {
        method = builder.method;
        url = builder.url;
        priority = builder.priority;
        tag = builder.tag;
        // Without a client on the builder, a plain OkHttpClient made on first use is shared, and
        // no initialize call is needed; the library instead uses the client it sets up when it is
        // initialized.
        okHttpClient = builder.okHttpClient != null ? builder.okHttpClient : defaultClient();
        headers = new LinkedHashMap<>(builder.headers);
        pathParameters = new LinkedHashMap<>(builder.pathParameters);
        urlEncodedFormBody = new LinkedHashMap<>(builder.urlEncodedFormBody);
        multipartParameters = new LinkedHashMap<>(builder.multipartParameters);
        multipartFiles = new LinkedHashMap<>(builder.multipartFiles);
        multipart = builder instanceof MultiPartBuilder;
    }

    private static synchronized OkHttpClient defaultClient() {
        if (defaultClient == null) {
            defaultClient = new OkHttpClient();
        }
        return defaultClient;
    }

    public ANRequest setAnalyticsListener(AnalyticsListener analyticsListener) {
        this.analyticsListener = analyticsListener;
        return this;
    }

    public ANRequest setUploadProgressListener(UploadProgressListener uploadProgressListener) {
        this.uploadProgressListener = uploadProgressListener;
        return this;
    }

    public void getAsJSONObject(final JSONObjectRequestListener listener) {
        DEFAULT_EXECUTOR.execute(new PrioritizedCall(priority, () -> execute(listener)));
    }

    private void execute(final JSONObjectRequestListener listener) {
        long start = System.nanoTime();
        try {
            Request request = buildRequest();
            long bytesSent = request.body() != null ? Math.max(request.body().contentLength(), 0) : 0;
            try (Response response = okHttpClient.newCall(request).execute()) {
                String body = response.body() != null ? response.body().string() : "";
                deliverAnalytics(TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start), bytesSent,
                        body.getBytes(StandardCharsets.UTF_8).length,
                        response.networkResponse() == null && response.cacheResponse() != null);
                if (!response.isSuccessful()) {
                    deliverError(listener, new ANError("responseFromServerError", response.code(), body, null));
                    return;
                }
                final JSONObject json;
                try {
                    json = new JSONObject(body);
                } catch (JSONException e) {
                    deliverError(listener, new ANError("parseError", 0, null, e));
                    return;
                }
                mainHandler.post(() -> listener.onResponse(json));
            }
        } catch (Exception e) {
            deliverError(listener, new ANError("connectionError", 0, null, e));
        }
    }

    private Request buildRequest() {
        String fullUrl = url;
        for (Map.Entry<String, String> entry : pathParameters.entrySet()) {
            fullUrl = fullUrl.replace("{" + entry.getKey() + "}", String.valueOf(entry.getValue()));
        }
        // The tag only goes onto the OkHttp request; there is no cancelling by tag as the library
        // offers.
        Request.Builder builder = new Request.Builder().url(fullUrl).tag(tag);
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }
        RequestBody body = null;
        if (multipart) {
            MultipartBody.Builder multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> entry : multipartParameters.entrySet()) {
                multipartBody.addFormDataPart(entry.getKey(), entry.getValue());
            }
            for (Map.Entry<String, File> entry : multipartFiles.entrySet()) {
                File file = entry.getValue();
                String type = URLConnection.guessContentTypeFromName(file.getName());
                multipartBody.addFormDataPart(entry.getKey(), file.getName(),
                        RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), file));
            }
            body = multipartBody.build();
        } else if (!"GET".equals(method)) {
            FormBody.Builder formBody = new FormBody.Builder();
            for (Map.Entry<String, String> entry : urlEncodedFormBody.entrySet()) {
                formBody.add(entry.getKey(), entry.getValue());
            }
            body = formBody.build();
        }
        if (body != null && uploadProgressListener != null) {
            body = new ProgressRequestBody(body, uploadProgressListener);
        }
        return builder.method(method, body).build();
    }

    private void deliverAnalytics(long timeTaken, long bytesSent, long bytesReceived, boolean fromCache) {
        final AnalyticsListener listener = analyticsListener;
        if (listener != null) {
            mainHandler.post(() -> listener.onReceived(timeTaken, bytesSent, bytesReceived, fromCache));
        }
    }

    private void deliverError(final JSONObjectRequestListener listener, final ANError error) {
        mainHandler.post(() -> listener.onError(error));
    }

    /** Queue entry of the default executor: higher priority first, then first come first served. */
    private static final class PrioritizedCall implements Runnable, Comparable<PrioritizedCall> {
        private final Priority priority;
        private final long sequence = SEQUENCE.getAndIncrement();
        private final Runnable call;

        PrioritizedCall(Priority priority, Runnable call) {
            this.priority = priority;
            this.call = call;
        }

        @Override
        public void run() {
            call.run();
        }

        @Override
        public int compareTo(PrioritizedCall other) {
            int byPriority = other.priority.ordinal() - priority.ordinal();
            return byPriority != 0 ? byPriority : Long.compare(sequence, other.sequence);
        }
    }

    /** Counts the bytes written and reports them to the upload listener on the main thread. */
    private final class ProgressRequestBody extends RequestBody {
        private final RequestBody body;
        private final UploadProgressListener listener;

        ProgressRequestBody(RequestBody body, UploadProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    final long uploaded = written;
                    mainHandler.post(() -> listener.onProgress(uploaded, total));
                }
            });
            body.writeTo(counting);
            counting.flush();
        }
    }

    /** What every request builder has: url, method, headers, path parameters, tag, priority, client. */
    public abstract static class BaseRequestBuilder<T extends BaseRequestBuilder> {
        final String url;
        final String method;
        final Map<String, String> headers = new LinkedHashMap<>();
        final Map<String, String> pathParameters = new LinkedHashMap<>();
        final Map<String, String> urlEncodedFormBody = new LinkedHashMap<>();
        final Map<String, String> multipartParameters = new LinkedHashMap<>();
        final Map<String, File> multipartFiles = new LinkedHashMap<>();
        Priority priority = Priority.MEDIUM;
        Object tag;
        OkHttpClient okHttpClient;

        BaseRequestBuilder(String url, String method) {
            this.url = url;
            this.method = method;
        }

        @SuppressWarnings("unchecked")
        final T self() {
            return (T) this;
        }

        public T addHeaders(String key, String value) {
            headers.put(key, value);
            return self();
        }

        public T addPathParameter(String key, String value) {
            pathParameters.put(key, value);
            return self();
        }

        public T setTag(Object tag) {
            this.tag = tag;
            return self();
        }

        public T setPriority(Priority priority) {
            this.priority = priority;
            return self();
        }

        public T setOkHttpClient(OkHttpClient okHttpClient) {
            this.okHttpClient = okHttpClient;
            return self();
        }


        public ANRequest build() {
            return new ANRequest(this);
        }
    }

    public static class GetRequestBuilder<T extends GetRequestBuilder> extends BaseRequestBuilder<T> {
        public GetRequestBuilder(String url) {
            super(url, "GET");
        }
    }

    public static class PostRequestBuilder<T extends PostRequestBuilder> extends BaseRequestBuilder<T> {
        public PostRequestBuilder(String url) {
            super(url, "POST");
        }

        PostRequestBuilder(String url, String method) {
            super(url, method);
        }

        /** Form fields, sent url-encoded in the body. */
        public T addUrlEncodeFormBodyParameter(Map<String, String> params) {
            urlEncodedFormBody.putAll(params);
            return self();
        }
    }

    public static class DeleteRequestBuilder extends PostRequestBuilder<DeleteRequestBuilder> {
        public DeleteRequestBuilder(String url) {
            super(url, "DELETE");
        }
    }

    public static class MultiPartBuilder<T extends MultiPartBuilder> extends BaseRequestBuilder<T> {
        public MultiPartBuilder(String url) {
            super(url, "POST");
        }

        public T addMultipartParameter(Map<String, String> params) {
            multipartParameters.putAll(params);
            return self();
        }

        public T addMultipartFile(Map<String, File> files) {
            multipartFiles.putAll(files);
            return self();
        }
    }
}
