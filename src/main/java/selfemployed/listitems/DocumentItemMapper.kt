package selfemployed.listitems

/**
 * Maps the self-employed documents list to its info items. It holds no state: the mapping body is
 * app.map.demand.DispatchingMapper kind 2, which DocumentsListRepository builds with itself.
 */
class DocumentItemMapper
