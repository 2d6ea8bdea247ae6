package app.input

import io.reactivex.functions.Consumer
import navigation.NavigationHost
import requisites.RequisitesModel

/** Keeps the typed requisites as the form's draft, which the form loads when it opens again. */
class RequisitesInputConsumer(private val viewModel: NavigationHost) : Consumer<RequisitesModel> {
    override fun accept(model: RequisitesModel) {
        viewModel.services.restoreRequisites(model)
    }
}
