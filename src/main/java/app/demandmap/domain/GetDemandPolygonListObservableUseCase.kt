package app.demandmap.domain

import io.reactivex.Observable
import polygons.Demand

/** The demand map's polygons, held by DemandMapViewModel. */
interface GetDemandPolygonListObservableUseCase {
    /** The demand polygons from the server, as map zones. */
    fun observeDemandList(): Observable<List<Demand>>
}
