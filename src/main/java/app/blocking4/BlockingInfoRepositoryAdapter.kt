/*
 * Adapts an ItemsSource to BlockingInfoSource: observe returns the Single produced by fetchItems,
 * unchanged.
 */
package app.blocking4

import app.filter.ItemsSource
import blocking.BlockingCarData
import io.reactivex.Single

class BlockingInfoRepositoryAdapter(
    private val repository: ItemsSource
) : BlockingInfoSource {
    override fun observe(): Single<BlockingCarData> {
        return repository.fetchItems()
    }
}
