/*
 * Theme switch, off by default, with day and night color strings for background, main and second
 * colors.
 */
package app.devsettings

class ColorThemeSettings(
        val enabled: Boolean = false,
        val backgroundColorDay: String = "#FAF8DC",
        val backgroundColorNight: String = "#464131",
        val mainColorDay: String = "#FF7200",
        val mainColorNight: String = "#FF7200",
        val secondColorDay: String = "#FFFFFF",
        val secondColorNight: String = "#FFFFFF"
)
