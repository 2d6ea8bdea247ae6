/*
 * Exposes app-wide objects through getters, each returning the type its signature declares rather
 * than what its name suggests: getTracker returns a DriverNotifier and getPreferences an
 * OrderRepository. ComponentProvider passes an AppComponent into ComponentBinding.
 */
package app.di6

import android.content.Context
import androidx.lifecycle.ViewModelProvider.Factory as j0_2
import app.events.DriverNotifier
import app.features4.FeatureFlags
import analytics4.Tracker
import app.request.OrderRepository
import driver.session.ActionLogger
import driver.session.OrderOfferManager
import driver.session.ResponseHandler
import preferences.AppPreferences as PreferenceStorage
import com.google.gson.Gson
import orderflow.OfferReserver
import schedulers.SchedulerProvider

interface AppComponent {

  fun getStringProvider(): OrderOfferManager
  fun getTracker(): DriverNotifier
  fun getAnalytics(): Tracker
  fun getLogger(): FeatureFlags
  fun getGson(): Gson
  fun getDispatchers(): OfferReserver
  fun getApiClient(): PreferenceStorage
  fun getPreferences(): OrderRepository
  fun getNetworkClient(): SchedulerProvider
  fun getContext(): Context
  fun getCacheStore(): ActionLogger
  /**
   * j0_2 is the import alias for ViewModelProvider.Factory.
   */
  fun getViewModelFactory(): j0_2
  fun getRouter(): ResponseHandler

}
