package ru.alneria.sdk.map

/**
 * Настройки параметров следования на карте.
 * @property bearing Режим следования по повороту.
 * @property tilt Режим следования по наклону.
 * @property zoom Режим следования по зуму.
 */
public data class FollowPosition(
    public val bearing: FollowBearing = FollowBearing.OFF,
    public val tilt: FollowTilt = FollowTilt.OFF,
    public val zoom: FollowZoom = FollowZoom.OFF
) {
    /**
     * Every mode defaults to OFF, so FollowPosition() with no arguments turns all following off.
     */
    public companion object
}
