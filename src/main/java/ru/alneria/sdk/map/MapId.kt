/*
 * A data class that wraps an Int map identifier and compares by value.
 */
package ru.alneria.sdk.map

data class MapId(val value: Int) {
    companion object
}
