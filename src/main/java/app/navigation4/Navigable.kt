/*
 * Dependency for components that give access to a router, returned as Availability.
 */
package app.navigation4

import app.di26.ComponentDependency
import app.lookup2.Availability

interface Navigable : ComponentDependency {
    fun getRouter(): Availability
}
