/*
 * Opens the tariffs host fragment as a bottom sheet when a fragment result arrives, replacing any
 * copy already shown under the same tag.
 */
package app.singletons

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import app.fragmentresult.ResultCallback
import tariffs.host.TariffsHostFragment as TariffsBottomSheetFragment
import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior

class TariffsBottomSheetLauncher : ResultCallback {

    override fun onResult(
        @IdRes containerId: Int,
        fragmentManager: FragmentManager
    ) {
        val shown = fragmentManager.findFragmentByTag("TARIFFS.TAG")
        if (shown != null) {
            // commitNow removes the old sheet before the new one is added under the same tag, and
            // allowStateLoss lets this run even after state has been saved.
            fragmentManager.commitNow(allowStateLoss = true) {
                remove(shown)
            }
        }
        val fragment = TariffsBottomSheetFragment().apply {
            arguments = Bundle().apply {
                // The sheet opens at full height, and the mode is passed by its enum name.
                putString("initial_offset_type", WilhelmBottomSheetBehavior.PeekHeightMode.FULL_HEIGHT.name)
            }
        }
        fragmentManager.commit {
            add(containerId, fragment, "TARIFFS.TAG")
            setPrimaryNavigationFragment(fragment)
        }
    }
}
