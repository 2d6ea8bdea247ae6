package app.device.identity

/** DeviceIdRequest's lookup of the ANDROID_ID setting (DeviceIdProvider). */
class DeviceIdGetter(private val provider: DeviceIdProvider) : () -> String? {
    override fun invoke(): String? = provider()
}
