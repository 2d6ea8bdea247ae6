/*
 * Used as a callback, it binds a slot's content to a composition under the holder's parent
 * context, with owner.node.k set to true while it works. The slot's composition is reused unless
 * it is null or e() returns true; it then receives the wrapped content and is stored back in the
 * slot.
 */
package layout.lazy

import h2.o0_2

class CompositionSetup(
    private val owner: LazyItemsHolder,
    private val callbacks: LazyItemsHolder.Slot,
    private val container: h2.i_2
    ) : () -> Unit {
    override fun invoke() {
        with(owner) {
            node.k = true

            val content = callbacks.content
            var composition = callbacks.composition

            // Throws IllegalStateException if parentContext was never assigned.
            val parentCompositionReference = parentContext ?: error("parent composition reference not set")
            val wrappedContent = d.b_2.f(
                -2140429387, true, { composer: a1.g_2, changed: Int ->
                    if ((changed and 0b1011) == 0b0010 && composer.i()) {
                        composer.H()
                    } else {
                        content(composer, 0)
                    }
                }
            )
            if (composition == null || composition.e()) {
                composition = a1.t_2.a(o0_2(container), parentCompositionReference)
            }
            composition!!.f(wrappedContent)
            callbacks.composition = composition
            node.k = false
        }
    }
}
