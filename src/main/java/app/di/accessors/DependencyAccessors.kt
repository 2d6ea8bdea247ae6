/*
 * Declares read-only properties through which an implementation hands out five dependencies;
 * networkDependencies is typed by DormeTixRepository, an import alias of ApplyUnreadGoalsUseCase.
 */
package app.di.accessors

import app.offer.source.OfferSource
import loyalty.LoyaltyProgramRepository
import loyalty.LoyaltyProgramStore
import loyalty2.DormeTixHeaderMapper
import goals.ApplyUnreadGoalsUseCase as DormeTixRepository

interface DependencyAccessors {
    val storageDependencies: LoyaltyProgramRepository
    val networkDependencies: DormeTixRepository
    val supportDependencies: LoyaltyProgramStore
    val routeDependencies: DormeTixHeaderMapper
    val offerDependencies: OfferSource
}
