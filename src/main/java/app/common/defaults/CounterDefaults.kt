/*
 * Exposes a shared counter start value of zero through the interface's companion object.
 */
package app.common.defaults

public interface CounterDefaults {

    public companion object {

        public val startValue: Int = defaultStartValue()

        private fun defaultStartValue(): Int {
            return 0
        }

    }

}
