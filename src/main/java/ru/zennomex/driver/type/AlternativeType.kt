/*
 * Lists the actions offered as alternatives for a destination, each with a drawable, a title
 * string and an event name. The eight map and navigator entries map to a NavigatorApp through
 * relatedNavigatorType, while the two copy entries and the voice entry map to null. The capability
 * flags isSupportMultiplePoints and isYandexNavigation ask that NavigatorApp and are false when it
 * is null.
 */
package ru.zennomex.driver.type

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import navigator.NavigatorApp
import ru.zennomex.driver.R

enum class AlternativeType(
    @get:DrawableRes val imageRes: Int,
    @get:StringRes val titleRes: Int,
    val eventName: String
) {
    OPEN_2GIS(
        R.drawable.ic_alternative_2gis,
        R.string.alternative_open_2GIS,
        "open_2gis"
    ),
    OPEN_GOOGLE_MAPS(
        R.drawable.ic_alternative_google_map,
        R.string.alternative_open_google_maps,
        "open_google_maps"
    ),
    OPEN_MAPS_ME(
        R.drawable.ic_alternative_maps_me,
        R.string.alternative_open_maps_me,
        "open_maps_me"
    ),
    OPEN_HERE_WEGO(
        R.drawable.ic_alternative_here_wego,
        R.string.alternative_open_here_wego,
        "open_here_wego"
    ),
    OPEN_NAVITEL(
        R.drawable.ic_alternative_navitel,
        R.string.alternative_open_navitel,
        "open_navitel"
    ),
    OPEN_BGEO(
        R.drawable.ic_alternative_bgeo,
        R.string.alternative_open_bgeo,
        "open_bgeo"
    ),
    COPY_ADDRESS(
        R.drawable.ic_alternative_copy_address,
        R.string.alternative_copy_address,
        "copy_address"
    ),
    COPY_COORDINATES(
        R.drawable.ic_alternative_copy_coordinates,
        R.string.alternative_copy_coordinates,
        "copy_coordinates"
    ),
    OPEN_YANDEX_NAVIGATOR(
        R.drawable.ic_alternative_yandex_navigator,
        R.string.alternative_open_yandex_navigator,
        "open_yandex_navigator"
    ),
    OPEN_YANDEX_MAP(
        R.drawable.ic_alternative_yandex_map,
        R.string.alternative_open_yandex_maps,
        "open_yandex_map"
    ),
    /**
     * Its eventName is "play_voice", which does not follow the constant's own word order as the
     * other entries' names do.
     */
    VOICE_PLAY(
        R.drawable.ic_alternative_voice_play,
        R.string.alternative_voice,
        "play_voice"
    );

    /**
     * Null for COPY_ADDRESS, COPY_COORDINATES and VOICE_PLAY, which have no NavigatorApp.
     */
    val relatedNavigatorType: NavigatorApp?
        get() = when (this) {
            OPEN_2GIS ->
                NavigatorApp.TWO_GIS
            OPEN_GOOGLE_MAPS ->
                NavigatorApp.GOOGLE_MAPS
            OPEN_YANDEX_NAVIGATOR ->
                NavigatorApp.YANDEX_NAVIGATOR
            OPEN_YANDEX_MAP ->
                NavigatorApp.YANDEX_MAPS
            OPEN_MAPS_ME ->
                NavigatorApp.MAPS_ME
            OPEN_HERE_WEGO ->
                NavigatorApp.HERE_WEGO
            OPEN_NAVITEL ->
                NavigatorApp.NAVITEL
            OPEN_BGEO ->
                NavigatorApp.BGEO
            else -> null
        }

    /**
     * Lists the same eight constants that relatedNavigatorType maps, so a new navigator entry must
     * be added in both places to keep the two in agreement.
     */
    val isNavigatorRelatedAlternative: Boolean
        get() = this in arrayOf(
            OPEN_YANDEX_MAP,
            OPEN_YANDEX_NAVIGATOR,
            OPEN_GOOGLE_MAPS,
            OPEN_2GIS,
            OPEN_MAPS_ME,
            OPEN_HERE_WEGO,
            OPEN_NAVITEL,
            OPEN_BGEO
        )

    /**
     * Delegates to supportsRouteSharing. For example, COPY_ADDRESS has no NavigatorApp, so this
     * yields false.
     */
    val isSupportMultiplePoints: Boolean
        get() = relatedNavigatorType?.supportsRouteSharing() ?: false

    /**
     * False for any entry without a NavigatorApp, the same way as the flag above.
     */
    val isYandexNavigation: Boolean
        get() = relatedNavigatorType?.isYandex() ?: false
}
