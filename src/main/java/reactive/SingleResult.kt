package reactive

import io.reactivex.Single

/** A request's one answer: GetUrlByTypeUseCaseImpl implements the use case's SingleResult<String> as a Single<String>. */
typealias SingleResult<T> = Single<T>
