/*
 * Supplies an OrderLayoutType through its one method, screenProvider.
 */
package app.orders3;

public interface ScreenProviderSource {

    OrderLayoutType screenProvider();
}
