package qualitycarddi

import analytics4.Tracker
import app.network.api.QualityApi
import schedulers.SchedulerProvider

/** What the quality card takes from the application component (GalviBexFragment reads it there). */
interface GalviBexDependencies {

    fun qualityApi(): QualityApi

    fun analytics(): Tracker

    fun schedulers(): SchedulerProvider
}
