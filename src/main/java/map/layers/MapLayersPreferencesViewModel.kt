/*
 * Holds the reader and writer of layer visibility and the LiveData of the layer map, which in the
 * fragment shown is set only from onCreate.
 */
package map.layers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import polygons.PolygonType
import usecases.MapLayersVisibilityReader
import usecases.MapLayersVisibilityWriterUseCase

class MapLayersPreferencesViewModel(
    val getMapLayersPreferencesUseCase: MapLayersVisibilityReader,
    val saveMapLayersPreferencesUseCase: MapLayersVisibilityWriterUseCase,
) : ViewModel() {

    val preferences = MutableLiveData<Map<PolygonType, Boolean>>()
}
