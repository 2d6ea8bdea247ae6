/*
 * Stores one screen point per screen orientation in a key-value store, as two integer entries
 * keyed by the orientation's name plus "x_param" or "y_param" (for example, "landscape_x_param").
 * getPosition delegates to loadPoint, so the use-case read and the PointStorage read always agree.
 * savePoint writes both coordinates. A point counts as stored once its x entry exists.
 */
package app.booster.point

import android.graphics.Point
import app.prefs.KeyValueStorage
import app.tooltip.position.ScreenOrientation
import map.usecase.GetButtonPositionUseCase
import map.usecase.SaveButtonPositionUseCase

/**
 * The floating button's saved position (map.usecase's GetButtonPositionUseCase and SaveButtonPositionUseCase, which
 * app.di.orders.OrdersDependencies hands the button's presenter), kept in the app's preferences.
 */
internal class PointPreferencesStorage(private val preferences: KeyValueStorage) : PointStorage,
    GetButtonPositionUseCase,
    SaveButtonPositionUseCase {

    override fun getPosition(orientation: ScreenOrientation): Point? = loadPoint(orientation)

    override fun savePoint(point: Point, orientation: ScreenOrientation) {
        val orientationName = orientation.orientationName
        preferences.putInt(key(orientationName, "x_param"), point.x)
        preferences.putInt(key(orientationName, "y_param"), point.y)
    }

    override fun loadPoint(orientation: ScreenOrientation): Point? {
        val orientationName = orientation.orientationName
        // Only the x key decides whether a point exists. If the y entry is absent, y reads as 0
        // through the default below.
        return if (!preferences.contains(key(orientationName, "x_param"))) {
            null
        } else {
            val x = preferences.getInt(key(orientationName, "x_param"), 0)
            val y = preferences.getInt(key(orientationName, "y_param"), 0)
            Point(x, y)
        }
    }

    private fun key(orientationName: String, param: String): String {
        return "${orientationName}_$param"
    }

    private val ScreenOrientation.orientationName get() = when (this) {
        ScreenOrientation.PORTRAIT -> "portrait"
        ScreenOrientation.LANDSCAPE -> "landscape"
        ScreenOrientation.REVERSED_LANDSCAPE -> "reversed_landscape"
    }
}
