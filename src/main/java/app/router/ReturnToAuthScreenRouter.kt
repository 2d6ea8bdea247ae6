package app.router

import android.content.Intent
import androidx.fragment.app.FragmentManager
import ru.zennomex.driver.feature.auth.authscreen.presentation.ui.AuthActivity

/**
 * Takes the driver back to the auth screen after logging out of registration. The chat screen
 * attaches its activity's fragment manager while its view lives and releases it in
 * onDestroyView; openLoginFlow while nothing is attached does nothing.
 */
class ReturnToAuthScreenRouter {

    private var fragmentManager: FragmentManager? = null

    fun attach(fragmentManager: FragmentManager) {
        this.fragmentManager = fragmentManager
    }

    fun release() {
        fragmentManager = null
    }

    /** Replaces the whole task with the auth screen, as the auth redirect does. */
    fun openLoginFlow() {
        val activity = fragmentManager?.fragments?.firstNotNullOfOrNull { it.activity } ?: return
        activity.startActivity(
            Intent(activity, AuthActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        activity.finish()
    }
}
