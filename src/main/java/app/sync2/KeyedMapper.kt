/*
 * Function from P to R, returned by StateFactory.createKeyedTransform.
 */
package app.sync2

public interface KeyedMapper<P, R> : (P) -> R
