package app.order7

/**
 * DorraTor2 parcels these by name, not ordinal, so reordering is harmless but renaming or removing
 * a constant breaks reading.
 */
enum class OrderOption {
    PAYMENT_METHOD_CASH, PAYMENT_METHOD_CARD, ANIMAL, BABY_SEAT, NO_SMOKING_DRIVER,
    DEDICATED_LINE_ALLOWED, SKI_TRANSPORTATION, AIRPORT
}
