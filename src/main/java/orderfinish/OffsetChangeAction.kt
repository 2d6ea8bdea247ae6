/*
 * Adapts a one-argument offset callback by passing the new offset, together with the offset value
 * fixed at construction, to the owner fragment's updateChangeSubtitle.
 */
package orderfinish

class OffsetChangeAction(
    private val owner: OrderFinishFragment,
    private val offsetValue: Int
) : (Int) -> Unit {

    override fun invoke(offset: Int) {
        owner.updateChangeSubtitle(offset, offsetValue)
    }
}
