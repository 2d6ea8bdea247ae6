package app.device.contracts

/** The device layer's view of the Yandex route attempts: those still open today and those used. */
interface ActiveStatsSource {
    fun getPendingCount(): Int

    fun getActiveCount(): Int
}
