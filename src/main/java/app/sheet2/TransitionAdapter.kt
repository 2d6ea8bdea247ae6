/*
 * Subclasses override only the transition callbacks they need; the rest stay empty.
 */
package app.sheet2

import a5.q_2

/**
 * A no-op implementation of [q_2.d_2].
 */
open class TransitionAdapter : q_2.d_2 {
    override fun a(transition: q_2) {}
    override fun b(transition: q_2?) {}
    override fun c(transition: q_2?) {}
    override fun e(transition: q_2?) {}
}
