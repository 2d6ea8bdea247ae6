/*
 * Responds to an activity fragment index change by building a non-modal map layers sheet and
 * passing it, with its tag and the given container, to DialogHelper.getOrAddDialog.
 */
package map.layers

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager as y_2
import app.bottomsheet.ui.DialogHelper
import app.callbacks3.ActivityFragmentCallback

class MapLayersDialogLauncher : ActivityFragmentCallback {
    override fun onActivityFragmentIndexChanged(
        activity: Activity?,
        fm: y_2,
        containerId: Int,
    ) {
        DialogHelper.getOrAddDialog(
            MapLayersPreferencesFragment().apply {
                arguments = bundleOf("modal" to false)
            },
            activity,
            fm,
            containerId,
            MapLayersPreferencesFragment.TAG,
        )
    }
}
