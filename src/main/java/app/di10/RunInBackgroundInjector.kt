/*
 * Extends RouteComponent with injection into DummyRunInBackgroundActivity and a hook that takes a
 * RunInBackgroundDialog callback, plus a zero constant.
 */
package app.di10

import app.route.RouteComponent
import backgroundpermission.RunInBackgroundDialog
import ru.zennomex.driver.common.permission.impl.presentation.DummyRunInBackgroundActivity

interface RunInBackgroundInjector: RouteComponent {

    fun injectActivity(activity: DummyRunInBackgroundActivity)
    fun onPermissionChanged(callback: RunInBackgroundDialog)

    companion object {
        const val DEFAULT_STATE = 0
    }
}
