/*
 * Provides blocking car data as one asynchronous Single result.
 */
package app.filter

import blocking.BlockingCarData
import io.reactivex.Single

interface ItemsSource {
    fun fetchItems(): Single<BlockingCarData>
}
