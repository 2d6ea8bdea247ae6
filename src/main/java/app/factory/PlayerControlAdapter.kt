/*
 * Lets a system MediaController drive an ExoPlayer Player by implementing
 * MediaController.MediaPlayerControl. Long millisecond values are narrowed to Int, and pausing and
 * both seek directions are always reported as allowed.
 */
package app.factory

import android.widget.MediaController

import com.google.android.exoplayer2.Player as j_2

import kotlin.math.max
import kotlin.math.min

/**
 * Адаптер позволяет использовать Exoplayer в системных компонентах "из коробки"
 */
class PlayerControlAdapter(
    private val player: j_2
) : MediaController.MediaPlayerControl {

    override fun getCurrentPosition(): Int {
        // Kotlin's toInt wraps positions that lie outside the Int range.
        return player.getCurrentPosition().toInt()
    }

    override fun getDuration(): Int {
        return player.getDuration().toInt()
    }

    override fun pause() {
        player.pause()
    }

    override fun start() {
        // 4 - воспроизведение завершено, начинаем сначала
        if (player.getPlaybackState() == 4) {
            player.seekTo(0L)
        }
        player.play()
    }

    override fun seekTo(pos: Int) {
        // Clamps the target into 0..duration. For example, with a duration of 5000, a request of
        // -200 seeks to 0 and a request of 9000 seeks to 5000.
        player.seekTo(min(max(0, pos), getDuration()).toLong())
    }

    override fun isPlaying(): Boolean {
        return player.isPlaying()
    }

    override fun getBufferPercentage(): Int {
        return player.bufferedPercentage
    }

    override fun canPause(): Boolean {
        return true
    }

    override fun canSeekBackward(): Boolean {
        return true
    }

    override fun canSeekForward(): Boolean {
        return true
    }

    override fun getAudioSessionId(): Int {
        // No audio session is exposed, so callers asking for one get this exception.
        throw UnsupportedOperationException()
    }
}
