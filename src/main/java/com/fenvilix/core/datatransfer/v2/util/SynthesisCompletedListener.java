/*
 * Completion callback for engines below Lollipop: when any utterance finishes, it shuts down the
 * TextToSpeech engine it reaches through the init listener's synthesizer.
 */
package com.fenvilix.core.datatransfer.v2.util;

import android.speech.tts.TextToSpeech;

final class SynthesisCompletedListener implements TextToSpeech.OnUtteranceCompletedListener
{
    final SynthesisInitListener parent;

    SynthesisCompletedListener(SynthesisInitListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onUtteranceCompleted(String utteranceId) {
        parent.synthesizer.tts.shutdown();
    }
}
