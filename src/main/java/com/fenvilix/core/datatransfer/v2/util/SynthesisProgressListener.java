/*
 * Progress callback for Lollipop and later: both finishing and failing shut down the TextToSpeech
 * engine, so the engine is released whether or not the file was written, while start is ignored.
 */
package com.fenvilix.core.datatransfer.v2.util;

import android.speech.tts.UtteranceProgressListener;

final class SynthesisProgressListener extends UtteranceProgressListener
{
    final SynthesisInitListener parent;

    SynthesisProgressListener(SynthesisInitListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onStart(String utteranceId) {

    }

    @Override
    public final void onDone(String utteranceId) {
        parent.synthesizer.tts.shutdown();
    }

    @Override
    public final void onError(String utteranceId) {
        parent.synthesizer.tts.shutdown();
    }
}
