package ru.alneria.sdk.map

import ru.alneria.sdk.Context
import ru.alneria.sdk.File
import ru.alneria.sdk.Future
import ru.alneria.sdk.NativeObject
import ru.alneria.sdk.ScreenSize

/**
 * Each setter forwards to the native builder and returns a MapBuilder, so calls can be chained
 * before createMap. createMap returns a Future, so the map becomes available asynchronously rather
 * than on return.
 */
class MapBuilder internal constructor(nativePtr: Long) : NativeObject(nativePtr) {
    /**
     * Starts with a zero handle; _constructor then creates the native builder and binds it to this
     * object.
     */
    constructor() : this(0) {
        _constructor()
    }

    /**
     * Releases the native builder when this wrapper is collected, including after createMap has
     * been called.
     */
    public fun finalize() {
        close()
    }
    /**
     * Add source [source] to map.
     * @param[source] additional source
     */
    external fun addSource(source: Source): MapBuilder

    /**
     * Create map with parameters defined using this builder.
     * @param[context] Runtime context.
     * @return Corresponding map.
     */
    external fun createMap(context: Context): Future<Map>

    /**
     * Set single attrubute [name] to [value].
     * If attribute with name [name] is already set, previous value will be replaced.
     * @param[name] name of attribute.
     * @param[value] value.
     */
    external fun setAttribute(name: String, value: AttributeValue): MapBuilder

    /**
     * Set attributes defined as [values].
     * If some attribute was set before - value will be replaced.
     * @param[values] attributes to set.
     */
    external fun setAttributes(values: kotlin.collections.Map<String, AttributeValue>): MapBuilder

    /**
     * Set map background [color].
     * @param[color] Background color.
     */
    external fun setBackgroundColor(color: Color): MapBuilder

    /**
     * Set map camera behaviour.
     * @param[behaviour] Camera behaviour.
     */
    external fun setBehaviour(behaviour: CameraBehaviour): MapBuilder

    /**
     * Set pixel's ppi.
     * You can calculate your device's pixel DPI with the [DisplayMetrics](https://developer.android.com/reference/kotlin/android/util/DisplayMetrics).
     * @param[devicePpi] devices pixels ppi.
     * @param[deviceDensity] Device density.
     */
    external fun setDevicePpi(devicePpi: DevicePpi, deviceDensity: DeviceDensity): MapBuilder

    external fun setFollowController(followController: FollowController): MapBuilder

    /**
     * Set the global multiplier value that will be applied to font icons.
     * @param[fontIconSizeMultiplier] Font icon size multiplier for theming purposes.
     */
    external fun setFontIconSizeMultiplier(fontIconSizeMultiplier: Float): MapBuilder

    /**
     * Set position of the map camera.
     * @param[position] Point on the map.
     */
    external fun setPosition(position: CameraPosition): MapBuilder

    /**
     * Set point on the screen which corresponds to camera's position on a map.
     * @param[positionPoint] Point on the screen.
     */
    external fun setPositionPoint(positionPoint: CameraPositionPoint): MapBuilder

    /**
     * Set size of the map (in screen pixels).
     * @param[size] Size of the map.
     */
    external fun setSize(size: ScreenSize): MapBuilder

    /**
     * Set the map style [file].
     * @param[context] Runtime context.
     * @param[file] Style file.
     */
    external fun setStyle(context: Context, file: File): MapBuilder

    /**
     * Set the global system multiplier value that will be applied to font icons.
     * @param[fontIconSizeMultiplier] System multiplier for system theming purposes (e.g. Android accessibility settings).
     */
    external fun setSystemFontIconSizeMultiplier(fontIconSizeMultiplier: Float): MapBuilder

    /**
     * Set initial visibility state and interactivity.
     * @param[state] Map state.
     */
    external fun setVisibilityState(state: MapVisibilityState): MapBuilder

    /**
     * Set zoom and position restirctions.
     * @param[zoomRestrictions] Zoom restrictions.
     */
    external fun setZoomRestrictions(zoomRestrictions: CameraZoomRestrictions): MapBuilder

    /**
     * Must run before any other call, since every external method depends on the native object it
     * creates.
     */
    private external fun _constructor()

    companion object
}
