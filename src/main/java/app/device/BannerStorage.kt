package app.device

import android.app.KeyguardManager
import android.app.admin.DevicePolicyManager
import util.runOrDefault

/** The device's protection: whether a screen lock is set and how storage is encrypted. */
class BannerStorage(
    private val devicePolicyManager: DevicePolicyManager,
    private val keyguardManager: KeyguardManager
) : DeviceSignalSource {
    override fun signals(): List<DeviceSignal> = listOf(
        DeviceSignal("secureLock", keyguardManager.isKeyguardSecure.toString()),
        DeviceSignal("encryption", runOrDefault("") { devicePolicyManager.storageEncryptionStatus.toString() })
    )
}
