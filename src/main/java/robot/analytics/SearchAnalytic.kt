/*
 * Groups an action count, position and shown-to-user instant for search analytics.
 */
package robot.analytics

import org.threeten.bp.Instant

data class SearchAnalytic(
    val actionsCount: Int,
    val position: Int,
    val shownToUserAt: Instant
)
