package reactive

import io.reactivex.Completable

/** A request that answers only with success or failure (the active order's data sources). */
typealias CompletionResult = Completable
