/*
 * Wraps a device name string.
 */
package app.device

data class DeviceName(val value: String) {
    /**
     * Prints just the raw value instead of the data-class form "DeviceName(value=...)".
     */
    override fun toString(): String = value
}
