package balance

/**
 * The source the driver session manager is built with (ServiceProvider hands it in); it is told
 * the driver's new message count whenever the poll finds it changed.
 */
interface BalanceProblemsHelper {
    fun onChanged(count: Int)
}
