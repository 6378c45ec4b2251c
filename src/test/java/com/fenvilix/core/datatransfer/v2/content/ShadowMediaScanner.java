package com.fenvilix.core.datatransfer.v2.content;

import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;

/**
 * Stands in for the phone's media scanner service: a scanned file becomes a row of the external
 * image or video store (by its extension), then the listener is told.
 */
@Implements(MediaScannerConnection.class)
public class ShadowMediaScanner
{
   @Implementation
   protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
         MediaScannerConnection.OnScanCompletedListener callback)
   {
      for (final String path : paths) {
         final File file = new File(path);
         final boolean video = path.toLowerCase().endsWith(".mp4");
         final ContentValues values = new ContentValues();
         values.put(MediaStore.MediaColumns.DATA, path);
         values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
         values.put(MediaStore.MediaColumns.SIZE, file.length());
         values.put(MediaStore.MediaColumns.MIME_TYPE, video ? "video/mp4" : "image/jpeg");
         final Uri uri = context.getContentResolver().insert(
               video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
         if (callback != null) {
            callback.onScanCompleted(path, uri);
         }
      }
   }
}
