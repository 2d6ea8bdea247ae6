package app.map4

import app.sampling.Demand
import app.sampling.SamplingState

/**
 * Объект хранения состояния контролов на главной карте
 *
 * @property deliveryDemand - зона спроса
 * @property deliveryDemandState - состояние зоны спроса
 */
data class MainMapControlsState(
    val deliveryDemand: SamplingState,
    val deliveryDemandState: Demand
)
