package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import androidx.lifecycle.ViewModelProvider;
import app.viewmodel.ScreenViewModel;
import di.ApplicationComponentImpl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies;
import ru.zennomex.driver.screen.image_viewer.ImageViewerActivity;

@RunWith(RobolectricTestRunner.class)
public class ImageViewerTest {

  /** A chat image opens the viewer the way the chat starts it: injected by the application, holding the image's URL. */
  @Test
  public void opensTheChatImage() throws Exception {
    try (LocalServer server = new LocalServer()) {
      String api = "/taxiserv/api/driver/v2/";
      server.answer(api + "getDriverProfiles", "{\"profiles\":[{\"name\":\"Ivan\"}]}")
          .answer(api + "getdriverinitialdata", "{\"success\":1,\"driver_info\":{\"policy_accepted\":1}}");
      Application app = RuntimeEnvironment.getApplication();
      app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token").commit();
      ApplicationComponentImpl graph =
          (ApplicationComponentImpl) ((HasComponentDependencies<?>) app).getApplicationDependency();
      graph.parentComponent.getFeatureFlags().setEnabled(true);
      graph.getDependencies().loadAccount().blockingGet();

      Intent intent = new Intent(app, ImageViewerActivity.class)
          .putExtra("ru.zennomex.driver.EXTRA_URL", "https://example.test/photo.jpg");
      ImageViewerActivity activity = Robolectric.buildActivity(ImageViewerActivity.class, intent).setup().get();

      assertFalse(activity.isFinishing());
      assertNotNull(activity.router);
      assertNotNull(activity.findViewById(R.id.imageView));
      assertEquals("https://example.test/photo.jpg", new ViewModelProvider(activity).get(ScreenViewModel.class).getLabel());
    }
  }
}
