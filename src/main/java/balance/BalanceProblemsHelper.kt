package balance

/** The balance problems source the driver session manager is built with (ServiceProvider hands it in). */
interface BalanceProblemsHelper
