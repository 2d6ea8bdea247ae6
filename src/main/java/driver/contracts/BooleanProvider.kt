package driver.contracts

/**
 * Supplies one boolean value each time provide is called.
 */
internal interface BooleanProvider {

    fun provide(): Boolean

}
