package t5;

import android.content.Context;
import android.content.Intent;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Stand-in for the push SDK's entry object (f, the instance). d takes the intent the app was
 * opened with so the SDK can report an opened push; e takes a shown push's key; b starts the SDK
 * (its preferences, x5.u_2.a). There is no push service here to report to. b (static) is the SDK's
 * coroutine scope.
 */
public final class e_2 {
    public static final e_2 f = new e_2();
    public static final CoroutineScope b = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());

    public void d(Intent intent) {
    }

    public void e(Context context, String uniqueKey) {
    }

    public void b(Context context) {
        x5.u_2.a = context.getSharedPreferences("push_sdk", Context.MODE_PRIVATE);
    }
}
