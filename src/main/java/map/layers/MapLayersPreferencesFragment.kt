/*
 * Shows a bottom sheet of map layers, lets the user switch them on or off, and stores the
 * resulting visibility map. Stored visibility is read in onCreate into the view model's LiveData.
 * The observer in onViewCreated turns that map into rows, merging surge and delivery demand into
 * one pair, and builds the adapter. The three listener classes change those row objects in place
 * and rebuild the map from all rows. They then report analytics and log events, refresh the list
 * and save the map through the view model's writer, while the preferences field keeps the latest
 * map for the close event.
 */
package map.layers

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.bottomsheet.BottomSheetFragment
import com.google.gson.Gson
import app.analytics3.AnalyticsEvent2
import app.analytics3.ScreenAnalyticsEvent
import app.di3.AppComponent2 as MapLayersDependencies
import app.di3.AppComponentProvider as MapLayersComponentFactory
import app.di3.ComponentInjector as MapLayersComponent
import javax.inject.Inject
import app.model2.MapLayerState
import app.model2.MapLayerState.LayerPair
import app.model2.MapLayerType
import livedata.observeData
import app.analytics5.EventSink
import app.inject2.LogParams
import polygons.PolygonType
import ru.zennomex.driver.R
import app.di26.HasComponentDependencies
import ru.zennomex.driver.core.di.dependency.ComponentDependenciesHolder
import ru.zennomex.driver.wilhelm.design.system.component.ScreenHeaderView
import analytics.event.AnalyticsScreenEvent
import analytics.event.AnalyticsScreenOpenEvent
import screenevents.DeliveryDemandLayerEvent
import analytics4.Tracker

