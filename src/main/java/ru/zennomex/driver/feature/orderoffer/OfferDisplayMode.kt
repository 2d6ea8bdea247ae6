/*
 * Names the four ways an order offer can be shown.
 */
package ru.zennomex.driver.feature.orderoffer

enum class OfferDisplayMode {
    REGULAR, REPLACE_CURRENT, NEXT, BURN
}
