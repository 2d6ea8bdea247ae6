package belvirex

import ru.zennomex.driver.R

/**
 * The attribute sets that the design system's views read with obtainStyledAttributes, by the
 * names the views use. The views read each attribute by its position in the set (see attrs.xml).
 */
object StyleableAttributes {
    val attributes: IntArray = R.styleable.StyledTextView
    val orderOptionFullView: IntArray = R.styleable.BadgeOptionView
    val OrderOptionsView: IntArray = R.styleable.OrderOptionsView
    val ExtraPaymentBadgeView: IntArray = R.styleable.ExtraPaymentBadgeView
    val OrderMotivationBadgeView: IntArray = R.styleable.OrderMotivationBadgeView
    val OrderOptionSimpleView: IntArray = R.styleable.OrderOptionSimpleView
    val OrderOfferBonusesView: IntArray = R.styleable.OrderOfferBonusesView
    val OrderCoefficientBadgeView: IntArray = R.styleable.OrderCoefficientBadgeView
    val BadgeView: IntArray = R.styleable.BadgeView
    val DialogWidgetView: IntArray = R.styleable.DialogWidgetView
    val RenleTecView: IntArray = R.styleable.RenleTecView
    val floatingActionButton: IntArray = R.styleable.FloatingActionButtonView
    val SLIDER_BUTTON: IntArray = R.styleable.WilhelmSliderButton
    val SELECTOR_BUTTON_VIEW: IntArray = R.styleable.SelectorButtonView
    val doubleFloatingButton: IntArray = R.styleable.DoubleFloatingButtonView
    val BottomSheetBehavior_Layout: IntArray = R.styleable.WilhelmBottomSheetBehavior
}
