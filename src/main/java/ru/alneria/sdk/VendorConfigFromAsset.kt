/*
 * Names an asset path that a VendorConfig can carry as its source.
 */
package ru.alneria.sdk

public data class VendorConfigFromAsset(
	val path: String
) {
    public companion object
}
