/*
 * Gives entry points for spoken audio. One renders a string resource to a file in the app's
 * external files directory through a TtsSynthesizer. The other plays the transfer-complete sound
 * file from that same directory.
 */
package com.fenvilix.core.datatransfer.v2.util;

import android.content.Context;

import java.io.File;

import com.fenvilix.common.util.MediaPlayerHolder;
import com.fenvilix.core.datatransfer.feature.TransferInitializer;

public final class SpeechHelper
{
    public static void synthesizeToFile(final Context context, final String outputFileName, final int textToSpeakId) {
        // The synthesizer object is not kept; its engine's callbacks write the file and shut the
        // engine down.
        new TtsSynthesizer(context.getApplicationContext(), outputFileName, context.getString(textToSpeakId));
    }

    public static void playTransferCompleteSound(Context context) {
        MediaPlayerHolder.playFile(context, new File(context.getExternalFilesDir(null),
                TransferInitializer.transferCompleteSound));
    }
}
