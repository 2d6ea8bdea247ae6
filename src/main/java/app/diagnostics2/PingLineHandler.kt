/*
 * Each invocation forwards the given line to the emitter's f method.
 */
package app.diagnostics2

import lj.p_2

class PingLineHandler(val emitter: p_2<String>) : (String) -> Unit {

    override fun invoke(line: String) {
        emitter.f(line)
    }
}
