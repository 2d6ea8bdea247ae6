/*
 * Badges for an order row; each update method appends them in its own fixed order.
 */
package app.order.view

enum class OrderFeature {
    WITH_BABY_SEAT,
    WITH_PET,
    NO_SMOKING,
    DEDICATED_LINE,
    SKI_TRANSPORTATION,
    HAS_COLLECTION_COMMENT,
    CACHE_PAYMENT,
    NON_CACHE_PAYMENT,
    BALANCE_PROBLEM,
    D2D_DELIVERY,
    HEAVY_LOAD,
    RIDE_BOOSTER
}
