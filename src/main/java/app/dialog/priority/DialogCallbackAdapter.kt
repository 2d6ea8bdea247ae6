/*
 * Routes confirmation-sheet events to the owner's view, passing each id on unchanged. All three
 * calls do nothing while view is null.
 */
package app.dialog.priority

import ui.dialog.ConfirmationBottomSheetFragment

class DialogCallbackAdapter(private val owner: MainScreenPresenter) : ConfirmationBottomSheetFragment.Listener {
    override fun onPositiveClicked(id: String) {
        owner.view?.showMessage(id)
    }

    override fun onNegativeClicked(id: String) {
        owner.view?.showToast(id)
    }

    override fun onDismissed(id: String) {
        owner.view?.openUrl(id)
    }
}
