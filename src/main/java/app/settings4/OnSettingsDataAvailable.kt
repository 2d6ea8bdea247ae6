package app.settings4

import io.reactivex.functions.Consumer

/**
 * The view model's handlers by [kind]: 0 a click on the theme row (the fragment opens the theme
 * popup on speedExcessClicks, SettingsEventObserver 3), 1 a new navigator sound setting (the list
 * is rebuilt to show it), 2 a failed settings sync, 3 a failed robot change.
 */
class OnSettingsDataAvailable(val viewModel: SettingsViewModel, val kind: Int) : Consumer<Any> {

    override fun accept(value: Any) {
        when (kind) {
            0 -> viewModel.speedExcessClicks.k(Unit)
            1 -> viewModel.rebuildItems()
            else -> t11.a_2.a.u(value as Throwable)
        }
    }
}
