package usecases

import io.reactivex.Observable
import map.layers3.MapLayersPreferences

/** Watches the driver's map layer preferences (MapLayersVisibilityObservable reads them from the store). */
interface MapLayersPreferencesUseCase {
    fun observeLayers(): Observable<MapLayersPreferences>
}
