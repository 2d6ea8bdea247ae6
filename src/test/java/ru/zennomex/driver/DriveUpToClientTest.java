package ru.zennomex.driver;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.fragment.app.DialogFragment;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import ru.zennomex.driver.screen.order.accepted.client_tracking_coordinates.DriveUpToClientActivity;

@RunWith(RobolectricTestRunner.class)
public class DriveUpToClientTest {

  /**
   * The screen the notifier opens when the rider is told the car is near (the order not open): it is injected by the
   * application, shows the drive-up dialog, and closing the dialog ends the screen.
   */
  @Test
  public void dialogShownAndClosingEndsScreen() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), DriveUpToClientActivity.class)
        .putExtra("order_id", "42").putExtra("is_order_opened", false);
    DriveUpToClientActivity activity = Robolectric.buildActivity(DriveUpToClientActivity.class, intent).setup().get();
    ShadowLooper.idleMainLooper();

    DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("drive_up_to_client");
    assertNotNull(dialog);
    dialog.getDialog().findViewById(R.id.closeImageView).performClick();
    ShadowLooper.idleMainLooper();
    assertTrue(activity.isFinishing());
  }

  /**
   * The dialog's primary answer (the driver will come closer) sends the rider its chat message at the driver server
   * (ChatSendCallback is the send's subscribe hook).
   */
  @Test
  public void primaryAnswerSendsTheRiderItsChatMessage() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer("/taxiserv/api/driver/v2/addClientChatMessage", "{\"success\":1}");
      Intent intent = new Intent(RuntimeEnvironment.getApplication(), DriveUpToClientActivity.class)
          .putExtra("order_id", "42").putExtra("is_order_opened", false);
      DriveUpToClientActivity activity = Robolectric.buildActivity(DriveUpToClientActivity.class, intent).setup().get();
      ShadowLooper.idleMainLooper();
      DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("drive_up_to_client");
      dialog.getDialog().findViewById(R.id.primaryButtonView).performClick();
      for (int i = 0; i < 100 && server.requestsTo("addClientChatMessage").isEmpty(); i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
      }
      List<String> sent = server.requestsTo("addClientChatMessage");
      assertTrue(String.valueOf(server.requests), !sent.isEmpty() && sent.get(0).contains("42"));
    }
  }
}
