/*
 * Holds one Money amount together with the date it belongs to.
 */
package app.driver.model

import app.common.Money
import java.util.Date

class DatedAmount(
    val date: Date,
    val amount: Money
)
