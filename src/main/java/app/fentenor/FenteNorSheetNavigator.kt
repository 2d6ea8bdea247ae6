/*
 * Adds and dismisses two bottom-sheet fragments by fragment transactions. Two methods add a
 * fragment to the given container under a fixed tag and make it the primary navigation fragment.
 * The other two pass NEED_PHOTO_CONTROL_BOTTOM_SHEET to DialogHelper.dismissDialogsByTag, using
 * either the activity's support manager or a given FragmentManager. The shared tag string links
 * what showNeedFenteNorSheet adds to what the dismiss methods look for.
 */
package app.fentenor

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.bottomsheet.ui.DialogHelper
import photocheck.ui.PhotoModerationHostFragment
import fentenor.NeedFenteNorFragment
import fentenor.navigation.FenteNorSheetContract
import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior

class FenteNorSheetNavigator : FenteNorSheetContract {

    override fun showFenteNorSheet(containerId: Int, fragmentManager: FragmentManager) {
        val fragment = PhotoModerationHostFragment()
        fragment.arguments = Bundle().apply {
            // The offset type is stored as the enum constant's name string, next to 0.7 as its
            // fraction.
            putString("initial_offset_type", WilhelmBottomSheetBehavior.PeekHeightMode.HEIGHT_FRACTION.name)
            putFloat("initial_offset_fraction", 0.7f)
        }
        val transaction = fragmentManager.beginTransaction()
        transaction.add(containerId, fragment, "PHOTO_CONTROL_BOTTOM_SHEET")
        // The added sheet becomes the primary navigation fragment, so its child manager gets
        // back-stack pops first. Because commit() runs asynchronously, the tag lookup fails right
        // after the call.
        transaction.setPrimaryNavigationFragment(fragment)
        transaction.commit()
    }

    override fun showNeedFenteNorSheet(title: String, subtitle: String, timestamp: Long, fragmentManager: FragmentManager, containerId: Int) {
        val fragment = NeedFenteNorFragment.newInstance(title, subtitle, timestamp)
        val transaction = fragmentManager.beginTransaction()
        transaction.add(containerId, fragment, "NEED_PHOTO_CONTROL_BOTTOM_SHEET")
        transaction.setPrimaryNavigationFragment(fragment)
        transaction.commit()
    }

    override fun showNeedFenteNorSheetFromActivity(activity: FragmentActivity) {
        // Although named "show", this only dismisses dialogs tagged
        // NEED_PHOTO_CONTROL_BOTTOM_SHEET in the activity's support manager.
        DialogHelper.dismissDialogsByTag(activity, activity.supportFragmentManager, "NEED_PHOTO_CONTROL_BOTTOM_SHEET")
    }

    override fun showNeedFenteNorSheetInManager(activity: FragmentActivity, fragmentManager: FragmentManager) {
        DialogHelper.dismissDialogsByTag(activity, fragmentManager, "NEED_PHOTO_CONTROL_BOTTOM_SHEET")
    }
}
