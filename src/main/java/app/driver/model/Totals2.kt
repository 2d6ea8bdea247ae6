package app.driver.model

/** The period's totals, as StatisticsPeriod, TotalsMapper and the dashboard name them: Totals. */
typealias Totals2 = Totals

/** A commission line of the totals: Commission. */
typealias Commission2 = Commission
