package photomoderation

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * Opens the photo moderation screens from the dialogs host (DialogsFragment): the moderation flow
 * in a container, its result, and its info dialog. The graph hands it (app.di19.AppDependencies).
 */
interface PhotoModerationV2Router {

    fun openPhotoModeration(containerId: Int, fragmentManager: FragmentManager)

    fun showModerationResult(
        title: String,
        subtitle: String,
        time: Long,
        fragmentManager: FragmentManager,
        containerId: Int
    )

    fun showInfoDialog(activity: FragmentActivity, fragmentManager: FragmentManager)
}
