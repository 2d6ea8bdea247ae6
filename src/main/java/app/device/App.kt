package app.device

import android.os.Build

/** The processor: its ABIs and core count. */
class App : DeviceSignalSource {
    override fun signals(): List<DeviceSignal> = listOf(
        DeviceSignal("abis", Build.SUPPORTED_ABIS.joinToString(",")),
        DeviceSignal("cores", Runtime.getRuntime().availableProcessors().toString())
    )
}
