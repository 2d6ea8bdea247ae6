/*
 * Drives the order details sheet's alpha while it slides, and runs one-time setup once the sheet
 * first collapses.
 */
package app.order.active

import android.animation.ValueAnimator
import android.view.View
import app.activeorder.alerts.SliderButtonController
import app.delivery.ui.MapEvent
import ru.zennomex.driver.wilhelm.design.system.component.OrderDetailsBottomSheetView
import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior
import timber.log.Timber

class OrderSheetCallback(
    private val sheetBehavior: WilhelmBottomSheetBehavior<OrderDetailsBottomSheetView>,
    private val owner: ActiveOrderFragment,
    private val presenter: SliderButtonController,
    private val sheetView: OrderDetailsBottomSheetView
) : WilhelmBottomSheetBehavior.BottomSheetCallback() {

    /**
     * Alpha is slideOffset + 1 clamped to the range 0 to 1. For example, an offset of -0.4 gives
     * 0.6, any offset of 0 or more gives 1, and -1 gives 0. A locked sheet stays fully opaque.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        if (!owner.viewModel.isBottomSheetLocked()) {
            bottomSheet.alpha =
                (slideOffset + 1f).coerceIn(0f, 1f)
        } else bottomSheet.alpha = 1f
    }

    override fun onStateChanged(bottomSheet: View, newState: WilhelmBottomSheetBehavior.State) {
        Timber.d("::&& newState: $newState")

        if (newState == WilhelmBottomSheetBehavior.State.COLLAPSED) {
            // The callback removes itself, so this setup runs only on the first collapse after it
            // was added.
            sheetBehavior.removeCallback(this)
            sheetBehavior.setHideable(false)
            owner.setOrderStatusButton(presenter)
            owner.isTopPaddingApplied = false

            // Listeners are removed before cancel because cancelling an Android ValueAnimator also
            // fires onAnimationEnd, which would run the old end listener.
            owner.slideAnimator?.removeAllListeners()
            owner.slideAnimator?.cancel()

            val behavior =
                WilhelmBottomSheetBehavior.from(sheetView)
            // Map controls start hidden at alpha 0, and the new animator raises a value from 0 to
            // 1 over 300 ms after a 500 ms delay.
            owner.featureMediator.onResult(MapEvent.UpdateControlsAlpha(0f))

            owner.slideAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 300
                addUpdateListener(ValueAnimatorUpdater(owner, sheetView, behavior))
                addListener(AnimationEndListener(owner))
                startDelay = 500
            }.also(ValueAnimator::start)
            owner.setupBottomSheetRx()
        }
    }
}
