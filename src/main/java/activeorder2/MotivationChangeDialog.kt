/*
 * Shows a driver the change in their motivation. `onViewCreated` reads an `OrderRejectInfo` from
 * the "ARG_MODEL" argument and fills the title, description, signed amount, tint color, button
 * text and the arc's starting progress from it. `onResume` then moves the arc to `losePoints`, so
 * it relies on `model` having been set first. Dismissal notifies a parent `DismissListener` or
 * reports an error.
 */
package activeorder2

import activeorder.di.DaggerActiveOrderComponent
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.bottomsheet.ui.BaseBindingDialogFragment
import app.order9.OrderRejectInfo
import motivation.DialogMotivationChangesBinding
import app.di.resolveComponent
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.component.ArcProgressView
import java.util.Objects
import kotlin.math.abs

/**
 * Диалог, показывающий изменение мотивации водителя.
 */
class MotivationChangeDialog : BaseBindingDialogFragment<DialogMotivationChangesBinding>() {

  override fun getLayoutId() = R.layout.dialog_motivation_changes

  override fun onCreate(savedInstanceState: Bundle?) {
    val context = requireContext()
    // The returned `driverStatus` is discarded; this only throws with that message if the
    // component returns null, and it does so before `super.onCreate`.
    Objects.requireNonNull(
      (context.resolveComponent() as DaggerActiveOrderComponent)
        .parentComponent.driverStatus,
      "Cannot return null from a non-@Nullable component method"
    )
    super.onCreate(savedInstanceState)
  }

  lateinit var model: OrderRejectInfo

  internal var progressView: ArcProgressView? = null

  override fun onDestroyView() {
    progressView = null
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Throws `IllegalStateException` when the argument is absent, so callers must pass the model
    // under "ARG_MODEL".
    model = requireArguments().getParcelable<OrderRejectInfo>("ARG_MODEL")
      ?: throw IllegalStateException("Не предоставлена модель для отображения")
    val okButton = view.findViewById<Button>(R.id.gotItButton)
    okButton.setOnClickListener{ dismiss() }
    val titleTextView: TextView = view.findViewById(R.id.titleTextView)
    titleTextView.text =
      getString(
        if (model.hasPointsToLose()) {
          R.string.motivation_increased
        } else {
          R.string.motivation_decreased
        }
      )
    val descriptionTextView: TextView = view.findViewById(R.id.descriptionTextView)
    descriptionTextView.text = model.description
    val motivationChangeAmountTextView: TextView =
      view.findViewById(R.id.motivationChangeAmountTextView)
    // Example: with `hasPointsToLose()` false, `losePoints` 5 and `waitingMinutesLeft` 3 give "-";
    // equal values give no sign, so the text is just "0".
    val sign = when {
      model.hasPointsToLose() -> "+"
      abs(model.losePoints - model.waitingMinutesLeft) == 0 -> ""
      else -> "-"
    }
    // Для положительного изменения используется другой цвет
    val motivationChangeColor = ContextCompat.getColor(requireContext(), if (model.hasPointsToLose()) {
      R.color.wilhelm_motivation_positive
    } else {
      R.color.wilhelm_motivation_negative
    })

    // The shown amount is always the absolute difference, e.g. `losePoints` 3 and
    // `waitingMinutesLeft` 8 show 5 after the sign.
    motivationChangeAmountTextView.text = "$sign${abs(model.losePoints - model.waitingMinutesLeft)}"
    motivationChangeAmountTextView.setTextColor(motivationChangeColor)

    val motivationIconImageView: ImageView = view.findViewById(R.id.motivationIconImageView)
    motivationIconImageView.drawable.setTint(motivationChangeColor)

    okButton.setText(
      if (model.hasPointsToLose()) {
        R.string.excellent_exclamate
      } else {
        R.string.got_it
      }
    )

    // If the view is absent, `progressView` stays null and `onResume` skips the arc.
    progressView = view.findViewById<ArcProgressView?>(R.id.arc_view)?.apply {
      val progress = model.waitingMinutesLeft
      // Example: `losePoints` 10 against progress 4 makes the arc increasing.
      val increasing = model.losePoints >= progress
      // Stops any running animation so the arc starts from `waitingMinutesLeft` without a jump.
      progressAnimator.cancel()
      this.progress = progress
      isIncreasing = increasing
      amountView.setAmount(progress, false)
      invalidate()
    }
  }

  /**
   * Выставляет прогресс дуги по текущей модели.
   */
  override fun onResume() {
    super.onResume()
    // Moves the arc from the start value set in `onViewCreated` to `losePoints`.
    progressView?.setProgress(model.losePoints)
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    (parentFragment as? DismissListener)?.onDismissed() ?: run {
      val error = Exception("Коллбек о закрытии не был предоставлен")
      t11.a_2.a.u(error)
    }
  }

  /**
   * Коллбек о закрытии диалога.
   */
  interface DismissListener {
    fun onDismissed()
  }

  companion object {
    const val defaultValue = 0
  }
}
