/*
 * Exposes the loyalty program status as an RxJava Observable stream.
 */
package app.loyaltyprogram

import io.reactivex.Observable

interface LoyaltyProgramRepository {

    val status: Observable<LoyaltyProgramStatus>
}
