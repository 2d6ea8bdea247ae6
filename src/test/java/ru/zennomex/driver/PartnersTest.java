package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import di.ApplicationComponentImpl;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import partners.ui.AddPartnerBottomSheet;
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies;

@RunWith(RobolectricTestRunner.class)
public class PartnersTest {

  /**
   * The choose-partner sheet, opened by the navigator the graph hands the dialogs menu, lists the partners of the V3
   * server's partner dialog; the chosen partner, with the only car, is sent when the confirm step's button is pressed.
   */
  @Test
  public void choosePartnerSheetSendsTheChosenPartner() throws Exception {
    try (LocalServer server = new LocalServer()) {
      server.answer("/3.0/registration/partner/dialog", "{\"companies\":[{\"company_id\":1,\"company_name\":\"Park One\"},"
              + "{\"company_id\":2,\"company_name\":\"Park Two\"}],\"cars\":[{\"car_id\":7,\"car_name\":\"Kia Rio\"}],"
              + "\"driver_id\":\"d1\"}")
          .answer("/3.0/registration/partner/dialog/copy-status", "{\"status\":\"success\"}");
      Application app = RuntimeEnvironment.getApplication();
      ApplicationComponentImpl graph =
          (ApplicationComponentImpl) ((HasComponentDependencies<?>) app).getApplicationDependency();
      AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
      FrameLayout container = new FrameLayout(activity);
      container.setId(R.id.dialogsContainer);
      activity.setContentView(container);

      graph.fragmentNavigator().showFragment(R.id.dialogsContainer, activity.getSupportFragmentManager());
      ShadowLooper.idleMainLooper();
      assertTrue(activity.getSupportFragmentManager().findFragmentByTag("CHOOSE_PARTNER_BOTTOM_SHEET")
          instanceof AddPartnerBottomSheet);
      RecyclerView list = activity.findViewById(R.id.partnersList);
      await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
      list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
      list.layout(0, 0, 1080, list.getMeasuredHeight());
      List<String> texts = AppStart.texts(activity);
      assertTrue(texts.toString(), texts.contains("Park One") && texts.contains("Park Two"));

      list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.partnerSelector).performClick();
      ShadowLooper.idleMainLooper();
      activity.findViewById(R.id.confirmPartnerButton).performClick();
      await(() -> server.requestsTo("copy-status").size() > 0);

      assertEquals("[POST /3.0/registration/partner/dialog {\"car_id\":7,\"company_id\":2}]",
          server.requestsTo("/registration/partner/dialog").stream().filter(r -> r.startsWith("POST")).toList().toString());
    }
  }

  private static void await(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
      Thread.sleep(25);
      ShadowLooper.idleMainLooper();
    }
    assertTrue(done.getAsBoolean());
  }
}
