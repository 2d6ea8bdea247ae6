package app.device.identity

/** DeviceIdRequest's lookup of the Gservices android_id (GservicesAndroidIdProvider). */
class GservicesAndroidIdGetter(private val provider: GservicesAndroidIdProvider) : () -> String? {
    override fun invoke(): String? = provider()
}
