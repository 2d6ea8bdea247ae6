/*
 * Abstracts where the loyalty status Observable comes from.
 */
package app.loyaltyprogram

import io.reactivex.Observable

interface LoyaltyStatusSource {

    fun observeStatus(): Observable<LoyaltyProgramStatus>
}
