/*
 * A zero-argument function object that, when invoked, returns a fixed trace message about clearing
 * the parameter stack.
 */
package app.di.lookup

import kotlin.jvm.internal.Lambda

object ClearParameterStack : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any = "| clear parameter stack"
}
