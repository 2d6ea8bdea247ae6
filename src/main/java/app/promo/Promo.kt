/*
 * Closed set of promo kinds: one with a code and an optional activation link, or one with only a
 * partner and a description.
 */
package app.promo

sealed class Promo {
    data class PromoCode(
        val partner: Partner,
        val description: String?,
        val code: String,
        val activationLink: String?,
    ) : Promo()
    data class Simple(
        val partner: Partner,
        val description: String?,

        ) : Promo()
}
