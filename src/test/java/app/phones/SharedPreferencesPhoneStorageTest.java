package app.phones;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Sign-in by phone offers the numbers entered before: the last three, kept across restarts. */
@RunWith(RobolectricTestRunner.class)
public class SharedPreferencesPhoneStorageTest {

  @Test
  public void keepsTheLastThreeEnteredPhones() {
    SharedPreferencesPhoneStorage storage =
        new SharedPreferencesPhoneStorage(RuntimeEnvironment.getApplication());
    assertEquals(Collections.emptyList(), storage.getPhones());

    for (String phone : new String[] {"+70000000001", "+70000000002", "+70000000003", "+70000000004"}) {
      storage.savePhone(phone);
    }

    assertEquals(Arrays.asList("+70000000002", "+70000000003", "+70000000004"),
        new SharedPreferencesPhoneStorage(RuntimeEnvironment.getApplication()).getPhones());
  }
}
