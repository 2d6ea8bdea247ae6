package timer.model

import androidx.lifecycle.ViewModel
import navigation.Router

/** The timer screen's view model, with the router its button goes back through. */
class TimerViewModel(@JvmField val navigator: Router) : ViewModel()
