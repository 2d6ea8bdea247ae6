package blockingtimer

/** Whether the driver is blocked, and the time (ms) it holds from. */
sealed class BlockingState(val timestamp: Long) {
    class Blocked(unblockAtMs: Long) : BlockingState(unblockAtMs)

    class Unblocked(timestamp: Long) : BlockingState(timestamp)
}
