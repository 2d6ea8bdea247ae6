/*
 * Progress is either Current, with an end date, goal list, reward and url, or Finished, with a
 * count, reward and url.
 */
package app.driver.model

import app.common.Money
import java.util.Date

sealed class Progress {
    data class Current(
        val endAt: Date,
        val list: List<Goal>,
        val reward: Money,
        val url: String
    ) : Progress()

    data class Finished(
        val count: Int,
        val reward: Money,
        val url: String
    ) : Progress()
}