class MapLayersPreferencesFragment :
    BottomSheetFragment(R.layout.layers_map_preferences_fragment) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * All injected fields are set in onAttach, so they must not be read before the fragment is
     * attached.
     */
    @Inject lateinit var analytics: Tracker
    @Inject lateinit var gson: Gson
    @Inject lateinit var supportLog: EventSink
    /**
     * Lazy, so the view model is only built once onAttach has injected viewModelFactory; reading
     * it earlier would hit an uninitialized lateinit.
     */
    private val viewModel: MapLayersPreferencesViewModel by lazy {
        ViewModelProvider(viewModelStore, viewModelFactory).get(MapLayersPreferencesViewModel::class.java)
    }

    /**
     * Both view fields are set in initViews and cleared in onDestroyView, so the fragment holds no
     * views outside the view lifecycle.
     */
    private var screenHeaderView: ScreenHeaderView? = null
    private var recyclerView: RecyclerView? = null
    /**
     * A single instance is added in onStart and removed in onStop, so it is never registered
     * twice.
     */
    private val scrollListener = ScrollListener()
    /**
     * Latest visibility map, replaced on each LiveData emission and each row change; it stays
     * empty until the first emission, in which case onDialogHidden reports an empty map.
     */
    private var preferences: Map<PolygonType, Boolean> = emptyMap()

    override fun onAttach(context: Context) {
        // The component is taken from the application registry and injects this fragment before
        // super.onAttach; onDetach removes the same registry entry.
        val dependencies = ComponentDependenciesHolder.getApplicationDependency<MapLayersDependencies>(context)
        (context.applicationContext as HasComponentDependencies<*>).componentRegistry
            .getOrCreateComponent(MapLayersComponent::class.java, MapLayersComponentFactory(dependencies))
            .inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the stored visibility synchronously and sets it with value rather than postValue,
        // so the observer in onViewCreated receives it on the main thread.
        viewModel.preferences.value = viewModel.getMapLayersPreferencesUseCase.getLayersVisibility()
    }

    override fun onDestroyView() {
        // Detaching the adapter lets the RecyclerView drop its view holders, and clearing the
        // fields keeps ScrollListener and the change handlers off a destroyed view.
        recyclerView?.adapter = null
        recyclerView = null
        screenHeaderView = null
        super.onDestroyView()
    }

    /**
     * requireContext still succeeds here because super.onDetach runs only afterwards.
     */
    override fun onDetach() {
        (requireContext().applicationContext as HasComponentDependencies<*>).componentRegistry
            .removeComponent(MapLayersComponent::class.java)
        super.onDetach()
    }

    override fun onDialogHidden() {
        // Reports the map as it stands when the sheet closes, including every change made while it
        // was open.
        analytics.dispatchScreen(AnalyticsScreenEvent(gson, preferences))
        supportLog.trackEvent(R.string.layers_log_close_map_layers_dialog, sortedMapOf())
        super.onDialogHidden()
    }

    override fun initViews(view: View) {
        screenHeaderView = view.findViewById(R.id.screenHeaderView)
        screenHeaderView?.apply {
            setTitleText(getString(R.string.layers_dialog_title))
            titleLayout.visibility = View.VISIBLE
            setArrowBackVisibility(View.GONE)
        }
        // Found null-safely, so a layout without this id leaves recyclerView null and every later
        // call on it does nothing.
        val recyclerView = view.findViewById<RecyclerView>(R.id.scrollView)?.apply {
            layoutManager = LinearLayoutManager(view.context)
            (itemAnimator as? SimpleItemAnimator)?.run {
                // Change animations are off, so rows redraw in place when the change handlers call
                // notifyDataSetChanged.
                supportsChangeAnimations = false
                changeDuration = 0
            }
        }
        this.recyclerView = recyclerView
    }

    override fun onStart() {
        super.onStart()
        recyclerView?.addOnScrollListener(scrollListener)
    }

    override fun onStop() {
        recyclerView?.removeOnScrollListener(scrollListener)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emission logs an open event, replaces preferences and builds a fresh row list and
        // adapter.
        viewModel.preferences.observeData(viewLifecycleOwner) { preferences ->
            analytics.dispatchScreen(AnalyticsScreenOpenEvent(preferences, gson))
            supportLog.trackEvent(R.string.layers_log_open_map_layers_dialog, sortedMapOf())
            this.preferences = preferences

            val rows = mutableListOf<MapLayerState>()
            // Surge and delivery demand are shown together as one pair where at most one can be selected
            val containsSelection = preferences.containsKey(PolygonType.SURGE) && preferences.containsKey(PolygonType.DELIVERY_DEMAND)
            if (containsSelection) {
                val layerPair = LayerPair(
                    layers = MapLayerType.SURGE to MapLayerType.DELIVERY_DEMAND,
                    selectedPosition = when {
                        // Surge is checked first, so a stored map with both set to true selects
                        // FIRST; both false gives NOT_SELECTED.
                        preferences[PolygonType.SURGE] == true -> LayerPair.Position.FIRST
                        preferences[PolygonType.DELIVERY_DEMAND] == true -> LayerPair.Position.SECOND
                        else -> LayerPair.Position.NOT_SELECTED
                    },
                )
                rows.add(layerPair)
            }
            // Single rows follow the map's iteration order and come after the pair row when there
            // is one.
            preferences.forEach {
                // Skips the two paired keys when the pair exists, so they are not listed twice.
                if (!containsSelection || it.key !in setOf(PolygonType.SURGE, PolygonType.DELIVERY_DEMAND)) {
                    val type = when (it.key) {
                        PolygonType.SURGE -> MapLayerType.SURGE
                        PolygonType.GEOMINIMALS -> MapLayerType.GEOMINIMALS
                        PolygonType.WASH_STATIONS -> MapLayerType.WASH_STATIONS
                        PolygonType.GAS_STATIONS -> MapLayerType.GAS_STATIONS
                        PolygonType.WASHER_FLUID_STATIONS -> MapLayerType.WASHER_FLUID_STATIONS
                        PolygonType.GUARANTEED_PAYMENT -> MapLayerType.GUARANTEED_PAYMENT
                        PolygonType.PORT_QUEUE -> MapLayerType.PORT_QUEUE
                        PolygonType.DELIVERY_DEMAND -> MapLayerType.DELIVERY_DEMAND
                        // A stored UNKNOWN key throws and stops the list from being built.
                        PolygonType.UNKNOWN -> throw IllegalArgumentException("Unknown map layer type")
                    }
                    val isSelected = it.value

                    rows.add(
                        MapLayerState.SingleLayer(
                            type = type,
                            toggled = isSelected,
                        ),
                    )
                }
            }
            // The adapter and all three listeners share this same list, and the listeners mutate
            // its row objects, so notifyDataSetChanged shows the new state without new rows.
            recyclerView?.adapter = LayersAdapter(
                items = rows,
                onItemClick = ToggleLayerListener(this, rows),
                onDoubleItemChecked = SelectLayerListener(this, rows),
                onActionClick = BulkActionListener(rows, this),
            )
        }
    }

    /**
     * Called after a row has already been mutated; the whole map is rebuilt from all rows rather
     * than patched by one key.
     */
    private fun applyLayerChange(
        rows: List<MapLayerState>,
        changedLayerType: MapLayerType,
        isSelected: Boolean,
    ) {
        // Example: a pair at SECOND plus GAS_STATIONS toggled on gives SURGE=false,
        // DELIVERY_DEMAND=true, GAS_STATIONS=true.
        preferences = rows.toPreferencesMap()
        val changedLayerPolygonType = changedLayerType.toMapLayerType()
        analytics.dispatchScreen(
            ScreenAnalyticsEvent(
                gson = gson,
                polygonType = changedLayerPolygonType,
                layersVisibility = preferences,
            ),
        )
        supportLog.trackEvent(
            R.string.layers_log_change_map_layer,
            LogParams().apply {
                putString("polygonType", changedLayerPolygonType.id)
                putBoolean("isSelected", isSelected)
            },
        )
        // Only delivery demand gets this extra event, and its value is read from the rebuilt map,
        // so clearing the pair reports false.
        if (changedLayerPolygonType == PolygonType.DELIVERY_DEMAND) {
            analytics.dispatchScreen(
                DeliveryDemandLayerEvent(
                    isLayerSelected = preferences[PolygonType.DELIVERY_DEMAND] ?: false,
                ),
            )
        }
        recyclerView?.adapter?.notifyDataSetChanged()
        // Every single change is saved right away, after the list has been refreshed.
        viewModel.saveMapLayersPreferencesUseCase.saveLayersVisibility(preferences)
    }

    /**
     * A pair always writes both of its keys, so at most one of them is true; a later put for the
     * same key would overwrite an earlier one.
     */
    private fun List<MapLayerState>.toPreferencesMap(): Map<PolygonType, Boolean> {
        return buildMap {
            this@toPreferencesMap.forEach { row ->
                when (row) {
                    is MapLayerState.LayerPair -> {
                        put(row.layers.first.toMapLayerType(), row.selectedPosition == LayerPair.Position.FIRST)
                        put(row.layers.second.toMapLayerType(), row.selectedPosition == LayerPair.Position.SECOND)
                    }
                    is MapLayerState.SingleLayer -> {
                        put(row.type.toMapLayerType(), row.toggled)
                    }
                }
            }
        }
    }

    /**
     * Passed to the adapter as the click callback for single rows; it holds the shared row list so
     * the whole map can be rebuilt.
     */
    private class ToggleLayerListener(
        private val fragment: MapLayersPreferencesFragment,
        private val layers: List<MapLayerState>,
    ) : (MapLayerState.SingleLayer) -> Unit {
        override fun invoke(model: MapLayerState.SingleLayer) {
            // Flips the row in place, and the flipped value is what gets logged as isSelected.
            model.toggled = !model.toggled
            val isSelected = model.toggled
            fragment.applyLayerChange(layers, model.type, isSelected)
        }
    }

    private class SelectLayerListener(
        private val fragment: MapLayersPreferencesFragment,
        private val layers: List<MapLayerState>,
    ) : (LayerPair, LayerPair.Position) -> Unit {
        override fun invoke(model: LayerPair, selectedPosition: LayerPair.Position) {
            // Tapping the side that is already selected clears the pair, while tapping the other
            // side moves the selection there, so at most one side is ever on.
            val isAlreadySelected = model.selectedPosition == selectedPosition
            if (isAlreadySelected) {
                model.selectedPosition = LayerPair.Position.NOT_SELECTED
            } else {
                model.selectedPosition = selectedPosition
            }
            // Only the tapped side is reported. Example: with FIRST selected, tapping SECOND logs
            // DELIVERY_DEMAND with isSelected=true, yet the saved map still shows SURGE=false
            // because it is rebuilt from the rows.
            when (selectedPosition) {
                LayerPair.Position.FIRST -> {
                    fragment.applyLayerChange(layers, model.layers.first, !isAlreadySelected)
                }
                LayerPair.Position.SECOND -> {
                    fragment.applyLayerChange(layers, model.layers.second, !isAlreadySelected)
                }
                // If NOT_SELECTED arrives, the row is still cleared above, but applyLayerChange is
                // not called, so nothing is logged, refreshed or saved.
                LayerPair.Position.NOT_SELECTED -> Unit
            }
        }
    }

    private class BulkActionListener(
        private val layers: List<MapLayerState>,
        private val fragment: MapLayersPreferencesFragment,
    ) : (LayerSelectionAction) -> Unit {
        override fun invoke(actionType: LayerSelectionAction) {
            val newValue = when (actionType) {
                LayerSelectionAction.SELECT_ALL -> true
                LayerSelectionAction.CLEAR_ALL -> false
            }
            layers.forEach {
                when (it) {
                    is MapLayerState.LayerPair -> {
                        // Select all puts the pair on its first side, surge, since only one side
                        // can be on; clear all leaves both off.
                        it.selectedPosition = if (newValue) LayerPair.Position.FIRST else LayerPair.Position.NOT_SELECTED
                    }
                    is MapLayerState.SingleLayer -> it.toggled = newValue
                }
            }
            // run gives access to the fragment's private toPreferencesMap extension.
            val updatedState = fragment.run { layers.toPreferencesMap() }
            fragment.analytics.dispatchScreen(
                AnalyticsEvent2(
                    type = actionType,
                    gson = fragment.gson,
                    layersVisibility = updatedState,
                ),
            )
            // Each action logs its own string resource, chosen by the same action as newValue.
            fragment.supportLog.logUserEvent(
                when (actionType) {
                    LayerSelectionAction.SELECT_ALL -> R.string.layers_log_select_all_button_click
                    LayerSelectionAction.CLEAR_ALL -> R.string.layers_log_clear_all_button_click
                },
            )
            // Follows the same order as applyLayerChange, update, refresh and save, but sends one
            // bulk event instead of one event per layer.
            fragment.preferences = updatedState
            fragment.recyclerView?.adapter?.notifyDataSetChanged()
            fragment.viewModel.saveMapLayersPreferencesUseCase.saveLayersVisibility(updatedState)
        }
    }

    private inner class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // The header highlight is driven here only when its scroll behavior is DO_NOTHING; any
            // other behavior returns early.
            if (screenHeaderView?.currentScrollBehavior != ScreenHeaderView.ScrollBehavior.DO_NOTHING) {
                return
            }
            // Selected whenever the first row is not completely visible, including the NO_POSITION
            // result of -1; the cast relies on the LinearLayoutManager set in initViews.
            screenHeaderView?.isSelected = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition() != 0
        }
    }

    companion object {
        /**
         * Tag that the launcher passes to DialogHelper together with a new instance.
         */
        val TAG: String = MapLayersPreferencesFragment::class.java.simpleName
    }
}
