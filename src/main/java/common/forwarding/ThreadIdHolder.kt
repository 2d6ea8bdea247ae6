package common.forwarding

/**
 * Holds id of the thread the instance was created on
 */
class ThreadIdHolder {

    /**
     * Read once at construction, so it names the creating thread, not the reader's.
     */
    val threadId = Thread.currentThread().id

}
