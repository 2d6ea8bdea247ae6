/*
 * Dagger factory that returns a new VoicePlayViewModel from each get(); InstanceHolder holds one
 * shared instance of the factory.
 */
package app.speech;

import dagger.internal.Factory;

public final class TtsProvider implements Factory {

    @Override
    public Object get() {
        return new VoicePlayViewModel();
    }

    public static final class InstanceHolder {
        public static final TtsProvider INSTANCE = new TtsProvider();
    }
}
