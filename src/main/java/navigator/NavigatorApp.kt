/*
 * Lists the supported navigator apps, each with a position id, icon and title resources, an
 * Android package name and a limit that defaults to 0. fromId turns a stored position back into an
 * entry. Two predicates group entries, one for route sharing and one for the two Yandex apps.
 */
package navigator

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.zennomex.driver.R

enum class NavigatorApp(
    val position: Int,
    @DrawableRes val imageResource: Int,
    @StringRes val titleResource: Int,
    val packageName: String,
    val limit: Int = 0
) {
    /**
     * Its position -1 appears in no branch of fromId, which returns it only through else, for any
     * unmatched id.
     */
    ALWAYS_ASK(
        -1,
        R.drawable.ic_navigator_ask,
        R.string.common_navigator_always_ask,
        ""
    ),
    YANDEX_NAVIGATOR(
        0,
        R.drawable.ic_navigator_yandex,
        R.string.common_navigator_yandex,
        "ru.yandex.yandexnavi"
    ),
    WAZE(1, R.drawable.ic_navigator_waze, R.string.common_navigator_waze, "com.waze"),
    YANDEX_MAPS(
        2,
        R.drawable.ic_navigator_yandex_maps,
        R.string.common_navigator_yandex_maps,
        "ru.yandex.yandexmaps",
        limit = 5
    ),
    GOOGLE_MAPS(
        3,
        R.drawable.ic_navigator_google_maps,
        R.string.common_navigator_google_maps,
        "com.google.android.apps.maps"
    ),
    TWO_GIS(
        4,
        R.drawable.ic_navigator_2gis,
        R.string.common_navigator_2gis,
        "ru.dublgis.dgismobile"
    ),
    MAPS_ME(
        5, R.drawable.ic_navigator_maps_me, R.string.common_navigator_maps_me,
        "com.mapswithme.maps.pro"
    ),
    HERE_WEGO(
        6,
        R.drawable.ic_navigator_here_wego,
        R.string.common_navigator_here_wego,
        "com.here.app.maps"
    ),
    NAVITEL(7, R.drawable.ic_navigator_navitel, R.string.common_navigator_navitel, "com.navitel"),
    BGEO(8, R.drawable.ic_navigator_bgeo, R.string.common_navigator_bgeo, "net.probki.bgeo");

    /**
     * True for exactly four entries; all others, ALWAYS_ASK included, return false.
     */
    fun supportsRouteSharing(): Boolean {
        return this == YANDEX_NAVIGATOR
                || this == GOOGLE_MAPS
                || this == HERE_WEGO
                || this == BGEO
    }

    fun isYandex() : Boolean {
        return this == YANDEX_NAVIGATOR || this == YANDEX_MAPS
    }

    companion object {
        /**
         * Matches id against each entry's position, so 3 returns GOOGLE_MAPS and 42 returns
         * ALWAYS_ASK. A new entry must be added here, or its id falls through to ALWAYS_ASK.
         */
        fun fromId(id: Int): NavigatorApp {
            return when (id) {
                YANDEX_NAVIGATOR.position -> YANDEX_NAVIGATOR
                WAZE.position -> WAZE
                YANDEX_MAPS.position -> YANDEX_MAPS
                GOOGLE_MAPS.position -> GOOGLE_MAPS
                TWO_GIS.position -> TWO_GIS
                MAPS_ME.position -> MAPS_ME
                HERE_WEGO.position -> HERE_WEGO
                NAVITEL.position -> NAVITEL
                BGEO.position -> BGEO
                else -> ALWAYS_ASK
            }
        }
    }
}
