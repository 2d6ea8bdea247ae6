package app.blocking.di

import app.analytics5.EventSink
import app.di26.ComponentDependencies

/** What the taxi-house selection reads from the application component: the support log. */
interface PriroVioDependencies : ComponentDependencies {
    fun eventSink(): EventSink
}
