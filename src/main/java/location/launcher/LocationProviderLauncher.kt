package location.launcher

import android.app.Activity

/**
 * Starts the location provider for an activity that comes to the foreground (BaseActivity runs
 * it on each resume).
 */
interface LocationProviderLauncher {

    fun launch(activity: Activity)
}
