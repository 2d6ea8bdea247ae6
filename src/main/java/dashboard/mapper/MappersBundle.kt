/*
 * Groups the totals, booster and personal goals mappers in one object.
 */
package dashboard.mapper

internal class MappersBundle(

    val totalsMapper: TotalsMapper,

    val boosterMapper: BoosterMapper,

    val personalGoalsMapper: PersonalGoalsMapper

)
