package ru.alneria.sdk

/**
 * Level id
 *
 * It is unique within graph.
 *
 * @property [value] Numeric value.
 */
data class LevelId(val value: Long) {
    companion object
}
