/*
 * Holds the config text itself, for a VendorConfig to carry as its source.
 */
package ru.alneria.sdk

public data class VendorConfigFromString(
	val contents: String
) {
    public companion object
}
