/*
 * Holds a timestamp, two Money amounts and a count.
 */
package app.driver.model

import app.common.Money

class Session(
    val timestamp: Long,
    val from: Money,
    val to: Money,
    val count: Int
)
