package lastlocation

import location.api.SingleLocationProvider

/**
 * What app.di16.DependencyProvider builds for any kind it does not name, over the device's last location
 * (SingleLocationProvider); nothing in the tree reads a member of it.
 */
class LastLocationSource(@JvmField val lastLocationProvider: SingleLocationProvider)
