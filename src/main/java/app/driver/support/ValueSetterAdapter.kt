/*
 * Forwards string values to a ValueConsumer but skips any value equal to the last one. Since
 * lastValue starts as null, a first null is never forwarded.
 */
package app.driver.support

import app.common.ValueSetter
import consumers.ValueConsumer

internal class ValueSetterAdapter(private val target: ValueConsumer<String?>) : ValueSetter<String?> {

    private var lastValue: String? = null

    override fun setValue(stringValue: String?) {
        if (lastValue != stringValue) {
            lastValue = stringValue
            target.accept(stringValue)
        }
    }
}
