package fentenor.navigation

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import photomoderation.PhotoModerationV2Router

/**
 * Opens the photo-control sheets and closes the need-photo-control one (FenteNorSheetNavigator).
 * It is the dialogs' photo moderation router (DialogsFragment calls it under those names).
 */
interface FenteNorSheetContract : PhotoModerationV2Router {

    fun showFenteNorSheet(containerId: Int, fragmentManager: FragmentManager)

    fun showNeedFenteNorSheet(title: String, subtitle: String, timestamp: Long, fragmentManager: FragmentManager, containerId: Int)

    fun showNeedFenteNorSheetFromActivity(activity: FragmentActivity)

    fun showNeedFenteNorSheetInManager(activity: FragmentActivity, fragmentManager: FragmentManager)

    override fun openPhotoModeration(containerId: Int, fragmentManager: FragmentManager) =
        showFenteNorSheet(containerId, fragmentManager)

    override fun showModerationResult(title: String, subtitle: String, time: Long, fragmentManager: FragmentManager, containerId: Int) =
        showNeedFenteNorSheet(title, subtitle, time, fragmentManager, containerId)

    override fun showInfoDialog(activity: FragmentActivity, fragmentManager: FragmentManager) =
        showNeedFenteNorSheetInManager(activity, fragmentManager)
}
