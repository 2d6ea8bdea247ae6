/*
 * Bridge object that a WebView page calls from JavaScript through its @JavascriptInterface
 * methods. Calls are logged, and a "share_dialog" event hands its raw params string to the
 * registered ShareDataListener. WebView runs these methods on its own background thread, so the
 * listener is called there too.
 */
package ru.zennomex.driver.screen.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import pg.a_2;

public class AnalyticsJavascriptInterface {

    private final Gson gson;
    private ShareDataListener shareDataListener;

    public AnalyticsJavascriptInterface(Gson gson) {
        this.gson = gson;
    }

    /**
     * One name/value element of a JSON array; Gson fills the public fields by reflection, so the
     * private constructor does not prevent parsing.
     */
    public static class Param {
        public String name;
        public String value;

        private Param() {}
    }

    @JavascriptInterface
    public void setUserProperty(String name, String value) {
        t11.a_2.a.a("user property: name [%s], value [%s]", name, value);
    }

    @JavascriptInterface
    public void logEvent(String eventName, String params) {
        // Events without a name are dropped before logging.
        if (TextUtils.isEmpty(eventName)) {
            return;
        }

        t11.a_2.a.a("message : %s, data: %s", eventName, params);

        // Only "share_dialog" is forwarded; params go on unparsed, and nothing happens until a
        // listener has been set.
        if (isShareDialogEvent(eventName) && shareDataListener != null) {
            shareDataListener.shareData(params);
        }
    }

    private boolean isShareDialogEvent(String eventName) {
        return "share_dialog".equals(eventName);
    }

    private Bundle parseJsonToBundle(String params) {
        if (TextUtils.isEmpty(params)) {
            return null;
        }
        List<Param> list = gson.fromJson(params, new a_2<ArrayList<Param>>() {
        }.getType());

        Bundle bundle = new Bundle();
        for (Param param : list) {
            if(param.name == null || param.value == null) continue;
            bundle.putString(param.name, param.value);
        }
        return bundle;
    }

    public void setShareDataListener(ShareDataListener shareDataListener) {
        this.shareDataListener = shareDataListener;
    }
}
