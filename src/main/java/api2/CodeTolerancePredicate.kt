package api2

// Matches the expected code or the one right after it
internal class CodeTolerancePredicate(private val expectedCode: Int) : (Int) -> Boolean {

    /**
     * Negative expectedCode matches nothing; 510 accepts 510 and 511 only.
     */
    override fun invoke(code: Int): Boolean =
        expectedCode >= 0 && (code == expectedCode || code == expectedCode + 1)

}
