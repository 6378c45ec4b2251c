/*
 * Builds one content collection per content type and keeps them in a map that preserves insertion
 * order. It uses that map to answer three questions for a transfer: which collections a manifest
 * selects, what the file count and byte totals are per type, and whether a hash has already been
 * seen. The constructor takes its Context from the service container, so a SequenceContext must be
 * registered before this class is built. The hash set is shared across threads, and every method
 * that reads or changes it locks on it.
 */
package com.fenvilix.core.datatransfer.v2.content;

import android.content.Context;
import android.text.TextUtils;

import com.fenvilix.common.registry.ServiceContainer;
import com.fenvilix.core.datatransfer.v2.content.providers.base.BaseContentProvider;
import com.fenvilix.core.datatransfer.v2.content.providers.ContactsProvider;
import com.fenvilix.core.datatransfer.v2.content.providers.ImagesProvider;
import com.fenvilix.core.datatransfer.v2.content.providers.SmsProvider;
import com.fenvilix.core.datatransfer.v2.content.providers.VideosProvider;
import com.fenvilix.core.datatransfer.v2.content.model.ContentCollection;
import com.fenvilix.core.datatransfer.v2.content.model.ContentStats;
import com.fenvilix.core.datatransfer.v2.content.enums.ContentType;
import com.fenvilix.core.datatransfer.v2.content.summary.ContentManifest;
import com.fenvilix.core.datatransfer.v2.content.summary.ContentSummary;
import com.fenvilix.core.datatransfer.v2.sequencing.service.SequenceContext;
import com.fenvilix.core.datatransfer.v2.util.DeviceCapabilities;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Set;

public class ContentManager
{
    /**
     * Iteration order is Images, Videos, Sms (only on telephony devices), then Contacts, and
     * summarize and resetHandlers walk the map in this order.
     */
    public LinkedHashMap<ContentType, ContentCollection> handlers = new LinkedHashMap();
    Set<String> hashes = Collections.synchronizedSet(new HashSet<String>());

    public ContentManager() {
        Context context = ServiceContainer.getInstance()
                .get(SequenceContext.class);

        handlers.put(ContentType.Images, new ImagesProvider(context));
        handlers.put(ContentType.Videos, new VideosProvider(context));

        // A device without telephony gets no Sms entry, so handlers.get(ContentType.Sms) returns
        // null on such a device.
        if( DeviceCapabilities.hasTelephony(context) ) {
            handlers.put(ContentType.Sms, new SmsProvider(context));
        }

        handlers.put(ContentType.Contacts, new ContactsProvider(context));
    }

    /**
     * Each non-null manifest section selects its type, and the result lists Contacts, Sms, Images,
     * Videos in that order; on a device without telephony a non-null sms section maps Sms to null.
     */
    public final LinkedHashMap<ContentType, ContentCollection> filterHandlers(ContentManifest contentManifest) {
        LinkedHashMap<ContentType, ContentCollection> filtered = new LinkedHashMap();

        if( contentManifest.getContacts() != null ) {
            filtered.put(ContentType.Contacts, handlers.get(ContentType.Contacts));
        }
        if( contentManifest.getSms() != null ) {
            filtered.put(ContentType.Sms, handlers.get(ContentType.Sms));
        }
        if( contentManifest.getImages() != null ) {
            filtered.put(ContentType.Images, handlers.get(ContentType.Images));
        }
        if( contentManifest.getVideos() != null ) {
            filtered.put(ContentType.Videos, handlers.get(ContentType.Videos));
        }

        return filtered;
    }

    /**
     * The explicit lock on the set orders this read against addHash's check-then-add, which runs
     * under the same lock.
     */
    public final boolean containsHash(String hash) {
        final boolean exists;

        synchronized(hashes) {
            exists = hashes.contains(hash);
        }

        return exists;
    }

    /**
     * Null or empty hashes are skipped, and a hash already present leaves the set unchanged; this
     * method also holds the manager's own monitor, which containsHash does not take.
     */
    public final synchronized void addHash(String hash) {
        synchronized(hashes) {
            if(!TextUtils.isEmpty(hash) && !hashes.contains(hash)) {
                hashes.add(hash);
            }
        }
    }

    public final synchronized void clearHashes() {
        synchronized(hashes) {
            hashes.clear();
        }
    }

    /**
     * Each ContentSummary starts new, so the += steps set numFiles and fileSize to that provider's
     * count and total size, for example 12 files and 48000 bytes for Images.
     */
    public final ContentManifest summarize() {
        HashMap<ContentType, ContentSummary> summaryMap = new HashMap();
        for( ContentType type : handlers.keySet() ) {
            ContentSummary summary = new ContentSummary();
            summary.contentType = type;
            ContentCollection collection = handlers.get(type);
            ContentStats stats = collection.getStats();
            summary.numFiles += stats.getCount();
            summary.fileSize += stats.getTotalSize();
            summaryMap.put(summary.contentType, summary);
        }

        ContentManifest summary = new ContentManifest();
        summary.setContacts(summaryFor(summaryMap, ContentType.Contacts));
        summary.setImages(summaryFor(summaryMap, ContentType.Images));
        summary.setVideos(summaryFor(summaryMap, ContentType.Videos));
        summary.setSms(summaryFor(summaryMap, ContentType.Sms));

        return summary;
    }

    /**
     * Returns null for a type with no handler, which leaves that manifest section null, as with
     * Sms on a device without telephony.
     */
    private static ContentSummary summaryFor(HashMap<ContentType, ContentSummary> summaryMap, ContentType type) {
        ContentSummary summary = null;

        if( summaryMap.containsKey(type) ) {
            summary = summaryMap.get(type);
        }

        return summary;
    }

    /**
     * Each stored collection must be a BaseContentProvider for the cast to succeed; closed
     * providers remain in the map.
     */
    public final void resetHandlers() {
        for( ContentType key : handlers.keySet() ) {
            BaseContentProvider provider = (BaseContentProvider)handlers.get(key);
            provider.close();
        }
    }
}
