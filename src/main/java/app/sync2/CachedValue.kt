/*
 * Function-typed value with no arguments, returned by three of StateFactory's creators.
 */
package app.sync2

public interface CachedValue<T> : () -> T
