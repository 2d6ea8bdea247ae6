/*
 * The sealed root of the order screen states, so a when over it can be exhaustive across its
 * subclasses.
 */
package activeorder.presentation

sealed class OrderScreenState
