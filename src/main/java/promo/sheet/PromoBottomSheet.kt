package promo.sheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import promo.action.PromoAction

/** The promo sheet; who shows it sets [onAction] (ClickRouter kind 5 sends its secondary click); nothing opens it yet. */
class PromoBottomSheet : BottomSheetDialogFragment() {

    lateinit var onAction: (PromoAction) -> Unit
}
