package blockingmappers

import blocking.BlockingCarData
import ru.zennomex.api.v3.model.CarBlockStatusResponse

/**
 * The car-block status answer as the app holds it (ProfileCarsSource): the car is blocked when the
 * server's status is "blocked", with the server's message (empty when it sends none).
 */
class BlockingCarResponseMapper {

    fun map(response: CarBlockStatusResponse): BlockingCarData =
        BlockingCarData(response.status == CarBlockStatusResponse.StatusEnum.BLOCKED, response.message ?: "")
}
