/*
 * When cleared, calls b() on its disposables, then refreshes the injected Refreshable.
 */
package app.blocking.reclassification

import app.contract.Refreshable
import base.viewmodel.BaseViewModel

class CarReclassificationViewModel(
    private val clearCarReclassificationUseCase: Refreshable
) : BaseViewModel() {

    override fun onCleared() {
        disposables.b()
        clearCarReclassificationUseCase.refresh()
    }
}
