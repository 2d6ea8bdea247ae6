package cities.mapping

/**
 * The city list's mapper that CityListUseCase is built with (TripleFactory kind 3); nothing calls a
 * member of it yet.
 */
class CityListMapper
