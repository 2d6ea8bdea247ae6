/*
 * Models the error display of the tariffs screen; three visible states each carry
 * ErrorView.ErrorResources, while HiddenErrorState carries none.
 */
package app.tariffs.error

import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.component.ErrorView

sealed class TariffsErrorState {

    object HiddenErrorState : TariffsErrorState()

    object TariffsLoadingErrorState : TariffsErrorState() {
        val errorResources: ErrorView.ErrorResources = ErrorView.ErrorResources(
            iconId = R.drawable.ic_end_road,
            titleRes = R.string.tariffs_loading_error,
            retryTextRes = R.string.tariffs_retry_again
        )
    }

    /**
     * retryTextRes is null here, unlike the loading error, so this state has no retry text.
     */
    object NoAvailableTariffsState : TariffsErrorState() {
        val errorResources: ErrorView.ErrorResources = ErrorView.ErrorResources(
            iconId = R.drawable.inactive_car,
            titleRes = R.string.tariffs_error_message_no_available_tariffs,
            retryTextRes = null
        )
    }

    object GenericTariffsErrorState : TariffsErrorState() {
        /**
         * Uses the shared BACKEND resources rather than tariff-specific icon and strings.
         */
        val errorResources: ErrorView.ErrorResources = ErrorView.ErrorResources.BACKEND
    }
}
