/*
 * Empty class used as the element type of user property lists.
 */
package app.notify;

public class ServiceConfig {
}
