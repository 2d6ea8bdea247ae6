package dialogs

import android.app.Activity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.bottomsheet.ui.DialogHelper

/**
 * Shows this dialog under the tag unless one is shown there already; returns the dialog that is shown
 * under the tag (this one when the one found is of another kind, or when it can't be shown).
 */
inline fun <reified T : DialogFragment> T.findOrShowDialog(
    activity: Activity?,
    fragmentManager: FragmentManager?,
    dialogTag: String
): T = DialogHelper.findOrShowDialog(this, activity, fragmentManager, dialogTag) as? T ?: this

/**
 * Adds this fragment to the container under the tag unless one is there already, and returns the one
 * that is there (DialogHelper.getOrShowDialog with its default commit).
 */
fun Fragment.getOrShowDialogDefault(
    activity: Activity?,
    fragmentManager: FragmentManager?,
    containerViewId: Int,
    dialogTag: String
): Fragment = DialogHelper.getOrShowDialog(this, activity, fragmentManager, containerViewId, dialogTag)
