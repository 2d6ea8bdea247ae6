/*
 * Defines the four loyalty status tiers, each carrying the string resource id that StatusView
 * shows as that tier's name.
 */
package ru.zennomex.driver.feature.loyaltyprogram

import androidx.annotation.StringRes
import ru.zennomex.driver.R

enum class StatusType(@StringRes val nameResId: Int) {
    STANDARD(R.string.status_type_standard),
    BRONZE(R.string.status_type_bronze),
    SILVER(R.string.status_type_silver),
    GOLD(R.string.status_type_gold),
}
