package app.device.contracts

/** Where the device layer reports its errors. */
interface ErrorReporter {
    fun reportError(throwable: Throwable)
}
