/*
 * Queues media-scanner requests for received files on one background thread. The transfer loop
 * therefore does not wait for a scan, and scans run one at a time in submission order. Each
 * request is a MediaScanTask that holds the path.
 */
package com.fenvilix.core.datatransfer.v2.providers.filechunk;

import android.content.Context;

import com.fenvilix.common.registry.ServiceContainer;
import com.fenvilix.core.datatransfer.v2.sequencing.service.SequenceContext;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final public class MediaScanNotifier
{


    private static String tag;
    Context context;
    ExecutorService executor;

    public MediaScanNotifier() {
        // The tag is static, so every new instance rewrites it.
        tag = getClass().getSimpleName();

        ServiceContainer        container = ServiceContainer.getInstance();
        context                           = container.get(SequenceContext.class);

        executor = Executors.newFixedThreadPool(1);

    }

    public final void scanFile(String filePath)
    {

        MediaScanTask scanTask = new MediaScanTask(this, filePath);
        executor.submit(scanTask);

    }

}
