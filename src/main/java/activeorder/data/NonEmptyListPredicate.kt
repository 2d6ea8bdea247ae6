/*
 * A stateless RxJava filter predicate that passes only non-empty lists.
 */
package activeorder.data

import io.reactivex.functions.Predicate

object NonEmptyListPredicate : Predicate<List<*>> {

    override fun test(t: List<*>): Boolean {
        return t.isNotEmpty()
    }
}
