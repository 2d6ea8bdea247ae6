package app.device.contracts

/** The device layer's hold on the notification sound's volume. */
interface VolumeControl {
    fun getMaxVolume(): Int

    fun setVolume(volume: Int)

    fun getVolume(): Int
}
