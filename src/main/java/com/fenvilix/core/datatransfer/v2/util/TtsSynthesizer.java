/*
 * Holds the TextToSpeech engine: the constructor starts engine init and passes the text and output
 * file name to SynthesisInitListener, whose callbacks later use and shut down tts.
 */
package com.fenvilix.core.datatransfer.v2.util;

import android.content.Context;
import android.speech.tts.TextToSpeech;

final class TtsSynthesizer
{
    TextToSpeech tts;

    public TtsSynthesizer(Context context, String outputFileName, String text) {
        tts = new TextToSpeech(context, new SynthesisInitListener(this, context, outputFileName, text));
    }
}
