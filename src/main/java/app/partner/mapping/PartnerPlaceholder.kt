package app.partner.mapping

import app.promo.PrizesProgress
import ru.zennomex.api.v3.model.SpinCityProgressResponse

/**
 * Declares no state; maps a progress answer to PrizesProgress.
 */
class PartnerPlaceholder {

  /** Each count is narrowed with longValue, so any fractional part is dropped. */
  operator fun invoke(response: SpinCityProgressResponse): PrizesProgress = PrizesProgress(
    response.availablePrizesCount.toLong(),
    response.remainingRidesCount.toLong(),
    response.requiredRidesCount.toLong()
  )
}
