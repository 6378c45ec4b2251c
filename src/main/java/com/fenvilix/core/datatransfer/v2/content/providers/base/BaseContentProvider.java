/*
 * Shared base for content collections: a subclass names its URIs, projection and optional
 * selection, and the base lazily opens one query per URI, merges them into a single cursor, and
 * counts, sizes and closes it. Item positions index that merged cursor, so rows from the first URI
 * come before those of the next. getStats walks every row and asks the subclass's getItemSize for
 * its byte count.
 */
package com.fenvilix.core.datatransfer.v2.content.providers.base;

import android.content.Context;
import android.database.Cursor;
import android.database.MergeCursor;
import android.net.Uri;

import com.fenvilix.core.datatransfer.v2.content.model.ContentCollection;
import com.fenvilix.core.datatransfer.v2.content.model.ContentStats;
import com.fenvilix.core.datatransfer.v2.content.enums.ContentType;
import com.fenvilix.core.datatransfer.v2.content.summary.ContentSummary;
import com.fenvilix.core.datatransfer.v2.util.FileDigest;

public abstract class BaseContentProvider implements ContentCollection {
	private Cursor cursor;
	public FileDigest fileDigest;
	public ContentType contentType;
	public Context context;

	public abstract String[] getProjection(); 
	public abstract Uri[] getContentUris();

	public BaseContentProvider(Context context) {
		this.context = context;
		fileDigest = new FileDigest();
	}

	@Override
	public final ContentType getContentType() { return contentType; }

	@Override
	public final int getSize() {
		int len = 0;
		Cursor c = getCursor();
		if (c != null) len = c.getCount();
		return len;
	}

	public String getSelection() { return null; }

	public String[] getSelectionArgs() { return null; }

	/**
	 * The cursor is built once on the first call and reused by getSize, getItem and getStats until
	 * close; an empty string is passed as the sort order to each query.
	 */
	public final synchronized Cursor getCursor() {
		if (cursor == null) {
			Cursor[] cursors = new Cursor[getContentUris().length];
			for (int i = 0; i < getContentUris().length; i++) {
				cursors[i] = context.getContentResolver().query(
						getContentUris()[i], 
						getProjection(), 
						getSelection(), 
						getSelectionArgs(), 
						""	    
						);
			}
			// The merged order follows getContentUris: with two URIs of 3 and 5 rows, positions 0
			// to 2 are the first URI's rows and 3 to 7 the second's.
			cursor = new MergeCursor(cursors);
		}
		return cursor;
	}

	/** Size in bytes of the item at the cursor's current row. */
	public abstract long getItemSize(Cursor cursor);

	/** Synchronized with getItem and the preloader, which move the same cursor. */
	@Override
	public final synchronized ContentStats getStats() {
		ContentSummary summary = new ContentSummary();
		summary.contentType = contentType;
		summary.numFiles = getSize();
		long fileSize = 0;
		Cursor c = getCursor();

		// Each getItemSize call reads the row just moved to, so the move must come first.
		for (int i = 0; i < getSize(); i++) {
			c.moveToPosition(i);
			fileSize += getItemSize(c);
		}

		summary.fileSize = fileSize;
		return summary;
	} 

	@Override
	public void finalize() {
		close();
	}

	/**
	 * Resetting the field to null makes the next getCursor run the queries again.
	 */
	public final void close() { 
		if (cursor != null) { 
			cursor.close();
			cursor = null; 
		}
	}
}
