package app.device

import android.content.pm.PackageManager
import app.core.request.StabilityLevel
import util.runOrDefault

/** The installed applications, by package name; the list changes with each install. */
class ClockProvider(
    private val packageManager: PackageManager
) : DeviceSignalSource {
    override fun signals(): List<DeviceSignal> = runOrDefault(emptyList()) {
        packageManager.getInstalledApplications(0)
            .map { it.packageName }
            .sorted()
            .map { DeviceSignal("app", it, StabilityLevel.UNIQUE) }
    }
}
