/*
 * Player control that exposes progress as a Long, play and pause, and a finished check.
 */
package app.sheet2

interface VideoPlayback {
    val videoProgress: Long
    fun play()
    fun pause()
    fun isFinished(): Boolean
}
