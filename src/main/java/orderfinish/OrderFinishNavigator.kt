package orderfinish

interface OrderFinishNavigator {
    /**
     * Child steps call this on their host; OrderFinishFragment2 implements it.
     */
    fun popChildFragment()
}
