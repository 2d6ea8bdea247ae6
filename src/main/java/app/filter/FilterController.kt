/*
 * Streams of filter descriptions, the current selection, refresh signals and loading state, plus
 * calls to apply a filter or clear the selection.
 */
package app.filter

import app.common.Optional
import blocking.BlockingData
import descriptions.ShortDescription
import io.reactivex.Observable

interface FilterController {
    fun observeFilters(): Observable<Optional<ShortDescription>>
    fun applyFilter(filter: BlockingData)
    fun observeSelection(): Observable<BlockingData>
    fun observeRefresh(): Observable<Unit>
    fun observeLoading(): Observable<Boolean>
    fun clearSelection()
}
