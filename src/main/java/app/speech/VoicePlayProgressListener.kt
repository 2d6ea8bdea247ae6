/*
 * Utterance listener that updates the shared speaking value. On done or error it gives up audio
 * focus the same way it was requested for that API level, and errors are also reported. It reads
 * the handler's view model, which must be assigned first.
 */
package app.speech

import android.os.Build
import android.speech.tts.UtteranceProgressListener
import app.reporting.ErrorReporter
import logging.Logger2

class VoicePlayProgressListener(private val playHandler: VoicePlayHandler) : UtteranceProgressListener() {
    override fun onDone(s: String?) {
        playHandler.voicePlayViewModel.speaking.l(false)
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                playHandler.audioManager?.abandonAudioFocusRequest(playHandler.focusRequest)
            }
            else -> playHandler.audioManager?.abandonAudioFocus(null)
        }
    }
    override fun onError(s: String?) {
        playHandler.voicePlayViewModel.speaking.l(false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            playHandler.audioManager?.abandonAudioFocusRequest(playHandler.focusRequest)
        } else playHandler.audioManager?.abandonAudioFocus(null)
        ErrorReporter.reportError("Voice playing \u0435rror", Logger2)
    }
    override fun onStart(s: String?) {
        playHandler.voicePlayViewModel.speaking.l(true)
    }
}
