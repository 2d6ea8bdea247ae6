/*
 * Function object that renders a stack frame through StackTraceElement.toString, usable wherever a
 * (StackTraceElement) -> String is expected.
 */
package app.network.errors2

object StackTraceFormatter : (StackTraceElement) -> String {

    override fun invoke(ste: StackTraceElement) = ste.toString()
}
