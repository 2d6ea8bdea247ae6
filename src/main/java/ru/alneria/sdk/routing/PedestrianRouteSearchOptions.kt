/*
 * Pedestrian search options with no settings yet, so every instance is equal to every other and
 * they all share one class-based hash.
 */
package ru.alneria.sdk.routing

/**
 * Параметры поиска пешеходного маршрута.
 */
class PedestrianRouteSearchOptions {

  companion object {}

  override fun equals(other: Any?): Boolean {
      return other is PedestrianRouteSearchOptions    }

  override fun hashCode(): Int = this::class.java.hashCode()

  override fun toString(): String {
    return "PedestrianRouteSearchOptions()"
  }
}
