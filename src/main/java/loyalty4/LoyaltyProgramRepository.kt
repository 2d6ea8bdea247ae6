/*
 * Bridges loyalty program calls to two network sources, mapping their responses into domain
 * entities and wrapping each reactive stream with the w_2 or a_2 of factories. Program lists pass
 * through the PaymentStore mapper, and goal details pass through GoalMappers.
 */
package loyalty4

import app.network.api.EarningsApi
import goal.mapping.GoalMappers
import io.reactivex.Completable
import io.reactivex.Single
import lj.a_2
import lj.w_2
import loyalty2.PaymentStore
import loyalty3.LoyaltyProgramSource
import ru.zennomex.driver.domain.loyaltyprogram.api.entity.GoalDetails
import ru.zennomex.driver.domain.loyaltyprogram.api.entity.LoyaltyProgram
import org.threeten.bp.Instant

internal class LoyaltyProgramRepository(
	private val loyaltyProgramsApi: LoyaltyProgramSource,
	private val earningsApi: EarningsApi,
	private val loyaltyProgramMapper: PaymentStore,
	@JvmField val goalDetailsMapper: GoalMappers
) : loyalty.LoyaltyProgramRepository {

	/**
	 * Never reassigned here, so getProgressState always emits Instant.MIN.
	 */
	private var sortOrder = Instant.MIN

	override fun getLoyaltyPrograms(): w_2<List<LoyaltyProgram>> = w_2.of(
		loyaltyProgramsApi.getLoyaltyPrograms()
			.map(loyaltyProgramMapper::map))

	/**
	 * Completes when the hideGoal stream finishes; ignoreElements discards any emitted items and
	 * keeps only completion or the error.
	 */
	override fun joinProgram(id: String): a_2 = a_2.of(
		earningsApi.hideGoal(id)
			.ignoreElements())

	override fun getGoalDetails(id: String): w_2<GoalDetails> = w_2.of(
		earningsApi.getGoalDetails(id)
			.map(goalDetailsMapper::map))

	override fun getProgressState(): w_2<Instant> = w_2.of(Single.just(sortOrder))
}
