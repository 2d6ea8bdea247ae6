package driver.contracts

internal interface RefreshCallback {

    /**
     * Single-method callback with no arguments and no result, run through onRefresh.
     */
    fun onRefresh()
}
