package ru.alneria.sdk

/**
 * Level info
 *
 * @property [id] Level id
 * @property [name] Level name, not localized. It is stable within one level.
 */
data class LevelInfo(val id: LevelId, val name: String) {
    companion object
}
