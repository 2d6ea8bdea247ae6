/*
 * Scrolls the fragment's recycler view, when it is present, to the last index of the list captured
 * at construction. For example, a list of 5 items gives position 4.
 */
package registration.chat

import registration.extras.BaseRegistrationModel

class ScrollToLastItemHandler(
    private val fragment: TorsaNoFragment2,
    private val items: List<BaseRegistrationModel>
) : Function0<Unit> {
    override fun invoke() {
        fragment.recyclerView?.scrollToPosition(items.size - 1)
    }
}
