// Stand-in for Fast Android Networking (com.androidnetworking, not served): timing and sizes of a
// finished request, delivered on the main thread.
package com.androidnetworking.interfaces;

public interface AnalyticsListener {
    void onReceived(long timeTakenInMillis, long bytesSent, long bytesReceived, boolean isFromCache);
}
