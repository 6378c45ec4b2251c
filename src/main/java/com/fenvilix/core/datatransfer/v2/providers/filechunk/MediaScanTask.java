/*
 * Asks Android's MediaScannerConnection to index one file so that media apps can list it, using
 * the SequenceContext from ServiceContainer as the Context. Any exception is printed and
 * swallowed, so a failed scan is only logged.
 */
package com.fenvilix.core.datatransfer.v2.providers.filechunk;

import android.media.MediaScannerConnection;

import com.fenvilix.common.registry.ServiceContainer;
import com.fenvilix.core.datatransfer.v2.sequencing.service.SequenceContext;
import com.fenvilix.core.datatransfer.v2.util.MediaScanListener;

import java.io.File;

final class MediaScanTask implements Runnable
{

    final MediaScanNotifier owner;
    final String path;

    MediaScanTask(MediaScanNotifier owner, String path) {
        this.owner = owner;
        this.path  = path;
    }

    @Override
    public final void run() {

        try {

            File file        = new File(path);

            // Passing null as the MIME types lets the scanner infer the type from the file
            // extension.
            MediaScannerConnection.scanFile(ServiceContainer.getInstance().get(SequenceContext.class),
                    new String[] { file.toString() }, null, new MediaScanListener());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
