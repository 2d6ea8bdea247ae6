package app.navigation

import android.content.Intent
import navigation.Route
import navigator.NavigatorApp

/** An outside navigator app: [handle] puts the route into the ACTION_VIEW intent that opens [navigatorApp]. */
abstract class NavigationApp(val navigatorApp: NavigatorApp) {
    abstract fun handle(intent: Intent, route: Route?)
}
