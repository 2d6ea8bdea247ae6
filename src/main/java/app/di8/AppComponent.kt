/*
 * Extends ComponentDependencies with read-only getters for a MapActionListener, Tracker,
 * FeatureFlags, PaymentFailedComponent, ListenerProvider, CameraIdleSource, MapRouteController and
 * SettingsDependencies.
 */
package app.di8

import analytics4.Tracker
import app.di26.ComponentDependencies
import app.features4.FeatureFlags
import app.listeners.ListenerProvider
import app.paymentfailed.di.PaymentFailedComponent
import map.geometry.CameraIdleSource
import map.geometry.MapActionListener
import map.geometry.MapRouteController
import settings.api.SettingsDependencies

interface AppComponent : ComponentDependencies {
  val navigator: MapActionListener
  val analytics: Tracker
  val preferences: FeatureFlags
  /**
   * timeoutPolicy is typed as PaymentFailedComponent, so it hands out that whole component.
   */
  val timeoutPolicy: PaymentFailedComponent
  val featureFlags: ListenerProvider
  val stateStore: CameraIdleSource
  val sessionRepository: MapRouteController
  val paymentApi: SettingsDependencies
}
