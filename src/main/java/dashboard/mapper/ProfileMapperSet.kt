/*
 * Groups the same three mappers as MappersBundle in one holder.
 */
package dashboard.mapper

internal class ProfileMapperSet(
    val totalsMapper: TotalsMapper,
    val boosterMapper: BoosterMapper,
    val personalGoalsMapper: PersonalGoalsMapper
)
