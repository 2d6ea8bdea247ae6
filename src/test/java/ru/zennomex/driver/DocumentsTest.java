package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import app.dashboard.di2.DriverAppDependencies;
import app.documents.sms.SmsCodeFragment;
import app.result.ValueProvider;
import di.ApplicationComponentImpl;
import documents.viewer.DocumentViewerFragment;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies;

@RunWith(RobolectricTestRunner.class)
public class DocumentsTest {

  /**
   * Job 18: the documents sheet, as the graph hands it to the dialogs menu (its documents route), lists the V3 server's
   * documents to sign under their month; a tapped document opens in the viewer, whose sign button asks for an SMS code
   * for that document, and the typed code goes to the server with the code's documents hash; the dashboard's unsigned
   * count then drops.
   */
  @Test
  public void documentSignedWithTheSmsCode() throws Exception {
    try (LocalServer server = new LocalServer()) {
      String api = "/taxiserv/api/driver/v2/";
      String documents = "/3.0/self-employed/documents";
      server.answer(api + "getDriverProfiles", "{\"profiles\":[{\"name\":\"Ivan\"}]}")
          .answer(api + "getdriverinitialdata", "{\"success\":1,\"driver_info\":{\"policy_accepted\":1}}")
          .answer(documents, "{\"documents\":[{\"uuid\":\"d1\",\"title\":\"Agreement\",\"signed\":false,"
              + "\"period\":1700000000,\"document_type\":\"offer\"}]}")
          .answer(documents + "/d1", "{\"uuid\":\"d1\",\"title\":\"Agreement\",\"signed\":false,\"url\":\""
              + server.url() + "/page/d1\"}")
          .answer(documents + "/confirmation-code", "{\"status\":\"success\",\"documents_hash\":\"h1\","
              + "\"allow_next_code_after\":60}")
          .answer(documents + "/sign", "{\"status\":\"success\"}");
      Application app = RuntimeEnvironment.getApplication();
      app.getSharedPreferences("common_preferences", Context.MODE_PRIVATE).edit().putString("auth_token", "token").commit();
      ApplicationComponentImpl graph =
          (ApplicationComponentImpl) ((HasComponentDependencies<?>) app).getApplicationDependency();
      graph.getDependencies().loadAccount().blockingGet();
      AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
      FrameLayout container = new FrameLayout(activity);
      container.setId(R.id.dialogsContainer);
      activity.setContentView(container);

      graph.resultCallback().onResult(R.id.dialogsContainer, activity.getSupportFragmentManager());
      ShadowLooper.idleMainLooper();
      FragmentManager sheet =
          activity.getSupportFragmentManager().findFragmentByTag("DocumentsHostFragmentTag").getChildFragmentManager();
      RecyclerView list = activity.findViewById(R.id.recyclerView);
      await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
      list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
      list.layout(0, 0, 1080, list.getMeasuredHeight());
      List<String> texts = AppStart.texts(activity);
      assertTrue(texts.toString(), texts.contains("Agreement"));

      // The driver taps the document's title: the tap reaches the row's container, which holds the title.
      View row = list.findViewHolderForAdapterPosition(1).itemView;
      Rect title = new Rect();
      row.findViewById(R.id.titleTextView).getDrawingRect(title);
      ((ViewGroup) row).offsetDescendantRectToMyCoords(row.findViewById(R.id.titleTextView), title);
      for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, title.centerX(), title.centerY(), 0));
      }
      await(() -> sheet.findFragmentByTag("DocViewerFragmentTag") instanceof DocumentViewerFragment
          && ((Fragment) sheet.findFragmentByTag("DocViewerFragmentTag")).getView() != null);
      sheet.findFragmentByTag("DocViewerFragmentTag").requireView().findViewById(R.id.signButton).performClick();
      await(() -> sheet.findFragmentByTag("SmsCodeSingDocumentsFragment") instanceof SmsCodeFragment
          && sheet.findFragmentByTag("SmsCodeSingDocumentsFragment").getView() != null);
      assertEquals("[POST /3.0/self-employed/documents/confirmation-code {\"documents\":[\"d1\"],\"assign_all_documents\":false}]",
          server.requestsTo("confirmation-code").toString());

      ((EditText) sheet.findFragmentByTag("SmsCodeSingDocumentsFragment").requireView()
          .findViewById(R.id.fakeCodeEditText)).setText("123456");
      await(() -> !server.requestsTo("/sign").isEmpty());
      assertEquals("[POST /3.0/self-employed/documents/sign {\"documents_hash\":\"h1\",\"code\":\"123456\"}]",
          server.requestsTo("/sign").toString());

      // The dashboard's unsigned count reads the documents list's repository: what the list loaded before signing is
      // the count, and none once the signed document has left the server's list to sign.
      ValueProvider dashboardCount = ((HasComponentDependencies<?>) app).getComponentRegistry()
          .get(DriverAppDependencies.class, () -> graph).getTariffProvider();
      assertEquals(1, (int) dashboardCount.observe().blockingFirst());
      server.answer(documents, "{\"documents\":[]}");
      dashboardCount.getSource().blockingAwait();
      assertEquals(0, (int) dashboardCount.observe().blockingFirst());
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
