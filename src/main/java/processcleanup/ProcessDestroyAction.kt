package processcleanup

/**
 * Ends a shell command's process once nobody waits for its result.
 */
class ProcessDestroyAction(private val process: Process) : oj.a_2 {
    override fun run() {
        process.destroy()
    }
}
