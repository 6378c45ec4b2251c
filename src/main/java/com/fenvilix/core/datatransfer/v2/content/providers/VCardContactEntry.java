package com.fenvilix.core.datatransfer.v2.content.providers;

import com.fenvilix.core.datatransfer.v2.content.repository.VCard;
import com.fenvilix.core.datatransfer.v2.util.FileDigest;

import java.io.IOException;

/**
 * Same construction as ContactVCardEntry, but public, so code outside this package can create
 * entries.
 */
public final class VCardContactEntry extends CachedContent {
	final ContactsProvider provider;
	final VCard vcard;
	public VCardContactEntry(ContactsProvider vcfp, VCard vcard) throws IOException {
		this.provider = vcfp;
		this.vcard = vcard;
		this.rawContent = vcard.toVCard(provider.context);
		this.encodedContent = FileDigest.md5Hex( vcard.getSearchIndex() );
	}
}
