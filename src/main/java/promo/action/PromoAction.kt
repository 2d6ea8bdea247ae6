package promo.action

/** The promo screens' clicks. */
sealed class PromoAction {
    object PrimaryClick : PromoAction()
    object SecondaryClick : PromoAction()
}
