package app.device.contracts

/** The device layer's hold on the driver's notifications and vibration. */
interface NotificationControl {
    fun cancel()

    fun vibrateShort()

    fun vibrateLong()

    fun clear()
}
