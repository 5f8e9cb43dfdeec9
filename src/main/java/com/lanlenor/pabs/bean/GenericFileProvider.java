/*
 * Adds nothing to FileProvider, so all of its file-sharing behavior comes unchanged from that
 * support-library class.
 */
package com.lanlenor.pabs.bean;

import android.support.v4.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
