package ru.alneria.sdk.routing

/**
 * Часть общественного транспорта.
 */
data class PublicRoutePart(
    /** Транспорт. */
    val transports: List<PublicTransportInfo>,
    /** Промежуточные остановки. */
    val intermediateStops: List<PublicTransportStop>
) {

  /**
   * The empty companion object lets extension members be attached to the type.
   */
  companion object
}
