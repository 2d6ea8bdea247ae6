package location.provider

import android.app.Activity
import io.reactivex.functions.Action

/**
 * BaseActivity.onResume's launch step: runs [launcher] for [activity]. [kind] tells the two
 * places apart (0 at once, 1 after the delay); both launch the same way.
 */
class a_2(private val launcher: LocationProviderLauncherImpl, private val activity: Activity, private val kind: Int) : Action {

    override fun run() {
        launcher.launch(activity)
    }
}
