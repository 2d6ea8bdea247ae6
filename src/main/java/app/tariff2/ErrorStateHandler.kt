/*
 * Drives the fragment's error view from the screen error state. Each state either shows or hides
 * the view, and a shown state also loads that state's own resources. The loading-error and
 * generic-error states also attach a button listener built on the fragment, each of a different
 * click class.
 */
package app.tariff2

import app.tariffs.error.TariffsErrorState
import app.ui.util.UiHelpers
import map.widget.ClickDispatcher2
import map.widget.ClickRouter

class ErrorStateHandler(
    private val fragment: TariffsFragment
) : (TariffsErrorState) -> Unit {
    override fun invoke(state: TariffsErrorState) {
        when (state) {
            is TariffsErrorState.TariffsLoadingErrorState -> {
                // The UiHelpers receiver supplies the setVisible call used on the error view in
                // every branch.
                with(UiHelpers) { fragment.errorView.setVisible(true) }
                val errorResources =
                    TariffsErrorState.TariffsLoadingErrorState.errorResources
                fragment.errorView.setResources(errorResources)

                fragment.errorView.setOnButtonClickListener(ClickRouter(fragment))
            }
            is TariffsErrorState.GenericTariffsErrorState -> {
                with(UiHelpers) { fragment.errorView.setVisible(true) }
                fragment.errorView.setResources(
                    TariffsErrorState.GenericTariffsErrorState.errorResources
                )
                fragment.errorView.setOnButtonClickListener(ClickDispatcher2(fragment))
            }
            // Hiding changes visibility only, so the resources and button listener set by an
            // earlier state stay on the view.
            TariffsErrorState.HiddenErrorState -> {
                with(UiHelpers) { fragment.errorView.setVisible(false) }
            }
            is TariffsErrorState.NoAvailableTariffsState -> {
                // This branch sets resources but attaches no button listener, unlike the two error
                // branches above.
                with(UiHelpers) { fragment.errorView.setVisible(true) }
                fragment.errorView.setResources(
                    TariffsErrorState.NoAvailableTariffsState.errorResources
                )
            }
        }
    }
}
