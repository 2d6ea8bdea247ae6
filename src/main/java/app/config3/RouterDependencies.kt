/*
 * Dependency contract extending ComponentDependencies with a networkClient listener.
 */
package app.config3

import app.di26.ComponentDependencies
import app.listeners.CombinedListener

interface RouterDependencies : ComponentDependencies {
    val networkClient: CombinedListener
}
