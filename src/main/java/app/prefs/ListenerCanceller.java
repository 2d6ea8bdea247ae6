/*
 * Cancellable that detaches a SharedPreferences change listener from its SharedPreferencesStorage
 * when an Rx subscription ends. PreferenceObservable creates one per subscription with the same
 * listener it registered and attaches it to that subscription's emitter, so cancelling undoes
 * exactly that registration.
 */
package app.prefs;

import android.content.SharedPreferences;

import io.reactivex.functions.Cancellable;

import wk.j_2;

public final class ListenerCanceller
    implements Cancellable {

    @Override
    public final void cancel() {
        // Both branches unregister the same listener from the same preferences; type only mirrors
        // the type of the listener that was registered.
        switch (type) {
            case 0:
                {
                    SharedPreferencesStorage owner1 = owner;
                    SharedPreferences.OnSharedPreferenceChangeListener listener1 = listener;
                    j_2.e(owner1, "this$0");
                    j_2.e(listener1, "$listener");
                    owner1.getSharedPreferences().unregisterOnSharedPreferenceChangeListener(listener1);
                    return;
                }
            default:
                {
                    SharedPreferencesStorage owner1 = owner;
                    SharedPreferences.OnSharedPreferenceChangeListener listener1 = listener;
                    j_2.e(owner1, "this$0");
                    j_2.e(listener1, "$listener");
                    owner1.getSharedPreferences().unregisterOnSharedPreferenceChangeListener(listener1);
                    return;
                }
        }
    }

    public ListenerCanceller(SharedPreferencesStorage sharedpreferencesstorage, SharedPreferences.OnSharedPreferenceChangeListener onsharedpreferencechangelistener, int i) {
        type = i;
        owner = sharedpreferencesstorage;
        listener = onsharedpreferencechangelistener;
    }
    public final int type;
    public final SharedPreferencesStorage owner;
    public final SharedPreferences.OnSharedPreferenceChangeListener listener;
}
