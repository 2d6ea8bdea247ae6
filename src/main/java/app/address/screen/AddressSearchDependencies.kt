/*
 * Groups the driver API router and the search screen that address search needs.
 */
package app.address.screen

import app.api.driver.DriverApi

interface AddressSearchDependencies {
  val router: DriverApi
  val screen: AddressSearchScreen
}
