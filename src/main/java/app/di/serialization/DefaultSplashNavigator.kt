/*
 * Concrete SplashNavigator with no overrides, so all of its behavior comes from SplashNavigator.
 */
package app.di.serialization

class DefaultSplashNavigator : SplashNavigator()
