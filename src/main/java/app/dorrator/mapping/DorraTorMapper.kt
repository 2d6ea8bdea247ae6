/*
 * Converts a DorraTorResponse from the v3 API into the DorraTor2 domain model. It copies fields
 * across and turns nested value objects into their text, and a null at any level becomes a null
 * field. Response option values become OrderOption values one for one, and the tariff becomes a
 * TariffInfo. The ride booster is kept only when the flag read through RideBoosterMapper is on.
 * pickupAddressMapper, optionsMapper and tariffMapper are stored but not called in this class.
 */
package app.dorrator.mapping

import app.order7.DorraTor2
import app.order7.OrderOption
import app.order7.PickupAddress
import app.order7.RideBooster2
import app.order7.TariffInfo
import ru.zennomex.api.v3.model.DorraTorResponse

class DorraTorMapper(
    private val pickupAddressMapper: PickupAddressMapper,
    private val optionsMapper: OptionsMapper,
    private val tariffMapper: ProfileStore,
    private val rideBoosterMapper: RideBoosterMapper
) {

    /**
     * Builds a new DorraTor2 on every call and sets isViewed to false, whatever the response
     * holds.
     */
    fun map(dorraTorResponse: DorraTorResponse): DorraTor2 {
        return with(dorraTorResponse) {
            // Inside with, bare names such as idHash and comment are read from the response.
            DorraTor2(
                idHash = idHash,
                pickupAddress =
                    PickupAddress(
                        latitude = dorraTorResponse.pickupAddress?.latitude,
                        longitude = dorraTorResponse.pickupAddress?.longitude,
                        address = dorraTorResponse.pickupAddressText
                    ),
                distanceToPickupAddress = distanceToPickupAddress?.text,
                destinationAddress = destinationAddressText,
                expectedDurationToDestination = expectedDuration?.text,
                expectedDistanceToDestination = expectedDistance?.text,
                waypointsCount = waypoints?.count,
                comment = comment,
                options =
                    options?.toList()?.map { option ->
                        when (option) {
                            // Every response value maps to the OrderOption of the same name. Order
                            // follows the response, and a null options field stays null rather
                            // than becoming an empty list.
                            DorraTorResponse.OptionsEnum.PAYMENT_METHOD_CASH ->
                                OrderOption.PAYMENT_METHOD_CASH
                            DorraTorResponse.OptionsEnum.PAYMENT_METHOD_CARD ->
                                OrderOption.PAYMENT_METHOD_CARD
                            DorraTorResponse.OptionsEnum.ANIMAL -> OrderOption.ANIMAL
                            DorraTorResponse.OptionsEnum.BABY_SEAT -> OrderOption.BABY_SEAT
                            DorraTorResponse.OptionsEnum.NO_SMOKING_DRIVER ->
                                OrderOption.NO_SMOKING_DRIVER
                            DorraTorResponse.OptionsEnum.DEDICATED_LINE_ALLOWED ->
                                OrderOption.DEDICATED_LINE_ALLOWED
                            DorraTorResponse.OptionsEnum.SKI_TRANSPORTATION ->
                                OrderOption.SKI_TRANSPORTATION
                            DorraTorResponse.OptionsEnum.AIRPORT -> OrderOption.AIRPORT
                        }
                    },
                coefficient = coefficient,
                tariff =
                    tariff?.let {
                        // Copies the tariff name and the day and night colours unchanged; a
                        // missing tariff gives a null tariff.
                        TariffInfo(
                            name = it.name,
                            textColorDay = it.textColorDay,
                            textColorNight = it.textColorNight,
                            backgroundColorDay = it.backgroundColorDay,
                            backgroundColorNight = it.backgroundColorNight
                        )
                    },
                price = price?.text,
                rideBooster =
                    this@DorraTorMapper.rideBoosterMapper.run {
                        // Within run, features comes from RideBoosterMapper, while rideBooster
                        // still comes from the response through the outer with.
                        if (features.rideBoosterEnabled.value) {
                            rideBooster?.let {
                                // The booster is dropped whenever the flag is off, even if the
                                // response contains one.
                                RideBooster2(
                                    text = it.text,
                                    costText = it.costText,
                                    additionalCost = it.additionalCost
                                )
                            }
                        } else null
                    },
                isViewed = false
            )
        }
    }
}
