package routing

import okhttp3.Route as l0_2

/** Holds routes that have failed. */
class RouteDatabase {

  /**
   * A set, so a route recorded as failed twice keeps one entry.
   */
  private val failedRoutes = mutableSetOf<l0_2>()
}
