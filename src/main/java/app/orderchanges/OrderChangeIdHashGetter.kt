/*
 * Returns a change's idhash, which may be null.
 */
package app.orderchanges

import ru.zennomex.driver.api.data.ApiOrderChange

private object OrderChangeIdHashGetter : Function1<ApiOrderChange, String?> {
    override fun invoke(change: ApiOrderChange): String? = change.idhash
}
