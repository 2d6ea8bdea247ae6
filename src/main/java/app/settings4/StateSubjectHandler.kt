package app.settings4

import io.reactivex.functions.Action

/** Ends the settings sync subscription: the changes stream completed (the view model is cleared). */
class StateSubjectHandler(val viewModel: SettingsViewModel, val kind: Int) : Action {

    override fun run() {
        t11.a_2.a.q("Settings changes completed ($kind)")
    }
}
