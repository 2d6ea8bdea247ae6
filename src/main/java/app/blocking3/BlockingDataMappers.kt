package app.blocking3

import app.common.Optional
import blocking.BlockingData
import descriptions.ShortDescription
import io.reactivex.functions.Function

/** The blocking label of the data, empty when it has no payload (BlockingDataRepository.observeFilters). */
fun optionalMapperOptionalValue(): Function<BlockingData, Optional<ShortDescription>> =
    Function { Optional(it.blockingDataPayload?.blockingLabel) }

/** Merged data that is not blocked (BlockingDataRepository.observeRefresh). */
fun isNotDisabled(data: BlockingData): Boolean = !data.isBlocked

/** Whether the driver is blocked (BlockingDataRepository.observeLoading). */
object FilterLoadingMapper {
    @JvmField
    val MAPPER = Function<BlockingData, Boolean> { it.isBlocked }
}
