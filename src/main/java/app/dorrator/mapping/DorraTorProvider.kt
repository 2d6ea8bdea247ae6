package app.dorrator.mapping

/**
 * Holds a DorraTorMapper and declares no members of its own.
 */
class DorraTorProvider(private val mapper: DorraTorMapper)
