/*
 * Logs at debug level each path the media scanner reports as done, with the URI it got.
 */
package com.fenvilix.core.datatransfer.v2.util;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * Logs each finished media scan.
 */
public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        // The URI prints as null when the scanner could not add the file.
        Log.d(getClass().getSimpleName(), "Scanned " + path + ": " + uri);
    }
}
