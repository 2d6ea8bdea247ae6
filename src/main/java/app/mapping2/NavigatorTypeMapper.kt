/*
 * Converts the navigator module's NavigatorApp into app.common3.NavigatorApp, one value for one
 * value with identical names.
 */
package app.mapping2

import navigator.NavigatorApp as NavigatorType

fun mapNavigatorType(navigatorType: NavigatorType): app.common3.NavigatorApp {
    // The when has no else branch, so it must stay exhaustive: a value added to the source type
    // stops compilation until it is mapped here.
    return when (navigatorType) {
        NavigatorType.ALWAYS_ASK -> app.common3.NavigatorApp.ALWAYS_ASK
        NavigatorType.YANDEX_NAVIGATOR -> app.common3.NavigatorApp.YANDEX_NAVIGATOR
        NavigatorType.WAZE -> app.common3.NavigatorApp.WAZE
        NavigatorType.YANDEX_MAPS -> app.common3.NavigatorApp.YANDEX_MAPS
        NavigatorType.GOOGLE_MAPS -> app.common3.NavigatorApp.GOOGLE_MAPS
        NavigatorType.TWO_GIS -> app.common3.NavigatorApp.TWO_GIS
        NavigatorType.MAPS_ME -> app.common3.NavigatorApp.MAPS_ME
        NavigatorType.HERE_WEGO -> app.common3.NavigatorApp.HERE_WEGO
        NavigatorType.NAVITEL -> app.common3.NavigatorApp.NAVITEL
        NavigatorType.BGEO -> app.common3.NavigatorApp.BGEO
    }
}
