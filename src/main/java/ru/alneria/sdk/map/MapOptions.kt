package ru.alneria.sdk.map

import android.content.Context
import android.util.AttributeSet
import ru.alneria.sdk.DGis
import ru.alneria.sdk.File
import ru.alneria.sdk.R
import ru.alneria.sdk.coordinates.Bearing
import ru.alneria.sdk.coordinates.GeoPoint

/**
 * Map initial parameters.
 */
class MapOptions {
    companion object {
        @JvmStatic
        fun fromAttributes(context: Context, attrs: AttributeSet): MapOptions {
            // Starts from a fresh MapOptions so that any attribute missing from the XML keeps that
            // object's default.
            val options = MapOptions()
            // These default camera values are the fallbacks for each camera attribute read below.
            val (center, zoom, tilt, bearing) = options.position
            context.theme.obtainStyledAttributes(attrs, R.styleable.DGisMapView, 0, 0).apply {
                options.position = CameraPosition(
                    point = GeoPoint(
                        latitude = getFloat(
                            R.styleable.DGisMapView_dgis_cameraTargetLat,
                            center.latitude.value.toFloat()
                        ).toDouble(),
                        longitude = getFloat(
                            R.styleable.DGisMapView_dgis_cameraTargetLng,
                            center.longitude.value.toFloat()
                        ).toDouble()
                    ),
                    zoom = Zoom(
                        value = getFloat(R.styleable.DGisMapView_dgis_cameraZoom, zoom.value)
                    ),
                    tilt = Tilt(
                        value = getFloat(R.styleable.DGisMapView_dgis_cameraTilt, tilt.value)
                    ),
                    bearing = Bearing(
                        value = getFloat(R.styleable.DGisMapView_dgis_cameraBearing, bearing.value.toFloat()).toDouble()
                    )
                )

                val fontIconSizeAttr = R.styleable.DGisMapView_dgis_fontIconSizeMultiplier
                // Only set when present, so an unset multiplier stays null instead of becoming 1.
                if (hasValue(fontIconSizeAttr)) {
                    options.fontIconSizeMultiplier = getFloat(fontIconSizeAttr, 1F)
                }

                val copyrightInsetsSidesAttr = R.styleable.DGisMapView_dgis_copyrightInsetsSides
                // Only set when present, so unset insets stay null instead of becoming 0.
                if (hasValue(copyrightInsetsSidesAttr)) {
                    options.copyrightInsetsSides = getInt(copyrightInsetsSidesAttr, 0)
                }

                getString(R.styleable.DGisMapView_dgis_styleAsset)?.apply {
                    // The asset path is resolved with DGis.context(), not the context passed in.
                    options.styleFile = File.fromAsset(context = DGis.context(), assetPath = this)
                }

                // This sets both themes; the specific light and dark attributes read next override
                // it.
                getString(R.styleable.DGisMapView_dgis_theme)?.let { options.setTheme(it) }

                getString(R.styleable.DGisMapView_dgis_lightTheme)?.let { options.lightTheme = it }
                getString(R.styleable.DGisMapView_dgis_darkTheme)?.let { options.darkTheme = it }

                // set value after lightTheme and darkTheme
                val renderModeAttr = R.styleable.DGisMapView_dgis_renderMode
                // The current value is the fallback. The setter may also fill maxFps with 60 when
                // the mode is TEXTURE.
                options.renderMode = getEnum(
                    renderModeAttr,
                    options.renderMode
                )

                // Must come after every read from the typed array.
                recycle()
            }

            return options
        }
    }

    /**
     * Maximum no. of frames rendered.
     */
    var maxFps: Fps? = null

    /**
     * Maximum no. of frames rendered in power saving mode.
     */
    var powerSavingMaxFps: Fps? = null

    /**
     * Camera at latitude 0, longitude 0 and zoom 0; tilt and bearing take CameraPosition defaults.
     */
    var position = CameraPosition(
        point = GeoPoint(latitude = 0.0, longitude = 0.0),
        zoom = Zoom(0F)
    )

    /**
     * Map theme which will be used in case user's theme is light.
     */
    var lightTheme: String = "day"

    /**
     * Map theme which will be used in case user's theme is dark.
     */
    var darkTheme: String = "night"

    /**
     * Map attributes as key-value pairs.
     */
    val mapAttributes = mutableMapOf<String, AttributeValue>()

    var source: Source? = null

    var styleFile: File? = null

    /**
     * Font icon size multiplier.
     */
    var fontIconSizeMultiplier: Float? = null

    /**
     * Copyright layout insets sides.
     */
    var copyrightInsetsSides: Int? = null

    /**
     * Set light and dark theme for the map
     *
     * @param light Light theme name
     * @param dark Dark theme name
     */
    fun setTheme(light: String, dark: String) {
        lightTheme = light
        darkTheme = dark
    }

    /**
     * Set light and dark theme for the map
     *
     * @param theme Theme name for both light and dark theme
     */
    fun setTheme(theme: String) {
        setTheme(theme, theme)
    }

    /**
     * Map render mode. Switching to TEXTURE sets maxFps to 60 if it is not set yet.
     */
    var renderMode: MapRenderMode = MapRenderMode.SURFACE
        set(value) {
            field = value
            // Only fills an unset maxFps, so an explicit value set earlier is kept. Switching back
            // to SURFACE never clears it.
            if (value == MapRenderMode.TEXTURE && maxFps == null) {
                maxFps = Fps(60)
            }
        }
}
