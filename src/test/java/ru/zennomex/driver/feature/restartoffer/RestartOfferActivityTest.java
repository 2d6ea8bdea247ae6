package ru.zennomex.driver.feature.restartoffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.content.Intent;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import restartoffer.RestartOfferModel;

@RunWith(RobolectricTestRunner.class)
public class RestartOfferActivityTest {

  private static ActivityController<RestartOfferActivity> start(Intent intent) {
    return Robolectric.buildActivity(RestartOfferActivity.class, intent).setup();
  }

  /** The offer shows the model it is started with and can't be dismissed by back or outside touch. */
  @Test
  public void showsTheOfferItIsStartedWith() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), RestartOfferActivity.class)
        .putExtra("ARG_RESTART_OFFER_MODEL", new RestartOfferModel("Update", "Restart to apply", "Restart"));
    RestartOfferActivity activity = start(intent).get();
    DialogFragment offer = (DialogFragment) activity.getSupportFragmentManager()
        .findFragmentByTag("TAG_RESTART_OFFER_DIALOG");
    AlertDialog dialog = (AlertDialog) offer.requireDialog();
    assertEquals("Restart to apply", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    assertEquals("Restart", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    assertFalse(offer.isCancelable());
    activity.onBackPressed();
    assertFalse(activity.isFinishing());
  }

  /** Started without a model, the screen refuses to open. */
  @Test
  public void refusesToOpenWithoutAModel() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), RestartOfferActivity.class);
    assertThrows(IllegalStateException.class, () -> start(intent));
  }
}
