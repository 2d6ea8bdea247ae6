/*
 * Sends a WHAT_IS_THE_CODE query for the active delivery, chaining the arrival view model's io and
 * main schedulers, callbacks and finish action onto it.
 */
package app.order.active

import activeorderviewmodel.ArrivalQueryCallback
import activeorderviewmodel.ArrivalQueryResultHandler
import query.QueryType
import rxaction.ArrivalQueryFinishAction

class CodeRequestClick(private val fragment: DeliveryOrderFragment) : Function0<Unit> {

    override fun invoke() {
        val arrivalViewModel = fragment.viewModel.arrivalViewModel
        // The subscription is handed to the view model, which ties its lifetime to that view
        // model's disposables.
        arrivalViewModel.addDisposable(
            arrivalViewModel.queryRepository.sendQuery(QueryType.WHAT_IS_THE_CODE)
                .C(arrivalViewModel.schedulers.io())
                .w(arrivalViewModel.schedulers.main())
                .r(ArrivalQueryCallback(arrivalViewModel, 0))
                .n(ArrivalQueryFinishAction(arrivalViewModel))
                .A(ArrivalQueryResultHandler.instance, ArrivalQueryCallback(arrivalViewModel, 1))
        )
    }
}
