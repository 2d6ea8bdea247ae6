/*
 * Function from P to R, returned by StateFactory.createKeyedMapper.
 */
package app.sync2

interface KeyedTransform<P, R> : (P) -> R
