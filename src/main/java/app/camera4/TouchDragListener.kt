package app.camera4

import android.view.MotionEvent
import android.view.View
import app.window2.WindowViewUtils
import map.widget.FloatingDriverButton
import map.widget.FloatingDriverButton.State

/**
 * Feeds the floating button's icon touches to its gesture detector. On release, an icon in or
 * snapping to the close target is hidden; a dragged one keeps its place for the current
 * orientation, the close target slides back down and the status view scales in again.
 */
class TouchDragListener(private val button: FloatingDriverButton) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val handled = button.gestureHelper.onTouchEvent(event)
        val action = event.actionMasked
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) return handled
        when (button.state) {
            State.InCloseZone, State.SnappingToClose -> button.hideIcon()
            State.Dragging, State.LeavingCloseZone -> with(button) {
                positionCache[currentCorner] = WindowViewUtils.centerOf(iconView)
                createCloseHideAnimator().start()
                statusView.startAnimation(FloatingDriverButton.showAnimation)
                state = State.Idle
            }
            State.Idle -> Unit
        }
        return true
    }
}
