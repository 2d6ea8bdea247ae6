package app.loyaltyprogram

import reactive.Observable

interface LoyaltyStatusSource {

    /**
     * RepositoryStatusSource forwards the repository's status stream unchanged.
     */
    fun observeStatus(): Observable<LoyaltyProgramStatus>
}
