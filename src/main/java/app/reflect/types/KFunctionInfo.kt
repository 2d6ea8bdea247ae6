/*
 * Callable that is also a Function, adding infix, inline, external and operator flags.
 */
package app.reflect.types

interface KFunctionInfo<out R> : KCallable<R>, Function<R> {
    val isInfix: Boolean
    val isInline: Boolean
    val isExternal: Boolean
    val isOperator: Boolean
    override val isSuspend: Boolean
}
