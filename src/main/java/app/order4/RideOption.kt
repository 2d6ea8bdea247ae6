/*
 * Defines thirteen ride option constants; each ordinal follows the declaration order shown.
 */
package app.order4

enum class RideOption {
    ANIMAL,
    BABY_SEAT,
    CONDITIONER,
    LUGGAGE,
    MEETING,
    NEED_CHECK,
    NO_SMOKING,
    WILL_SMOKE,
    NEED_WIFI,
    YELLOW_REG_NUM,
    SKI_TRANSPORTATION,
    D2D_DELIVERY,
    HEAVY_LOAD
}
