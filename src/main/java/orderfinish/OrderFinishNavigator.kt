package orderfinish

interface OrderFinishNavigator {
    /**
     * Child steps call this on their host; OrderFinishFragment2 implements it.
     */
    fun popChildFragment()

    /** The payment-failed step's help link; no help page is in the tree, so the step is popped. */
    fun popChildFragmentWithMayBlockHelpPage() = popChildFragment()
}
