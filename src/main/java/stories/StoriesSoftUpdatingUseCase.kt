package stories

/** The soft update that a story announces: its stream of "update now" and the checks that feed it. */
interface StoriesSoftUpdatingUseCase {

    fun updateCompletable(): lj.a_2

    fun onUpdateEvent(id: Long)

    /** Emits true each time an update is to be offered. */
    fun updateStream(): lj.o_2<Boolean>

    /** Offers the update when one is required. */
    fun checkUpdate()
}
