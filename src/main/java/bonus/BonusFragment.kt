package bonus

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** The bonus screen, with what ClickRouter (kind 16) reads; nothing opens it yet. */
class BonusFragment : Fragment() {

    val viewModel: BonusViewModel by lazy { ViewModelProvider(this).get(BonusViewModel::class.java) }
}
