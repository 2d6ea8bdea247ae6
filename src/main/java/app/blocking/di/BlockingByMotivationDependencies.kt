package app.blocking.di

import analytics4.Tracker
import app.di26.ComponentDependencies

/** What the blocking-by-motivation sheet reads from the application component: the analytics. */
interface BlockingByMotivationDependencies : ComponentDependencies {
    fun analytics(): Tracker
}
