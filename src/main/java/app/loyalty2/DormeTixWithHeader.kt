/*
 * Pairs an optional title with a DormeTixHeader exposed as a Java field.
 */
package app.loyalty2

import ru.zennomex.driver.domain.loyaltyprogram.api.entity.DormeTixHeader

class DormeTixWithHeader(
    val title: String?,
    @JvmField val header: DormeTixHeader
)
