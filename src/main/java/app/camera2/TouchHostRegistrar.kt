package app.camera2

import app.dashboard.adapter.RoutePointsMapViewHolder
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnSuccessListener
import ru.zennomex.driver.initializer.ApplicationInfrastructureInitializerImpl

/**
 * Two callbacks under one name, told apart by the constructor used: a click on the recent order's
 * route map goes to the row's map click listener; a finished remote config fetch of the app's start
 * (errorlog.TaskRunnable kind 25) activates the fetched values.
 */
internal class TouchHostRegistrar private constructor(
    private val holder: RoutePointsMapViewHolder?,
    private val initializer: ApplicationInfrastructureInitializerImpl?
) : GoogleMap.OnMapClickListener, OnSuccessListener<Void?> {

    constructor(holder: RoutePointsMapViewHolder) : this(holder, null)

    constructor(initializer: ApplicationInfrastructureInitializerImpl) : this(null, initializer)

    override fun onMapClick(point: LatLng) = holder!!.mapOnClickListener.onAction()

    override fun onSuccess(result: Void?) {
        initializer!!.remoteConfig.activate()
    }
}
