package app.order.active

import android.animation.ValueAnimator
import app.delivery.ui.MapEvent
import ru.zennomex.driver.wilhelm.design.system.component.OrderDetailsBottomSheetView
import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior

/**
 * The update listener that OrderSheetCallback names ValueAnimatorUpdater(owner, sheet, behavior)
 * (the class of that name is StyledTextView's colour blend): once the active order's sheet has
 * collapsed, the map controls' alpha follows the animated value and the help button follows the sheet.
 */
fun ValueAnimatorUpdater(
    owner: ActiveOrderFragment,
    sheetView: OrderDetailsBottomSheetView,
    behavior: WilhelmBottomSheetBehavior<OrderDetailsBottomSheetView>
): ValueAnimator.AnimatorUpdateListener = ValueAnimator.AnimatorUpdateListener { animation ->
    owner.featureMediator.onResult(MapEvent.UpdateControlsAlpha(animation.animatedValue as Float))
    owner.onBottomSheetSlide(sheetView, behavior, owner.priceTopOffset)
}
