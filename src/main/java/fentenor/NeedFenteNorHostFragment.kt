/*
 * Host screen that, on its first view creation, reads a title, a message and a time from its
 * arguments and adds NeedFenteNorFragment as a child in dialogContainer. Being that child's parent
 * is what lets the sheet open the moderation screen when it is hidden.
 */
package fentenor

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import ru.zennomex.driver.R

class NeedFenteNorHostFragment : Fragment(R.layout.photomoderationv2_need_photo_control_host_fragment) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skipped on restore, because the child fragment manager restores the sheet itself; adding
        // it again would stack a duplicate.
        if (savedInstanceState == null) {
            showDialog()
        }
    }

    private fun showDialog() {
        val title = arguments?.getString("title_arg")
            ?: throw IllegalStateException("Open NeedFenteNor screen without title")
        val message = arguments?.getString("message_arg")
            ?: throw IllegalStateException("Open NeedFenteNor screen without message")
        // getLong never returns null, so a missing time becomes 0. This throws only when arguments
        // itself is null.
        val time = arguments?.getLong("time_arg")
            ?: throw IllegalStateException("Open NeedFenteNor screen without time value")
        val dialog = NeedFenteNorFragment.newInstance(title, message, time)
        childFragmentManager.commit {
            add(R.id.dialogContainer, dialog, "NeedFenteNorBottomSheet")
        }
    }
}
