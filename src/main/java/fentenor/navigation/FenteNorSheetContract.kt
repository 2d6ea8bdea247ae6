package fentenor.navigation

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * Opens the photo-control sheets and closes the need-photo-control one (FenteNorSheetNavigator).
 */
interface FenteNorSheetContract {

    fun showFenteNorSheet(containerId: Int, fragmentManager: FragmentManager)

    fun showNeedFenteNorSheet(title: String, subtitle: String, timestamp: Long, fragmentManager: FragmentManager, containerId: Int)

    fun showNeedFenteNorSheetFromActivity(activity: FragmentActivity)

    fun showNeedFenteNorSheetInManager(activity: FragmentActivity, fragmentManager: FragmentManager)
}
