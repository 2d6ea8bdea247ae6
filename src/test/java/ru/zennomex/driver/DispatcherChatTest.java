package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.ImageCardBinding2;
import chat.navigation.DispatcherChatNavigator;
import di.ApplicationComponentImpl;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies;
import ru.zennomex.driver.screen.chat.dispatcher.ChatWithDispatcherActivity;

@RunWith(RobolectricTestRunner.class)
public class DispatcherChatTest {

  /**
   * The main screen's dispatcher chat route (DispatcherChatNavigator) opens the chat; App's injector builds it from the
   * graph, and it shows the dispatcher's messages the driver server lists (getDispatcherChatMessages); a typed message
   * goes to the server on send (addDispatcherChatMessage) and the field is cleared; the driver's picture that fails to
   * load offers to be removed or sent again (at a phone's size, where the picture's row shows under the texts), and sent
   * again and failing once more, it lets the chat read the server's messages again.
   */
  @Test
  @Config(qualifiers = "w411dp-h891dp")
  public void dispatcherChatShowsTheServersMessages() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    try (LocalServer server = new LocalServer()) {
      ApplicationComponentImpl graph =
          (ApplicationComponentImpl) ((HasComponentDependencies<?>) app).getApplicationDependency();
      String api = "/taxiserv/api/driver/v2/";
      server.answer(api + "getDriverProfiles", "{\"profiles\":[{\"name\":\"Ivan\"}]}")
          .answer(api + "getdriverinitialdata", "{\"success\":1,\"driver_info\":{\"policy_accepted\":1}}")
          .answer(api + "getDispatcherChatMessages", "{\"result\":1,\"is_last\":1,\"comments\":["
              + "{\"id\":7,\"comment\":\"Where are you?\",\"date\":1700000000,\"byuser\":0},"
              + "{\"id\":8,\"comment\":\"On my way\",\"date\":1700000060,\"byuser\":1},"
              + "{\"id\":9,\"comment\":\"\",\"date\":1700000120,\"byuser\":1,"
              + "\"file_link\":\"" + server.url() + "/gone.png\"}]}")
          .answer(api + "addDispatcherChatMessage", "{\"result\":1}");
      // The screens open for a signed-in driver only.
      app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token").commit();
      graph.parentComponent.getFeatureFlags().setEnabled(true);
      graph.getDependencies().loadAccount().blockingGet();
      Activity from = Robolectric.buildActivity(Activity.class).setup().get();
      new DispatcherChatNavigator().openTitledLink(from, "42", "+79001234567");
      Intent started = shadowOf(from).getNextStartedActivity();
      assertEquals(ChatWithDispatcherActivity.class.getName(), started.getComponent().getClassName());
      Activity screen = Robolectric.buildActivity(ChatWithDispatcherActivity.class, started).setup().get();
      List<String> texts = AppStart.texts(screen);
      for (int i = 0; i < 100 && !(texts.contains("Where are you?") && texts.contains("On my way")); i++) {
        Thread.sleep(50);
        // The list lays its rows out on the next frame.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        texts = AppStart.texts(screen);
      }
      assertTrue(texts + "; the server had " + server.requests,
          texts.contains("Where are you?") && texts.contains("On my way"));

      // The driver types a message and presses send.
      ViewGroup input = screen.findViewById(R.id.inputView);
      ((EditText) input.getChildAt(0)).setText("Coming");
      input.getChildAt(1).performClick();
      for (int i = 0; i < 100 && server.requestsTo("addDispatcherChatMessage").isEmpty(); i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
      }
      assertEquals(server.requests.toString(), 1, server.requestsTo("addDispatcherChatMessage").size());
      assertTrue(server.requestsTo("addDispatcherChatMessage").get(0).contains("\"idhash\":\"42\",\"message\":\"Coming\""));
      assertEquals("", ((EditText) input.getChildAt(0)).getText().toString());

      // The driver's picture that failed to load shows its error icon, whose popup offers to remove it or try again.
      RecyclerView rows = screen.findViewById(R.id.recyclerView);
      ImageCardBinding2 image = null;
      for (int i = 0; i < 100 && (image == null || !image.rightIcon.isShown()); i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        for (int row = 0; row < rows.getChildCount(); row++) {
          if (DataBindingUtil.getBinding(rows.getChildAt(row)) instanceof ImageCardBinding2) {
            image = DataBindingUtil.getBinding(rows.getChildAt(row));
          }
        }
      }
      image.rightIcon.performClick();
      ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
      View popup = shadowOf(app).getLatestPopupWindow().getContentView();
      assertEquals(List.of(app.getString(R.string.remove), app.getString(R.string.try_again)), AppStart.texts(popup));

      // Trying again sends the picture anew; when it fails to load again, the chat reads the server's messages again.
      ((android.widget.ListView) popup).performItemClick(null, 1, 1);
      int polls = server.requestsTo("getDispatcherChatMessages").size();
      for (int i = 0; i < 100 && server.requestsTo("getDispatcherChatMessages").size() == polls; i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
      }
      assertTrue(server.requests.toString(), server.requestsTo("getDispatcherChatMessages").size() > polls);
    }
  }
}
