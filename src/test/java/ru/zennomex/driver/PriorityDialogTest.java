package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import app.dialog.priority.PriorityDialogFragment;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import ui.dialog.ConfirmationBottomSheetFragment;
import ui.dialog.DialogModel;

@RunWith(RobolectricTestRunner.class)
public class PriorityDialogTest {

  /**
   * The priority sheet, opened the way the main screen's presenter opens it (MainScreenPresenter.showSheet: the
   * model under DIALOG_MODEL_ARG_KEY, the presenter's listener set), shows the model in its confirmation sheet; the
   * positive button tells the listener the model's id and closes the sheet.
   */
  @Test
  public void positiveButtonTellsTheListenerAndClosesTheSheet() throws Exception {
    FragmentActivity screen = (FragmentActivity) AppStart.launch();
    List<String> told = new ArrayList<>();
    PriorityDialogFragment dialog = new PriorityDialogFragment();
    Bundle arguments = new Bundle();
    arguments.putParcelable("DIALOG_MODEL_ARG_KEY",
        new DialogModel("priority_up", "Your priority rose", "Orders come to you first", "Good", true, "Later", true));
    dialog.setArguments(arguments);
    dialog.setListener(new ConfirmationBottomSheetFragment.Listener() {
      @Override public void onPositiveClicked(String id) { told.add("positive " + id); }
      @Override public void onNegativeClicked(String id) { told.add("negative " + id); }
      @Override public void onDismissed(String id) { told.add("dismissed " + id); }
    });

    dialog.show(screen.getSupportFragmentManager(), "NEW_PRIORITY_DIALOG_TAG");
    ShadowLooper.idleMainLooper();
    View sheet = dialog.requireView();
    assertEquals("Your priority rose", ((TextView) sheet.findViewById(R.id.titleTextView)).getText().toString());
    assertEquals("Orders come to you first", ((TextView) sheet.findViewById(R.id.subtitleTextView)).getText().toString());

    sheet.findViewById(R.id.positiveButton).performClick();
    ShadowLooper.idleMainLooper();
    assertEquals(List.of("positive priority_up"), told);
    assertFalse(dialog.isAdded());
  }
}
