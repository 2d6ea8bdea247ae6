package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import app.bottomsheet.ui.AppDialogFragment;
import app.factory5.InfoMessage;
import com.google.gson.Gson;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import ru.zennomex.driver.screen.info_message.InfoMessageActivity;

@RunWith(RobolectricTestRunner.class)
public class InfoMessageTest {

  /** The dispatcher's info message opens as the notifier starts it, shows its text, and its button closes the screen. */
  @Test
  public void showsTheMessageUntilItsButtonIsPressed() {
    Intent intent = InfoMessageActivity.createIntent(RuntimeEnvironment.getApplication(), new Gson(),
        new InfoMessage("Road closed", "Take the bypass", "OK"));
    InfoMessageActivity activity = Robolectric.buildActivity(InfoMessageActivity.class, intent).setup().get();
    ShadowLooper.idleMainLooper();

    AppDialogFragment dialog = (AppDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("message_info");
    assertEquals("Road closed", dialog.titleView.getText().toString());
    assertEquals("Take the bypass", dialog.messageView.getText().toString());
    assertEquals("OK", dialog.neutralButton.getText().toString());
    dialog.neutralButton.performClick();
    assertTrue(activity.isFinishing());
  }
}
