package chooseaction

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import chooseaction.data.ChooseAnotherAction
import chooseaction.model.ChooseActionViewModel

/** The choose-action screen, with what ClickRouter (kind 7) reads; nothing opens it yet. */
class ChooseActionFragment : Fragment() {

    @JvmField
    val viewModelLazy: Lazy<ChooseActionViewModel> = lazy { ViewModelProvider(this).get(ChooseActionViewModel::class.java) }

    lateinit var chooseAnotherAction: ChooseAnotherAction

    @JvmField
    var showCancel: Boolean = false

    @JvmField
    var title: String? = null
}
