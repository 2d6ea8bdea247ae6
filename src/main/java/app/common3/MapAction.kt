/*
 * Actions on a map location: open a navigation app, copy the address or coordinates, or play
 * voice; each string equals its constant name.
 */
package app.common3

enum class MapAction(val navigator: String) {
    OPEN_MAPS_ME("OPEN_MAPS_ME"),
    OPEN_HERE_WEGO("OPEN_HERE_WEGO"),
    OPEN_NAVITEL("OPEN_NAVITEL"),
    OPEN_BGEO("OPEN_BGEO"),
    OPEN_2GIS("OPEN_2GIS"),
    OPEN_GOOGLE_MAPS("OPEN_GOOGLE_MAPS"),
    COPY_ADDRESS("COPY_ADDRESS"),
    COPY_COORDINATES("COPY_COORDINATES"),
    OPEN_YANDEX_NAVIGATOR("OPEN_YANDEX_NAVIGATOR"),
    OPEN_YANDEX_MAP("OPEN_YANDEX_MAP"),
    VOICE_PLAY("VOICE_PLAY")
}
