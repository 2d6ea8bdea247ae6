/*
 * Requests and abandons transient audio focus for navigation speech. The policy set through
 * setAudioFocusPolicy chooses the focus hint. requestFocus and abandonFocus must alternate,
 * tracked by the playing flag, and abandonFocus releases what requestFocus saved. Android O and
 * later use AudioFocusRequest; older versions use the stream-based calls.
 */
package ru.alneria.sdk.platform

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.util.Log

class AudioFocusManager(applicationContext: Context) {
    companion object {

        const val AUDIO_FOCUS_POLICY_IGNORE = 0
        const val AUDIO_FOCUS_POLICY_MUTE = 1
        const val AUDIO_FOCUS_POLICY_DUCK = 2

        private val audioFocusStreamHint = AudioManager.STREAM_NOTIFICATION
        /**
         * Evaluated once per process and used to choose between the two focus APIs.
         */
        private val hasAudioFocusRequestAPI = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    }

    private val audioManager = applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val audioFocusChangeListener = object : AudioManager.OnAudioFocusChangeListener {
        override fun onAudioFocusChange(focusChange: Int) {
        }
    }

    private var playing = false
    private var systemAudioPolicy = AUDIO_FOCUS_POLICY_DUCK
    private var audioFocusDurationHint: Int? = null

    private var audioFocusRequest: AudioFocusRequest? = null

    /**
     * Only logs: a granted result returns silently, while failed, delayed or unrecognized results
     * are written to the error log without being thrown.
     */
    private fun checkError(method: String, result: Int) {
        val errorMessage = when (result) {
            AudioManager.AUDIOFOCUS_REQUEST_FAILED -> "AUDIOFOCUS_REQUEST_FAILED"
            AudioManager.AUDIOFOCUS_REQUEST_DELAYED -> "AUDIOFOCUS_REQUEST_DELAYED"
            AudioManager.AUDIOFOCUS_REQUEST_GRANTED -> return
            else -> "<unknown>"
        }

        Log.e("dgis", "AudioFocusManager error: $method - $errorMessage")
    }

    /**
     * MUTE asks for plain transient focus, so other apps are expected to pause. DUCK lets them
     * keep playing at lower volume. IGNORE and unknown values yield null, meaning no focus is
     * requested.
     */
    private fun makeAudioFocusDurationHint(): Int? {
        return when (systemAudioPolicy) {
            AUDIO_FOCUS_POLICY_IGNORE -> null
            AUDIO_FOCUS_POLICY_MUTE -> AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
            AUDIO_FOCUS_POLICY_DUCK -> AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK
            else -> {
                Log.e("dgis", "Unknown system sound policy value: $systemAudioPolicy")
                null
            }
        }
    }

    /**
     * Takes effect at the next requestFocus; focus already held is released with the hint chosen
     * when it was requested.
     */
    fun setAudioFocusPolicy(policy: Int) {
        systemAudioPolicy = policy
    }

    fun requestFocus() {
        if (playing) {
            Log.w("dgis", "Redundant AudioFocusManager.requestFocus")
            return
        }

        // playing is set even when the policy yields no hint, so a following abandonFocus still
        // passes its guard and simply releases nothing.
        playing = true
        audioFocusDurationHint = makeAudioFocusDurationHint()

        audioFocusDurationHint?.let { hint ->
            if (hasAudioFocusRequestAPI) {
                val builder = AudioFocusRequest.Builder(hint)
                val audioAttributesBuilder = AudioAttributes.Builder()

                audioAttributesBuilder.setUsage(AudioAttributes.USAGE_ASSISTANCE_NAVIGATION_GUIDANCE)
                audioAttributesBuilder.setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                builder.setAudioAttributes(audioAttributesBuilder.build())
                builder.setOnAudioFocusChangeListener(audioFocusChangeListener)

                val request = builder.build()
                checkError("requestAudioFocus", audioManager.requestAudioFocus(request))
                // Kept so abandonFocus can release the exact request object that was sent.
                audioFocusRequest = request
            } else {
                checkError(
                    "requestAudioFocus",
                    audioManager.requestAudioFocus(
                        audioFocusChangeListener,
                        audioFocusStreamHint,
                        hint
                    )
                )
            }
        }
    }

    fun abandonFocus() {
        if (!playing) {
            Log.w("dgis", "Redundant AudioFocusManager.abandonFocus")
            return
        }

        playing = false
        // Uses the hint saved by requestFocus, not the current policy; a null hint means nothing
        // was requested.
        audioFocusDurationHint?.let { audioFocusDurationHint ->
            if (hasAudioFocusRequestAPI) {
                audioFocusRequest?.let { audioFocusRequest ->
                    checkError("abandonAudioFocusRequest",
                        audioManager.abandonAudioFocusRequest(audioFocusRequest)
                    )
                    this.audioFocusRequest = null
                }
            } else {
                checkError("abandonAudioFocus", audioManager.abandonAudioFocus(audioFocusChangeListener))
            }
        }
    }
}
