/*
 * Navigation app choices, with ALWAYS_ASK as a non-app option; each string repeats its constant
 * name.
 */
package app.common3

enum class NavigatorApp(val navigator: String) {
    ALWAYS_ASK("ALWAYS_ASK"),
    YANDEX_NAVIGATOR("YANDEX_NAVIGATOR"),
    WAZE("WAZE"),
    YANDEX_MAPS("YANDEX_MAPS"),
    GOOGLE_MAPS("GOOGLE_MAPS"),
    TWO_GIS("TWO_GIS"),
    MAPS_ME("MAPS_ME"),
    HERE_WEGO("HERE_WEGO"),
    NAVITEL("NAVITEL"),
    BGEO("BGEO"),
}
