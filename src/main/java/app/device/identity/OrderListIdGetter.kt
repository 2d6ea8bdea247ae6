package app.device.identity

/** DeviceIdRequest's lookup of the DRM identity (OrderListIdProvider). */
class OrderListIdGetter(private val provider: OrderListIdProvider) : () -> String? {
    override fun invoke(): String? = provider()
}
