package com.fenvilix.core.datatransfer.v2.content.providers;

import com.fenvilix.core.datatransfer.v2.content.repository.VCard;
import com.fenvilix.core.datatransfer.v2.util.FileDigest;

import java.io.IOException;

/**
 * Builds the vCard text and its digest once, at construction, so both fields hold the state seen
 * at that moment.
 */
final class ContactVCardEntry extends CachedContent {
	final ContactsProvider provider;
	final VCard vcard;
	ContactVCardEntry(ContactsProvider vcfp, VCard vcard) throws IOException {
		this.provider = vcfp;
		this.vcard = vcard;
		this.rawContent = vcard.toVCard(provider.context);
		this.encodedContent = FileDigest.md5Hex( vcard.getSearchIndex() );
	}
}
