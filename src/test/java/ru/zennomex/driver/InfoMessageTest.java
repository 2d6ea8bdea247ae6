package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import app.bottomsheet.ui.AppDialogFragment;
import di.ApplicationComponentImpl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies;
import ru.zennomex.driver.screen.info_message.InfoMessageActivity;

@RunWith(RobolectricTestRunner.class)
public class InfoMessageTest {

  /** The dispatcher's info message from the app socket opens the info screen, which shows it until its button is pressed. */
  @Test
  public void socketInfoMessageShowsUntilItsButtonIsPressed() {
    Application app = RuntimeEnvironment.getApplication();
    ApplicationComponentImpl graph = (ApplicationComponentImpl) ((HasComponentDependencies<?>) app).getApplicationDependency();

    graph.getInfoMessageHandler().actionUpdated("{\"message_type\":\"notification\",\"request\":\"r1\",\"action\":\"info\","
        + "\"message\":{\"data\":{\"header\":\"Road closed\",\"body\":\"Take the bypass\"}}}");
    Intent intent = shadowOf(app).getNextStartedActivity();
    assertEquals(InfoMessageActivity.class.getName(), intent.getComponent().getClassName());

    InfoMessageActivity activity = Robolectric.buildActivity(InfoMessageActivity.class, intent).setup().get();
    ShadowLooper.idleMainLooper();
    AppDialogFragment dialog = (AppDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("message_info");
    assertEquals("Road closed", dialog.titleView.getText().toString());
    assertEquals("Take the bypass", dialog.messageView.getText().toString());
    assertEquals(app.getString(R.string.ok), dialog.neutralButton.getText().toString());
    dialog.neutralButton.performClick();
    assertTrue(activity.isFinishing());
  }
}
