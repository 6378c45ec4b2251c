/*
 * Supplies image items for transfer: both MediaStore image tables, internal then external, are
 * queried and merged, and listing, sizing, MIME typing and digesting all come from
 * MediaStoreProvider under the Images content type.
 */
package com.fenvilix.core.datatransfer.v2.content.providers;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import com.fenvilix.core.datatransfer.v2.content.providers.base.MediaStoreProvider;
import com.fenvilix.core.datatransfer.v2.content.enums.ContentType;

public final class ImagesProvider extends MediaStoreProvider {

	public ImagesProvider(Context context) {
		super(context);
		this.contentType = ContentType.Images;
	}

	@Override
	public final Uri[] getContentUris() {
		return new Uri[] {
			MediaStore.Images.Media.INTERNAL_CONTENT_URI, 
			MediaStore.Images.Media.EXTERNAL_CONTENT_URI
		};
	}
	
}
