package support

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** The support screen, with what ClickRouter (kind 13) reads; nothing opens it yet. */
class SupportFragment : Fragment() {

    val viewModel: SupportViewModel by lazy { ViewModelProvider(this).get(SupportViewModel::class.java) }
}
