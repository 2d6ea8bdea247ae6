/*
 * Names a file path that a VendorConfig can carry as its source.
 */
package ru.alneria.sdk

public data class VendorConfigFromFile(
	val path: String
) {
    public companion object
}
