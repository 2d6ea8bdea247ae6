package ru.alneria.sdk.map

import ru.alneria.sdk.LevelId

/**
 * Information about the object currently on the screen.
 * @property item Map object.
 * @property source Object's source.
 * @property levelId ID of the indoor map level.
 */
data class RenderedObject(
    val item: MapObject,
    val source: Source,
    val levelId: LevelId? = null,
) {
    /**
     * Empty, present only so companion extensions can target RenderedObject.
     */
    companion object
}
