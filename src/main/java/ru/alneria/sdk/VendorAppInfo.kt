/*
 * Pairs an application name with its version string as one value.
 */
package ru.alneria.sdk

public data class VendorAppInfo(
	val name: String,
	val version: String
) {
    public companion object
}
