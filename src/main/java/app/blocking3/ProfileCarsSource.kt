/*
 * Fetches the car block status from the profile API and maps it with BlockingCarResponseMapper and
 * then MAPPER_20, through the R, Z and E calls.
 */
package app.blocking3

import app.filter.ItemsSource
import app.map.visibility.ValueMapper.MAPPER_20
import app.network.api.ProfileApi
import blocking.BlockingCarData
import blockingmappers.BlockingCarResponseMapper

class ProfileCarsSource(
    private val profileApi: ProfileApi,
    @JvmField val blockingCarResponseMapper: BlockingCarResponseMapper
) : ItemsSource {

    /**
     * If MAPPER_20 returns anything other than a BlockingCarData, the cast in the Z lambda throws
     * ClassCastException when that lambda runs.
     */
    override fun fetchItems() =
        profileApi.getCarBlockStatus()
            .R { blockingCarResponseMapper.map(it) }
            .Z { MAPPER_20.apply(it) as BlockingCarData }
            .E()
}
