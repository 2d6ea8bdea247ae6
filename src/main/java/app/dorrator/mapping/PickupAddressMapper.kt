package app.dorrator.mapping

/** What DorraTorMapper is handed for the pickup address; its map builds the address itself, so no member is read. */
class PickupAddressMapper
