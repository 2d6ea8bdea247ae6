/*
 * Drives a progress animation on the Choreographer: start() opens a time window of duration
 * nanoseconds, and frameCallback reports progress to onFrame each frame until the window ends,
 * then clears the timing fields and calls onEnd. duration must be set again before each start,
 * because finishing resets it to 0.
 */
package app.sheet2

import android.view.Choreographer

class FrameAnimator {
    var isRunning = false
    var paused = false

    var duration = 0L

    var startTime = 0L
    var endTime = 0L
    var elapsed = 0L

    var onFrame: (Float) -> Unit = NoOpFloatConsumer
    var onEnd: () -> Unit = NoOpAction

    fun start() {
        isRunning = true
        paused = false

        // Subtracting elapsed resumes where a previous run stopped: with duration 300 ms and
        // elapsed 100 ms, the window runs from 100 ms ago to 200 ms from now.
        startTime = System.nanoTime() - elapsed
        endTime = startTime + duration

        Choreographer.getInstance().postFrameCallback(frameCallback)
    }

    val frameCallback = object : Choreographer.FrameCallback {
        override fun doFrame(frameTimeNanos: Long) {
            // A frame past endTime reports 1.0 directly, so the last reported progress is always 1. A
            // frame exactly at endTime reports 1.0.
            if (frameTimeNanos <= endTime) {
                // Choreographer frame times share the System.nanoTime base, so this is time since
                // startTime; 100 ms into a 400 ms window gives progress 0.25.
                val currentNs = frameTimeNanos - startTime
                val progress = currentNs.toFloat() / duration
                elapsed = currentNs

                onFrame(progress)
            } else {
                onFrame(1f)
            }

            if (frameTimeNanos < endTime) {
                Choreographer.getInstance().postFrameCallback(this)
            } else {
                isRunning = false

                duration = 0L
                startTime = 0L
                endTime = 0L
                elapsed = 0L

                onEnd()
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
