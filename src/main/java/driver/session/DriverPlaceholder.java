/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package driver.session;

public class DriverPlaceholder {
}
