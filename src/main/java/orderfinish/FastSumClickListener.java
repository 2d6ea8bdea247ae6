/*
 * Handles clicks for two targets, chosen by which constructor ran. With a fragment target it opens
 * a FastSumPickerDialog, and with a FastSumPickerView target it reports a fixed amount to that
 * view's listener. For the dialog it filters the fragment's preset amounts against the minimum. It
 * passes those amounts, a header and the minimum in the argument bundle. It also attaches an
 * OffsetChangeAction to receive the chosen amount.
 */
package orderfinish;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import ru.zennomex.driver.R;
import ru.zennomex.driver.wilhelm.design.system.component.FastSumPickerView;
import ui.dialog.FastSumPickerDialog;

public final class FastSumClickListener implements View.OnClickListener {
  // 0: opens the fast sum picker dialog, otherwise passes the amount to the picker view
  public final int kind;
  public final Object target;
  public final int amount;

  /**
   * kind is set by the constructor overload rather than passed in, so the cast of target in
   * onClick always matches the stored kind.
   */
  public FastSumClickListener(FastSumPickerView target, int amount) {
    this.kind = 1;
    this.target = target;
    this.amount = amount;
  }

  public FastSumClickListener(OrderFinishFragment target, int amount) {
    this.kind = 0;
    this.target = target;
    this.amount = amount;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0: {
        OrderFinishFragment fragment = (OrderFinishFragment) target;
        final int minAmount = amount;
        final OrderFinishFragment.Companion fragmentCompanion = OrderFinishFragment.COMPANION;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        final FastSumPickerDialog.Companion dialogCompanion = FastSumPickerDialog.Companion;
        final String header = fragment.requireContext().getString(R.string.order_finish_fast_sum_picker_header);
        Intrinsics.checkNotNullExpressionValue(header, "requireContext().getStri…h_fast_sum_picker_header)");
        final Iterable presetAmounts = OrderFinishFragment.PRESET_AMOUNTS;
        final ArrayList filtered = new ArrayList();
        // keep only the preset amounts that are not below the minimum
        for (Object item : presetAmounts) {
          final Object presetValue;
          final Object presetItem = presetValue = item;
          // XOR with true negates the comparison. For example, with presets 100, 200 and 500 and a
          // minimum of 200, 100 is dropped while 200 and 500 stay.
          if (((Number) presetValue).intValue() < minAmount  ^ true) {
            filtered.add(presetItem);
          }
        }
        FastSumPickerDialog dialog = new FastSumPickerDialog();
        final Bundle bundle = new Bundle();
        bundle.putString("header_text", header);
        bundle.putIntegerArrayList("amounts", new ArrayList(filtered));
        bundle.putInt("min_amount", minAmount);
        Unit unit = Unit.INSTANCE;
        dialog.setArguments(bundle);
        // The arguments are set before show, so the dialog fragment has them when it is created.
        // The selection callback is assigned directly on the instance rather than through the
        // bundle.
        dialog.onAmountSelected = new OffsetChangeAction(fragment, minAmount);
        dialog.show(fragment.requireActivity().getSupportFragmentManager(), dialog.getTag());
        return;
      }
      default: {
        FastSumPickerView pickerView = (FastSumPickerView) target;
        int selectedAmount = amount;
        final int defaultValue = FastSumPickerView.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(pickerView, "this$0");
        pickerView.getAmountSelectedListener().invoke(Integer.valueOf(selectedAmount));
        return;
      }
    }
  }
}
