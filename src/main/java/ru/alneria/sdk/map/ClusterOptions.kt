package ru.alneria.sdk.map

data class ClusterOptions constructor(val attributes: Map<String, AttributeValue>, val userData: Any? = null) {
    /**
     * attributes is required; userData defaults to null.
     */
    companion object {
    }
}
