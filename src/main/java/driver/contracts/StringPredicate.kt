package driver.contracts

/**
 * Represents a predicate (boolean-valued function) of one {@code String} argument.
 */
interface StringPredicate {

    /**
     * Tests the input [value] and returns boolean.
     */
    fun execute(value: String): Boolean
}
