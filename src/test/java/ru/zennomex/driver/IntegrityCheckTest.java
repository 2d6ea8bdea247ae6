package ru.zennomex.driver;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import androidx.appcompat.app.AppCompatActivity;
import app.security.IvHolder;
import app.security.SignatureProvider;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import di.ApplicationComponentImpl;
import java.util.Base64;
import java.util.function.BooleanSupplier;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.generators.PKCS5S2ParametersGenerator;
import org.bouncycastle.crypto.params.KeyParameter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import ru.zennomex.security.IsolatedService;
import ru.zennomex.security.IsolatedService2;
import ru.zennomex.security.model.SignatureInfo;

@RunWith(RobolectricTestRunner.class)
public class IntegrityCheckTest {

  /** The integrity check's signature: the app's signing certificate digested as sha256, sha1 and md5 hex. */
  @Test
  public void signatureInfoDigestsTheSigningCertificate() {
    Application app = installedPackage();
    assertEquals(new SignatureInfo("039058c6f2c0cb492c533b0a4d14ef77cc0f78abccced5287d84a1a2011cfb81",
        "7037807198c22a7d2b0807371d763779a84fdfcf", "5289df737df57326fcdd22597afb1fac"),
        new SignatureProvider(app).getSignatureInfo());
  }

  /**
   * The isolated service that the check binds answers the security library's Magisk check through the app's binder
   * interface, as from another process: with the Magisk app installed, Magisk is found.
   */
  @Test
  public void isolatedServiceAnswersTheMagiskCheckThroughItsBinder() throws Exception {
    PackageInfo magisk = new PackageInfo();
    magisk.packageName = "com.topjohnwu.magisk";
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(magisk);
    IsolatedService service = Robolectric.buildService(IsolatedService.class).create().get();
    assertTrue(new IsolatedService2.Stub.Proxy2(service.onBind(new Intent())).isAvailable());
  }

  /**
   * Job 36: with the security logs on (slogsEnabled), the app's security logger (an app initializer) sends the security
   * library's report to the V3 server's slogs as the driver's order changes, Magisk not found on this machine; when
   * the driver is no longer on an order, it starts the security monitors.
   */
  @Test
  public void orderChangesSendTheSecurityReportAndAFinishedOrderStartsTheMonitors() throws Exception {
    String order = "{\"idhash\":\"42\",\"status\":\"A\",\"is_asap\":1,\"shortname\":\"E\",\"CollAddressText\":\"Lenina 5\","
        + "\"CollMetroName\":\"\",\"latitude\":\"55.76\",\"longitude\":\"37.62\",\"PossibleStatuses\":[],\"cancel_reasons\":[]}";
    try (LocalServer server = new LocalServer().answer("/taxiserv/api/driver/v2/getactiveorder",
            "{\"count\":1,\"is_on_order\":true,\"order\":" + order + "}")
        .answer("/taxiserv/api/driver/v2/getOrder", order).answer("/3.0/slogs", "{}")) {
      installedPackage();
      ApplicationComponentImpl graph = GpsPackServiceTest.signedIn();
      GpsPackServiceTest.loadToggles(graph, server, "{\"key\":\"slogsEnabled\",\"type\":\"boolean\",\"value\":\"true\"}");
      Robolectric.buildActivity(AppCompatActivity.class).setup();
      // The driver's on-order flag: nothing in the build sets it yet, so the test does as the order starts and ends.
      graph.flagStore().setFlag(true);
      graph.getActiveOrderStore().startMonitoring();
      waitFor(() -> server.requestsTo("/3.0/slogs").size() == 1);

      JsonObject context = JsonParser.parseString(body(server.requestsTo("/3.0/slogs").get(0)))
          .getAsJsonObject().getAsJsonArray("logs").get(0).getAsJsonObject().getAsJsonObject("context");
      JsonObject report = JsonParser.parseString(decrypted(context.get("security_logs_data").getAsString())).getAsJsonObject();
      boolean magiskChecked = false;
      for (JsonElement check : report.getAsJsonArray("d")) {
        if (check.getAsJsonObject().get("type").getAsString().equals("magisk_1")) {
          assertEquals(0, check.getAsJsonObject().get("found").getAsInt());
          magiskChecked = true;
        }
      }
      assertTrue(magiskChecked);
      ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
      assertFalse(monitoring(app));

      server.answer("/taxiserv/api/driver/v2/getactiveorder", "{\"count\":0,\"is_on_order\":false}");
      graph.getActiveOrderStore().startMonitoring();
      waitFor(() -> server.requestsTo("/3.0/slogs").size() == 2);
      graph.flagStore().setFlag(false);
      waitFor(() -> monitoring(app));
    }
  }

  /** The app's package as Android installs it, signed and from a store (Robolectric's host records neither). */
  private static Application installedPackage() {
    Application app = RuntimeEnvironment.getApplication();
    Signature certificate = new Signature(new byte[] {1, 2, 3});
    SigningInfo signing = Shadow.newInstanceOf(SigningInfo.class);
    shadowOf(signing).setSignatures(new Signature[] {certificate});
    shadowOf(signing).setPastSigningCertificates(new Signature[] {certificate});
    shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signingInfo = signing;
    shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), "com.android.vending", "com.android.vending");
    return app;
  }

  /** Whether the security monitors' activity transition receiver is registered. */
  private static boolean monitoring(ShadowApplication app) {
    for (ShadowApplication.Wrapper wrapper : app.getRegisteredReceivers()) {
      if (wrapper.getIntentFilter().hasAction("TRANSITIONS_RECEIVER_ACTION")) return true;
    }
    return false;
  }

  private static String body(String request) {
    return request.substring(request.indexOf(' ', request.indexOf(' ') + 1) + 1);
  }

  /** The report as the server reads it: the stand-in gives no key material, so the key is derived from none. */
  private static String decrypted(String report) throws Exception {
    PKCS5S2ParametersGenerator generator = new PKCS5S2ParametersGenerator(new SHA256Digest());
    generator.init(new byte[0], new byte[0], 65536);
    byte[] key = ((KeyParameter) generator.generateDerivedParameters(256)).getKey();
    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
    cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(IvHolder.INSTANCE.getIv()));
    return new String(cipher.doFinal(Base64.getMimeDecoder().decode(report)), UTF_8);
  }

  private static void waitFor(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(50);
    }
    ShadowLooper.idleMainLooper();
    assertTrue(condition.getAsBoolean());
  }
}
