/*
 * Maps the offers API address type onto AddressPointType by pairing the constants of the same
 * name.
 */
package app.offer.mapping2

import app.model2.AddressPointType
import ru.zennomex.api.offers.v1.model.OfferAddress

fun toAddressType(type: OfferAddress.TypeEnum?): AddressPointType = when(type) {
    OfferAddress.TypeEnum.DEFAULT -> AddressPointType.DEFAULT
    OfferAddress.TypeEnum.CITY -> AddressPointType.CITY
    OfferAddress.TypeEnum.STATION -> AddressPointType.STATION
    OfferAddress.TypeEnum.AIRPORT -> AddressPointType.AIRPORT
    OfferAddress.TypeEnum.OUTSIDE -> AddressPointType.OUTSIDE
    OfferAddress.TypeEnum.ABSENT -> AddressPointType.ABSENT
    // A null type falls back to DEFAULT, so the result is never null.
    null -> AddressPointType.DEFAULT
}
