/*
 * Throttles a marker move animation to about fifteen steps. Each update that passes the next frame
 * mark requests an interpolated marker from the presenter's route provider and posts it as an
 * intermediate step, while the final value finishes the move and drains the queue.
 */
package app.chat.callbacks

import android.animation.ValueAnimator
import app.map.marker.Marker as Marker2
import kotlin.jvm.internal.Ref
import ru.zennomex.driver.map.MapFragment

/**
 * frameIndexHolder is shared across callbacks and holds the next frame mark.
 */
class MarkerAnimationListener(
        private val frameIndexHolder: Ref.FloatRef,
        private val mapFragment: MapFragment,
        private val oldMarker: Marker2,
        private val newMarker: Marker2,
) : ValueAnimator.AnimatorUpdateListener {

    private companion object {
        const val FRAME_SIZE = 1.0f / 15.0f
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animatedValue = animation.animatedValue as Float
        // Work happens only after crossing the next frame boundary, or at the final value. The loop
        // jumps past skipped boundaries: from 0, value 0.1 moves the holder to 2/15 ≈ 0.133.
        if (animatedValue > frameIndexHolder.element || animatedValue == 1.0f) {
            while (frameIndexHolder.element < animatedValue) {
                frameIndexHolder.element += FRAME_SIZE
            }
            val mapViewModel = mapFragment.viewModel
            if (animatedValue == 1.0f) {
                mapViewModel.finishMarkerAnimation(newMarker, false)
            } else {
                val disposable = mapViewModel.getInterpolatedMarkerUseCase
                        .getInterpolatedMarker(oldMarker, newMarker, animatedValue)
                        .subscribeOn(mapViewModel.baseSchedulerProvider.newThread())
                        .observeOn(mapViewModel.baseSchedulerProvider.trampoline())
                        .subscribe(
                                { marker -> mapViewModel.finishMarkerAnimation(marker, true) },
                                { error -> error.printStackTrace() }
                        )
                // Key 6 makes putAnimationJob dispose the previous interpolation, so a slow result
                // for an older frame is dropped once a newer frame starts.
                mapViewModel.addDisposable(disposable)
                // key of the interpolated marker job
                mapViewModel.putAnimationJob(6, disposable)
            }
        }
    }
}
