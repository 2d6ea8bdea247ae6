/*
 * A content-less screen state, shared as a single OrderScreenState instance.
 */
package activeorder.presentation

object EmptyScreenState : OrderScreenState()
