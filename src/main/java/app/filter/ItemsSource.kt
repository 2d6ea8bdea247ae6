package app.filter

import blocking.BlockingCarData
import lj.Single

interface ItemsSource {
    /**
     * Yields one BlockingCarData or an error per subscription.
     */
    fun fetchItems(): Single<BlockingCarData>
}
