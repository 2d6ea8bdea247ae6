package ru.zennomex.driver.domain.loyaltyprogram.impl.legacy.data

/**
 * Values are compared with LoyaltyProgram.type as sent in JSON. Constant names can change, but
 * each string must match the wire value exactly.
 */
object LoyaltyProgramTypes {

    /**
     * Goal
     */
    const val GOAL = "dxgy"

    /**
     * Goals offer
     */
    const val GOAL_OFFER = "dxgy_offer"

    /**
     * Driver points
     */
    const val MOTIVATION = "driver_points"

    /**
     * Shift
     */
    const val SHIFT = "shift"

    /**
     * Priority brand
     */
    const val PRIORITY_BRAND = "car_active_ad_campaign"

    /**
     * Priority level
     */
    const val PRIORITY_LEVEL = "priority_level"

    /**
     * Surcharge promotion
     */
    const val GUARANTEED_PAYMENT_FOR_RIDES = "surcharge"

    /**
     * Time-based guaranteed payment
     */
    const val GUARANTEED_PAYMENT_FOR_TIME = "guaranteed_payment"
}
