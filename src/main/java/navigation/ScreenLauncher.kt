package navigation

import android.app.Activity
import androidx.fragment.app.FragmentManager

/** Shows a screen in the activity's fragment container (MapLayersDialogLauncher shows the map layers sheet). */
interface ScreenLauncher {
    fun onActivityFragmentIndexChanged(activity: Activity, fm: FragmentManager, containerId: Int)
}
