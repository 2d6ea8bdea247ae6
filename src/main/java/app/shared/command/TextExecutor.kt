/*
 * Declares one operation: execute a text string, returning a Boolean.
 */
package app.shared.command

interface TextExecutor {
    fun execute(text: String): Boolean
}
