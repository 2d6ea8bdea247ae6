package timer

import analytics4.Tracker
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import timer.model.TimerViewModel

/** The timer screen (its time in the "TIME_ARG" argument), with what ClickRouter (kind 6) reads; nothing opens it yet. */
class TimerFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analytics: Tracker

    @JvmField
    val viewModelLazy: Lazy<TimerViewModel> = lazy { ViewModelProvider(this, viewModelFactory).get(TimerViewModel::class.java) }
}
