/*
 * Adapts a LoyaltyProgramRepository to LoyaltyStatusSource by returning its status stream
 * unchanged.
 */
package app.loyaltyprogram

import io.reactivex.Observable

class RepositoryStatusSource(private val loyaltyProgramRepository: LoyaltyProgramRepository) : LoyaltyStatusSource {

    override fun observeStatus(): Observable<LoyaltyProgramStatus> {
        return loyaltyProgramRepository.status
    }
}
