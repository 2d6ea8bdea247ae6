package screenmodel

/**
 * How the order screen shows the order: over the map, as details, or not at all.
 */
enum class ScreenMode {
    MAP,
    DETAILS,
    HIDDEN,
}
