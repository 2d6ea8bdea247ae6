/*
 * Keeps the fragment in step with the order details bottom sheet as the sheet moves and changes
 * state. onSlide runs during drags: it records the offset, fades the help button in between
 * offsets 0.1 and 0.3, and stores the offset in the ui repository. onStateChanged maps the state
 * to analytics events, swaps which address block is shown and moves the help button above the
 * status button on collapse. Both methods share lastState and wasCollapsed, which decide when
 * isNavigatingLiveData is set to false or to true.
 */
package app.order.active

import app.analytics5.log
import ride.order.state.SheetState
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.model2.BottomSheetState
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.component.OrderDetailsBottomSheetView
import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior

class OrderDetailsSheetCallback(
    private val fragment: ActiveOrderFragment,
    private val behavior: WilhelmBottomSheetBehavior<OrderDetailsBottomSheetView>,
    private val view: OrderDetailsBottomSheetView
) : WilhelmBottomSheetBehavior.BottomSheetCallback() {

    /**
     * Previous state seen by onStateChanged; it stays null until the first state change.
     */
    private var lastState: WilhelmBottomSheetBehavior.State? = null

    /**
     * Set when the sheet leaves COLLAPSED; the next positive slide offset clears it.
     */
    private var wasCollapsed = false

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        fragment.priceTopOffset = slideOffset

        // Views that move with the sheet are updated only once the top padding has been applied.
        if (fragment.isTopPaddingApplied) {
            t11.a_2.a.a("::&& updateMoveWithBottomSheetViews")
            fragment.onBottomSheetSlide(bottomSheet, behavior, slideOffset)
        }

        fragment.updateAlphaOnSlide(
            view.addressBlockViewWithWaitingButton,
            view.destinationAddressBlockWithWaitingButton,
            slideOffset
        )

        fragment.refreshMapPadding()
        // The help button fades in while the slide offset goes from slideOffsetStart to slideOffsetEnd
        val slideOffsetStart = 0.1f
        val slideOffsetEnd = 0.3f
        val slideOffsetInVisibleRange = slideOffset - slideOffsetStart
        // For example, an offset of 0.2 gives (0.2 - 0.1) / 0.2 = 0.5, an offset of 0.05 gives
        // -0.25 and an offset of 0.4 gives 1.5.
        val alpha = slideOffsetInVisibleRange / (slideOffsetEnd - slideOffsetStart)
        // Clamping to 0..1 fully hides the button below 0.1 and fully shows it above 0.3.
        val clampedAlpha = alpha.coerceIn(0f, 1f)

        t11.a_2.a.a("updateHelpButtonWithSlideOffset, slideOffset: $slideOffset, alpha: $alpha," +
                "slideOffsetInVisibleRange $slideOffsetInVisibleRange")
        fragment.helpButtonLayout?.alpha = clampedAlpha
        // At zero alpha the layout becomes GONE, so it no longer takes space or receives touches.
        fragment.helpButtonLayout?.isVisible = clampedAlpha > 0
        fragment.updateHelpButtonVisibility()
        fragment.uiRepository.store(SheetState.SheetSlideOffsetChanged(slideOffset))

        // The first positive offset after leaving COLLAPSED sets navigating to false; clearing the
        // flag makes this happen once per departure.
        if (wasCollapsed && slideOffset > 0) {
            wasCollapsed = false
            fragment.viewModel.isNavigatingLiveData.setValue(false)
        }
    }

    override fun onStateChanged(bottomSheet: View, newBottomSheetState: WilhelmBottomSheetBehavior.State) {
        t11.a_2.a.a("peekHeight, newBottomSheetState = $newBottomSheetState")
        with(fragment) {
            // DRAGGING, SETTLING, HIDDEN and INITIAL all map to OTHER, which sends no analytics
            // event.
            val nextState = when (newBottomSheetState) {
                WilhelmBottomSheetBehavior.State.EXPANDED -> BottomSheetState.EXPANDED
                WilhelmBottomSheetBehavior.State.COLLAPSED -> BottomSheetState.COLLAPSED
                WilhelmBottomSheetBehavior.State.DRAGGING,
                WilhelmBottomSheetBehavior.State.SETTLING,
                WilhelmBottomSheetBehavior.State.HIDDEN,
                WilhelmBottomSheetBehavior.State.INITIAL -> BottomSheetState.OTHER
            }
            val analyticsEvent = when (nextState) {
                BottomSheetState.EXPANDED -> "Order - Information Sheet - Open"
                BottomSheetState.COLLAPSED -> "Order - Information Sheet - Close"
                BottomSheetState.OTHER -> null
            }
            analyticsEvent?.let { analytics.trackEvent(it) }
            when (newBottomSheetState) {
                WilhelmBottomSheetBehavior.State.EXPANDED -> {

                    logger.run { analytics.log(R.string.log_active_order_bottom_sheet_expanded, createLogParams()) }

                    // In the expanded sheet the address block is shown and the destination address
                    // block is hidden.
                    this@OrderDetailsSheetCallback.view.addressBlockViewWithWaitingButton.isVisible = true
                    this@OrderDetailsSheetCallback.view.destinationAddressBlockWithWaitingButton.isVisible = false
                }

                WilhelmBottomSheetBehavior.State.COLLAPSED -> {
                    logger.run { analytics.log(R.string.log_active_order_bottom_sheet_collapsed, createLogParams()) }
                    val orderStatusButtonPresenter = orderStatusButtonPresenter
                    val helpButton = helpButtonLayout
                    // The help button's bottom margin becomes the status button's upper bound plus
                    // a fixed margin, so an upper bound of 200 px and a margin of 16 px give 216
                    // px.
                    if (orderStatusButtonPresenter != null && helpButton != null) {
                        val marginLayoutParams = helpButton.layoutParams as ViewGroup.MarginLayoutParams?
                        if (marginLayoutParams != null) {
                            val newMargin =
                                orderStatusButtonPresenter.upperBound + resources.getDimensionPixelSize(R.dimen.activeorder_help_button_margin)
                            // Layout params are reassigned only when the margin changes, because
                            // assigning them requests a new layout.
                            if (marginLayoutParams.bottomMargin != newMargin) {
                                marginLayoutParams.bottomMargin = newMargin
                                helpButton.layoutParams = marginLayoutParams
                            }
                        }
                    }
                    updateBottomViewsOnCollapse(
                        this@OrderDetailsSheetCallback.view.destinationAddressBlockWithWaitingButton,
                        this@OrderDetailsSheetCallback.view.addressBlockViewWithWaitingButton
                    )
                    // Navigating is set to true only if wasCollapsed is false; the flag is then
                    // reset whichever way that went.
                    if (!wasCollapsed) viewModel.isNavigatingLiveData.setValue(true)
                    wasCollapsed = false
                }

                WilhelmBottomSheetBehavior.State.DRAGGING,
                WilhelmBottomSheetBehavior.State.SETTLING -> {
                    showBottomViewsByLayout(
                        this@OrderDetailsSheetCallback.view.destinationAddressBlockWithWaitingButton,
                        this@OrderDetailsSheetCallback.view.addressBlockViewWithWaitingButton
                    )
                }
                else -> {
                    //Do nothing
                }
            }
        }

        // This check must read lastState before it is overwritten below; leaving COLLAPSED for any
        // other state sets wasCollapsed for onSlide.
        lastState?.let {
            if (it == WilhelmBottomSheetBehavior.State.COLLAPSED && newBottomSheetState != WilhelmBottomSheetBehavior.State.COLLAPSED) {
                wasCollapsed = true
            }
        }
        lastState = newBottomSheetState
        // Every state, including intermediate ones such as dragging, is stored in the ui
        // repository.
        fragment.uiRepository.store(SheetState.SheetStateChanged(newBottomSheetState))
    }
}
