package ru.alneria.sdk.directory

/**
 * Catalog object id
 *
 * 0 is the id of no object.
 *
 * @property [objectId] Numeric value.
 */
data class DirectoryObjectId(val objectId: Long) {
    companion object
}
