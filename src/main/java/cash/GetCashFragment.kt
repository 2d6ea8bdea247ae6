package cash

import analytics4.Tracker
import androidx.fragment.app.Fragment
import javax.inject.Inject

/** The get-cash screen, with what ClickRouter (kind 20) reads; nothing opens it yet. */
class GetCashFragment : Fragment() {

    @Inject
    lateinit var analytics: Tracker

    fun closeScreen() {
        parentFragmentManager.popBackStack()
    }
}
