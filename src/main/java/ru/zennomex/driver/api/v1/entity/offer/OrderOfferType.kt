/*
 * Order offer kinds; Gson reads each one from the same string that its value holds.
 */
package ru.zennomex.driver.api.v1.entity.offer

import com.google.gson.annotations.SerializedName as b_2

enum class OrderOfferType(val value: String) {
    @b_2("REGULAR") REGULAR("REGULAR"),
    @b_2("REPLACE_CURRENT") REPLACE_CURRENT("REPLACE_CURRENT"),
    @b_2("NEXT") NEXT("NEXT"),
    @b_2("BURN") BURN("BURN");

    companion object {

        /**
         * Returns null for a null input, or for a string that matches no value exactly (e.g.
         * "regular").
         */
        fun find(value: String?): OrderOfferType? {
            if (value == null) {
                return null
            }
            return values().find { it.value == value }
        }
    }
}
