/*
 * Subscribes an Rx emitter to one key of a SharedPreferencesStorage. For each subscription it
 * builds a PreferenceChangeListener, registers it, attaches a ListenerCanceller for that same
 * listener and then passes on the key's current value. Type 0 delivers Optional-wrapped values
 * that can carry null; any other type delivers only non-null strings.
 */
package app.prefs;

import app.common.Optional;

import lj.p_2;
import lj.q_2;

import wk.j_2;

import xj.h_2;

public final class PreferenceObservable
    implements q_2 {

    // Registers a change listener, removes it on cancel and emits the current value first
    @Override
    public final void a(p_2 observableemitter) {
        switch (type) {
            case 0:
                {
                    SharedPreferencesStorage owner1 = owner;
                    String observeKey1 = observeKey;
                    j_2.e(owner1, "this$0");
                    j_2.e(observeKey1, "$observeKey");
                    PreferenceChangeListener listener = new PreferenceChangeListener(observeKey1, owner1, observableemitter, 0);
                    // Registering before the current value is read means a change that lands
                    // between the two steps is still seen, at the cost of possibly delivering the
                    // same value twice.
                    owner1.getSharedPreferences().registerOnSharedPreferenceChangeListener(listener);
                    ListenerCanceller listenerCanceller = new ListenerCanceller(owner1, listener, 0);
                    h_2.a_2 emitter = (h_2.a_2) observableemitter;
                    // ListenerCanceller is the only shown code that unregisters this listener, so
                    // this call is what ties the registration to the end of the subscription.
                    emitter.c(listenerCanceller);
                    String s = owner1.getStringOrNull(observeKey1);
                    emitter.f(new Optional<>(s));
                    return;
                }
            default:
                {
                    SharedPreferencesStorage owner1 = owner;
                    String observeKey1 = observeKey;
                    j_2.e(owner1, "this$0");
                    j_2.e(observeKey1, "$observeKey");
                    // Any nonzero type is mapped to 1 for the listener and the canceller, so both
                    // follow the non-null branch.
                    PreferenceChangeListener listener = new PreferenceChangeListener(observeKey1, owner1, observableemitter, 1);
                    owner1.getSharedPreferences().registerOnSharedPreferenceChangeListener(listener);
                    ListenerCanceller listenerCanceller = new ListenerCanceller(owner1, listener, 1);
                    h_2.a_2 emitter = (h_2.a_2) observableemitter;
                    emitter.c(listenerCanceller);
                    String s = owner1.getStringOrNull(observeKey1);
                    // An absent key sends no initial value, so the subscriber receives nothing
                    // until the key is written.
                    if (s != null) {
                        emitter.f(s);
                    }
                    return;
                }
        }
    }

    public PreferenceObservable(SharedPreferencesStorage sharedpreferencesstorage, String s, int i) {
        type = i;
        owner = sharedpreferencesstorage;
        observeKey = s;
    }

    public final int type;
    public final SharedPreferencesStorage owner;
    public final String observeKey;
}
