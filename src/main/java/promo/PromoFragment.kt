package promo

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** The promo screen, with what ClickRouter (kind 4) reads; nothing opens it yet. */
class PromoFragment : Fragment() {

    val viewModel: PromoViewModel by lazy { ViewModelProvider(this).get(PromoViewModel::class.java) }
}
