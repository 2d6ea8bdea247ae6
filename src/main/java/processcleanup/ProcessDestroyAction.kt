package processcleanup

import io.reactivex.functions.Action

/**
 * Ends a shell command's process once nobody waits for its result.
 */
class ProcessDestroyAction(private val process: Process) : Action {
    override fun run() {
        process.destroy()
    }
}
