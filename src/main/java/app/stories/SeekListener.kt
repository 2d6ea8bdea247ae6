/*
 * Lets a SeekBar drive the controller's player: drags seek the video and update the time label,
 * and releasing the bar restores play or pause and shows the controls again.
 */
package app.stories

import android.widget.SeekBar

class SeekListener(val controller: StoriesVideoController) :
    SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
        // Progress set by code, not by the user, must not seek, or progress updates would loop
        // back into the player.
        if (!fromUser) return
        var time = progress
        val totalTime = controller.player.duration
        // For durations over 10,000 ms the bar position is scaled to time: progress 500 of max
        // 1000 on a 60,000 ms video seeks to 30,000 ms; otherwise progress is used as the time
        // directly.
        if (totalTime > 10_000) {
            time = progress * totalTime / controller.progressBar.max
        }
        controller.player.seekTo(time)
        controller.currentTimeTextView.text = controller.formatTime(time)
    }

    override fun onStartTrackingTouch(bar: SeekBar) {
        controller.isUserSeeking = true
        // Stops pending progress messages so they don't move the bar while the user drags it.
        controller.progressHandler.removeMessages(2)
        controller.interactionListener.invoke()
    }

    override fun onStopTrackingTouch(bar: SeekBar) {
        // The controller's paused flag decides whether playback resumes after the drag.
        if (!controller.isPaused) {
            controller.player.start()
        } else {
            controller.player.pause()
        }

        // Cleared before updateProgress so progress updates reach the bar again.
        controller.isUserSeeking = false
        controller.updateProgress()
        controller.show()
    }
}
