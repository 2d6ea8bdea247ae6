/*
 * Converts a driver status response from the API into the app's BlockingData model in a single
 * expression, and replaces missing fields with defaults so that the flags and texts it produces
 * are non-null. The payload is built only when the response says the driver is blocked. Otherwise
 * the payload is null, even if the response carries data. Missing booleans become false, missing
 * strings become empty, and a missing timestamp becomes 0.
 */
package app.driverstatus

import blocking.BlockingData
import blocking.BlockingDataPayload
import blocking.FenteNor
import blocking.TaxiHouse
import blocking.UploadDocumentsData
import descriptions.ShortDescription
import descriptions.ShortDescriptionType
import ru.zennomex.api.v2.model.DriverStatusResponse
import util.isValid

class DriverStatusMapper : (DriverStatusResponse) -> BlockingData {
    /**
     * Worked cases: isIsBlocked false with non-null data gives isBlocked false and a null payload,
     * because takeIf drops the data; isIsBlocked true with null data also gives a null payload. A
     * short description whose type name is not in typesByName falls back to BLOCKED, and an absent
     * short description becomes empty text with BLOCKED.
     */
    override fun invoke(response: DriverStatusResponse): BlockingData =
            BlockingData(
                    isBlocked = response.isIsBlocked,
                    blockingDataPayload = response.data?.takeIf { response.isIsBlocked }?.let { data ->
                        BlockingDataPayload(
                                message = data.message.orEmpty(),
                                description = data.description.orEmpty(),
                                blockingLabel = data.shortDescription?.let { description ->
                                    ShortDescription(
                                            text = description.text.orEmpty(),
                                            type = ShortDescriptionType.typesByName()[description.type]
                                                    ?: ShortDescriptionType.BLOCKED
                                    )
                                } ?: ShortDescription("", ShortDescriptionType.BLOCKED),
                                allowContactSupport = data.isAllowContactSupport ?: false,
                                uploadDocumentsData = data.uploadDocuments?.let { value ->
                                    UploadDocumentsData(
                                            allow = value.isAllow ?: false,
                                            message = value.message.orEmpty()
                                    )
                                },
                                fenteNor = data.fenteNor?.let { control ->
                                    FenteNor(
                                            arePhotosUploaded = control.isPhotosUploaded ?: false,
                                            message = control.message.orEmpty()
                                    )
                                },
                                priroVio = data.taxiHouseAddressList
                                        ?.filter { it.latitude.isValid() && it.longitude.isValid() }
                                        ?.map {
                                            // Only addresses whose latitude and longitude both
                                            // pass isValid reach this map, and the non-null
                                            // assertions below depend on isValid returning false
                                            // for a null coordinate; a null address list stays
                                            // null rather than becoming empty.
                                            TaxiHouse(
                                                    latitude = it.latitude!!,
                                                    longitude = it.longitude!!,
                                                    description = it.description.orEmpty(),
                                                    address = it.address.orEmpty()
                                            )
                                        },
                                allowChangeAccount = data.isAllowChangeAccount ?: false,
                                googleAppUrl = data.googleAppUrl,
                        )
                    },
                    lastChangeTimestamp = response.lastChangeTimestamp ?: 0L
            )
}
