/*
 * Declares a function type taking no arguments and yielding an Observable of Boolean values.
 */
package app.blocking4

import io.reactivex.Observable

interface BlockingFlagSupplier : () -> Observable<Boolean>
