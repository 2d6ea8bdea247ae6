package ru.alneria.sdk.directory

/**
 * Represents current work status state
 * @property isOpen whether organization is currently open
 * @property description additional information about current work status
 */
public data class WorkStatus(
    val isOpen: Boolean,
    val description: String,
) {
    public companion object
}
