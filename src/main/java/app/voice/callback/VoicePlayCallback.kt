/*
 * Listener contract for playback position, duration and completion updates.
 */
package app.voice.callback

interface VoicePlayCallback {
    fun onPositionChanged(position: Int)

    fun onDurationChanged(duration: Int)

    fun onFinished()
}
