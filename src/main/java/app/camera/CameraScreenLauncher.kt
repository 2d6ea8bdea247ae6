/*
 * Starts CameraActivity for a result from a fragment and passes the photo screen params under the
 * ARG_SETTINGS extra. The result comes back to that fragment with the given request code.
 */
package app.camera

import android.content.Intent
import androidx.fragment.app.Fragment
import camera.PhotoScreenNavigator
import camera.PhotoScreenParams
import ru.zennomex.driver.feature.camera.ui.CameraActivity

class CameraScreenLauncher : PhotoScreenNavigator {

    /**
     * requireActivity throws IllegalStateException if the fragment is not attached to an activity.
     */
    override fun launch(fragment: Fragment, params: PhotoScreenParams, requestCode: Int) =
        Intent(
            fragment.requireActivity(),
            CameraActivity::class.java
        )
            .apply { putExtra("ARG_SETTINGS", params) }
            .let { fragment.startActivityForResult(it, requestCode) }
}
