package contracts

/** Time since the registration chat last asked for new messages: started, read, reset. */
interface SessionRepository {

    fun elapsed(): Long

    fun start()

    fun reset()
}
