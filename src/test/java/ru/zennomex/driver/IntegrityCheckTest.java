package ru.zennomex.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import app.security.SignatureProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import ru.zennomex.security.IsolatedService;
import ru.zennomex.security.IsolatedService2;
import ru.zennomex.security.model.SignatureInfo;

@RunWith(RobolectricTestRunner.class)
public class IntegrityCheckTest {

  /** The integrity check's signature: the app's signing certificate digested as sha256, sha1 and md5 hex. */
  @Test
  public void signatureInfoDigestsTheSigningCertificate() {
    Application app = RuntimeEnvironment.getApplication();
    Signature certificate = new Signature(new byte[] {1, 2, 3});
    SigningInfo signing = Shadow.newInstanceOf(SigningInfo.class);
    shadowOf(signing).setSignatures(new Signature[] {certificate});
    shadowOf(signing).setPastSigningCertificates(new Signature[] {certificate});
    PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
    info.signingInfo = signing;

    assertEquals(new SignatureInfo("039058c6f2c0cb492c533b0a4d14ef77cc0f78abccced5287d84a1a2011cfb81",
        "7037807198c22a7d2b0807371d763779a84fdfcf", "5289df737df57326fcdd22597afb1fac"),
        new SignatureProvider(app).getSignatureInfo());
  }

  /** The isolated service that the check binds answers through the app's binder interface, as from another process. */
  @Test
  public void isolatedServiceAnswersThroughItsBinder() throws Exception {
    IsolatedService service = Robolectric.buildService(IsolatedService.class).create().get();
    assertTrue(new IsolatedService2.Stub.Proxy2(service.onBind(new Intent())).isAvailable());
  }
}
