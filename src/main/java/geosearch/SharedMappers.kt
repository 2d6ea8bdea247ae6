package geosearch

import app.common.Optional

/** Rx mappers shared by the streams that read optional values. */
object SharedMappers {

    /**
     * The value an Optional holds (SwitchedFunction kind 13, the cancel reason). An empty one fails
     * with NoSuchElementException, which the stream's onErrorComplete turns into an empty end.
     */
    @JvmField val UNWRAP = oj.i_2<Optional<*>, Any> { it.value ?: throw NoSuchElementException("No value present") }
}
