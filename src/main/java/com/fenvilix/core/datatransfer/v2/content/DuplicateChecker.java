package com.fenvilix.core.datatransfer.v2.content;

import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import com.fenvilix.common.registry.ServiceContainer;
import com.fenvilix.core.datatransfer.v2.content.model.ContentItem;
import com.fenvilix.core.datatransfer.v2.content.enums.ContentType;
import com.fenvilix.core.datatransfer.v2.stats2.TransferProgress;

/**
 * Decides per content item whether to transfer it, recording each skipped item in the transfer
 * progress.
 */
public class DuplicateChecker
{
    protected static final String tag = DuplicateChecker.class.getSimpleName();
    private ContentManager contentManager = ServiceContainer.getInstance()
            .get(ContentManager.class);

    /** Add a file hash to the known set of hashes */
    public final void addHash(String hash) {
        contentManager.addHash(hash);
    }

    /**
     * Determine whether the content item should be transferred: items of unknown type,
     * items whose hash is already known and items that don't fit into the free
     * external storage are recorded and skipped.
     */
    public final boolean shouldTransfer(TransferProgress transferProgress, ContentItem contentItem) {
        long fileSize = contentItem.getFileSize();

        // Unknown type and lack of space record (true, false), while a known hash records (false,
        // true).
        if( contentItem.getContentType() == ContentType.Unknown ) {
            transferProgress.recordItem(fileSize, true, false);
            Log.d(tag, "Unknown content type - skipping");
            return false;
        }

        Log.d(tag, "Begin MD5 check");
        String md5 = contentItem.getMd5();

        // The MD5 is what is looked up, so only hashes previously passed to addHash match.
        if ( contentManager.containsHash(md5) ) {
            transferProgress.recordItem(fileSize, false, true);
            Log.d(tag, "MD5 found, file is a duplicate");
            return false;
        }

        Log.d(tag, "No MD5 found, checking empty space");

        // Free space on primary external storage is blocks times block size, computed as long. For
        // example, 1000 blocks of 4096 bytes gives 4096000.
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        long bytesAvailable = availableBlocks * blockSize;

        // An item exactly as large as the free space still passes.
        if( fileSize > bytesAvailable ) {
            transferProgress.recordItem(fileSize, true, false);
            Log.d(tag, "Not enough space");
            return false;
        }

        Log.d(tag, "Enough space, return true");

        return true;
    }
}
