/*
 * Function object that fetches chunked polygons for the owner's current lastResponseVersion. Its
 * Long argument is ignored.
 */
package app.map.demand

import lj.o_2
import ru.zennomex.api.v2.model.Chunked

class DemandPolygonsRequest(private val owner: DemandMapState) : (Long) -> o_2<Chunked> {
    override fun invoke(p1: Long): o_2<Chunked> = owner.mapApi.fetchPolygonsChunked(owner.lastResponseVersion)

}
