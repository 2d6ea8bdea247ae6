package app.blocking.deps

import app.di26.ComponentDependencies

/** What the application component hands the blocking screens: the blocking feature's component. */
interface BlockingDependencies : ComponentDependencies {
    val blockingComponent: Any
}
