/*
 * A shared WebView result callback: it casts the evaluated value to String and passes it, with a
 * fixed prefix, through j_2.j to t11.a_2.a.a.
 */
package app.fuel;

import android.webkit.ValueCallback;

import wk.j_2;

public final class JsLocationLogger implements ValueCallback {
    public static final JsLocationLogger INSTANCE = new JsLocationLogger();

    @Override
    public final void onReceiveValue(Object obj) {
        String str = (String) obj;
        int zero = FuelLogFragment.ZERO;
        t11.a_2.a.a(j_2.j("js location evaluated ", str), new Object[0]);
    }
}
