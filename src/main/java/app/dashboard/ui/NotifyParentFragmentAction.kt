/*
 * Passes this fragment's order id to onRateSelected when the parent fragment implements
 * RateSelectionListener; otherwise a message goes to a_2.a.t instead.
 */
package app.dashboard.ui

import t11.a_2

internal class NotifyParentFragmentAction(
    private val fragment: RecentOrderDetailsFragment
) : Function0<Unit> {
    override fun invoke() {
        val parent = fragment.parentFragment
        val callback = parent as? RateSelectionListener
        callback
            ?.onRateSelected(fragment.getOrderId())
            ?: a_2.a.t(
                """Родительский фрагмент не наследует интерфейс для обработки
                    нажатия кнопки для отображения договора фрахтования"""
            )
    }
}
