/*
 * Runs once the TextToSpeech engine reports ready, sets the engine's language to the configured
 * locale and starts writing the text to a file in the app's external files directory. API level
 * picks between the Lollipop synthesizeToFile call with a File and the older call with a path and
 * a parameter map. Each path first installs a listener that shuts the engine down when the
 * utterance ends.
 */
package com.fenvilix.core.datatransfer.v2.util;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import java.io.File;
import java.util.HashMap;

final class SynthesisInitListener implements TextToSpeech.OnInitListener
{
    final Context context;
    final String fileName;
    final String text;
    final TtsSynthesizer synthesizer;

    SynthesisInitListener(TtsSynthesizer synthesizer, Context context, String fileName, String text) {
        this.synthesizer = synthesizer;
        this.context = context;
        this.fileName = fileName;
        this.text = text;
    }

    @Override
    public final void onInit(int status) {
        // A failed init shuts the engine down right away, and no file is written.
        if (status != android.speech.tts.TextToSpeech.SUCCESS) {
            synthesizer.tts.shutdown();
            return;
        }

        // use the configured locale
        synthesizer.tts.setLanguage(context.getResources().getConfiguration().locale);

        // The listener is set before synthesis starts, so a quick finish is not missed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            synthesizer.tts.setOnUtteranceProgressListener(new SynthesisProgressListener(this));

            File outputFile = new File(context.getExternalFilesDir(null), fileName);
            Bundle params = null;
            // The file name is the utterance id: without one the engine never reports done.
            synthesizer.tts.synthesizeToFile(text, params, outputFile, fileName);
        } else {
            synthesizer.tts.setOnUtteranceCompletedListener(new SynthesisCompletedListener(this));

            File outputFile = new File(context.getExternalFilesDir(null), fileName);
            // The older call takes its options as a String map, with the utterance id under the
            // engine's key, and takes a path String instead of a File.
            HashMap<String, String> paramsMap = new HashMap<String, String>();
            paramsMap.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, fileName);
            synthesizer.tts.synthesizeToFile(text, paramsMap, outputFile.getPath());
        }
    }
}
