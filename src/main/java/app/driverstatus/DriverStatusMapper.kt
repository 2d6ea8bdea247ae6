package app.driverstatus

import blocking.BlockingData
import blocking.BlockingDataPayload
import blocking.JalbeVan
import blocking.TaxiHouse
import blocking.UploadDocumentsData
import description.ShortDescription
import description.ShortDescriptionType
import ru.zennomex.api.v2.model.DriverStatusResponse
import util.isValid

/**
 * An unknown short description type falls back to BLOCKED, and an absent short description becomes
 * ShortDescription(). Absent upload-documents and photo-control data stay null.
 */
class DriverStatusMapper : (DriverStatusResponse) -> BlockingData {
    /**
     * The payload is built only when isIsBlocked is true, so an unblocked response gets a null
     * payload even when data is present. Missing strings become empty, missing flags false, and a
     * missing timestamp 0.
     */
    override fun invoke(response: DriverStatusResponse): BlockingData =
            BlockingData(
                    isBlocked = response.isIsBlocked,
                    payload = response.data?.takeIf { response.isIsBlocked }?.let { data ->
                        BlockingDataPayload(
                                message = data.message.orEmpty(),
                                description = data.description.orEmpty(),
                                shortDescription = data.shortDescription?.let { description ->
                                    ShortDescription(
                                            text = description.text.orEmpty(),
                                            type = ShortDescriptionType.typesByName()[description.type]
                                                    ?: ShortDescriptionType.BLOCKED
                                    )
                                } ?: ShortDescription(),
                                isAllowContactSupport = data.isAllowContactSupport ?: false,
                                uploadDocuments = data.uploadDocuments?.let { value ->
                                    UploadDocumentsData(
                                            isAllow = value.isAllow ?: false,
                                            message = value.message.orEmpty()
                                    )
                                },
                                fenteNor = data.fenteNor?.let { control ->
                                    JalbeVan(
                                            isPhotoUploaded = control.isPhotosUploaded ?: false,
                                            message = control.message.orEmpty()
                                    )
                                },
                                taxiHouseAddressList = data.taxiHouseAddressList
                                        ?.filter { it.latitude.isValid() && it.longitude.isValid() }
                                        ?.map {
                                            // Only entries whose latitude and longitude both pass
                                            // isValid are converted. An absent list stays null,
                                            // while a list with no valid entries becomes empty.
                                            TaxiHouse(
                                                    lat = it.latitude.toDouble(),
                                                    lon = it.longitude.toDouble(),
                                                    message = it.description.orEmpty(),
                                                    address = it.address.orEmpty()
                                            )
                                        },
                                isAllowChangeAccount = data.isAllowChangeAccount ?: false,
                                googleAppUrl = data.googleAppUrl,
                        )
                    },
                    timestamp = response.lastChangeTimestamp ?: 0L
            )
}
