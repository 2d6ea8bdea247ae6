/*
 * Exposes StringChannel.observe() as a ValueProvider and returns that stream without transforming
 * it.
 */
package app.preferences

import app.callbacks.ValueProvider
import channel.StringChannel
import lj.o_2

class StringPreferenceReader(private val repository: StringChannel) : ValueProvider {

    override fun load(): o_2<String> {
        return repository.observe()
    }
}
