/*
 * Toggles the video controls on a confirmed single tap and returns true to mark the tap handled.
 */
package app.stories

import android.view.GestureDetector
import android.view.MotionEvent
import ru.zennomex.driver.feature.stories.presentation.ui.VideoWithControlView

internal class VideoTapListener(private val view: VideoWithControlView) : GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        view.toggleControls()
        return true
    }
}
