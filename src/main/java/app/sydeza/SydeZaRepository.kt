package app.sydeza

/**
 * SydeZaUploaderImpl calls only uploadLogs. The start and stop calls are left to other
 * callers.
 */
interface SydeZaRepository {
    fun start()
    fun stop()
    fun uploadLogs()
}
