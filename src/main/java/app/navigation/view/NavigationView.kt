/*
 * Component dependencies that also expose a route controller event sink.
 */
package app.navigation.view

import app.analytics5.EventSink
import app.di26.ComponentDependencies

interface NavigationView : ComponentDependencies {

    val routeController: EventSink
}
