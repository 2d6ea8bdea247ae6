/*
 * Wraps a native map handle and exposes its state as Kotlin properties. Each getter calls a
 * private external function on every read, so no value is cached on the Kotlin side, and each
 * setter forwards straight to its native counterpart. Most mutable values are paired with a
 * channel property for observing their changes. Drawing, event handling, snapshots,
 * rendered-object queries and source management are external calls on the same handle.
 */
package ru.alneria.sdk.map

import ru.alneria.sdk.BufferedChannel
import ru.alneria.sdk.Channel
import ru.alneria.sdk.Future
import ru.alneria.sdk.NativeObject
import ru.alneria.sdk.StatefulChannel

class Map internal constructor(nativePtr: Long) : NativeObject(nativePtr) {
    /**
     * Map ID.
     */
    val id: MapId
        get() = _id()

    /**
     * Visible only inside this module; like the other getters, it calls native code on each
     * access.
     */
    internal
    val needRedraw: Channel<Boolean>
        get() = _needRedraw()

    /**
     * Map attributes.
     */
    val attributes: Attributes
        get() = _attributes()

    /**
     * Map camera.
     */
    val camera: Camera
        get() = _camera()

    /**
     * Channel of font icon's multiplier property.
     */
    val fontIconSizeMultiplierChannel: StatefulChannel<Float>
        get() = _fontIconSizeMultiplierChannel()

    /**
     * Font icon size multiplier.
     */
    var fontIconSizeMultiplier: Float
        get() = _fontIconSizeMultiplier()
        set(value) {
            // The value is passed to native code unchanged, with no range check on the Kotlin
            // side; reading it back goes through the getter's own native call.
            _setFontIconSizeMultiplier(value)
        }

    /**
     * Indoor manager.
     */
    val indoorManager: IndoorManager
        get() = _indoorManager()

    /**
     * Map interactivity channel.
     */
    val interactiveChannel: StatefulChannel<Boolean>
        get() = _interactiveChannel()

    /**
     * Map interactivity.
     */
    var interactive: Boolean
        get() = _interactive()
        set(value) {
            _setInteractive(value)
        }

    /**
     * Map visibility state channel.
     */
    val mapVisibilityStateChannel: StatefulChannel<MapVisibilityState?>
        get() = _mapVisibilityStateChannel()

    /**
     * Map visibility state.
     */
    var mapVisibilityState: MapVisibilityState
        get() = _mapVisibilityState()
        set(value) {
            _setMapVisibilityState(value)
        }

    /**
     * List of additional map sources.
     */
    val sources: List<Source>
        get() = _getSources()

    /**
     * Map style channel.
     */
    val styleChannel: BufferedChannel<Style>
        get() = _styleChannel()

    /**
     * Map style.
     */
    val style: Style
        get() = _style()

    /**
     * JvmName gives these four externals dollar-prefixed JVM names, which the native binding must
     * match, while Kotlin callers still write paint, processEvent and so on; when waitForLoading
     * is omitted, Kotlin supplies false at the call site.
     */
    @JvmName("\$paint")
    external fun paint(waitForLoading: Boolean = false)

    @JvmName("\$processEvent")
    external fun processEvent(event: Event)

    @JvmName("\$setSystemFontIconSizeMultiplier")
    external fun setSystemFontIconSizeMultiplier(multiplier: Float)

    @JvmName("\$takeSnapshot")
    external fun takeSnapshot(copyrightAlign: Alignment): ImageData

    external fun addSource(source: Source)

    /**
     * When radius is omitted, ScreenDistance(0f) is passed; the matching objects arrive through a
     * Future instead of being returned directly.
     */
    external fun getRenderedObjects(centerPoint: ScreenPoint, radius: ScreenDistance = ScreenDistance(0f)): Future<List<RenderedObjectInfo>>

    external fun removeSource(source: Source)

    external fun resetFontIconSizeMultiplier()

    external fun setStyle(style: Style)

    /**
     * Builds a second Kotlin wrapper around the pointer returned by cloneNativePtr, so the clone
     * and this map each run their own close on finalization.
     */
    fun clone(): Map = Map(cloneNativePtr())

    /**
     * Calls close() when the garbage collector finalizes this wrapper, releasing the native handle
     * it holds.
     */
    public fun finalize() {
        close()
    }

    private external fun _attributes(): Attributes

    private external fun _camera(): Camera

    private external fun _fontIconSizeMultiplier(): Float

    private external fun _fontIconSizeMultiplierChannel(): StatefulChannel<Float>

    private external fun _getSources(): List<Source>

    private external fun _id(): MapId

    private external fun _indoorManager(): IndoorManager

    private external fun _interactive(): Boolean

    private external fun _interactiveChannel(): StatefulChannel<Boolean>

    private external fun _mapVisibilityState(): MapVisibilityState

    private external fun _mapVisibilityStateChannel(): StatefulChannel<MapVisibilityState?>

    private external fun _needRedraw(): Channel<Boolean>

    private external fun _setFontIconSizeMultiplier(multiplier: Float)

    private external fun _setInteractive(interactive: Boolean)

    private external fun _setMapVisibilityState(state: MapVisibilityState)

    private external fun _style(): Style

    private external fun _styleChannel(): BufferedChannel<Style>

    companion object
}
