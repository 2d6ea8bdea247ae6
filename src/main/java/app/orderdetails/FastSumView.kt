/*
 * Shows a whole-ruble amount on a rounded background whose fill changes with the selected state,
 * and keeps the amount across view state save and restore. Setting amount rewrites the text,
 * setSelected changes the text color to match the background, and SavedState carries the amount
 * through a Parcel.
 */
package app.orderdetails

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import compat.ColorResolver
import app.ui.drawable.CornerDrawable
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.text.TextColor
import text2.StyledTextView
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

class FastSumView : FrameLayout {

  val textView: StyledTextView

  /**
   * Each assignment redraws the text. For example, 12500 becomes "12 500 ₽", with a space as
   * grouping separator and no fraction digits.
   */
  var amount: Int = 0
    set(value) {
      field = value
      textView.text = String.format("%s ₽", amountFormat.format(value))
    }

  // The attribute set is passed on to FrameLayout.
  constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
      context,
      attrs,
      defStyleAttr
  ) {
    // Inflation must come first so that findViewById can find the text view.
    View.inflate(context, R.layout.wilhelm_view_fast_sum, this)

    textView = findViewById(R.id.textView)

    val unselectedDrawable = CornerDrawable().apply {
      setCornerRadius(resources.getDimensionPixelSize(R.dimen.wilhelm_dialog_radius_level_3))
      setFillColor(ColorResolver.getColor(context, R.color.wilhelm_icons_inactive_light_independent))
    }

    val selectedDrawable = CornerDrawable().apply {
      setCornerRadius(resources.getDimensionPixelSize(R.dimen.wilhelm_dialog_radius_level_3))
      setFillColor(ColorResolver.getColor(context, R.color.wilhelm_icons_primary_light_independent))
    }

    val backgroundDrawable = StateListDrawable().apply {
      // The selected state is added before the empty set because StateListDrawable uses the first
      // entry that matches, and an empty set matches every state.
      addState(intArrayOf(android.R.attr.state_selected), selectedDrawable)
      addState(intArrayOf(), unselectedDrawable)
    }

    background = backgroundDrawable
  }

  override fun onRestoreInstanceState(state: Parcelable?) {
    super.onRestoreInstanceState(state)
    val s = if (state is SavedState) {
      state
    } else {
      super.onRestoreInstanceState(state)
      return
    }

    // Restores the parent state, then sets amount through its setter so the text is redrawn.
    super.onRestoreInstanceState(s.superState)
    amount = s.amount
  }

  override fun onSaveInstanceState(): Parcelable? {
    // When the parent has no state, null is returned and the amount is not saved.
    val superState = super.onSaveInstanceState() ?: return null
    val res = SavedState(superState)
    res.amount = amount

    return res
  }

  override fun setSelected(b: Boolean) {
    super.setSelected(b)
    textView.isSelected = b
    // Black text goes on the selected fill and white text on the unselected one.
    textView.color = if (b) TextColor.BLACK else TextColor.WHITE
    textView.applyColor()
  }

  class SavedState : View.BaseSavedState {
    public var amount = 0

    constructor(superState: Parcelable?) : super(superState)

    constructor(parcel: Parcel) : super(parcel) {
      // Reads the int in the same order writeToParcel wrote it, after the parent fields.
      amount = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      super.writeToParcel(parcel, flags)

      parcel.writeInt(amount)
    }

    override fun describeContents() = 0

    companion object {
      /**
       * JvmField exposes CREATOR as a static field, which Parcelable lookup needs.
       */
      @JvmField
      val CREATOR = object : Parcelable.Creator<SavedState> {
        override fun createFromParcel(parcel: Parcel): SavedState = SavedState(parcel)

        override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
      }
    }
  }

  companion object {
    private val amountFormat = DecimalFormat().apply {
      groupingSize = 3
      maximumFractionDigits = 0
      minimumFractionDigits = 0

      decimalFormatSymbols = DecimalFormatSymbols().apply {
        groupingSeparator = ' '
      }
    }
  }
}
