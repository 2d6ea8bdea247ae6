/*
 * Polls a player's progress once per Choreographer frame, reports it to onProgress as a fraction
 * of duration, and keeps re-posting frameCallback until the playback reports finished, then clears
 * isRunning and calls onFinished. Nothing here posts the first frame.
 */
package app.sheet2

import android.view.Choreographer

class VideoProgressAnimator{

    var onFinished: () -> Unit = NoOpAction
    var videoPlayer: SheetStateHolder? = null
    var onProgress: (Float) -> Unit = NoOpFloatConsumer
    var isRunning = false
    var paused = false


    var duration = 0L


    val frameCallback = object : Choreographer.FrameCallback {
        override fun doFrame(frameTimeNanos: Long) {
            val currentNs = videoPlayer?.playback?.videoProgress
            currentNs?.let {
                // Progress is reported only for a nonzero duration not exceeded by the position,
                // so it stays within 0..1 for non-negative positions: 2500 of 10000 gives 0.25.
                if (duration != 0L && duration >= currentNs) {
                    val progress = currentNs.toFloat() / duration
                    onProgress(progress)
                }
            }

            // With no player or playback this is false, so the loop keeps re-posting each frame.
            val isFinished = videoPlayer?.playback?.isFinished() == true
            if (isFinished) {
                isRunning = false
                onFinished()
            } else {
                Choreographer.getInstance().postFrameCallback(this)
            }
        }
    }

    private object NoOpFloatConsumer : (Float) -> Unit {
        override fun invoke(value: Float) = Unit
    }

    private object NoOpAction : () -> Unit {
        override fun invoke() = Unit
    }
}
