/*
 * Exposes a Tracker, an EventSink, a Gson instance and the map-layer visibility reader and writer
 * as read-only properties, on top of ComponentDependencies.
 */
package app.di3

import app.di26.ComponentDependencies
import app.analytics5.EventSink
import analytics4.Tracker
import com.google.gson.Gson
import usecases.MapLayersVisibilityReader
import usecases.MapLayersVisibilityWriterUseCase

interface AppComponent2 : ComponentDependencies {
    val database: Tracker
    val networkState: EventSink
    val gson: Gson
    val preferences: MapLayersVisibilityReader
    val analytics: MapLayersVisibilityWriterUseCase
}
