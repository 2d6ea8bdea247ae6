/*
 * Shows a control overlay that fades out after 20 seconds without activity and fades back in on
 * touch or while the map camera is busy. Once attached to a map, camera state changes drive
 * visibility: BUSY shows the overlay and cancels the pending hide, and any other state restarts
 * the timer. The camera and its subscription are kept so that detaching can close them and cancel
 * the timer.
 */
package ru.alneria.sdk.navigation

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import ru.alneria.sdk.R
import ru.alneria.sdk.map.CameraState
import ru.alneria.sdk.map.Map
import ru.alneria.sdk.map.MapControl
import ru.alneria.sdk.ui.FadeAnimator

class NavigationMapControls @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
) :
    MapControl(context, attrs, defStyle) {

    /**
     * Holds the camera and its state subscription; detachFromMap closes each one and empties the
     * list, so a later attach starts from nothing.
     */
    private val closeables = mutableListOf<AutoCloseable>()

    private val fadeAnimator: FadeAnimator
    private val hideHandler = Handler(Looper.getMainLooper())

    init {
        FrameLayout.inflate(context, R.layout.dgis_navigator_map_controls, this)
        fadeAnimator = FadeAnimator(this.findViewById(R.id.dgisNavigatorMapControls))
        scheduleHide()
    }

    override fun attachToMap(map: Map) {
        val camera = map.camera
        closeables.add(camera)
        closeables.add(camera.stateChannel.connect {
            if (it == CameraState.BUSY) {
                fadeAnimator.isVisible = true
                hideHandler.removeCallbacksAndMessages(null)
            } else {
                scheduleHide()
            }
        })
    }

    override fun detachFromMap(map: Map) {
        hideHandler.removeCallbacksAndMessages(null)
        for (closeable in closeables) {
            closeable.close()
        }
        closeables.clear()
    }

    private fun scheduleHide() {
        // Cancelling first keeps at most one pending hide, so each call restarts the full
        // 20-second delay instead of stacking callbacks.
        hideHandler.removeCallbacksAndMessages(null)
        hideHandler.postDelayed({
            fadeAnimator.isVisible = false
        }, 20000L)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            fadeAnimator.isVisible = true
            scheduleHide()
        }

        // Returning false leaves the touch unconsumed; only ACTION_DOWN counts as activity that
        // shows the overlay.
        return false
    }

}
