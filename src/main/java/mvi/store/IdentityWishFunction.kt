/*
 * Returns its argument unchanged; DefaultStore passes it as wishToAction.
 */
package mvi.store

object IdentityWishFunction : (Any) -> Any {
    override fun invoke(wish: Any): Any {
        return wish
    }
}
