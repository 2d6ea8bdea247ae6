package map.layers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import polygons.PolygonType
import usecases.GetMapLayersPreferencesUseCase
import usecases.SaveMapLayersPreferencesUseCase

class MapLayersPreferencesViewModel(
    val getMapLayersPreferencesUseCase: GetMapLayersPreferencesUseCase,
    val saveMapLayersPreferencesUseCase: SaveMapLayersPreferencesUseCase,
) : ViewModel() {

    /**
     * Holds no value until the fragment seeds it in onCreate, so observers see nothing before
     * then.
     */
    val preferences = MutableLiveData<Map<PolygonType, Boolean>>()
}
