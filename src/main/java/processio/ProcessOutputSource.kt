package processio

import java.util.concurrent.Callable

/**
 * Waits for a shell command's process to end and gives its exit value.
 */
class ProcessOutputSource(private val process: Process) : Callable<Int> {
    override fun call(): Int = process.waitFor()
}
