/*
 * Starts a marker animation from the old to the new marker on the fragment's shared animator,
 * first ending and clearing any animation already in progress.
 */
package app.chat.callbacks

import app.map.marker.MoveMarkerData
import kotlin.jvm.internal.Ref
import ru.zennomex.driver.map.MapFragment

class MarkerAnimationStarter(private val fragment: MapFragment) : (MoveMarkerData) -> Unit {

    override operator fun invoke(data: MoveMarkerData) {
        with(fragment) {
            // MoveMarkerData without an old marker throws IllegalArgumentException here, before
            // the animator is touched.
            val oldMarker = requireNotNull(data.oldMarker)
            val newMarker = data.newMarker
            // Ending the animation and removing all listeners keeps the previous animation's
            // listeners from firing during the new run.
            animator.run {
                if (isRunning) end()
                removeAllUpdateListeners()
                removeAllListeners()
            }
            val defaultProgress = -1f
            val animationThreshold = 0.06666667f
            // The progress step starts at -1 and is shared by reference with the update listener,
            // which can change it between frames.
            val step = Ref.FloatRef()
            step.element = defaultProgress
            animator.addUpdateListener(
                MarkerAnimationListener(
                    step,
                    this,
                    oldMarker,
                    newMarker
                )
            )
            animator.addListener(MarkerAnimatorListener(this))
            animator.start()
        }
    }
}
