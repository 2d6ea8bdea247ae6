/*
 * Holds the audio parts the voice dialog speaks through: an audio manager, a TextToSpeech engine
 * bound to a fixed engine package with TtsInitListener, and, on API 26+, a focus request. That
 * request asks for transient exclusive focus for voice-communication speech, with no delayed gain.
 * The fragment assigns the view model afterwards.
 */
package app.speech

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.speech.tts.TextToSpeech
import orderfilter.ColorResources

class VoicePlayHandler(val context: Context) {
    lateinit var voicePlayViewModel: VoicePlayViewModel
    val audioManager: AudioManager? = ColorResources.getAudioManager(context)
    /**
     * Initialised only on API 26+, and every read sits behind the same version check, since
     * reading it uninitialised throws.
     */
    lateinit var focusRequest: AudioFocusRequest
    lateinit var textToSpeech: TextToSpeech

    init {
        //api26
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE).run {
                setAudioAttributes(AudioAttributes.Builder().run {
                    setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                    setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    build()
                })
                setAcceptsDelayedFocusGain(false)
                build()
            }
        }
        textToSpeech = TextToSpeech(context, TtsInitListener(this), "com.google.android.tts")
    }

    /**
     * Builds the utterance id from String.hashCode, so "a" gives "97". Equal texts share an id,
     * and distinct texts can collide.
     */
    fun toHashKey(string: String): String = string.hashCode().toString()

}
