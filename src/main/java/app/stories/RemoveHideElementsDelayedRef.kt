package app.stories

import ru.zennomex.driver.feature.stories.presentation.ui.VideoWithControlView

/**
 * Wraps the view's cancelAutoHide call (the delayed hiding of its elements removed) as a
 * no-argument function for callbacks.
 */
internal class RemoveHideElementsDelayedRef(
    private val receiver: VideoWithControlView
) : () -> Unit {
    override fun invoke() {
        receiver.cancelAutoHide()
    }
}
