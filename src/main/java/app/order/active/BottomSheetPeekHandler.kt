package app.order.active

import app.dispatch.DispatchFunction
import app.model2.BlockType
import app.model2.BottomSheetPeekData
import java.util.LinkedList
import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior

/**
 * The details sheet's collapsed height follows the block its model puts on top (DeliveryOrderFragment
 * hands each model's peek data to update). DispatchFunction 10 queues the data's collapse flag and
 * hands on its block type; when that type differs from the one shown, the collapsed height is
 * measured again for it (calculateSectionHeight) and, if the data asks for it, the sheet collapses.
 */
class BottomSheetPeekHandler(private val fragment: ActiveOrderFragment) {

    private val shouldCollapseQueue = LinkedList<Boolean>()
    private val toBlockType = DispatchFunction(shouldCollapseQueue)
    private var shownType: BlockType? = null

    fun update(data: BottomSheetPeekData) {
        val type = toBlockType.apply(data) as BlockType
        val shouldCollapse = shouldCollapseQueue.poll() ?: false
        if (type == shownType) return
        val sheet = fragment.orderDetailsBottomSheet ?: return
        val behavior = fragment.bottomSheetBehavior ?: return
        shownType = type
        behavior.setPeekHeight(fragment.calculateSectionHeight(data.bottomRevealOffsetDp, sheet), false)
        if (shouldCollapse) behavior.animateToState(WilhelmBottomSheetBehavior.State.COLLAPSED)
    }
}
