package proxy

import android.content.Context
import android.media.AudioManager

/** The notification stream's volume, as the settings' volume slider shows it. */
class AudioManagerProxy(context: Context) {

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    fun currentVolume(): Int = audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION)

    fun maxVolume(): Int = audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION)

    fun setVolume(volume: Int) = audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, volume, 0)
}
