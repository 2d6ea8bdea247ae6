package app.device

import android.hardware.input.InputManager
import util.runOrDefault

/** The connected input devices (touch screen, keys), by name and vendor. */
class InputDeviceProvider(
    private val inputManager: InputManager
) : DeviceSignalSource {
    override fun signals(): List<DeviceSignal> = runOrDefault(emptyList()) {
        inputManager.inputDeviceIds.toList()
            .mapNotNull { inputManager.getInputDevice(it) }
            .map { DeviceSignal("input", "${it.name}:${it.vendorId}") }
    }
}
