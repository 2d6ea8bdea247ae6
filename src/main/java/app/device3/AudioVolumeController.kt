/*
 * Reads and sets the notification stream volume through the platform AudioManager. It looks the
 * service up again on every call, using the context held by the ContextSource. If the service is
 * missing, each method logs an IllegalStateException instead of throwing.
 */
package app.device3

import android.content.Context
import android.media.AudioManager
import app.device.contracts.VolumeControl
import app.logging.Logger2
import driver.session.ContextSource

class AudioVolumeController(private val audioManager: ContextSource) : VolumeControl {

    override fun getMaxVolume(): Int {
        val audio = audioManager.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?

        if (audio == null) {
            Logger2.e(IllegalStateException("Failed to get audio system on device"))
        }

        // A missing audio service yields a maximum of 1 rather than 0 or an exception, so callers
        // still get a positive bound.
        return audio?.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION) ?: 1
    }

    override fun setVolume(volume: Int) {
        val audio = audioManager.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?

        if (audio == null) {
            Logger2.e(IllegalStateException("Failed to get audio system on device"))
            return
        }

        // Flags of 0 change the level without showing the system volume UI.
        audio.setStreamVolume(AudioManager.STREAM_NOTIFICATION, volume, 0)
    }

    override fun getVolume(): Int {
        val audio = audioManager.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?

        if (audio == null) {
            Logger2.e(IllegalStateException("Failed to get audio system on device"))
        }

        // The fallback is 1 here as well, so a missing service reads as the minimum of a 1-step
        // scale.
        return audio?.getStreamVolume(AudioManager.STREAM_NOTIFICATION) ?: 1
    }
}
