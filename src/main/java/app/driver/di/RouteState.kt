/*
 * Holds one optional AppApi reference, null until assigned, readable and writable anywhere in the
 * module.
 */
package app.driver.di

import app.api2.AppApi

internal class RouteState {
  var route: AppApi? = null
}
