package ru.alneria.sdk

internal class LogSinkImpl(nativePtr: Long) : NativeObject(nativePtr), LogSink {
    fun finalize() {
        close()
    }

    /**
     * Write message to logger
     *
     * @param [message] Message to write.
     */
    external override fun write(message: LogMessage)

    companion object
}
