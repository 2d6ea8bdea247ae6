/*
 * A building's list of levels, together with the LevelId of its default level.
 */
package ru.alneria.sdk.directory

import ru.alneria.sdk.LevelId
import ru.alneria.sdk.LevelInfo

data class BuildingLevels(
    val defaultLevelId: LevelId,
    val levels: List<LevelInfo>,
) {
    companion object;
}
