/*
 * Contract supplying a KeyValueStorage, exposed as logger, and a FeatureFlags, exposed as
 * tokenStore.
 */
package app.di8

import app.features4.FeatureFlags
import app.prefs.KeyValueStorage

interface Dependencies {
  val logger: KeyValueStorage
  val tokenStore: FeatureFlags
}
