package t5;

import android.content.Intent;

/**
 * Stand-in for the push SDK's entry object (f, the instance). d takes the intent the app was
 * opened with so the SDK can report an opened push; there is no push service here to report to.
 */
public final class e_2 {
    public static final e_2 f = new e_2();

    public void d(Intent intent) {
    }
}
