/*
 * Pairs goal progress, current out of max, with its Money reward.
 */
package app.driver.model

import app.common.Money

data class Goal(
    val currentProgress: Int,
    val maxProgress: Int,
    val reward: Money
)
