package app.dorrator.mapping

/**
 * Holds a DorraTorMapper and declares no members of its own.
 */
class DorraTorProvider(@JvmField val mapper: DorraTorMapper)
