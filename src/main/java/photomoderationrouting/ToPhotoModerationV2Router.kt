package photomoderationrouting

import androidx.fragment.app.FragmentActivity

/**
 * Opens the photo moderation screen over the given activity (NeedFenteNorFragment calls it when
 * its sheet is hidden inside NeedFenteNorHostFragment).
 */
interface ToPhotoModerationV2Router {

    fun open(activity: FragmentActivity)
}
