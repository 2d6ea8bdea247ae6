/*
 * Maps a zone-suggestion response into HighSurgeZoneModel items, one per entry and in the same
 * order. An empty list gives an empty result.
 */
package app.network5

import ru.zennomex.driver.data.suggest.api.model.HighSurgeZoneModel
import ru.zennomex.api.v3.model.ZonesSuggestListResponse

class SuggestedZonesMapper : Function1<ZonesSuggestListResponse, List<HighSurgeZoneModel>> {

    override fun invoke(response: ZonesSuggestListResponse): List<HighSurgeZoneModel> =
            response.list.map {
                HighSurgeZoneModel(
                        zoneId = it.zoneId.toInt().toLong(),
                        name = it.zoneName,
                        latitude = it.latitude.toDouble(),
                        longitude = it.longitude.toDouble(),
                        startTime = it.startTime,
                        endTime = it.endTime,
                        weekday = it.weekDay,
                        position = it.sortPosition.toInt()
                )
            }
}
