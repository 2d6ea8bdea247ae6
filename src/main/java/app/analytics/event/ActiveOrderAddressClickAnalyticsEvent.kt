package app.analytics.event

import analytics4.VersionedEvent
import ru.zennomex.driver.wilhelm.design.system.component.AddressPointType

/** Sent when the driver copies an address of the active order: its text and which point it is. */
class ActiveOrderAddressClickAnalyticsEvent(text: String, style: AddressPointType) :
    VersionedEvent("Active Order - Address - Click", mapOf("address" to text, "address_point" to style.type))
