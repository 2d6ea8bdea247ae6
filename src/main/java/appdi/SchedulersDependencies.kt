package appdi

import schedulers.SchedulerProvider

/** What a screen reads from the application's component for its schedulers (the map page's). */
interface SchedulersDependencies {
    fun baseSchedulerProvider(): SchedulerProvider
}
