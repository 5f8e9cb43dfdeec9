// Stand-in for Fast Android Networking (com.androidnetworking, not served): request priority; the
// default executor starts queued requests highest priority first.
package com.androidnetworking.common;

/**
 * The library also has IMMEDIATE; this stub stops at HIGH.
 */
public enum Priority {
    LOW,
    MEDIUM,
    HIGH
}
