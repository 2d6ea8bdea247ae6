package notice

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** A notice screen with an action, with what ClickRouter (kind 3) reads; nothing opens it yet. */
class NoticeActionFragment : Fragment() {

    val viewModel: NoticeActionViewModel by lazy { ViewModelProvider(this).get(NoticeActionViewModel::class.java) }
}
