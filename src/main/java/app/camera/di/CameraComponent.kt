/*
 * Declares what the camera feature takes from its host: a SchedulerProvider, a Tracker, a Context
 * and a MaskStorage.
 */
package app.camera.di

import analytics4.Tracker
import android.content.Context
import app.di26.ComponentDependencies
import camera.MaskStorage
import schedulers.SchedulerProvider

interface CameraComponent : ComponentDependencies {
    val cameraDependencies: SchedulerProvider
    val apiProvider: Tracker
    val context: Context
    val cameraRouter: MaskStorage
}
