/*
 * Moves the fragment's recycler view, if it exists, to index size minus one of the captured list.
 * For example, 3 items gives position 2.
 */
package registration.chat

import registration.extras.BaseRegistrationModel

class ScrollToLastItemLambda(
    private val fragment: TorsaNoFragment2,
    private val items: List<BaseRegistrationModel>
) : Function0<Unit> {
    override fun invoke() {
        fragment.recyclerView?.scrollToPosition(items.size - 1)
    }
}
