package ru.alneria.sdk.directory

/**
 * Marker info.
 * @property objectId identifier of the directory object
 * @property label marker label
 */
public data class UIMarkerInfo(
    val objectId: DirectoryObjectId,
    val label: String?,
) {
    public companion object
}
