/*
 * Builds file items for MediaStore media: each row's data column gives a path on disk, which
 * supplies the file size, a MIME type and an MD5 of the file's tail. Subclasses only set the
 * content type and the URIs to query.
 */
package com.fenvilix.core.datatransfer.v2.content.providers.base;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.fenvilix.core.datatransfer.v2.content.model.ContentItem;
import com.fenvilix.core.datatransfer.v2.content.summary.FileInfo;

import java.io.File;
import java.io.IOException;

/***
 * Base provider for MediaStore media items.
 */
public abstract class MediaStoreProvider extends BaseContentProvider {

	public MediaStoreProvider(Context context) {
		super(context);
	}

	@Override
	public final String[] getProjection() { 
		return new String[] {
			MediaStore.MediaColumns._ID,
			MediaStore.MediaColumns.DISPLAY_NAME, 
			MediaStore.MediaColumns.DATA,
			MediaStore.MediaColumns.DATE_ADDED,
			MediaStore.MediaColumns.SIZE,
			MediaStore.MediaColumns.MIME_TYPE
		};
	}

	@Override
	public final ContentItem getItem(int position) {
		Cursor cursor = getCursor();

		FileInfo info = null;
		if (cursor.moveToPosition(position)) {
			info = new FileInfo();

			info.setFilePath(cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA)));
			// Measured from the file on disk, so it is 0 when the path does not exist; getItemSize
			// reports the SIZE column instead.
			info.fileSize = new File(info.filePath).length();
			String path = info.filePath;
			String mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE));
			// A missing MIME type, or one outside this provider's content type, is rebuilt from
			// the extension: a path ending "a.JPG" gives the content type plus "/jpg", and a path
			// with no dot gives the content type plus "/".
			if(mimeType == null || !mimeType.toLowerCase().startsWith(contentType.getType())) {
				mimeType = contentType.getType() + "/" + (path.lastIndexOf('.') != -1 ? path.substring(path.lastIndexOf('.') + 1) : "").toLowerCase();
			}

			info.mimeType = mimeType;
			try {
				// On IOException md5 is left unset and the item is still returned.
				info.md5 = fileDigest.digestFileTail(Uri.parse(info.filePath));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return info;
	}

	@Override
	public final long getItemSize(Cursor cursor) {
		return cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.SIZE));
	}
}
