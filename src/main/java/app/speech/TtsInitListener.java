/*
 * Initialization callback for the TextToSpeech instance held by VoicePlayHandler; it finishes that
 * engine's setup once initialization reports its status.
 */
package app.speech;

import android.speech.tts.TextToSpeech;

import app.reporting.ErrorReporter;

import java.util.Locale;

import logging.Logger;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final VoicePlayHandler handler;

    @Override
    public final void onInit(int status) {
        VoicePlayHandler handler = this.handler;
        // Status 0 is TextToSpeech.SUCCESS; only then are the Russian locale and the progress
        // listener applied, otherwise the failure is reported and both are left unset.
        if (status == 0) {
            TextToSpeech textToSpeech = handler.textToSpeech;
            textToSpeech.setLanguage(new Locale("ru", "RU"));
            TextToSpeech speech = handler.textToSpeech;
            speech.setOnUtteranceProgressListener(new VoicePlayProgressListener(handler));
        } else {
            ErrorReporter.reportError("TextToSpeech initialization \u0435rror", Logger.appLogger);
        }
    }

    public TtsInitListener(VoicePlayHandler handler) {
        this.handler = handler;
    }
}
