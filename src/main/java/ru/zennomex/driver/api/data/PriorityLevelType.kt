/*
 * Priority levels keyed in JSON by the strings "0" to "3", in declaration order.
 */
package ru.zennomex.driver.api.data

import com.google.gson.annotations.SerializedName as b_2

enum class PriorityLevelType {
    @b_2("0")
    STANDARD,

    @b_2("1")
    OLD_GOLD,

    @b_2("2")
    SILVER,

    @b_2("3")
    NEW_GOLD
}
