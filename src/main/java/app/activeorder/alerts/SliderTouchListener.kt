/*
 * Turns slider gestures into analytics screens and clicks. Each report needs a model with a
 * status, which the controller's modelMapper maps to text ids. onClick receives the button on drag
 * finish and on progress change, whether or not a model exists.
 */
package app.activeorder.alerts

import android.view.View
import app.renrorio.StageSliderClickEvent
import app.renrorio.StageSliderSlidingSuccessfulEvent
import app.renrorio.StageSliderStartSlidingEvent
import app.slider.SliderEventListener

class SliderTouchListener(
    private val controller: SliderButtonController,
    private val onClick: (View) -> Unit
): SliderEventListener {

    override fun onDragStarted() {
        emitVisibilityChanged(true)
    }

    override fun onDragFinished() {
        emitVisibilityChanged(false)
        onClick(controller.button)
    }

    override fun onPressed() {
        controller.model?.status?.let { status ->
            val statusTextIds = controller.modelMapper.map(status)
            controller.analytics.dispatchScreen(StageSliderStartSlidingEvent(statusTextIds))
        }
    }

    /**
     * Reports a successful slide, then clicks.
     */
    override fun onProgressChanged() {
        controller.model?.status?.let { status ->
            val statusTextIds = controller.modelMapper.map(status)
            controller.analytics.dispatchScreen(StageSliderSlidingSuccessfulEvent(statusTextIds))
        }
        onClick(controller.button)
    }

    private fun emitVisibilityChanged(isVisible: Boolean) {
        controller.model?.status?.let { status ->
            val statusTextIds = controller.modelMapper.map(status)
            controller.analytics.dispatchScreen(StageSliderClickEvent(isVisible, statusTextIds))
        }
    }
}
