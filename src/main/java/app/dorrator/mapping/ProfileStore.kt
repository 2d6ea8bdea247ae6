package app.dorrator.mapping

/** What DorraTorMapper is handed for the tariff; its map builds the tariff info itself, so no member is read. */
class ProfileStore
