/*
 * Pairs an enabled flag with a Double scale; neither has a default.
 */
package app.devsettings

class MapScaleSetting(
    val enabled: Boolean,
    val scale: Double
)
