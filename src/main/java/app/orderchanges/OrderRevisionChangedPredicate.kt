/*
 * Treats two order changes as different exactly when their revision values are unequal.
 */
package app.orderchanges

import ru.zennomex.driver.api.data.ApiOrderChange

private object OrderRevisionChangedPredicate : Function2<ApiOrderChange, ApiOrderChange, Boolean> {
    override fun invoke(
        oneOfPrevious: ApiOrderChange,
        oneOfNew: ApiOrderChange
    ): Boolean = oneOfPrevious.revision != oneOfNew.revision
}
