/*
 * Supplies loyalty programs by taking the repository's getLoyaltyPrograms stream and passing each
 * program list through applyUnreadGoalsUseCase.execute inside l.
 */
package loyalty.domain

import app.features4.FeatureFlags
import goals.ApplyUnreadGoalsUseCase
import lj.w_2
import loyalty.LoyaltyProgramRepository
import loyalty.programs.LoyaltyProgramsSource
import ru.zennomex.driver.domain.loyaltyprogram.api.entity.LoyaltyProgram

class LoyaltyProgramsRepositoryImpl(
    val loyaltyProgramRepository: LoyaltyProgramRepository,
    val applyUnreadGoalsUseCase: ApplyUnreadGoalsUseCase,
    features: FeatureFlags,
) : LoyaltyProgramsSource {
    /**
     * The result is whatever execute returns for the list, not the repository's list itself.
     */
    override fun observeLoyaltyPrograms(): w_2<List<LoyaltyProgram>> {
        return loyaltyProgramRepository.getLoyaltyPrograms()
            .l { loyaltyPrograms ->
                applyUnreadGoalsUseCase.execute(loyaltyPrograms)
            }
    }
}
