package photocheck.feature

import androidx.lifecycle.ViewModel
import javax.inject.Provider
import photocheck.model.PhotoCheckAnalyticsHolder
import photocontrolviewmodel.FenteNorInteractor
import photocontrolviewmodel.NeedFenteNorViewModel
import schedulers.SchedulerProvider

/**
 * Builds NeedFenteNorViewModel from its three providers on each get(); NeedFenteNorFragment puts
 * it in its view model map as kind 1, the only kind it builds.
 */
class NeedFenteNorViewModelFactory internal constructor(
    private val fenteNorInteractor: Provider<out FenteNorInteractor>,
    private val fenteNorAnalytics: Provider<out PhotoCheckAnalyticsHolder>,
    private val schedulers: Provider<out SchedulerProvider>,
    private val id: Int
) : Provider<ViewModel> {

    override fun get(): NeedFenteNorViewModel = when (id) {
        1 -> NeedFenteNorViewModel(fenteNorInteractor.get(), fenteNorAnalytics.get(), schedulers.get())
        else -> throw AssertionError(id)
    }
}
