/*
 * Runs one-time transfer setup for both transfer features. On the first call it starts the
 * services, queues the cache preload task and synthesizes two spoken prompts to the file names
 * held in its static fields.
 */
package com.fenvilix.core.datatransfer.feature;

import android.content.Context;
import android.util.Log;

import com.fenvilix.core.datatransfer.StringResourceIds;
import com.fenvilix.core.datatransfer.v2.content.tasks.CachePreLoaderTask;
import com.fenvilix.core.datatransfer.v2.services.ServiceInitializer;
import com.fenvilix.core.datatransfer.v2.sequencing.service.SequenceService;
import com.fenvilix.core.datatransfer.v2.util.SpeechHelper;

public final class TransferInitializer
{
    public static String makeSelectionSound = "makeSelection.wav";
    public static String transferCompleteSound = "transferComplete.wav";

    /**
     * Read and written only inside the synchronized method, so concurrent callers run the setup at
     * most once per process.
     */
    static volatile boolean initialized = false;

    public static synchronized void initialize(Context context)
    {
        if (!initialized) {
            Log.d("DataTransfer", "Initialising");
            // The flag is set before the setup steps, so a later call never repeats them, even if
            // one of them throws.
            initialized = true;
            new ServiceInitializer().initialize(context);
            SequenceService.startTask(context, CachePreLoaderTask.class);
            SpeechHelper.synthesizeToFile(context, makeSelectionSound, StringResourceIds.ctx__voice_please_select);
            SpeechHelper.synthesizeToFile(context, transferCompleteSound, StringResourceIds.ctx__voice_transfer_complete);
        }
    }
}
