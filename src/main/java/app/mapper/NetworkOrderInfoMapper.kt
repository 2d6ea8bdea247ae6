/*
 * Converts a network C2C delivery record into the app's DeliveryInfoC2C model, copying the source,
 * destination and optional return sections into new SourceInfo, DestinationInfo and ReturnInfo
 * objects. The single invoke method reads each required nested section up front and throws
 * IllegalStateException through error() as soon as one is null, so a partial record never yields a
 * half-built model. Address and contact subfields are copied as they are, with no checks of their
 * own.
 */
package app.mapper

import delivery.DeliveryInfoC2C as NetworkOrderInfo
import app.delivery.Address as Address2
import app.delivery.Contact
import app.delivery.DeliveryInfoC2C
import app.delivery.DestinationInfo
import app.delivery.ReturnInfo
import app.delivery.SourceInfo

/**
 * Implementing Function1 lets callers write mapper(network) or pass the mapper wherever a
 * (NetworkOrderInfo) -> DeliveryInfoC2C is expected.
 */
public class NetworkOrderInfoMapper : Function1<NetworkOrderInfo, DeliveryInfoC2C> {

    override fun invoke(network: NetworkOrderInfo): DeliveryInfoC2C {
        // Required fields are checked in this order: publicId, isDoorToDoor, sourceInfo and its
        // address and contact, then destinationInfo and its address and contact. The first null
        // one stops the mapping with its own message. The source and destination address checks
        // share the text "[address] is null.", so the message alone doesn't say which side failed.
        val publicId = network.publicIdText ?: error("[publicId] is null.")
        val isDoorToDoor = network.isDoorToDoorText ?: error("[isDoorToDoor] is null.")
        val sourceInfo = network.sourceInfoText ?: error("[sourceInfo] is null.")
        val sourceAddress = sourceInfo.address ?: error("[address] is null.")
        val sourceContact = sourceInfo.contact ?: error("[contact] is null.")
        val destinationInfo = network.destinationInfoText ?: error("[destinationInfo] is null.")
        val destinationAddress = destinationInfo.addressText ?: error("[address] is null.")
        val destinationContact = destinationInfo.contactText ?: error("[contact] is null.")

        // The destination's isReturnOnlyThroughCallCenter falls back to false when absent.
        // returnInfo is optional as a whole and stays null when the network record has none, but
        // once it is present it needs both an address and a contact, or the mapping throws.
        return DeliveryInfoC2C(
                publicId = publicId,
                isDoorToDoor = isDoorToDoor,
                sourceInfo = SourceInfo(
                        address = Address2(
                                flat = sourceAddress.flatText,
                                entrance = sourceAddress.entranceText,
                                entranceCode = sourceAddress.entranceCodeText,
                                floor = sourceAddress.floorText
                        ),
                        contact = Contact(
                                phone = sourceContact.phoneText,
                                name = sourceContact.nameText
                        ),
                        comment = sourceInfo.comment
                ),
                destinationInfo = DestinationInfo(
                        address = Address2(
                                flat = destinationAddress.flatText,
                                entrance = destinationAddress.entranceText,
                                entranceCode = destinationAddress.entranceCodeText,
                                floor = destinationAddress.floorText
                        ),
                        contact = Contact(
                                phone = destinationContact.phoneText,
                                name = destinationContact.nameText
                        ),
                        comment = destinationInfo.commentText,
                        isReturnOnlyThroughCallCenter = destinationInfo.isReturnOnlyThroughCallCenterText
                                ?: false
                ),
                returnInfo = network.returnInfoText?.let { returnInfo ->
                    val address = returnInfo.address
                            ?: return error("[address] is null.")

                    val contact = returnInfo.contact
                            ?: return error("[contact] is null.")

                    ReturnInfo(
                            address = Address2(
                                    flat = address.flatText,
                                    entrance = address.entranceText,
                                    entranceCode = address.entranceCodeText,
                                    floor = address.floorText
                            ),
                            contact = Contact(
                                    phone = contact.phoneText,
                                    name = contact.nameText
                            ),
                            comment = returnInfo.comment
                    )
                }
        )
    }
}
