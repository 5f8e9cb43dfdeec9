// Stand-in for Fast Android Networking (com.androidnetworking, not served): upload progress of a
// request body, delivered on the main thread.
package com.androidnetworking.interfaces;

public interface UploadProgressListener {
    void onProgress(long bytesUploaded, long totalBytes);
}
