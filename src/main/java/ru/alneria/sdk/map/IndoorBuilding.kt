package ru.alneria.sdk.map

import ru.alneria.sdk.LevelInfo
import ru.alneria.sdk.NativeObject
import ru.alneria.sdk.StatefulChannel
import ru.alneria.sdk.directory.DirectoryObjectId

/**
 * Every property is read from native code on each access, so two successive reads can differ.
 */
class IndoorBuilding internal constructor(nativePtr: Long) : NativeObject(nativePtr) {
    /**
     * Index of the active level.
     */
    var activeLevelIndex: Long
        get() = _activeLevelIndex()
        set(value) {
            // The value is forwarded to native code unchecked; nothing here limits it to the range
            // of levels.
            _setActiveLevelIndex(value)
        }

    /**
     * Channel of the active level index changes.
     * @return Active level index changes channel.
     */
    val activeLevelIndexChannel: StatefulChannel<Long>
        get() = _activeLevelIndexChannel()

    /**
     * Default level index.
     */
    val defaultLevelIndex: Long
        get() = _defaultLevelIndex()

    /**
     * ID of the indoor building.
     */
    val id: DirectoryObjectId
        get() = _id()

    /**
     * List of levels of the indoor building.
     */
    val levels: List<LevelInfo>
        get() = _levels()

    /**
     * Calling close from finalize releases the native object when the wrapper is collected, even
     * if callers never close it.
     */
    public fun finalize() {
        close()
    }

    private external fun _activeLevelIndex(): Long

    private external fun _activeLevelIndexChannel(): StatefulChannel<Long>

    private external fun _defaultLevelIndex(): Long

    private external fun _id(): DirectoryObjectId

    private external fun _levels(): List<LevelInfo>

    private external fun _setActiveLevelIndex(levelIndex: Long)

    companion object
}
