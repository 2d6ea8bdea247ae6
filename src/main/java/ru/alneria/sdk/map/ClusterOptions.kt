/*
 * Attributes and optional user data used to describe a cluster.
 */
package ru.alneria.sdk.map

data class ClusterOptions constructor(val attributes: kotlin.collections.Map<String, AttributeValue>, val userData: Any? = null) {
    companion object {
    }
}
