package com.fenvilix.core.datatransfer.v2.sequencing.service;

import android.content.Context;
import android.content.Intent;

import com.fenvilix.core.datatransfer.v2.sequencing.SequenceStep;

import java.util.ArrayList;

/**
 * Helper class that consolidates functionality for starting sequences without
 * exposing unnecessary details about the sequence framework
 */

public final class SequenceLauncher {

    /**
     *
     * Start the sequence by issuing an intent with the SequenceService class as
     * the target
     * @param context The application context
     * @param sequence The sequence steps used by the sequence navigator to
     * navigate to proper step and run access the appropriate tasks and fragment
     */
    public static void startSequence(Context context, ArrayList<SequenceStep> sequence) {
        // The list goes in as a Serializable extra, so every SequenceStep field must be
        // serializable.
        Intent intent = new Intent(context, SequenceService.class);
        intent.setAction("SEQUENCE");
        intent.putExtra("SEQUENCE", sequence);
        context.startService(intent);
    }

    /**
     * Proceed to the next step in a sequence
     * @param context The application context
     */
    public static void nextStep(Context context) {
        // This has an effect only if the service's navigator already holds a sequence. Otherwise
        // next() does nothing.
        Intent intent = new Intent(context, SequenceService.class);
        intent.setAction("SEQUENCE_NEXT");
        context.startService(intent);
    }
}
