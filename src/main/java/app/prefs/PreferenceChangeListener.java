/*
 * Reacts to SharedPreferences changes for one key and forwards that key's current value to an Rx
 * emitter. PreferenceObservable builds it with the key, storage and emitter of one subscription
 * and registers it, and ListenerCanceller later unregisters it. The value is reread from the
 * storage with getStringOrNull rather than taken from the callback's SharedPreferences argument.
 */
package app.prefs;

import android.content.SharedPreferences;

import app.common.Optional;

import lj.p_2;

import wk.j_2;

import xj.h_2;

public final class PreferenceChangeListener
    implements SharedPreferences.OnSharedPreferenceChangeListener {

    // Type 0 emits the value wrapped in Optional; other types emit only non-null values
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {
        switch (type) {
            case 0:
                {
                    String observeKey1 = observeKey;
                    SharedPreferencesStorage owner1 = owner;
                    p_2 emitter1 = emitter;
                    j_2.e(observeKey1, "$observeKey");
                    j_2.e(owner1, "this$0");
                    j_2.e(emitter1, "$emitter");
                    // The branch runs only when j_2.a(observeKey1, s) is true for the changed key
                    // s; for any other key the call returns without passing anything on.
                    if (j_2.a(observeKey1, s)) {
                        String s1 = owner1.getStringOrNull(observeKey1);
                        // A removed key yields an Optional built from null, so removal still
                        // reaches subscribers in this mode.
                        Optional optional = new Optional<>(s1);
                        ((h_2.a_2) emitter1).f(optional);
                    }
                    return;
                }
            default:
                {
                    String observeKey1 = observeKey;
                    SharedPreferencesStorage owner1 = owner;
                    p_2 emitter1 = emitter;
                    j_2.e(observeKey1, "$observeKey");
                    j_2.e(owner1, "this$0");
                    j_2.e(emitter1, "$emitter");
                    if (j_2.a(observeKey1, s)) {
                        String s1 = owner1.getStringOrNull(observeKey1);
                        // In this mode a removed or absent key passes nothing on, so subscribers
                        // get no signal when the value disappears.
                        if (s1 != null) {
                            ((h_2.a_2) emitter1).f(s1);
                        }
                    }
                    return;
                }
        }
    }

    public PreferenceChangeListener(String s, SharedPreferencesStorage sharedpreferencesstorage, p_2 observableemitter, int i) {
        type = i;
        observeKey = s;
        owner = sharedpreferencesstorage;
        emitter = observableemitter;
    }
    /**
     * 0 selects the Optional branch; every other value, including the 1 that PreferenceObservable
     * uses, selects the non-null branch.
     */
    public final int type;
    public final String observeKey;
    public final SharedPreferencesStorage owner;
    public final p_2 emitter;
}
