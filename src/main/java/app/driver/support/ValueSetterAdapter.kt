package app.driver.support

import app.common.ValueSetter
import consumers.ValueConsumer

internal class ValueSetterAdapter(private val target: ValueConsumer<String?>) : ValueSetter {

    /**
     * Starts as null, so an initial null is never passed on to the target.
     */
    private var lastValue: String? = null

    /**
     * A non-null value that is not a String throws ClassCastException.
     */
    override fun setValue(value: Any?) {
        // Repeated equal values are dropped; only changes reach the target.
        val stringValue = value as String?
        if (lastValue != stringValue) {
            lastValue = stringValue
            target.accept(stringValue)
        }
    }
}
