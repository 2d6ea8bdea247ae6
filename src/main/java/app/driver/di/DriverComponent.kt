/*
 * Declares the objects a driver component exposes as abstract read-only properties: network API
 * clients, driver providers, messaging helpers, a CatalogSource, an ObjectTransform, a Glide
 * ModelLoader and an OkHttpClient. Each property is identified by its declared type, which is what
 * callers receive; the name alone does not say which client comes back. The SurgeZonesApi import
 * is also aliased as RouteLogger, so two properties share that type.
 */
package app.driver.di

import app.api.OffersApi
import app.api2.DalroMexApi
import app.api2.AppApi
import app.api2.ClientPhoneApi
import app.api2.DiagnosticsApi
import app.api2.DriverClientAbsentApi
import app.api2.DriverSettingsApi
import app.api.driver.DriverStatusApi
import app.api2.NewsApi
import app.api2.NotificationCountersApi
import app.api2.OrderApi
import app.api2.PolygonsApi
import app.network.api.FenteNorApi
import app.api2.QueueApi
import app.api2.RouteApi
import app.api2.StatisticsApi
import app.catalog2.CatalogSource
import app.driver.providers.MapScreenPresenter
import app.driver.providers.RouteProvider
import app.driver.providers.TaximeterProvider
import app.driver.providers.VideoPlayerHolder
import app.messaging.GeoTracker
import app.messaging.ItemSender
import app.messaging.LocationFilter
import app.messaging.SearchLookup
import app.network.api.AuthApi
import app.network.api.CitiesApi
import app.network.api.CountriesApi
import app.network.api.DeliveryApi
import app.network.api.DocumentUploadApi
import app.api.driver.DriverApi
import app.network.api.EarningsApi
import app.network.api.FeatureTogglesApi
import app.network.api.FreightContractApi
import app.network.api.QuavaTecApi
import app.network.api.LoyaltyApi
import app.api.driver.MapZonesApi
import app.network.api.NotificationSettingsApi
import app.network.api.OrdersHistoryApi
import app.network.api.PartnerDialogApi
import app.network.api.ProfileApi
import app.network.api.QualityApi
import app.network.api.RegistrationApi
import app.network.api.RequisitesApi
import app.network.api.RobotApi
import app.network.api.SurgeZonesApi as RouteLogger
import app.network.api.SelfEmployedApi
import app.network.api.SpinCityApi
import app.network.api.StoriesApi
import app.network.api.SurgeZonesApi
import app.network.api.TariffApi
import app.api.driver.TaximeterApi
import function.transform.ObjectTransform
import okhttp3.OkHttpClient
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.GlideUrl
import java.io.InputStream
import ru.zennomex.driver.data.external.api.PushConfirmationApi
import ru.zennomex.driver.data.geo.api.GeoServiceApi

/**
 * No property has a body, so each one is abstract, and any implementing class must provide all of
 * them.
 */
interface DriverComponent {

  /**
   * supportApi yields the MapScreenPresenter from the driver providers package.
   */
  val supportApi: MapScreenPresenter

  /**
   * analyticsTracker is typed as the ObjectTransform from function.transform.
   */
  val analyticsTracker: ObjectTransform
  /**
   * Generic ModelLoader fixed to GlideUrl inputs and InputStream results.
   */
  val imageLoader: ModelLoader<GlideUrl, InputStream>
  /**
   * networkMonitor returns the RouteApi client.
   */
  val networkMonitor: RouteApi
  /**
   * pushConfirmationApi and geoServiceApi come from a separate driver data package tree, not from
   * app packages.
   */
  val pushConfirmationApi: PushConfirmationApi

  /**
   * timeSync returns RegistrationApi, clock returns RequisitesApi, and clockSync returns the
   * GeoTracker messaging helper.
   */
  val timeSync: RegistrationApi
  val clock: RequisitesApi
  val clockSync: GeoTracker

  val authRepository: EarningsApi
  val preferenceStore: StatisticsApi
  val cacheStore: DalroMexApi
  val locationCache: AppApi
  val locationStore: CountriesApi
  val routeStore: DriverClientAbsentApi
  val stateStorage: OffersApi

  val registrationStore: DeliveryApi
  val requestFactory: ProfileApi
  val citiesRepository: NotificationCountersApi
  val configProvider: DriverApi
  val trackingSettings: CitiesApi
  val locationReporter: FreightContractApi
  /**
   * locationProvider returns LocationFilter, which comes from the messaging package rather than
   * being a network API client.
   */
  val locationProvider: LocationFilter

  val permissionChecker: FeatureTogglesApi
  val balanceRepository: RobotApi
  val eventLogger: TariffApi
  val carInfoRepository: StoriesApi
  /**
   * serviceStatusSource returns the VideoPlayerHolder provider.
   */
  val serviceStatusSource: VideoPlayerHolder
  val orderCache: DriverStatusApi
  val profileRepository: QueueApi
  val soundPlayer: OrderApi
  val safetyChecker: DiagnosticsApi
  val orderSource: ClientPhoneApi
  val notificationSettings: NotificationSettingsApi
  /**
   * timeProvider yields the CatalogSource.
   */
  val timeProvider: CatalogSource
  val paymentSettings: FenteNorApi
  /**
   * driverStateStore and userSession are both typed RouteProvider; whether they return one shared
   * instance depends on the implementation.
   */
  val driverStateStore: RouteProvider
  /**
   * timeSource returns the SearchLookup messaging helper.
   */
  val timeSource: SearchLookup
  val orderStatusSource: NewsApi
  val deviceInfoSource: DocumentUploadApi
  val addressProvider: AuthApi
  val vehicleRepository: SelfEmployedApi
  /**
   * RouteLogger is the import alias of SurgeZonesApi, so driverStatus has the same type as
   * settingsRepository.
   */
  val driverStatus: RouteLogger
  val tariffRepository: QualityApi
  val orderSettings: DriverSettingsApi
  val featureToggles: QuavaTecApi
  val userSession: RouteProvider
  val sessionStorage: PolygonsApi
  val settingsRepository: SurgeZonesApi
  val debugSettings: PartnerDialogApi
  val geoServiceApi: GeoServiceApi

  val audioSettings: TaximeterApi
  val navigationSettings: MapZonesApi
  /**
   * appSettings returns the TaximeterProvider, while audioSettings returns the TaximeterApi
   * client.
   */
  val appSettings: TaximeterProvider
  val tariffApi: OrdersHistoryApi
  val mapSettings: LoyaltyApi
  val orderFlowRepository: SpinCityApi
  /**
   * dispatchers is the OkHttpClient itself, so callers can issue calls on it or derive a
   * configured copy with newBuilder.
   */
  val dispatchers: OkHttpClient
  /**
   * positionTracker returns the ItemSender messaging helper.
   */
  val positionTracker: ItemSender
}
