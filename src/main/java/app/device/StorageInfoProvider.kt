package app.device

import android.app.ActivityManager
import android.os.StatFs
import app.core.request.StabilityLevel
import util.runOrDefault

/** Memory and storage sizes; the external storage is absent when none is mounted. */
class StorageInfoProvider(
    private val activityManager: ActivityManager,
    private val internalStorage: StatFs,
    private val externalStorage: StatFs?
) : DeviceSignalSource {
    override fun signals(): List<DeviceSignal> {
        val memory = ActivityManager.MemoryInfo()
        runOrDefault(Unit) { activityManager.getMemoryInfo(memory) }
        return listOf(
            DeviceSignal("totalMemory", memory.totalMem.toString()),
            DeviceSignal("internalStorage", internalStorage.totalBytes.toString()),
            DeviceSignal("externalStorage", externalStorage?.totalBytes?.toString().orEmpty(), StabilityLevel.OPTIMAL)
        )
    }
}
