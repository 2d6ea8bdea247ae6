package processerrors

import lj.p_2
import lj.q_2

/**
 * Emits the lines a shell command's process prints, then completes; a read failure ends the
 * stream with that error.
 */
class ProcessErrorSource(private val process: Process) : q_2<String> {
    override fun a(emitter: p_2<String>) {
        try {
            process.inputStream.bufferedReader().useLines { lines ->
                for (line in lines) {
                    if (emitter.e()) return
                    emitter.f(line)
                }
            }
            emitter.onComplete()
        } catch (e: java.io.IOException) {
            emitter.a(e)
        }
    }
}
