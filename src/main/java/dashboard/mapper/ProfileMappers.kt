/*
 * Another holder for the totals, booster and personal goals mappers.
 */
package dashboard.mapper

internal class ProfileMappers(
    val totalsMapper: TotalsMapper,
    val boosterMapper: BoosterMapper,
    val personalGoalsMapper: PersonalGoalsMapper
)
