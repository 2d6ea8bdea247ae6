/*
 * Declares nine getters and one settings property that hand out map listeners, sources and
 * controllers, plus an ItemsLoader. Each member's return type, not its name, says what it gives:
 * getPaymentSource yields a MapRouteSource and getBannerSource an ItemsLoader. The settings
 * property is the only member typed MapRouteController.
 */
package app.di2

import app.screens.ItemsLoader
import map.geometry.CameraIdleSource
import map.geometry.CurrentRegionProvider
import map.geometry.MapEventListener
import map.geometry.MapFilterSource
import map.geometry.MapLifecycleListener
import map.geometry.MapMessageSink
import map.geometry.MapRouteController
import map.geometry.MapRouteSource
import map.geometry.MapSizeListener

interface SourceProvider {

    fun getRouteSource(): MapEventListener

    fun getPaymentSource(): MapRouteSource

    fun getProfileSource(): MapSizeListener

    fun getSupportSource(): MapMessageSink

    fun getBannerSource(): ItemsLoader

    fun getLocationSource(): MapLifecycleListener

    val settings: MapRouteController

    fun getOrdersSource(): CurrentRegionProvider

    fun getVehicleSource(): CameraIdleSource

    fun getDocumentSource(): MapFilterSource
}
