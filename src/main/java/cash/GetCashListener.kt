package cash

/** A parent of GetCashFragment that hears the get-cash click. */
interface GetCashListener {
    fun onGetCash()
}
