package notice

import androidx.fragment.app.Fragment

/** A notice screen, closed by its button (ClickRouter kind 2); nothing opens it yet. */
class NoticeFragment : Fragment() {

    fun onBackPressed() {
        parentFragmentManager.popBackStack()
    }
}
