/*
 * Replaces any existing documents host fragment with a new DocumentsBottomSheetFragment in the
 * given container, opened at full height.
 */
package documents.sheet

import androidx.fragment.app.FragmentManager as y_2
import app.result.ResultCallback
import args.ArgsBuilder
import documents.bottomsheet.DocumentsBottomSheetFragment
import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior

class DocumentsSheetPresenter : ResultCallback {
    override fun onResult(containerId: Int, fragmentManager: y_2) {
        // commitNow removes the old fragment at once, so it is gone before the new one is added
        // under the same tag.
        fragmentManager.findFragmentByTag("DocumentsHostFragmentTag")?.also { fragment ->
            fragmentManager.beginTransaction().apply {
                remove(fragment)
                commitNow()
            }
        }

        val fragment = DocumentsBottomSheetFragment().apply {
            // The peek mode is passed by its enum name, so the receiving side has to parse it with
            // the same enum.
            arguments = ArgsBuilder.toBundle(
                "initial_offset_type" to WilhelmBottomSheetBehavior.PeekHeightMode.FULL_HEIGHT.name
            )
        }

        fragmentManager.beginTransaction().apply {
            add(containerId, fragment, "DocumentsHostFragmentTag")
            // As the primary navigation fragment, it takes over back-stack handling through its
            // child fragment manager.
            setPrimaryNavigationFragment(fragment)
            commit()
        }
    }
}
