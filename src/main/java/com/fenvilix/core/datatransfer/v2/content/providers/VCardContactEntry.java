/*
 * Holds one contact's vCard text for sending, with an MD5 of the vCard's search index rather than
 * of that text; an IOException from toVCard reaches the caller.
 */
package com.fenvilix.core.datatransfer.v2.content.providers;

import com.fenvilix.core.datatransfer.v2.content.repository.VCard;
import com.fenvilix.core.datatransfer.v2.util.FileDigest;

import java.io.IOException;

public final class VCardContactEntry extends CachedContent {
	final ContactsProvider provider;
	final VCard vcard;
	public VCardContactEntry(ContactsProvider provider, VCard vcard) throws IOException {
		this.provider = provider;
		this.vcard = vcard;
		this.rawContent = vcard.toVCard(provider.context);
		this.md5 = FileDigest.md5Hex( vcard.getSearchIndex() );
	}
}
