/*
 * Implements StringAction by emitting each given string to the StringChannel, without checking it.
 */
package app.preferences

import app.callbacks.StringAction
import channel.StringChannel

class StringPreferenceWriter(private val repository: StringChannel) : StringAction {

    override fun execute(value: String) {
        repository.emit(value)
    }
}
