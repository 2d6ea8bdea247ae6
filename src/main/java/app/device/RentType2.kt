package app.device

import android.app.ActivityManager
import util.runOrDefault

/** The graphics: the OpenGL ES version the device supports. */
class RentType2(
    private val activityManager: ActivityManager
) : DeviceSignalSource {
    override fun signals(): List<DeviceSignal> = listOf(
        DeviceSignal("glEs", runOrDefault("") { activityManager.deviceConfigurationInfo.glEsVersion })
    )
}
